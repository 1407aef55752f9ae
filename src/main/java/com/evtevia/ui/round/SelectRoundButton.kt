/*
 * Rounded button that, when inflated with attributes, reads a radius, per-corner radii, a stroke,
 * a fill color and an optional drawable from Widgets_Button. With no drawable, the background is a
 * GradientDrawable whose shape also drives outline clipping. With a drawable, that drawable
 * becomes the background and a custom outline rounds it by the uniform radius. Built without
 * attributes, none of this runs and the button keeps its inherited background. The setters later
 * swap the background back to the shared gradientDrawable or to a resource drawable.
 */
package com.evtevia.ui.round

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.evtevia.mytheme.R
import com.evtevia.widgets.R as WidgetsR

/**
 * 圆角按钮
 */
class SelectRoundButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr), SelectRoundLayout {

    private var radius = 0f
    private var strokeWidth = 0
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private var color = 0
    private var colorDrawable: Drawable? = null
    private var strokeColor = 0
    /**
     * Public and reused by every setter below, so changes made to it directly show up in the next
     * setter call.
     */
    val gradientDrawable: GradientDrawable = GradientDrawable()

    private fun parseAttribute(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, WidgetsR.styleable.Widgets_Button)
        // getDimensionPixelSize rounds to whole pixels, while the stroke width below uses
        // getDimensionPixelOffset, which truncates.
        radius = typedArray.getDimensionPixelSize(WidgetsR.styleable.Widgets_Button_widgets_round_radius, 0)
                .toFloat()
        strokeWidth = typedArray
                .getDimensionPixelOffset(WidgetsR.styleable.Widgets_Button_widgets_round_stroke_width, 0)
        topLeftRadius = typedArray
                .getDimensionPixelSize(WidgetsR.styleable.Widgets_Button_widgets_round_top_left_radius, 0)
                .toFloat()
        topRightRadius = typedArray
                .getDimensionPixelSize(WidgetsR.styleable.Widgets_Button_widgets_round_top_right_radius, 0)
                .toFloat()
        bottomLeftRadius = typedArray
                .getDimensionPixelSize(WidgetsR.styleable.Widgets_Button_widgets_round_bottom_left_radius, 0)
                .toFloat()
        bottomRightRadius = typedArray
                .getDimensionPixelSize(WidgetsR.styleable.Widgets_Button_widgets_round_bottom_right_radius, 0)
                .toFloat()
        // A missing color attribute falls back to the theme's transparent color resource, which is
        // then resolved through getColor.
        color = getColor(
                context, typedArray.getResourceId(
                WidgetsR.styleable.Widgets_Button_widgets_round_color, R.color.xhsTheme_colorTransparent
        ), isInEditMode
        )
        colorDrawable = typedArray.getDrawable(WidgetsR.styleable.Widgets_Button_widgets_round_drawable)
        strokeColor = getColor(
                context,
                typedArray.getResourceId(
                        WidgetsR.styleable.Widgets_Button_widgets_round_stroke_color,
                        R.color.xhsTheme_colorTransparent
                ),
                isInEditMode
        )
        typedArray.recycle()
    }

    init {
        color = getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
        if (attrs != null) {
            // Clipping is turned on before the background is chosen, so it follows whichever
            // outline initView ends up providing.
            clipToOutline = true
            parseAttribute(context, attrs)
            SelectRoundUtils.adjustPadding(this, attrs, defStyleAttr)
            initView()
        }
    }

    private fun initView() {
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(color)
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        // A positive radius wins and the per-corner values are ignored; for example, radius 0 with
        // only topLeftRadius 12 rounds just the top-left corner.
        if (radius > 0) {
            gradientDrawable.cornerRadius = radius
        } else {
            // GradientDrawable takes x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left.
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
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline?) {
                    // Uses this button's measured size and only the uniform radius, so with radius
                    // 0 the clip is a plain rectangle.
                    outline?.setRoundRect(
                            0, 0,
                            measuredWidth, measuredHeight,
                            radius
                    )
                }
            }
        } else {
            background = gradientDrawable
        }
    }

    override fun getColor(context: Context, id: Int, isInEditMode: Boolean): Int {
        return super<SelectRoundLayout>.getColor(context, id, isInEditMode)
    }

    /**
     * This also replaces a drawable background from attributes or setColorDrawable with the
     * gradient.
     */
    override fun setSelectColor(color: Int) {
        gradientDrawable.setColor(color)
        background = gradientDrawable
        invalidate()
    }

    override fun updateColor(color: Int, strokeColor: Int) {
        gradientDrawable.setColor(color)
        // Keeps the stroke width parsed from attributes; the color and strokeColor fields are not
        // updated.
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        background = gradientDrawable
        invalidate()
    }

    override fun setColorDrawable(id: Int) {
        // A null result leaves the current background in place, and the outline provider is not
        // changed.
        val drawable = ResourcesCompat.getDrawable(resources, id, null)
        if (drawable != null) {
            background = drawable
        }
    }
}
