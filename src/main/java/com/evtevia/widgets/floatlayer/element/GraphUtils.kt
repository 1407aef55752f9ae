/*
 * Builds the drawables for float-layer tips: a rounded rectangle background, and arrow pieces that
 * are GradientDrawables inside RotateDrawables. The background and the up, down and left arrows
 * take a color int, while createFloatTipArrow takes a color resource id and resolves it through
 * the context. The three directional arrows load their shapes from XML resources and recolor the
 * inner GradientDrawable; createFloatTipArrow builds its shape in code.
 */
package com.evtevia.widgets.floatlayer.element

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evtevia.widgets.R

object GraphUtils {
    @JvmStatic
    fun createFloatTipBackground(radius: Float, color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.shape = GradientDrawable.RECTANGLE
        // Radius is in pixels and applies to all four corners.
        drawable.cornerRadius = radius

        return drawable
    }

    @JvmStatic
    fun createFloatTipArrow(context: Context, color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(ContextCompat.getColor(context, color))
        drawable.shape = GradientDrawable.RECTANGLE
        val rotateDrawable = RotateDrawable()
        rotateDrawable.drawable = drawable
        // Equal from and to angles keep the rotation at 45 degrees whatever the drawable level.
        rotateDrawable.fromDegrees = 45f
        rotateDrawable.toDegrees = 45f
        rotateDrawable.pivotX = -0.4f
        rotateDrawable.pivotY = 0.87f

        return rotateDrawable
    }

    @JvmStatic
    fun createFloatTipUpArrow(context: Context, color: Int,theme:Resources.Theme?): Drawable? {
        // The resource must be a RotateDrawable wrapping a GradientDrawable; any other type throws
        // ClassCastException here or below, and only a null result returns null.
        val drawable = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.widgets_element_shape_tip_up_triangle,
            theme
        ) as RotateDrawable?
        return if (drawable == null) {
            null
        } else {
            val gradientDrawable = drawable.drawable as GradientDrawable
            gradientDrawable.setColor(color)
            drawable
        }
    }

    @JvmStatic
    fun createFloatTipDownArrow(context: Context, color: Int,theme:Resources.Theme?): Drawable? {
        // Same as createFloatTipUpArrow, using the down triangle resource.
        val drawable = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.widgets_element_shape_tip_down_triangle,
            theme
        ) as RotateDrawable?
        return if (drawable == null) {
            null
        } else {
            val gradientDrawable = drawable.drawable as GradientDrawable
            gradientDrawable.setColor(color)
            drawable
        }
    }

    @JvmStatic
    fun createFloatTipLeftArrow(context: Context, color: Int,theme:Resources.Theme?): Drawable? {
        val drawable = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.widgets_element_shape_tip_left_triangle,
            theme
        ) as RotateDrawable?
        return if (drawable == null) {
            null
        } else {
            val gradientDrawable = drawable.drawable as GradientDrawable
            gradientDrawable.setColor(color)
            drawable
        }
    }
}
