/*
 * Draws a LinearLayout's background as a rounded, optionally stroked rectangle built from XML
 * attributes, and lets callers recolor or replace it at runtime. The constructor reads the
 * attributes into private fields. initView then copies them into the shared gradientDrawable and
 * installs either that drawable or a custom drawable as the background. The SelectRoundLayout
 * setters later change the same gradientDrawable and install it again, so a custom background is
 * replaced once a color is set.
 */
package com.evtevia.ui.round

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import com.evtevia.mytheme.R
import com.evtevia.widgets.R as WidgetsR

open class SelectRoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), SelectRoundLayout {

    /**
     * A value above zero overrides the four per-corner radii below in initView.
     */
    private var radius: Float = 0f
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f
    /**
     * Fill color, first resolved from a theme color resource, then replaced by the XML value in
     * parseAttribute.
     */
    private var color = getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    /**
     * Non-null only when the XML supplies a drawable, which then takes the place of the gradient
     * as background.
     */
    private var colorDrawable: Drawable? = null
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0

    /**
     * Public and shared: initView configures it once and the color setters change it in place.
     */
    val gradientDrawable = GradientDrawable()

    init {
        // Only inflation with attributes configures the view; with a null AttributeSet no
        // background is set here and clipToOutline keeps its default of false.
        if (attrs != null) {
            // Combined with the outline provider, this clips the background and children to the
            // rounded shape.
            clipToOutline = true
            parseAttribute(context, attrs)

            initView()
        }
    }

    private fun parseAttribute(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, WidgetsR.styleable.Widgets_LinearLayout)
        // getDimensionPixelSize rounds to whole pixels, so 4.5px becomes 5f; an absent attribute
        // gives 0.
        radius = typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_LinearLayout_widgets_round_radius, 0).toFloat()
        topLeftRadius =
            typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_LinearLayout_widgets_round_top_left_radius, 0)
                .toFloat()
        topRightRadius =
            typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_LinearLayout_widgets_round_top_right_radius, 0)
                .toFloat()
        bottomLeftRadius =
            typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_LinearLayout_widgets_round_bottom_left_radius, 0)
                .toFloat()
        bottomRightRadius =
            typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_LinearLayout_widgets_round_bottom_right_radius, 0)
                .toFloat()
        // getDimensionPixelOffset truncates instead, so a 1.7px stroke becomes 1.
        strokeWidth =
            typedArray.getDimensionPixelOffset(WidgetsR.styleable.Widgets_LinearLayout_widgets_round_stroke_width, 0)
        color = getColor(
            context,
            typedArray.getResourceId(
                WidgetsR.styleable.Widgets_LinearLayout_widgets_round_color,
                R.color.xhsTheme_colorTransparent
            ),
            isInEditMode
        )
        colorDrawable = typedArray.getDrawable(WidgetsR.styleable.Widgets_LinearLayout_widgets_round_drawable)
        strokeColor = getColor(
            context,
            typedArray.getResourceId(
                WidgetsR.styleable.Widgets_LinearLayout_widgets_round_stroke_color,
                R.color.xhsTheme_colorTransparent
            ),
            isInEditMode
        )

        // TypedArray instances are pooled, so this must follow the last read.
        typedArray.recycle()
    }


    private fun initView() {
        gradientDrawable.apply {
            shape = GradientDrawable.RECTANGLE
            setColor(this@SelectRoundLinearLayout.color)
            setStroke(strokeWidth, strokeColor)
            // A uniform radius ignores the per-corner values. Otherwise cornerRadii takes x,y
            // pairs clockwise from top-left: topLeft 8 with the others 0 gives [8,8,0,0,0,0,0,0],
            // rounding only that corner.
            if (radius > 0) {
                cornerRadius = radius
            } else {
                cornerRadii = floatArrayOf(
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
        }

        // The gradient stays configured but unused here until a color setter installs it.
        if (colorDrawable != null) {
            background = colorDrawable
            // Clip the custom drawable background to the rounded radius
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // Only the uniform radius and the size measured at call time shape this clip,
                    // so per-corner radii are ignored; with radius 0 the clip is a plain
                    // rectangle.
                    outline?.setRoundRect(0, 0, measuredWidth, measuredHeight, radius)
                }
            }
        } else {
            // The default outline provider takes its clip shape from this background.
            background = gradientDrawable
        }
    }

    /**
     * 更新选择颜色
     * @param colorInt
     */
    override fun setSelectColor(colorInt: Int) {
        // Only the fill changes; the stroke and corners from initView remain.
        gradientDrawable.setColor(colorInt)
        // Replaces any custom drawable background, while an outline provider installed by initView
        // stays in place.
        background = gradientDrawable
        invalidate()
    }

    override fun updateColor(colorInt: Int, strokeColorInt: Int) {
        gradientDrawable.setColor(colorInt)
        // Reuses the width parsed from XML, so only the stroke color changes, never its thickness.
        gradientDrawable.setStroke(strokeWidth, strokeColorInt)
        background = gradientDrawable
        invalidate()
    }

    override fun setColorDrawable(drawableId: Int) {
        // Resolved without a theme; a null result leaves the current background as it is, and
        // gradientDrawable keeps its state for later color calls.
        val drawable = ResourcesCompat.getDrawable(resources, drawableId, null)
        if (drawable != null) {
            background = drawable
        }
    }
}
