/*
 * Gives an AppCompatTextView a rounded, optionally stroked background behind its text, driven by
 * XML attributes and recolorable through SelectRoundLayout. When attributes are present, the
 * constructor parses them into private fields, then initView builds the shared gradientDrawable
 * and installs it or a custom drawable as the background. Later color calls change that
 * gradientDrawable and install it again, replacing any custom drawable. setColorDrawable swaps the
 * background for a resource drawable without touching the gradient.
 */
package com.evtevia.ui.round

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.evtevia.mytheme.R
import com.evtevia.widgets.R as WidgetsR

open class SelectRoundTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), SelectRoundLayout {

    /**
     * A positive value overrides the four per-corner radii when initView builds the shape.
     */
    private var radius: Float = 0f
    private var strokeWidth: Int = 0
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f

    /**
     * Begins as a theme color resource and is replaced by the parsed XML color.
     */
    private var color = getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    /**
     * Present only when the XML gives a drawable, which then becomes the background instead of the
     * gradient.
     */
    private var colorDrawable: Drawable? = null

    private var strokeColor: Int = 0

    /**
     * Public and changed in place by the color setters, so it holds the current fill and stroke.
     */
    val gradientDrawable =  GradientDrawable()

    init {
        // Without attributes nothing is configured: no background is set and clipToOutline stays
        // false.
        if (attrs != null) {
            // Lets the outline clip the background to its rounded corners.
            clipToOutline = true
            parseAttribute(context, attrs)

            initView()
        }
    }

    private fun parseAttribute(context: Context, attrs: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(attrs, WidgetsR.styleable.Widgets_TextView)
        // Dimensions are rounded to whole pixels, e.g. 3.5px becomes 4f; an absent attribute gives
        // 0.
        radius = typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_TextView_widgets_round_radius, 0).toFloat()
        // Truncated rather than rounded: 2.8px yields a 2px stroke.
        strokeWidth = typedArray.getDimensionPixelOffset(WidgetsR.styleable.Widgets_TextView_widgets_round_stroke_width, 0)
        topLeftRadius = typedArray.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_TextView_widgets_round_top_left_radius,
            0
        ).toFloat()
        topRightRadius = typedArray.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_TextView_widgets_round_top_right_radius,
            0
        ).toFloat()
        bottomLeftRadius = typedArray.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_TextView_widgets_round_bottom_left_radius,
            0
        ).toFloat()
        bottomRightRadius = typedArray.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_TextView_widgets_round_bottom_right_radius,
            0
        ).toFloat()
        color = getColor(context, typedArray.getResourceId(
                WidgetsR.styleable.Widgets_TextView_widgets_round_color,
                R.color.xhsTheme_colorTransparent
        ), isInEditMode)
        colorDrawable = typedArray.getDrawable(WidgetsR.styleable.Widgets_TextView_widgets_round_drawable)
        strokeColor = getColor(
            context, typedArray.getResourceId(
                WidgetsR.styleable.Widgets_TextView_widgets_round_stroke_color,
                R.color.xhsTheme_colorTransparent
            ), isInEditMode
        )
        // The pooled TypedArray must be recycled once reading is done.
        typedArray.recycle()
    }

    private fun initView() {
        gradientDrawable.apply {
            shape = GradientDrawable.RECTANGLE
            setColor(this@SelectRoundTextView.color)
            setStroke(strokeWidth, strokeColor)
            // Per-corner values apply only when radius is 0. The array holds x,y pairs clockwise
            // from top-left: topLeft and topRight 10 give [10,10,10,10,0,0,0,0], a rounded top
            // edge.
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

        // Here the gradient is configured but not shown until a color setter installs it.
        if (colorDrawable != null) {
            background = colorDrawable
            // Clip the custom drawable background to the rounded radius
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // Clips to the measured size with the uniform radius alone, so per-corner
                    // radii never shape this outline.
                    outline?.setRoundRect(0, 0, measuredWidth, measuredHeight, radius)
                }
            }
        } else {
            // The default outline provider reads its shape from this drawable.
            background = gradientDrawable
        }
    }

    /**
     * 更新选择颜色
     * @param colorInt
     */
    override fun setSelectColor(colorInt: Int) {
        // Only the fill color changes; stroke and radii stay as initView set them.
        gradientDrawable.setColor(colorInt)
        // Any custom drawable background is replaced, but a custom outline provider set by
        // initView is kept.
        background = gradientDrawable
        invalidate()
    }

    override fun updateColor(colorInt: Int, strokeColorInt: Int) {
        gradientDrawable.setColor(colorInt)
        // The parsed stroke width is reused, so only the stroke color changes.
        gradientDrawable.setStroke(strokeWidth, strokeColorInt)
        background = gradientDrawable
        invalidate()
    }

    override fun setColorDrawable(drawableId: Int) {
        // Loaded without a theme. A null result leaves the background as it is, and
        // gradientDrawable keeps its state for later color calls.
        val drawable = ResourcesCompat.getDrawable(resources, drawableId, null)
        if (drawable != null) {
            background = drawable
        }
    }
}
