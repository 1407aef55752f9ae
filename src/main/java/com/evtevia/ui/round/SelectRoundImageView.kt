/*
 * An ImageView whose background is a rounded, stroked GradientDrawable or an XML drawable, taken
 * from the Widgets_ImageView attributes. With attrs present, the constructor turns on outline
 * clipping, copies the attributes into fields through parseAttribute, and initView builds the
 * shape and chooses the background. The SelectRoundLayout overrides then recolor that same shape
 * instance and put it back as the background.
 */
package com.evtevia.ui.round

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.evtevia.mytheme.R
import com.evtevia.widgets.R as WidgetsR

/**
 * @Describe Image设置圆角和颜色选择器
 */
open class SelectRoundImageView : AppCompatImageView, SelectRoundLayout {

    private var radius = 0f
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    private var fillColor = 0
    private var colorDrawable: Drawable? = null
    private var strokeWidth = 0
    private var strokeColor = 0

    /**
     * Shared by initView, the recolor methods and getGradientDrawable; it is never replaced, only
     * changed.
     */
    private val gradientDrawable = GradientDrawable()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Runs before the attrs check, so a code-built view still has a transparent fill value but
        // no background from this class.
        fillColor = getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
        if (attrs != null) {
            // With clipping on, the image is cut to the outline: the gradient's rounded shape by
            // default, or the provider from initView when an XML drawable is used.
            clipToOutline = true
            parseAttribute(context, attrs)
            initView()
        }
    }

    public override fun getColor(context: Context, resId: Int, isInEditMode: Boolean): Int {
        return super.getColor(context, resId, isInEditMode)
    }

    fun getGradientDrawable(): GradientDrawable {
        return gradientDrawable
    }


    private fun parseAttribute(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, WidgetsR.styleable.Widgets_ImageView)
        radius =
            ta.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_ImageView_widgets_round_radius, 0
            ).toFloat()

        // getDimensionPixelOffset truncates, so a fractional stroke width below 1px becomes 0 and
        // no stroke is drawn.
        strokeWidth = ta.getDimensionPixelOffset(
            WidgetsR.styleable.Widgets_ImageView_widgets_round_stroke_width, 0
        )
        topLeftRadius = ta.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_ImageView_widgets_round_top_left_radius, 0
        ).toFloat()
        topRightRadius = ta.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_ImageView_widgets_round_top_right_radius, 0
        ).toFloat()
        bottomLeftRadius = ta.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_ImageView_widgets_round_bottom_left_radius, 0
        ).toFloat()
        bottomRightRadius = ta.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_ImageView_widgets_round_bottom_right_radius, 0
        ).toFloat()
        // Missing color attributes fall back to the transparent color resource ID before lookup.
        fillColor = getColor(
            context,
            ta.getResourceId(
                WidgetsR.styleable.Widgets_ImageView_widgets_round_color,
                R.color.xhsTheme_colorTransparent
            ), isInEditMode
        )
        // When present, this drawable becomes the background and the gradient shape is not shown.
        colorDrawable = ta.getDrawable(WidgetsR.styleable.Widgets_ImageView_widgets_round_drawable)
        strokeColor = getColor(
            context,
            ta.getResourceId(
                WidgetsR.styleable.Widgets_ImageView_widgets_round_stroke_color,
                R.color.xhsTheme_colorTransparent
            ), isInEditMode
        )
        // Values are copied into fields before recycle, after which the TypedArray can't be read.
        ta.recycle()
    }


    private fun initView() {
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(fillColor)
        gradientDrawable.setStroke(strokeWidth, strokeColor)

        // For example, radius 12px rounds every corner at 12px regardless of the corner
        // attributes, while radius 0 with bottomLeft 6px rounds only that corner.
        if (radius > 0) {
            gradientDrawable.cornerRadius = radius
        } else {
            gradientDrawable.cornerRadii = floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )
        }

        if (colorDrawable != null) {
            background = colorDrawable
            // Uses only the uniform radius, so per-corner values never shape the clip when an XML
            // drawable is set.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(
                        0,
                        0,
                        measuredWidth,
                        measuredHeight,
                        radius
                    )
                }
            }
        } else {
            background = gradientDrawable
        }
    }

    /**
     * Swaps only the fill, then sets the shape back as the background, replacing any other
     * drawable.
     */
    override fun setSelectColor(colorInt: Int) {
        gradientDrawable.setColor(colorInt)
        background = gradientDrawable
        invalidate()
    }

    /**
     * Keeps the stroke width from attributes and changes the fill and stroke colors.
     */
    override fun updateColor(colorInt: Int, strokeColorInt: Int) {
        gradientDrawable.setColor(colorInt)
        gradientDrawable.setStroke(strokeWidth, strokeColorInt)
        background = gradientDrawable
        invalidate()
    }

    /**
     * If the lookup returns null, the background is left as it was.
     */
    override fun setColorDrawable(@DrawableRes drawableId: Int) {
        ResourcesCompat.getDrawable(resources, drawableId, null)?.let {
            background = it
        }
    }
}
