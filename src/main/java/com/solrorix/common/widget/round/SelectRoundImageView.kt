/*
 * Image view that draws a rounded-rectangle background from XML attributes and lets callers
 * recolor it or swap the background through the SelectRoundLayout methods. The constructor reads
 * the attributes into the private fields, then builds one shared GradientDrawable from them. The
 * recolor methods later change that same drawable and assign it back as the background. Clipping
 * to the outline rounds the drawn image as well as the background.
 */
package com.solrorix.common.widget.round

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.solrorix.common.R
import com.solrorix.common.widget.round.style.SelectRoundLayout

/*选择控件*/
open class SelectRoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), SelectRoundLayout {
    /**
     * attribute actual value.
     */
    private var radius = 0f
    /**
     * Stroke width in pixels, read with getDimensionPixelOffset, so a fractional dimension is
     * truncated, while the radii use getDimensionPixelSize, which rounds.
     */
    private var strokeWidth = 0
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private var fillColor = ContextCompat.getColor(context, R.color.transparent)
    /**
     * When set from XML, this drawable replaces the gradient as the background, and the view gets
     * a custom outline.
     */
    private var colorDrawable: Drawable? = null//设置背景图片
    private var strokeColor = 0

    /**
     * gradient shape drawable.
     */
    val gradientDrawable = GradientDrawable()

    /**
     * Setup runs only when attributes are given. A view built in code with attrs null keeps the
     * plain ImageView background and outline, and gradientDrawable stays unconfigured until a
     * SelectRoundLayout method assigns it.
     */
    init {
        if (attrs != null) {
            // With the default outline provider, the outline comes from the background, so a
            // GradientDrawable background also rounds the clip.
            clipToOutline = true //超出部分裁切
            parseAttribute(context, attrs)
            initView()
        }
    }

    /**
     * parse the attribute
     *
     * @param context
     * @param attrs
     */
    private fun parseAttribute(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Widgets_ImageView)

        radius = typedArray.getDimensionPixelSize(R.styleable.Widgets_ImageView_widgets_round_radius, 0)
            .toFloat()
        strokeWidth =
            typedArray.getDimensionPixelOffset(R.styleable.Widgets_ImageView_widgets_round_stroke_width, 0)
        topLeftRadius =
            typedArray.getDimensionPixelSize(R.styleable.Widgets_ImageView_widgets_round_top_left_radius, 0)
                .toFloat()
        topRightRadius = typedArray.getDimensionPixelSize(
            R.styleable.Widgets_ImageView_widgets_round_top_right_radius,
            0
        ).toFloat()
        bottomLeftRadius = typedArray.getDimensionPixelSize(
            R.styleable.Widgets_ImageView_widgets_round_bottom_left_radius,
            0
        ).toFloat()
        bottomRightRadius = typedArray.getDimensionPixelSize(
            R.styleable.Widgets_ImageView_widgets_round_bottom_right_radius,
            0
        ).toFloat()
        // getResourceId needs the attribute to reference a color resource. An inline color literal
        // has no resource id, so the transparent default is used instead.
        fillColor =
            ContextCompat.getColor(
                context,
                typedArray.getResourceId(
                    R.styleable.Widgets_ImageView_widgets_round_color,
                    R.color.transparent
                )
            )
        colorDrawable =
            typedArray.getDrawable(R.styleable.Widgets_ImageView_widgets_round_drawable)
        // Resolved the same way as fillColor, so only a color resource reference takes effect.
        strokeColor = ContextCompat.getColor(
            context,
            typedArray.getResourceId(
                R.styleable.Widgets_ImageView_widgets_round_stroke_color,
                R.color.transparent
            )
        )

        // Must come after the last read, because the typed array cannot be used once recycled.
        typedArray.recycle()
    }

    /**
     * init the layout
     */
    private fun initView() {
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(fillColor)
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        // A uniform radius above zero wins, and the four corner attributes apply only when it is
        // 0. For example, radius 0, top-left 12px and the rest 0 round only the top-left corner.
        if (radius > 0) { // radius
            gradientDrawable.cornerRadius = radius
        } else { // four corner radius
            // Eight values, an x and a y radius per corner, in the order top-left, top-right,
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
        // The XML drawable takes precedence, but the gradient above is still configured, so a
        // later recolor call can switch the background back to it.
        if (null!=colorDrawable) {
            background=colorDrawable
            //背景图片设置圆角
            outlineProvider=object : ViewOutlineProvider(){
                override fun getOutline(view: View?, outline: Outline?) {
                    // Uses the measured size and the uniform radius. With radius 0, the clip is a
                    // plain rectangle.
                    outline?.setRoundRect(0,0,measuredWidth,measuredHeight,radius)
                }
            }
        } else {
            background = gradientDrawable
        }

    }

    /**
     * Changes only the fill. Reassigning the gradient as the background also replaces any drawable
     * set from XML or by setColorDrawable.
     */
    override fun setSelectColor(colorInt: Int) {
        gradientDrawable.setColor(colorInt)
        this.background = gradientDrawable
        invalidate()
    }

    override fun updateColor(colorInt: Int, strokeColorInt: Int) {
        gradientDrawable.setColor(colorInt)
        // Keeps the stroke width parsed from XML, so only the stroke color changes.
        gradientDrawable.setStroke(strokeWidth, strokeColorInt)
        this.background = gradientDrawable
        invalidate()
    }

    override fun setColorDrawable(drawableId: Int) {
        // If the resource resolves to null, the current background stays. gradientDrawable is left
        // untouched, so a later color call restores it.
        ResourcesCompat.getDrawable(resources, drawableId, null)?.let {
            this.background = it
        }
    }


}
