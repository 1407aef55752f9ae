/*
 * Paints a RelativeLayout's background as a rounded rectangle with optional stroke, taken from XML
 * attributes and recolorable afterwards. Construction runs parseAttribute, which fills the private
 * fields, then initView, which configures the public gradientDrawable and chooses it or a custom
 * drawable as the background. setSelectColor and updateColor change that same gradientDrawable and
 * set it as the background again, so they override whichever background was installed before. The
 * setup only happens when an AttributeSet is present.
 */
package com.evtevia.ui.round

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat

import com.evtevia.mytheme.R
import com.evtevia.widgets.R as WidgetsR

open class SelectRoundRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle), SelectRoundLayout {

    /**
     * When above zero, this replaces the per-corner radii as a single radius.
     */
    private var radius: Float = 0f
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f
    /**
     * Starts from a theme color resource and is overwritten by the XML color during parsing.
     */
    private var color = getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
    /**
     * Set only when the XML names a drawable; it then becomes the background instead of the
     * gradient.
     */
    private var colorDrawable: Drawable? = null
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0

    /**
     * Exposed publicly; the color setters change it in place instead of creating a new drawable.
     */
    val gradientDrawable = GradientDrawable()

    init {
        // Views created in code without attributes skip this, leaving no background and
        // clipToOutline false.
        if (attrs != null) {
            // Needed so the outline below actually clips the background and children to the
            // rounded shape.
            clipToOutline = true
            parseAttribute(context, attrs)
            initView()
        }
    }

    private fun parseAttribute(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, WidgetsR.styleable.Widgets_RelativeLayout)
        // Rounded to whole pixels: 2.5px gives 3f; an absent attribute gives 0.
        radius = typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_RelativeLayout_widgets_round_radius, 0).toFloat()
        topLeftRadius =
            typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_RelativeLayout_widgets_round_top_left_radius, 0)
                .toFloat()
        topRightRadius =
            typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_RelativeLayout_widgets_round_top_right_radius, 0)
                .toFloat()
        bottomLeftRadius =
            typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_RelativeLayout_widgets_round_bottom_left_radius, 0)
                .toFloat()
        bottomRightRadius =
            typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_RelativeLayout_widgets_round_bottom_right_radius, 0)
                .toFloat()
        // Offset conversion truncates, so 1.9px becomes a 1px stroke.
        strokeWidth =
            typedArray.getDimensionPixelOffset(WidgetsR.styleable.Widgets_RelativeLayout_widgets_round_stroke_width, 0)
        color = getColor(
            context,
            typedArray.getResourceId(
                WidgetsR.styleable.Widgets_RelativeLayout_widgets_round_color,
                R.color.xhsTheme_colorTransparent
            ),
            isInEditMode
        )
        colorDrawable = typedArray.getDrawable(WidgetsR.styleable.Widgets_RelativeLayout_widgets_round_drawable)
        strokeColor = getColor(
            context,
            typedArray.getResourceId(
                WidgetsR.styleable.Widgets_RelativeLayout_widgets_round_stroke_color,
                R.color.xhsTheme_colorTransparent
            ),
            isInEditMode
        )

        // Recycling returns the pooled TypedArray; no reads may follow.
        typedArray.recycle()
    }

    private fun initView() {
        gradientDrawable.apply {
            shape = GradientDrawable.RECTANGLE
            setColor(this@SelectRoundRelativeLayout.color)
            setStroke(strokeWidth, strokeColor)
            // Any positive radius wins over the per-corner values. Otherwise the eight values are
            // x,y pairs clockwise from top-left: bottomRight 6 alone gives [0,0,0,0,6,6,0,0].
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

        // The gradient is still configured here, ready for a later color setter to install it.
        if (colorDrawable != null) {
            background = colorDrawable
            // Clip the custom drawable background to the rounded radius
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // Takes the size measured when the outline is requested plus the uniform
                    // radius only; per-corner radii do not affect this clip.
                    outline?.setRoundRect(0, 0, measuredWidth, measuredHeight, radius)
                }
            }
        } else {
            // With no custom outline provider, the default one takes its shape from this drawable.
            background = gradientDrawable
        }
    }

    /**
     * 更新选择颜色
     * @param colorInt
     */
    override fun setSelectColor(colorInt: Int) {
        // Changes the fill only; the stroke and radii set earlier are kept.
        gradientDrawable.setColor(colorInt)
        // Displaces any custom or resource drawable background; the custom outline provider, if
        // any, remains.
        background = gradientDrawable
        invalidate()
    }

    override fun updateColor(colorInt: Int, strokeColorInt: Int) {
        gradientDrawable.setColor(colorInt)
        // Keeps the XML stroke width, so only the stroke color is updated.
        gradientDrawable.setStroke(strokeWidth, strokeColorInt)
        background = gradientDrawable
        invalidate()
    }

    override fun setColorDrawable(drawableId: Int) {
        // No theme is applied. A missing drawable leaves the background as it is, and
        // gradientDrawable is untouched for later color calls.
        val drawable = ResourcesCompat.getDrawable(resources, drawableId, null)
        if (drawable != null) {
            background = drawable
        }
    }
}
