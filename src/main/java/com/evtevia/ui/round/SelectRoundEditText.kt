/*
 * An EditText whose background is either a rounded, stroked GradientDrawable or a drawable given
 * in XML, styled from the Widgets_EditText attributes. Setup runs only when attrs is non-null. The
 * constructor reads the attributes into fields with parseAttribute, then calls
 * SelectRoundUtils.adjustPadding, then initView builds the shape and picks the background. After
 * that, the SelectRoundLayout methods recolor the same gradientDrawable instance and reinstall it
 * as the background.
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
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat

import com.evtevia.mytheme.R
import com.evtevia.widgets.R as WidgetsR

/**
 * @Describe
 * EditText设置圆角、颜色选择器
 */

open class SelectRoundEditText : AppCompatEditText, SelectRoundLayout {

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
     * One shape instance lives as long as the view. initView and the recolor methods all change
     * it, and getGradientDrawable hands it out.
     */
    private val gradientDrawable = GradientDrawable()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {

        // The default fill is resolved before the attrs check. A view built in code with no attrs
        // keeps this value but never gets a background from this class.
        fillColor = getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
        if (attrs != null) {
            // Children and content are clipped to the outline. With the gradient background, the
            // default outline comes from the drawable's rounded shape; with an XML drawable, it
            // comes from the provider set in initView.
            clipToOutline = true
            parseAttribute(context, attrs)
            SelectRoundUtils.adjustPadding(this, attrs, defStyleAttr)
            initView()
        }
    }

    /**
     * Delegates to the SelectRoundLayout default, which uses ContextCompat in the layout editor
     * and SkinResourcesUtils at runtime.
     */
    public override fun getColor(context: Context, resId: Int, isInEditMode: Boolean): Int {
        return super.getColor(context, resId, isInEditMode)
    }

    fun getGradientDrawable(): GradientDrawable {
        return gradientDrawable
    }


    private fun parseAttribute(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, WidgetsR.styleable.Widgets_EditText)
        radius =
            ta.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_EditText_widgets_round_radius, 0
            ).toFloat()

        // The stroke width is truncated by getDimensionPixelOffset, while the radii use
        // getDimensionPixelSize, which rounds.
        strokeWidth = ta.getDimensionPixelOffset(
            WidgetsR.styleable.Widgets_EditText_widgets_round_stroke_width, 0
        )
        topLeftRadius = ta.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_EditText_widgets_round_top_left_radius, 0
        ).toFloat()
        topRightRadius = ta.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_EditText_widgets_round_top_right_radius, 0
        ).toFloat()
        bottomLeftRadius =
            ta.getDimensionPixelSize(WidgetsR.styleable.Widgets_EditText_widgets_round_bottom_left_radius, 0)
                .toFloat()
        bottomRightRadius = ta.getDimensionPixelSize(
            WidgetsR.styleable.Widgets_EditText_widgets_round_bottom_right_radius, 0
        ).toFloat()
        fillColor = getColor(
            context,
            ta.getResourceId(
                WidgetsR.styleable.Widgets_EditText_widgets_round_color,
                R.color.xhsTheme_colorTransparent
            ), isInEditMode
        )
        colorDrawable = ta.getDrawable(WidgetsR.styleable.Widgets_EditText_widgets_round_drawable)
        strokeColor = getColor(
            context,
            ta.getResourceId(
                WidgetsR.styleable.Widgets_EditText_widgets_round_stroke_color,
                R.color.xhsTheme_colorTransparent
            ), isInEditMode
        )
        ta.recycle()
    }


    private fun initView() {
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(fillColor)
        gradientDrawable.setStroke(strokeWidth, strokeColor)

        // A positive uniform radius overrides the four corner attributes. For example, radius 8px
        // with topLeft 16px rounds all corners at 8px, while radius 0 with topLeft 16px rounds
        // only the top-left corner.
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
            // The outline uses only the uniform radius and the current measured size, so with
            // radius 0 the drawable is clipped to a plain rectangle.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(
                        0,
                        0,
                        measuredWidth,
                        measuredHeight,
                        radius,
                    )
                }
            }
        } else {
            background = gradientDrawable
        }
    }

    /**
     * Changes only the fill and reinstalls the shape, which replaces any drawable set from XML or
     * through setColorDrawable.
     */
    override fun setSelectColor(colorInt: Int) {
        gradientDrawable.setColor(colorInt)
        background = gradientDrawable
        invalidate()
    }

    override fun updateColor(colorInt: Int, strokeColorInt: Int) {
        gradientDrawable.setColor(colorInt)
        gradientDrawable.setStroke(strokeWidth, strokeColorInt)
        background = gradientDrawable
        invalidate()
    }

    /**
     * If the drawable resolves to null, the background stays unchanged. The outline provider is
     * not touched either way.
     */
    override fun setColorDrawable(@DrawableRes drawableId: Int) {
        ResourcesCompat.getDrawable(resources, drawableId, null)?.let {
            background = it
        }
    }
}
