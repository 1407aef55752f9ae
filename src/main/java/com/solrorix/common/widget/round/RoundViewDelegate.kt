/*
 * Builds a state-dependent rounded background and state-dependent text colors for a host View, and
 * can clip its content to a rounded path. Style values start from the style objects' defaults, are
 * overwritten from XML in init, and each setXxxStyle builder changes one style object and then
 * immediately rebuilds either the background or the text colors. The host must forward
 * onSizeChanged and dispatchDraw: the size hook can reset the radius to half the height and
 * rebuilds the shared path, and dispatchDraw clips to that path. Corners come from one uniform
 * radius when it is nonzero, otherwise from four per-corner radii.
 */
package com.solrorix.common.widget.round

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.solrorix.common.R
import com.solrorix.common.widget.round.style.BackgroundStyle
import com.solrorix.common.widget.round.style.RadiusStyle
import com.solrorix.common.widget.round.style.RoundRadiusStyle
import com.solrorix.common.widget.round.style.StrokeStyle
import com.solrorix.common.widget.round.style.TextStyle

/**
 * 圆角按钮代理
 */
class RoundViewDelegate(private val view: View) {

    /** 是否开启点击效果，默认false */
    var isRippleEnable = false

    /** 圆角是否根据view高度动态调整为二分之一 */
    var isRadiusHalfHeight = false
        /**
         * Only this class writes it, from the rv_isRadiusHalfHeight attribute; when true, every
         * onSizeChanged replaces the corner radius with half the new height.
         */
        private set

    /** 是否开启圆角裁剪，默认关闭 */
    var clipPath = false

    /** 背景样式 */
    private var backgroundStyle = BackgroundStyle()

    /** 文字颜色样式 */
    private var textStyle = TextStyle()

    /** 边框样式 */
    private var strokeStyle = StrokeStyle()

    /** 圆角半径 */
    private var radiusStyle = RadiusStyle()

    /** 单独设置各个圆角的半径 */
    private var roundRadiusStyle = RoundRadiusStyle()

    /**
     * The rounded clip outline, reused across size changes; buildPath resets and refills it, so it
     * stays empty until buildPath first runs.
     */
    val path = Path()

    /** 是否是夜间模式 */
    private var isDarkMode: Boolean = false

    /**
     * 配置各个属性
     */
    internal fun init(context: Context, attrs: AttributeSet?) {
        // A view without attributes still gets a background here, built from the style defaults,
        // because the apply steps run even when attribute reading returns early.
        obtainAttributes(context, attrs)
    }

    /**
     * 获取自定义属性
     */
    private fun obtainAttributes(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Attributes must be read first, because both apply steps below read the style objects
        // that this call fills.
        initAttributes(context, attrs)

        setTextColorStateList()

        setBackgroundCompat()
    }


    /**
     * Each color first tries its own attribute and otherwise falls back to a value already
     * resolved, so an unset pressed color copies the normal color and an unset disabled color
     * copies the pressed color.
     */
    private fun initAttributes(
        context: Context,
        attributeSet: AttributeSet?
    ) {
        // 如果属性为空，使用默认的属性值
        attributeSet ?: return
        // The typed array is recycled only after every read below, so all reads must stay above
        // the recycle call.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundBackground)
        strokeStyle.strokeColor =
            typedArray.getColor(R.styleable.RoundBackground_rv_strokeColor, strokeStyle.strokeColor)
        strokeStyle.strokeColorDark =
            typedArray.getColor(R.styleable.RoundBackground_rv_strokeColorDark, strokeStyle.strokeColorDark)
        // The fallback chain starts here: if only rv_strokeColor is set, the pressed and disabled
        // stroke colors both resolve to it, so the border looks the same in every state.
        strokeStyle.strokePressColor = typedArray.getColor(
            R.styleable.RoundBackground_rv_strokePressColor, strokeStyle.strokeColor
        )
        strokeStyle.strokePressColorDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_strokePressColorDark, strokeStyle.strokeColorDark
        )
        strokeStyle.strokeDisableColor = typedArray.getColor(
            R.styleable.RoundBackground_rv_strokeDisableColor, strokeStyle.strokePressColor
        )
        strokeStyle.strokeDisableColorDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_strokeDisableColorDark, strokeStyle.strokePressColorDark
        )
        strokeStyle.strokeWidth =
            typedArray.getDimension(R.styleable.RoundBackground_rv_strokeWidth, strokeStyle.strokeWidth)
        textStyle.normalTextColor =
            typedArray.getColor(R.styleable.RoundBackground_rv_colorNormalText, textStyle.normalTextColor)
        textStyle.normalTextColorDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalTextDark, textStyle.normalTextColorDark
        )
        // An unset pressed text color copies the normal text color; the disabled text color keeps
        // its own default and does not chain.
        textStyle.pressedTextColor = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedText, textStyle.normalTextColor
        )
        textStyle.pressedTextColorDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedTextDark, textStyle.normalTextColorDark
        )
        textStyle.disableTextColor =
            typedArray.getColor(R.styleable.RoundBackground_rv_colorDisableText, textStyle.disableTextColor)
        textStyle.disableTextColorDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableTextDark, textStyle.disableTextColorDark
        )
        backgroundStyle.colorNormal =
            typedArray.getColor(R.styleable.RoundBackground_rv_colorNormal, backgroundStyle.colorNormal)
        backgroundStyle.colorNormalDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalDark, backgroundStyle.colorNormalDark
        )
        // Same chain as the stroke: with only rv_colorNormal set to a color, the pressed and
        // disabled fills both become that color.
        backgroundStyle.colorPressed = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressed, backgroundStyle.colorNormal
        )
        backgroundStyle.colorPressedDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedDark, backgroundStyle.colorNormalDark
        )
        backgroundStyle.colorDisable = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisable, backgroundStyle.colorPressed
        )
        backgroundStyle.colorDisableDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableDark, backgroundStyle.colorPressedDark
        )
        // Gradient endpoints keep their own style defaults and do not chain to each other or to
        // the solid colors.
        backgroundStyle.colorNormalStart = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalStart, backgroundStyle.colorNormalStart
        )
        backgroundStyle.colorNormalStartDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalStartDark, backgroundStyle.colorNormalStartDark
        )
        backgroundStyle.colorNormalEnd = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalEnd, backgroundStyle.colorNormalEnd
        )
        backgroundStyle.colorNormalEndDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalEndDark, backgroundStyle.colorNormalEndDark
        )
        backgroundStyle.colorPressedStart = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedStart, backgroundStyle.colorPressedStart
        )
        backgroundStyle.colorPressedStartDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedStartDark, backgroundStyle.colorPressedStartDark
        )
        backgroundStyle.colorPressedEnd = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedEnd, backgroundStyle.colorPressedEnd
        )
        backgroundStyle.colorPressedEndDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedEndDark, backgroundStyle.colorPressedEndDark
        )
        // The light and dark ripple attributes fall back to the same value, computed for the
        // current isDarkMode.
        backgroundStyle.colorRippleNormal = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorRippleNormal, backgroundStyle.getColorRippleNormalFallback(isDarkMode)
        )
        backgroundStyle.colorRippleNormalDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorRippleNormalDark, backgroundStyle.getColorRippleNormalFallback(isDarkMode)
        )
        backgroundStyle.colorRipplePressed = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorRipplePressed, backgroundStyle.getColorRipplePressedFallback(isDarkMode)
        )
        backgroundStyle.colorRipplePressedDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorRipplePressedDark, backgroundStyle.getColorRipplePressedFallback(isDarkMode)
        )
        backgroundStyle.colorDisableStart = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableStart, backgroundStyle.colorDisableStart
        )
        backgroundStyle.colorDisableStartDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableStartDark, backgroundStyle.colorDisableStartDark
        )
        backgroundStyle.colorDisableEnd = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableEnd, backgroundStyle.colorDisableEnd
        )
        backgroundStyle.colorDisableEndDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableEndDark, backgroundStyle.colorDisableEndDark
        )
        // Unlike the colors, every radius defaults to 0 rather than to its previous value; a zero
        // uniform radius makes setCornersRadii and buildPath use the four per-corner radii.
        radiusStyle.cornerRadius =
            typedArray.getDimension(R.styleable.RoundBackground_rv_cornerRadius, 0f)
        roundRadiusStyle.radius_TL = typedArray.getDimension(R.styleable.RoundBackground_rv_radius_TL, 0f)
        roundRadiusStyle.radius_TR = typedArray.getDimension(R.styleable.RoundBackground_rv_radius_TR, 0f)
        roundRadiusStyle.radius_BR = typedArray.getDimension(R.styleable.RoundBackground_rv_radius_BR, 0f)
        roundRadiusStyle.radius_BL = typedArray.getDimension(R.styleable.RoundBackground_rv_radius_BL, 0f)

        // The three flags default to false, so a view has no ripple, no half-height radius and no
        // clipping unless the attribute asks for it.
        isRippleEnable = typedArray.getBoolean(R.styleable.RoundBackground_rv_isRippleEnable, false)
        isRadiusHalfHeight =
            typedArray.getBoolean(R.styleable.RoundBackground_rv_isRadiusHalfHeight, false)
        clipPath = typedArray.getBoolean(R.styleable.RoundBackground_rv_clipPath, false)
        typedArray.recycle()
    }


    /**
     * 边框样式代理
     * @param block 边框样式，见[StrokeStyle]
     */
    fun setStrokeStyle(block: (StrokeStyle) -> Unit): RoundViewDelegate {
        // The block changes the stroke style in place, and the background is then rebuilt so the
        // change shows at once; returning this lets the style calls be chained.
        block.invoke(strokeStyle)
        setBackgroundCompat()
        return this
    }

    /**
     * 背景样式代理
     * @param block 背景颜色，见[BackgroundStyle]
     */
    fun setBackgroundStyle(block: (BackgroundStyle) -> Unit): RoundViewDelegate {
        block.invoke(backgroundStyle)
        setBackgroundCompat()
        return this
    }

    /**
     * 圆角半径代理
     * @param  block 统一设置圆角半径，见[RadiusStyle]，设置 cornerRadius 将覆盖[RoundRadiusStyle]，所有圆角都将为cornerRadius
     */
    fun setRadiusStyle(block: (RadiusStyle) -> Unit): RoundViewDelegate {
        // Both radius styles are cleared before the block runs, so the block's values survive and
        // nothing from an earlier per-corner setting remains.
        roundRadiusStyle.clear()
        radiusStyle.clear()
        block.invoke(radiusStyle)
        setBackgroundCompat()
        return this
    }

    /**
     * 圆角半径代理
     * @param  block 设置每个圆角半径，见[RoundRadiusStyle] ，设置后，[RadiusStyle]设置将被清除
     */
    fun setRoundRadiusStyle(block: (RoundRadiusStyle) -> Unit): RoundViewDelegate {
        // This mirrors setRadiusStyle: clearing the uniform radius is needed, because any nonzero
        // uniform radius would otherwise override these per-corner values.
        radiusStyle.clear()
        roundRadiusStyle.clear()
        block.invoke(roundRadiusStyle)
        setBackgroundCompat()
        return this
    }

    /**
     * 文字颜色代理
     * @param block 文字颜色样式，见[TextStyle]
     */
    fun setTextStyle(block: (TextStyle) -> Unit): RoundViewDelegate {
        // Only the text colors are rebuilt here; the background is left unchanged.
        block.invoke(textStyle)
        setTextColorStateList()
        return this
    }

    /**
     * 默认状态的背景
     */
    private fun createNormalGradientDrawable(): GradientDrawable {
        // Builds the catch-all state drawable; the stroke is set first, then either a two-color
        // gradient or a solid fill.
        val normalDrawable = GradientDrawable()
        setCornersRadii(normalDrawable)
        normalDrawable.shape = GradientDrawable.RECTANGLE
        normalDrawable.setStroke(strokeStyle.strokeWidth.toInt(), strokeStyle.getStrokeColorFallback(false))
        // A gradient takes priority over the solid normal color whenever the style reports that it
        // can be applied.
        if (backgroundStyle.canApplyNormalGradient(false)) {
            normalDrawable.orientation = backgroundStyle.gradientOrientation
            normalDrawable.colors = intArrayOf(
                backgroundStyle.getColorNormalStartFallback(false),
                backgroundStyle.getColorNormalEndFallback(isDarkMode)
            )
        } else {
            normalDrawable.setColor(backgroundStyle.getNormalColorFallback(false))
        }
        return normalDrawable
    }

    /**
     * 根据各个不同的状态返回不同的背景
     */
    private fun createStateListDrawable(): StateListDrawable {
        // A StateListDrawable uses the first entry whose states match, in the order added. Pressed
        // therefore beats focused, which beats disabled, which beats selected; for example, a
        // disabled view that has focus shows the pressed drawable. Each state gets its own new
        // drawable instance.
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            createPressedDrawable()
        )
        drawable.addState(
            intArrayOf(android.R.attr.state_focused),
            createPressedDrawable()
        )
        drawable.addState(
            intArrayOf(-android.R.attr.state_enabled),
            createDisableDrawable()
        )
        drawable.addState(
            intArrayOf(android.R.attr.state_selected),
            createPressedDrawable()
        )
        // The empty state set matches every state, so it must be added last or it would hide all
        // the entries above it.
        drawable.addState(IntArray(0), createNormalGradientDrawable())
        return drawable
    }

    /**
     * 按下的状态的背景
     */
    private fun createPressedDrawable(): Drawable {
        // Gradient versus solid fill is chosen as in the normal drawable, using the pressed
        // colors; the stroke uses the pressed stroke color.
        val drawable = GradientDrawable()
        setCornersRadii(drawable)
        if (backgroundStyle.canApplyPressedGradient(isDarkMode)) {
            drawable.orientation = backgroundStyle.gradientOrientation
            drawable.colors = intArrayOf(
                backgroundStyle.getColorPressedStartFallback(isDarkMode),
                backgroundStyle.getColorPressedEndFallback(isDarkMode)
            )
        } else {
            drawable.setColor(backgroundStyle.getPressedColorFallback(isDarkMode))
        }
        drawable.setStroke(strokeStyle.strokeWidth.toInt(), strokeStyle.getStrokePressColorFallback(isDarkMode))
        return drawable
    }

    /**
     * 禁用的状态的背景
     */
    private fun createDisableDrawable(): Drawable {
        // This has the same structure as the pressed drawable, but uses the disabled fill and
        // stroke colors.
        val drawable = GradientDrawable()
        setCornersRadii(drawable)
        if (backgroundStyle.canApplyDisableGradient(isDarkMode)) {
            drawable.orientation = backgroundStyle.gradientOrientation
            drawable.colors = intArrayOf(
                backgroundStyle.getColorDisableStartFallback(isDarkMode),
                backgroundStyle.getColorDisableEndFallback(isDarkMode)
            )
        } else {
            drawable.setColor(backgroundStyle.getDisableColorFallback(isDarkMode))
        }
        drawable.setStroke(strokeStyle.strokeWidth.toInt(), strokeStyle.getStrokeDisableColorFallback(isDarkMode))
        return drawable
    }

    /**
     * A nonzero uniform radius wins; otherwise the four per-corner radii are applied.
     */
    private fun setCornersRadii(drawable: GradientDrawable) {
        if (radiusStyle.cornerRadius == 0f) {
            val local_TL = roundRadiusStyle.radius_TL
            val local_TR = roundRadiusStyle.radius_TR
            val local_BR = roundRadiusStyle.radius_BR
            val local_BL = roundRadiusStyle.radius_BL
            // cornerRadii takes x,y pairs clockwise from top-left, so TL=8 with the other corners
            // 0 gives [8,8,0,0,0,0,0,0] and rounds only the top-left corner.
            drawable.cornerRadii = floatArrayOf(local_TL, local_TL, local_TR, local_TR, local_BR, local_BR, local_BL, local_BL)
        } else {
            drawable.cornerRadius = radiusStyle.cornerRadius
        }
    }

    /**
     * 各个状态的文字颜色
     */
    private fun setTextColorStateList() {
        (view as? TextView)?.let { textView ->
            textView.setTextColor(
                getColorStateList(
                    textStyle.getNormalTextColorFallback(textView, isDarkMode),
                    textStyle.getPressedTextColorFallback(textView, isDarkMode),
                    textStyle.getDisableTextColorFallback(textView, isDarkMode)
                )
            )
        }
    }

    /**
     * 设置背景
     */
    internal fun setBackgroundCompat() {
        // Padding is saved first because setting a background can replace the view's padding with
        // the drawable's padding.
        val background = createStateListDrawable()
        val pl: Int = view.paddingLeft
        val pt: Int = view.paddingTop
        val pr: Int = view.paddingRight
        val pb: Int = view.paddingBottom
        // With no mask layer, the ripple is masked by its content layer, so it follows the rounded
        // state background.
        view.background = if (isRippleEnable) {
            RippleDrawable(
                createRippleColorStateList(),
                background,
                null
            )
        } else {
            background
        }
        // This restores the padding saved before the background was replaced, so the content keeps
        // its position.
        view.setPadding(pl, pt, pr, pb)
    }

    /**
     * The first matching state wins: pressed, focused and activated all use the pressed ripple
     * color, and the empty set, listed last, supplies the normal ripple color.
     */
    private fun createRippleColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_activated),
            intArrayOf()
        )
        val rippleNormal = backgroundStyle.getColorRippleNormalFallback(isDarkMode)
        val ripplePressed = backgroundStyle.getColorRipplePressedFallback(isDarkMode)
        return ColorStateList(
            states,
            intArrayOf(ripplePressed, ripplePressed, ripplePressed, rippleNormal)
        )
    }

    /**
     * The color at each index belongs to the state set at the same index, and the first match
     * wins. A pressed but disabled view fails the first entry, because that entry also needs
     * enabled, so it gets the disable color. Focused or selected views get the normal color.
     */
    private fun getColorStateList(normal: Int, press: Int, disable: Int): ColorStateList {
        val colors = intArrayOf(
            press,
            disable,
            normal
        )
        val states = arrayOfNulls<IntArray>(3)
        // i is pre-incremented, so the three state sets fill indices 0, 1 and 2 in the same order
        // as the colors.
        var i = 0
        states[i] = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
        states[++i] = intArrayOf(-android.R.attr.state_enabled)
        states[++i] = intArrayOf()
        return ColorStateList(states, colors)
    }

    /**
     * The path is reset first so that repeated size changes do not stack rounded rects; the radius
     * rule matches setCornersRadii.
     */
    fun buildPath(width:Int, height:Int){
            path.reset()
            if (radiusStyle.cornerRadius == 0f) {
                val radius_TL = roundRadiusStyle.radius_TL
                val radius_TR = roundRadiusStyle.radius_TR
                val radius_BR = roundRadiusStyle.radius_BR
                val radius_BL = roundRadiusStyle.radius_BL
                addPath(floatArrayOf(radius_TL, radius_TL, radius_TR, radius_TR, radius_BR, radius_BR, radius_BL, radius_BL), width, height)
            } else {
                val radius = radiusStyle.cornerRadius
                // A uniform radius becomes eight equal values, one x,y pair for each corner.
                addPath(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), width, height)

            }
    }

    /**
     * The views' size hook: rv_isRadiusHalfHeight makes the corners half the laid-out height, then
     * the clip path follows the new size.
     */
    fun onSizeChanged(w: Int, h: Int) {
        // For example, h=48 gives a radius of 24. This also clears the per-corner radii and
        // rebuilds the background, and because it runs before buildPath, the path uses the new
        // radius.
        if (isRadiusHalfHeight) setRadiusStyle { it.cornerRadius = h / 2f }
        buildPath(w, h)
    }

    /**
     * The layouts' draw hook: [draw] draws the children, clipped to the rounded path when
     * rv_clipPath is set.
     */
    fun dispatchDraw(canvas: Canvas, draw: () -> Unit) {
        // Without clipping, the content is drawn directly with no canvas save.
        if (!clipPath) return draw()
        // Restoring to the saved count removes the clip, plus any saves that draw left open,
        // before later drawing.
        val count = canvas.save()
        canvas.clipPath(path)
        draw()
        canvas.restoreToCount(count)
    }

    /**
     * The rect is inset by the view's padding; for example, w=200, h=80 and padding 10 on every
     * side give the rect (10,10,190,70).
     */
    private fun addPath(radii: FloatArray, w:Int, h:Int) {
        path.addRoundRect(
            RectF(
                view.paddingLeft.toFloat(),
                view.paddingTop.toFloat(),
                w.toFloat() - view.paddingRight,
                h.toFloat() - view.paddingBottom
            ),
            radii,
            Path.Direction.CW
        )
    }

    //刷新Shape
    private fun refreshShape(){
        // Both the text colors and the background are rebuilt from the current styles.
        setTextColorStateList()
        setBackgroundCompat()
    }

    fun onAttachedToWindow() {
    }

    fun onDetachedFromWindow() {
        // ignore
    }

}
