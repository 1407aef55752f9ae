/*
 * A Button that paints one rounded GradientDrawable built from XML attributes, or uses an
 * XML-supplied drawable instead, and lets SelectRoundLayout callers recolor it later. Attributes
 * are read and the background is built only when an AttributeSet is passed, so a button created in
 * code keeps its default background until a recolor call assigns gradientDrawable. Recolor calls
 * change the single shared gradientDrawable and reassign it, so the radii and stroke width read
 * from XML persist.
 */
package com.solrorix.common.widget.round

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solrorix.common.R
import com.solrorix.common.widget.round.style.SelectRoundLayout

open class SelectRoundButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attributeSet, defStyleAttr), SelectRoundLayout {
    /**
     * This one instance is reused by every recolor call; setting its color changes the existing
     * shape.
     */
    val gradientDrawable = GradientDrawable()

    //圆角
    private var radius: Float = 0f
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f

    private var strokeWidth: Int = 0 //如果设置为0 不显示边框
    private var fillColor: Int = 0
    private var strokeColor: Int = 0
    private var colorDrawable: Drawable? = null

    init {
        // The fill is transparent by default, both for buttons built in code and when the color
        // attribute is absent.
        fillColor = ContextCompat.getColor(context, R.color.transparent)
        if (attributeSet != null) {
            // clipToOutline is turned on only for buttons inflated with attributes.
            clipToOutline = true

            parseAttribute(context, attributeSet)
            initView()
        }
    }

    private fun parseAttribute(context: Context, attributeSet: AttributeSet){
        val typedArray: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.Widgets_Button)

        // getDimensionPixelSize rounds a nonzero size up to at least one pixel, whereas the stroke
        // width below uses getDimensionPixelOffset, which truncates.
        this.radius =
            typedArray.getDimensionPixelSize(R.styleable.Widgets_Button_widgets_round_radius, 0).toFloat()
        this.strokeWidth =
            typedArray.getDimensionPixelOffset(R.styleable.Widgets_Button_widgets_round_stroke_width, 0)

        this.topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.Widgets_Button_widgets_round_top_left_radius, 0).toFloat()
        this.topRightRadius =
            typedArray.getDimensionPixelSize(R.styleable.Widgets_Button_widgets_round_top_right_radius, 0).toFloat()
        this.bottomLeftRadius =
            typedArray.getDimensionPixelSize(R.styleable.Widgets_Button_widgets_round_bottom_left_radius, 0).toFloat()
        this.bottomRightRadius =
            typedArray.getDimensionPixelSize(R.styleable.Widgets_Button_widgets_round_bottom_right_radius, 0).toFloat()

        // The color is read as a resource id; an attribute that holds no resource reference yields
        // the default id, giving a transparent fill.
        this.fillColor = ContextCompat.getColor(context,typedArray.getResourceId(R.styleable.Widgets_Button_widgets_round_color, R.color.transparent))
        this.colorDrawable = typedArray.getDrawable(R.styleable.Widgets_Button_widgets_round_drawable)

        this.strokeColor = ContextCompat.getColor(context,
            typedArray.getResourceId(R.styleable.Widgets_Button_widgets_round_stroke_color,
                R.color.transparent
            )
        )

        typedArray.recycle()

    }

    private fun initView() {
        gradientDrawable.shape = GradientDrawable.RECTANGLE;

        gradientDrawable.setColor(this.fillColor)
        gradientDrawable.setStroke(this.strokeWidth,this.strokeColor)
        // A positive uniform radius overrides all four per-corner radii.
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
        // An XML drawable replaces the gradient as the background; its outline uses only the
        // uniform radius and the measured size at the time the outline is requested.
        colorDrawable?.let {
            background = it
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(0, 0, measuredWidth, measuredHeight, radius)
                }
            }
        } ?: let {
            background = gradientDrawable
        }
    }

    /**
     * This reassigns gradientDrawable, so any drawable from XML or from setColorDrawable is
     * replaced.
     */
    override fun setSelectColor(colorInt:Int) {
        gradientDrawable.setColor(colorInt)
        background = gradientDrawable
        invalidate()

    }

    /**
     * The stroke width stays at the XML value; only the stroke and fill colors change.
     */
    override fun updateColor(colorInt:Int, strokeColorInt: Int){
        gradientDrawable.setColor(colorInt)
        gradientDrawable.setStroke(this.strokeWidth,strokeColorInt)
        background = gradientDrawable
        invalidate()

    }


    /**
     * A missing drawable leaves the background unchanged, and gradientDrawable is not touched, so
     * a later recolor call brings back the rounded shape.
     */
    override fun setColorDrawable(drawableId: Int){
        ResourcesCompat.getDrawable(resources,drawableId,null)?.let {
            background = it
        }
    }

}
