/*
 * A plain View whose background is a rounded rectangle built from XML attributes: a fill color, a
 * stroke, and either one radius or four corner radii. A drawable given in XML can take the place
 * of that rectangle. The constructor calls parseAttribute to fill the fields and then initView to
 * apply them, and both run only when an AttributeSet is present. Later color changes repaint
 * through the same GradientDrawable, whose stroke width stays the one read from XML.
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

open class SelectRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle), SelectRoundLayout {
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0
    private var fillColor: Int = 0
    private var radius: Float = 0f
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f
    private var colorDrawable: Drawable? = null
    val gradientDrawable = GradientDrawable()

    init {
        fillColor = getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
        // A view built in code with no attrs gets no clipping, no background and no outline setup.
        // Its gradientDrawable stays unconfigured until a setter puts it on screen.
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
        val attributes = context.obtainStyledAttributes(attrs, WidgetsR.styleable.Widgets_View)
        radius =
            attributes.getDimensionPixelSize(WidgetsR.styleable.Widgets_View_widgets_round_radius, 0)
                .toFloat()
        strokeWidth =
            attributes.getDimensionPixelOffset(WidgetsR.styleable.Widgets_View_widgets_round_stroke_width, 0)
        topLeftRadius =
            attributes.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_View_widgets_round_top_left_radius,
                0
            ).toFloat()
        topRightRadius =
            attributes.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_View_widgets_round_top_right_radius,
                0
            ).toFloat()
        bottomLeftRadius =
            attributes.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_View_widgets_round_bottom_left_radius,
                0
            ).toFloat()
        bottomRightRadius =
            attributes.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_View_widgets_round_bottom_right_radius,
                0
            ).toFloat()
        // getResourceId returns an id only for a resource reference, so a literal color value in
        // XML falls back to the transparent color resource.
        fillColor = getColor(
            context, attributes.getResourceId(
                WidgetsR.styleable.Widgets_View_widgets_round_color,
                R.color.xhsTheme_colorTransparent
            ), isInEditMode
        )
        colorDrawable = attributes.getDrawable(WidgetsR.styleable.Widgets_View_widgets_round_drawable)
        strokeColor = getColor(
            context, attributes.getResourceId(
                WidgetsR.styleable.Widgets_View_widgets_round_stroke_color,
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
        // A single radius above 0 overrides all four corner values. setCornerRadii takes x/y pairs
        // clockwise from the top-left corner, so TL=1, TR=2, BL=3, BR=4 becomes [1,1,2,2,4,4,3,3].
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
            // With an XML drawable, the clip shape comes from this provider rather than from the
            // drawable. It uses only radius, so a view with per-corner radii alone clips to a
            // plain rectangle.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(0, 0, measuredWidth, measuredHeight, radius)
                }
            }
        } else {
            // The default outline provider takes its outline from the background, so clipToOutline
            // follows the GradientDrawable's corners.
            background = gradientDrawable
        }
    }

    /**
     * 动态设置fillColor
     */
    override fun setSelectColor(@ColorInt colorInt: Int) {
        // This replaces any XML or setColorDrawable background with gradientDrawable. Stroke and
        // corners keep their current values, and a provider set in initView stays in place.
        gradientDrawable.setColor(colorInt)
        background = gradientDrawable
        invalidate()
    }

    override fun updateColor(@ColorInt colorInt: Int, @ColorInt strokeColorInt: Int) {
        gradientDrawable.setColor(colorInt)
        gradientDrawable.setStroke(strokeWidth, strokeColorInt)
        background = gradientDrawable
        invalidate()
    }

    override fun setColorDrawable(@DrawableRes drawableId: Int) {
        // The drawable is loaded with no theme, and a null result leaves the current background as
        // it is. gradientDrawable is not touched, so a later setSelectColor or updateColor
        // switches the background back to it.
        val drawable: Drawable? = ResourcesCompat.getDrawable(resources, drawableId, null)
        drawable?.let {
            background = drawable
        }
    }
}
