/*
 * An XYTextView with a rounded-rectangle background built from XML attributes: a fill, a stroke,
 * and one radius or four corner radii. An XML drawable can replace that rectangle. Because Kotlin
 * runs this init after the XYTextView constructor, the background set here replaces any background
 * set there, but only when attrs are present. parseAttribute fills the fields and then initView
 * applies them. The color setters keep working on the same GradientDrawable, and setColorDrawable
 * swaps in a resource drawable instead.
 */
package com.evtevia.ui.round

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import com.evtevia.mytheme.R
import com.evtevia.widgets.R as WidgetsR
import com.evtevia.ui.textview.XYTextView

open class SelectRoundXYTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    XYTextView(context, attrs, defStyle), SelectRoundLayout {
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private var fillColor: Int = 0
    private var radius: Float = 0f
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f
    private var colorDrawable: Drawable? = null
    /**
     * Public and shared by initView and every setter below, so an outside change to it shows while
     * it is the background.
     */
    val gradientDrawable = GradientDrawable()

    init {
        fillColor = getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
        // For a view built in code with no attrs, the view keeps the superclass background and has
        // no clipping.
        attrs?.let { attrs ->
            clipToOutline = true
            parseAttribute(context, attrs)
            initView()
        }
    }

    /**
     * Only forwards to the SelectRoundLayout implementation.
     */
    override fun getColor(context: Context, id: Int, isInEditMode: Boolean): Int {
        return super.getColor(context, id, isInEditMode)
    }

    /**
     * 解析属性
     */
    private fun parseAttribute(context: Context, attrs: AttributeSet) {
        // This reads the Widgets_Round_XYTextView styleable, so these attributes must be declared
        // there for the text view to pick them up.
        val attributes = context.obtainStyledAttributes(attrs, WidgetsR.styleable.Widgets_Round_XYTextView)
        radius =
            attributes.getDimensionPixelSize(WidgetsR.styleable.Widgets_Round_XYTextView_widgets_round_radius, 0).toFloat()
        strokeWidth = attributes.getDimensionPixelOffset(
            WidgetsR.styleable.Widgets_Round_XYTextView_widgets_round_stroke_width,
            0
        )
        topLeftRadius =
            attributes.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_Round_XYTextView_widgets_round_top_left_radius,
                0
            ).toFloat()
        topRightRadius = attributes.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_Round_XYTextView_widgets_round_top_right_radius,
            0
        ).toFloat()
        bottomLeftRadius = attributes.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_Round_XYTextView_widgets_round_bottom_left_radius,
            0
        ).toFloat()
        bottomRightRadius = attributes.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_Round_XYTextView_widgets_round_bottom_right_radius,
            0
        ).toFloat()
        // getResourceId needs a color resource reference; a literal color in XML yields the
        // transparent default.
        fillColor = getColor(
            context, attributes.getResourceId(
                WidgetsR.styleable.Widgets_Round_XYTextView_widgets_round_color,
                R.color.xhsTheme_colorTransparent
            ), isInEditMode
        )
        // When this is non-null, initView shows it instead of gradientDrawable.
        colorDrawable = attributes.getDrawable(WidgetsR.styleable.Widgets_Round_XYTextView_widgets_round_drawable)
        strokeColor = getColor(
            context, attributes.getResourceId(
                WidgetsR.styleable.Widgets_Round_XYTextView_widgets_round_stroke_color,
                R.color.xhsTheme_colorTransparent
            ), isInEditMode
        )
        attributes.recycle()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        gradientDrawable.setShape(GradientDrawable.RECTANGLE)
        gradientDrawable.setColor(fillColor)
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        // Any radius above 0 makes all corners equal and ignores the four corner attributes.
        // Example: radius 0 with topLeft=6 and bottomRight=6 rounds only those two corners, passed
        // as [6,6,0,0,6,6,0,0].
        if (radius > 0) {
            gradientDrawable.setCornerRadius(radius)
        } else {
            gradientDrawable.setCornerRadii(
                floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                )
            )
        }
        if (colorDrawable != null) {
            background = colorDrawable
            // The text and drawable are clipped to a round rect of this view's measured size using
            // radius only, so per-corner radii have no effect on this path.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(0, 0, measuredWidth, measuredHeight, radius)
                }
            }
        } else {
            // The default outline provider takes the outline from this background, which gives
            // clipToOutline the GradientDrawable's corners.
            background = gradientDrawable
        }
    }

    /**
     * 动态设置fillColor
     */
    override fun setSelectColor(@ColorInt colorInt: Int) {
        // The fill is recolored and gradientDrawable is put back as the background, replacing any
        // drawable from XML or setColorDrawable.
        gradientDrawable.setColor(colorInt)
        background = gradientDrawable
        invalidate()
    }

    override fun updateColor(@ColorInt colorInt: Int, @ColorInt strokeColorInt: Int) {
        gradientDrawable.setColor(colorInt)
        // This keeps the stroke width read from XML and changes only the stroke color.
        gradientDrawable.setStroke(strokeWidth, strokeColorInt)
        background = gradientDrawable
        invalidate()
    }

    override fun setColorDrawable(@DrawableRes drawableId: Int) {
        // The drawable is resolved with no theme, and a null result leaves the background
        // unchanged. gradientDrawable keeps its colors for a later setSelectColor or updateColor.
        val drawable: Drawable? = ResourcesCompat.getDrawable(resources, drawableId, null)
        drawable?.let {
            background = drawable
        }
    }
}
