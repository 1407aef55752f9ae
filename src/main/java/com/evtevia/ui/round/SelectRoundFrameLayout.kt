/*
 * A FrameLayout whose background is a rounded, stroked GradientDrawable or an XML drawable,
 * configured from the Widgets_FrameLayout attributes. When attrs is non-null, the constructor
 * enables outline clipping, reads every attribute into fields, then initView applies them. No
 * padding adjustment is done here. Later, recolor calls mutate the shared gradientDrawable and set
 * it back as the background, so content stays clipped to its rounded outline.
 */
package com.evtevia.ui.round

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import com.evtevia.mytheme.R
import com.evtevia.widgets.R as WidgetsR

/**
 * @Describe
 * FrameLayout设置圆角、颜色选择器
 */
open class SelectRoundFrameLayout : FrameLayout, SelectRoundLayout {

    private var radius = 0f

    //  - 支持各个圆角 增加四个属性来设置不同的位置的圆角
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f

    private var colorDrawable: Drawable? = null
    private var fillColor = 0
    private var strokeWidth = 0
    private var strokeColor = 0

    /**
     * The single shape used by initView, setSelectColor and updateColor. Callers that get it from
     * getGradientDrawable and change it affect the background only while it is installed.
     */
    private val gradientDrawable = GradientDrawable()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        // The transparent default is set even without attrs, but only the branch below installs a
        // background.
        fillColor = getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
        if (attrs != null) {
            // Clipping relies on the outline. The gradient background supplies its own rounded
            // outline, and an XML drawable gets the provider from initView.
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
        // Reads the styleable for this view; every getter runs before the recycle call at the end.
        val ta = context.obtainStyledAttributes(attrs, WidgetsR.styleable.Widgets_FrameLayout)
        radius =
            ta.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_FrameLayout_widgets_round_radius, 0
            ).toFloat()

        topLeftRadius = ta.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_FrameLayout_widgets_round_top_left_radius, 0
        ).toFloat()
        topRightRadius = ta.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_FrameLayout_widgets_round_top_right_radius, 0
        ).toFloat()

        bottomLeftRadius = ta.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_FrameLayout_widgets_round_bottom_left_radius, 0
        ).toFloat()
        bottomRightRadius = ta.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_FrameLayout_widgets_round_bottom_right_radius, 0
        ).toFloat()

        strokeWidth = ta.getDimensionPixelOffset(
            WidgetsR.styleable.Widgets_FrameLayout_widgets_round_stroke_width, 0
        )
        // If widgets_round_color is absent, the transparent resource ID is used, so the fill is
        // whatever color that resource resolves to.
        fillColor = getColor(
            context,
            ta.getResourceId(
                WidgetsR.styleable.Widgets_FrameLayout_widgets_round_color,
                R.color.xhsTheme_colorTransparent
            ), isInEditMode
        )

        // A non-null value here makes initView use it as the background instead of the shape.
        colorDrawable =
            ta.getDrawable(WidgetsR.styleable.Widgets_FrameLayout_widgets_round_drawable)

        strokeColor = getColor(
            context,
            ta.getResourceId(
                WidgetsR.styleable.Widgets_FrameLayout_widgets_round_stroke_color,
                R.color.xhsTheme_colorTransparent
            ), isInEditMode
        )

        // The TypedArray must not be read after recycle, so all values are copied into fields
        // first.
        ta.recycle()
    }

    private fun initView() {
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(fillColor)
        gradientDrawable.setStroke(strokeWidth, strokeColor)

        // A uniform radius above 0 wins over the four corner values. Only with radius 0 are the
        // corners set separately, in top-left, top-right, bottom-right, bottom-left order with x
        // and y equal.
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
            // The clip uses measuredWidth and measuredHeight at the time the outline is queried,
            // and only the uniform radius.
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
     * Reinstalling gradientDrawable discards any drawable background from XML or setColorDrawable.
     */
    override fun setSelectColor(colorInt: Int) {
        gradientDrawable.setColor(colorInt)
        background = gradientDrawable
        invalidate()
    }

    /**
     * The stroke keeps the width parsed from attributes; only its color changes.
     */
    override fun updateColor(colorInt: Int, strokeColorInt: Int) {
        gradientDrawable.setColor(colorInt)
        gradientDrawable.setStroke(strokeWidth, strokeColorInt)
        background = gradientDrawable
        invalidate()
    }

    /**
     * A null lookup result leaves the current background in place.
     */
    override fun setColorDrawable(@DrawableRes drawableId: Int) {
        ResourcesCompat.getDrawable(resources, drawableId, null)?.let {
            background = it
        }
    }
}
