/*
 * An XYImageView that paints a rounded-rectangle background from its XML attributes: a fill, a
 * stroke, and one radius or four corner radii. An XML drawable can replace that rectangle. The
 * init block runs after the XYImageView constructor, so the background set here replaces any
 * background the superclass set, but only when an AttributeSet is given. The attributes are read
 * by parseAttribute and applied by initView, in that order. After that, the SelectRoundLayout
 * setters recolor the same GradientDrawable or swap in another background.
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
import com.evtevia.widgets.XYImageView

open class SelectRoundXYImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    XYImageView(context, attrs, defStyle), SelectRoundLayout {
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
     * Public and shared by initView and every color setter, so a change made through it shows
     * whenever it is the current background.
     */
    val gradientDrawable = GradientDrawable()

    init {
        fillColor = getColor(context, R.color.xhsTheme_colorTransparent, isInEditMode)
        // Without attrs, nothing below runs: there is no clipping, no background and no custom
        // outline.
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
        val attributes = context.obtainStyledAttributes(attrs, WidgetsR.styleable.Widgets_XYImageView)
        // getDimensionPixelSize rounds the radii to whole pixels, while the stroke width uses
        // getDimensionPixelOffset, which truncates.
        radius =
            attributes.getDimensionPixelSize(WidgetsR.styleable.Widgets_XYImageView_widgets_round_radius, 0).toFloat()
        strokeWidth =
            attributes.getDimensionPixelOffset(WidgetsR.styleable.Widgets_XYImageView_widgets_round_stroke_width, 0)
        topLeftRadius =
            attributes.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_XYImageView_widgets_round_top_left_radius,
                0
            ).toFloat()
        topRightRadius =
            attributes.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_XYImageView_widgets_round_top_right_radius,
                0
            ).toFloat()
        bottomLeftRadius =
            attributes.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_XYImageView_widgets_round_bottom_left_radius,
                0
            ).toFloat()
        bottomRightRadius =
            attributes.getDimensionPixelSize(
                WidgetsR.styleable.Widgets_XYImageView_widgets_round_bottom_right_radius,
                0
            ).toFloat()
        // A plain color literal in XML has no resource id, so the transparent resource is used
        // instead.
        fillColor = getColor(
            context, attributes.getResourceId(
                WidgetsR.styleable.Widgets_XYImageView_widgets_round_color,
                R.color.xhsTheme_colorTransparent
            ), isInEditMode
        )
        // Null unless set; when present, initView uses it as the background and the
        // GradientDrawable is left off screen.
        colorDrawable = attributes.getDrawable(WidgetsR.styleable.Widgets_XYImageView_widgets_round_drawable)
        strokeColor = getColor(
            context, attributes.getResourceId(
                WidgetsR.styleable.Widgets_XYImageView_widgets_round_stroke_color,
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
        // A radius above 0 wins over the four corner values. Otherwise the corners are passed as
        // x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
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
            // The outline uses radius alone and this view's measured size, so with only per-corner
            // radii the image is clipped to a plain rectangle.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(0, 0, measuredWidth, measuredHeight, radius)
                }
            }
        } else {
            // The default provider reads the outline from this background, so the image content is
            // clipped to the GradientDrawable's rounded corners.
            background = gradientDrawable
        }
    }

    /**
     * 动态设置fillColor
     */
    override fun setSelectColor(@ColorInt colorInt: Int) {
        // The fill changes while the stroke and corners stay the same. Any background set through
        // setColorDrawable or XML is replaced by gradientDrawable.
        gradientDrawable.setColor(colorInt)
        background = gradientDrawable
        invalidate()
    }

    override fun updateColor(@ColorInt colorInt: Int, @ColorInt strokeColorInt: Int) {
        gradientDrawable.setColor(colorInt)
        // The width comes from XML and is 0 if none was read; only the stroke color changes here.
        gradientDrawable.setStroke(strokeWidth, strokeColorInt)
        background = gradientDrawable
        invalidate()
    }

    override fun setColorDrawable(@DrawableRes drawableId: Int) {
        // The drawable is resolved without a theme, and a null result changes nothing. The outline
        // provider and gradientDrawable are left as they were.
        val drawable: Drawable? = ResourcesCompat.getDrawable(resources, drawableId, null)
        drawable?.let {
            background = drawable
        }
    }
}
