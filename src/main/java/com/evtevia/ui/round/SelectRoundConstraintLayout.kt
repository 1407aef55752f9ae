/*
 * Constraint layout that draws its own rounded background from Widgets_ConstraintLayout
 * attributes: a uniform or per-corner radius, a stroke width and color, a fill color and an
 * optional drawable. Construction with an AttributeSet turns on outline clipping, parses the
 * attributes and builds the background. Without an AttributeSet, the layout stays a plain
 * ConstraintLayout. When no drawable is given, the GradientDrawable is both the background and the
 * clip shape, so children are clipped to its rounded corners. The setters later recolor that same
 * drawable or swap in a resource drawable.
 */
package com.evtevia.ui.round

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.evtevia.mytheme.R
import com.evtevia.widgets.R as WidgetsR

class SelectRoundConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), SelectRoundLayout {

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
     * initView sets this drawable's shape and corners once; the later setters change only its fill
     * and stroke.
     */
    val gradientDrawable: GradientDrawable = GradientDrawable()

    private fun parseAttribute(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
                attrs,
                WidgetsR.styleable.Widgets_ConstraintLayout
        )
        // A missing radius attribute yields 0, which sends initView to the per-corner branch.
        radius = typedArray.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_ConstraintLayout_widgets_round_radius,
                0
        ).toFloat()
        strokeWidth = typedArray
                .getDimensionPixelOffset(WidgetsR.styleable.Widgets_ConstraintLayout_widgets_round_stroke_width, 0)
        topLeftRadius = typedArray
                .getDimensionPixelSize(
                        WidgetsR.styleable.Widgets_ConstraintLayout_widgets_round_top_left_radius,
                        0
                )
                .toFloat()
        topRightRadius = typedArray
                .getDimensionPixelSize(
                        WidgetsR.styleable.Widgets_ConstraintLayout_widgets_round_top_right_radius,
                        0
                )
                .toFloat()
        bottomLeftRadius = typedArray
                .getDimensionPixelSize(
                        WidgetsR.styleable.Widgets_ConstraintLayout_widgets_round_bottom_left_radius,
                        0
                )
                .toFloat()
        bottomRightRadius = typedArray
                .getDimensionPixelSize(
                        WidgetsR.styleable.Widgets_ConstraintLayout_widgets_round_bottom_right_radius,
                        0
                )
                .toFloat()
        color = getColor(
                context, typedArray.getResourceId(
                WidgetsR.styleable.Widgets_ConstraintLayout_widgets_round_color, R.color.xhsTheme_colorTransparent
        ), isInEditMode
        )
        // This is null when the attribute is absent, and that null is what selects the gradient
        // background in initView.
        colorDrawable = typedArray
                .getDrawable(WidgetsR.styleable.Widgets_ConstraintLayout_widgets_round_drawable)
        strokeColor = getColor(
                context,
                typedArray.getResourceId(
                        WidgetsR.styleable.Widgets_ConstraintLayout_widgets_round_stroke_color,
                        R.color.xhsTheme_colorTransparent
                ),
                isInEditMode
        )
        // Every read must come before this call, because a recycled TypedArray cannot be used.
        typedArray.recycle()
    }

    init {
        // Starts from the theme's transparent color; parseAttribute replaces it when attributes
        // are present.
        color = getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
        if (attrs != null) {
            clipToOutline = true
            parseAttribute(context, attrs)
            initView()
        }
    }

    private fun initView() {
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(color)
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        // For example, radius 16 gives four equal 16px corners, while radius 0 with bottomLeft and
        // bottomRight at 8 rounds only the bottom corners.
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
            // The clip no longer comes from gradientDrawable, so this provider rounds the layout's
            // measured bounds by radius alone and ignores the per-corner values.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline?) {
                    outline?.setRoundRect(
                            0, 0,
                            measuredWidth, measuredHeight,
                            radius
                    )
                }
            }
        } else {
            // The default background-based outline then takes the gradient's rounded shape, so
            // children are clipped to its corners.
            background = gradientDrawable
        }
    }

    /**
     * Delegates explicitly to SelectRoundLayout's implementation.
     */
    override fun getColor(context: Context, id: Int, isInEditMode: Boolean): Int {
        return super<SelectRoundLayout>.getColor(context, id, isInEditMode)
    }

    override fun setSelectColor(color: Int) {
        // The new fill shows even if a drawable was the background, because the gradient is put
        // back.
        gradientDrawable.setColor(color)
        background = gradientDrawable
        invalidate()
    }

    override fun updateColor(color: Int, strokeColor: Int) {
        gradientDrawable.setColor(color)
        // Keeps the parsed stroke width; neither the color nor the strokeColor field is updated by
        // this call.
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        background = gradientDrawable
        invalidate()
    }

    override fun setColorDrawable(id: Int) {
        // A null theme resolves the drawable without theme attributes, and a null result leaves
        // the background unchanged.
        val drawable = ResourcesCompat.getDrawable(resources, id, null)
        if (drawable != null) {
            background = drawable
        }
    }


}
