/*
 * Builds and refreshes a host view's background, text colours and clip path from XML attributes
 * and builder-style setters, choosing light or dark colours from the current skin. init loads the
 * styled attributes into five style holders, then applies text colours and the background; each
 * setter changes one holder and rebuilds its output. The background is a StateListDrawable of
 * GradientDrawables, optionally wrapped in a RippleDrawable. The host view must forward
 * onSizeChanged, dispatchDraw and attach/detach calls. While attached, the delegate listens to
 * SkinManager, so a skin change rebuilds everything with the new dark flag.
 */
package com.evtevia.ui.roudview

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

import com.evtevia.mytheme.SkinConfig
import com.evtevia.mytheme.SkinManager
import com.evtevia.ui.roudview.style.BackgroundStyle
import com.evtevia.ui.roudview.style.RadiusStyle
import com.evtevia.ui.roudview.style.RoundRadiusStyle
import com.evtevia.ui.roudview.style.StrokeStyle
import com.evtevia.ui.roudview.style.TextStyle
import com.evtevia.widgets.R

/**
 * The style holders are plain mutable state that the builders read on each rebuild, so a change to
 * a holder shows only after setBackgroundCompat or setTextColorStateList runs again.
 */
class RoundViewDelegate(private val view: View) : SkinManager.OnSkinChangeListener {
    private var backgroundStyle = BackgroundStyle()   // 背景样式
    private var textStyle = TextStyle()               // 字体样式
    private var strokeStyle = StrokeStyle()           // 描边样式
    private var radiusStyle = RadiusStyle()           // 统一圆角样式
    private var roundRadiusStyle =
        RoundRadiusStyle()  // 单个角落的圆角样式

    /**
     * 控制水波纹的显示，默认为false
     */
    var isRippleEnable = false
    /**
     * Set only from the XML attribute; when true, every onSizeChanged replaces the uniform corner
     * radius with half the height, e.g. height 48 gives radius 24.
     */
    var isRadiusHalfHeight: Boolean = false
        private set  // 是否是全圆角(圆角值高度的一半）
    /**
     * Read at construction and updated only by refreshShape; every colour fallback getter takes it
     * to choose between the light and dark value.
     */
    private var isDarkMode = !SkinConfig.isDefaultSkin()  // 是否暗黑模式
    /**
     * One instance is reset and refilled by buildPath and clipped to by dispatchDraw; getPath
     * hands out this same object, so holders of it see later rebuilds.
     */
    private val path = Path() // 用于裁剪的路径

    /**
     * 是否自动使用Path剪裁
     */
    var clipPath: Boolean = false

    fun getPath(): Path {
        return path
    }

    /**
     * Called from the host view's constructor; with a null attrs the holders keep their default
     * values, but text colours and background are still applied.
     */
    internal fun init(context: Context, attrs: AttributeSet?) {
        obtainAttributes(context, attrs)
    }

    private fun obtainAttributes(context: Context, attrs: AttributeSet?) {
        initAttributes(context, attrs)
        setTextColorStateList()
        // 初始化背景
        setBackgroundCompat()
    }

    /**
     * 初始化属性
     *
     * @param context      上下文
     * @param attributeSet 属性集
     */
    private fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        if (attributeSet == null) return

        // Everything below reads from this TypedArray, which is recycled at the end of the method.
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.RoundBackground)

        strokeStyle.strokeColor = typedArray.getColor(
            R.styleable.RoundBackground_rv_strokeColor,
            strokeStyle.strokeColor
        )
        strokeStyle.strokeColorDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_strokeColorDark,
            strokeStyle.strokeColorDark
        )
        // Pressed falls back to normal and disabled falls back to pressed, so setting only
        // rv_strokeColor gives all three stroke states the same colour; the background colours
        // below use the same chain.
        strokeStyle.strokePressColor = typedArray.getColor(
            R.styleable.RoundBackground_rv_strokePressColor,
            strokeStyle.strokeColor
        )
        strokeStyle.strokePressColorDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_strokePressColorDark,
            strokeStyle.strokeColorDark
        )
        strokeStyle.strokeDisableColor = typedArray.getColor(
            R.styleable.RoundBackground_rv_strokeDisableColor,
            strokeStyle.strokePressColor
        )
        strokeStyle.strokeDisableColorDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_strokeDisableColorDark,
            strokeStyle.strokePressColorDark
        )
        strokeStyle.strokeWidth = typedArray.getDimension(
            R.styleable.RoundBackground_rv_strokeWidth,
            strokeStyle.strokeWidth
        )
        textStyle.normalTextColor = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalText,
            textStyle.normalTextColor
        )
        textStyle.normalTextColorDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalTextDark,
            textStyle.normalTextColorDark
        )
        textStyle.pressedTextColor = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedText,
            textStyle.normalTextColor
        )
        textStyle.pressedTextColorDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedTextDark,
            textStyle.normalTextColorDark
        )
        // Unlike stroke and background, the disabled text colour falls back to the holder's own
        // default rather than to the pressed colour.
        textStyle.disableTextColor = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableText,
            textStyle.disableTextColor
        )
        textStyle.disableTextColorDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableTextDark,
            textStyle.disableTextColorDark
        )
        backgroundStyle.colorNormal = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormal,
            backgroundStyle.colorNormal
        )
        backgroundStyle.colorNormalDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalDark,
            backgroundStyle.colorNormalDark
        )
        backgroundStyle.colorPressed = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressed,
            backgroundStyle.colorNormal
        )
        backgroundStyle.colorPressedDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedDark,
            backgroundStyle.colorNormalDark
        )
        backgroundStyle.colorDisable = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisable,
            backgroundStyle.colorPressed
        )
        backgroundStyle.colorDisableDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableDark,
            backgroundStyle.colorPressedDark
        )

        // 设置渐变色开始/结束颜色
        backgroundStyle.colorNormalStart = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalStart,
            backgroundStyle.colorNormalStart
        )
        backgroundStyle.colorNormalStartDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalStartDark,
            backgroundStyle.colorNormalStartDark
        )
        backgroundStyle.colorNormalEnd = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalEnd,
            backgroundStyle.colorNormalEnd
        )
        backgroundStyle.colorNormalEndDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorNormalEndDark,
            backgroundStyle.colorNormalEndDark
        )
        backgroundStyle.colorPressedStart = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedStart,
            backgroundStyle.colorPressedStart
        )
        backgroundStyle.colorPressedStartDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedStartDark,
            backgroundStyle.colorPressedStartDark
        )
        backgroundStyle.colorPressedEnd = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedEnd,
            backgroundStyle.colorPressedEnd
        )
        backgroundStyle.colorPressedEndDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorPressedEndDark,
            backgroundStyle.colorPressedEndDark
        )

        // 设置渐变色方向
        val gradientOrientation = typedArray.getInt(
            R.styleable.RoundBackground_rv_gradientOrientation, 0
        )
        backgroundStyle.applyGradientOrientation(gradientOrientation)

        // The ripple defaults come from the fallback getters evaluated with the dark flag as it is
        // at inflation, so the light and dark ripple fields receive the same default for the
        // current mode.
        backgroundStyle.colorRippleNormal = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorRippleNormal,
            backgroundStyle.getColorRippleNormalFallback(isDarkMode)
        )
        backgroundStyle.colorRippleNormalDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorRippleNormalDark,
            backgroundStyle.getColorRippleNormalFallback(isDarkMode)
        )
        backgroundStyle.colorRipplePressed = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorRipplePressed,
            backgroundStyle.getColorRipplePressedFallback(isDarkMode)
        )
        backgroundStyle.colorRipplePressedDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorRipplePressedDark,
            backgroundStyle.getColorRipplePressedFallback(isDarkMode)
        )

        backgroundStyle.colorDisableStart = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableStart,
            backgroundStyle.colorDisableStart
        )
        backgroundStyle.colorDisableStartDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableStartDark,
            backgroundStyle.colorDisableStartDark
        )
        backgroundStyle.colorDisableEnd = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableEnd,
            backgroundStyle.colorDisableEnd
        )
        backgroundStyle.colorDisableEndDark = typedArray.getColor(
            R.styleable.RoundBackground_rv_colorDisableEndDark,
            backgroundStyle.colorDisableEndDark
        )

        // Radii default to 0 rather than to the holder values; setCornersRadii and buildPath treat
        // a uniform radius of 0 as "use the per-corner radii".
        radiusStyle.cornerRadius = typedArray.getDimension(
            R.styleable.RoundBackground_rv_cornerRadius,
            0f
        )

        roundRadiusStyle.radius_TL = typedArray.getDimension(
            R.styleable.RoundBackground_rv_radius_TL,
            0f
        )
        roundRadiusStyle.radius_TR = typedArray.getDimension(
            R.styleable.RoundBackground_rv_radius_TR,
            0f
        )
        roundRadiusStyle.radius_BR = typedArray.getDimension(
            R.styleable.RoundBackground_rv_radius_BR,
            0f
        )
        roundRadiusStyle.radius_BL = typedArray.getDimension(
            R.styleable.RoundBackground_rv_radius_BL,
            0f
        )

        isRippleEnable = typedArray.getBoolean(
            R.styleable.RoundBackground_rv_isRippleEnable,
            false
        )

        isRadiusHalfHeight = typedArray.getBoolean(R.styleable.RoundBackground_rv_isRadiusHalfHeight, false)
        clipPath = typedArray.getBoolean(R.styleable.RoundBackground_rv_clipPath, false)

        typedArray.recycle()
    }

    /**
     * 设置描边样式
     */
    fun setStrokeStyle(block: StrokeStyle.() -> Unit): RoundViewDelegate {
        // Each setter changes the holder and then rebuilds the whole background, so chaining three
        // setters builds three drawables; returning this allows the chaining.
        block(strokeStyle)
        setBackgroundCompat()
        return this
    }

    /**
     * 设置背景样式
     */
    fun setBackgroundStyle(block: BackgroundStyle.() -> Unit): RoundViewDelegate {
        block(backgroundStyle)
        setBackgroundCompat()
        return this
    }

    /**
     * 设置圆角样式
     */
    fun setRadiusStyle(block: RadiusStyle.() -> Unit): RoundViewDelegate {
        // Clearing both holders first means only what block sets applies; if block leaves
        // cornerRadius at 0, the cleared per-corner values are used instead.
        roundRadiusStyle.clear()
        radiusStyle.clear()
        block(radiusStyle)
        setBackgroundCompat()
        return this
    }

    /**
     * 设置单个角落的圆角样式
     * 如果设置了统一圆角样式，则会被清空
     */
    fun setRoundRadiusStyle(block: RoundRadiusStyle.() -> Unit): RoundViewDelegate {
        // Clearing radiusStyle matters because setCornersRadii and buildPath use the per-corner
        // radii only while cornerRadius is 0.
        radiusStyle.clear()
        roundRadiusStyle.clear()
        block(roundRadiusStyle)
        setBackgroundCompat()
        return this
    }

    /**
     * 设置文本样式
     */
    fun setTextStyle(block: TextStyle.() -> Unit): RoundViewDelegate {
        // Only text colours depend on TextStyle, so the background is not rebuilt here.
        block(textStyle)
        setTextColorStateList()
        return this
    }

    /**
     * 创建默认状态下的GradientDrawable
     * 支持渐变色和纯色
     */
    private fun createNormalGradientDrawable(): GradientDrawable {
        val gradientDrawable = GradientDrawable().apply {
            setCornersRadii(this)
            shape = GradientDrawable.RECTANGLE
            // The width is truncated to whole pixels, e.g. 1.5f becomes a 1 px stroke.
            setStroke(strokeStyle.strokeWidth.toInt(), strokeStyle.getStrokeColorFallback(isDarkMode))

            // 如果启用了渐变色，则使用渐变
            if (backgroundStyle.canApplyNormalGradient(isDarkMode)) {
                orientation = backgroundStyle.gradientOrientation
                colors = intArrayOf(
                    backgroundStyle.getColorNormalStartFallback(isDarkMode),
                    backgroundStyle.getColorNormalEndFallback(isDarkMode)
                )
            } else {
                // 否则使用纯色
                setColor(backgroundStyle.getNormalColorFallback(isDarkMode))
            }
        }
        return gradientDrawable
    }

    private fun createStateListDrawable(): StateListDrawable {
        // StateListDrawable uses the first entry whose states all match, in the order added. So
        // pressed or focused wins over disabled, selected comes after disabled, and the empty
        // catch-all must stay last. Each state gets its own drawable instance.
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), createPressedDrawable())
            addState(intArrayOf(android.R.attr.state_focused), createPressedDrawable())
            addState(intArrayOf(-android.R.attr.state_enabled), createDisableDrawable())
            addState(intArrayOf(android.R.attr.state_selected), createPressedDrawable())
            addState(intArrayOf(), createNormalGradientDrawable()) // 统一使用渐变或纯色
        }
    }

    private fun createPressedDrawable(): Drawable {
        val gradientDrawable = GradientDrawable().apply {
            setCornersRadii(this)

            // 如果启用了渐变色，则使用渐变
            if (backgroundStyle.canApplyPressedGradient(isDarkMode)) {
                orientation = backgroundStyle.gradientOrientation
                colors = intArrayOf(
                    backgroundStyle.getColorPressedStartFallback(isDarkMode),
                    backgroundStyle.getColorPressedEndFallback(isDarkMode)
                )
            } else {
                // 否则使用纯色
                setColor(backgroundStyle.getPressedColorFallback(isDarkMode))
            }

            // The stroke is set after the fill here but before it in the normal drawable; both
            // setters act on separate properties of the GradientDrawable.
            setStroke(strokeStyle.strokeWidth.toInt(), strokeStyle.getStrokePressColorFallback(isDarkMode))
        }
        return gradientDrawable
    }

    private fun createDisableDrawable(): Drawable {
        val gradientDrawable = GradientDrawable().apply {
            setCornersRadii(this)

            // 如果启用了渐变色，则使用渐变
            if (backgroundStyle.canApplyDisableGradient(isDarkMode)) {
                orientation = backgroundStyle.gradientOrientation
                colors = intArrayOf(
                    backgroundStyle.getColorDisableStartFallback(isDarkMode),
                    backgroundStyle.getColorDisableEndFallback(isDarkMode)
                )
            } else {
                // 否则使用纯色
                setColor(backgroundStyle.getDisableColorFallback(isDarkMode))
            }

            setStroke(strokeStyle.strokeWidth.toInt(), strokeStyle.getStrokeDisableColorFallback(isDarkMode))
        }
        return gradientDrawable
    }

    private fun setCornersRadii(drawable: GradientDrawable) {
        // A uniform radius of 0 switches to eight values, as x/y pairs clockwise from top-left;
        // e.g. TL=8 with the rest 0 rounds only the top-left corner.
        if (radiusStyle.cornerRadius == 0f) {
            drawable.cornerRadii = floatArrayOf(
                roundRadiusStyle.radius_TL, roundRadiusStyle.radius_TL,
                roundRadiusStyle.radius_TR, roundRadiusStyle.radius_TR,
                roundRadiusStyle.radius_BR, roundRadiusStyle.radius_BR,
                roundRadiusStyle.radius_BL, roundRadiusStyle.radius_BL
            )
        } else {
            drawable.cornerRadius = radiusStyle.cornerRadius
        }
    }

    /**
     * 设置默认文本颜色, 如果当前View不为Textview则没有处理
     */
    private fun setTextColorStateList() {
        (view as? TextView)?.run {
            // Each colour is resolved for the current mode, so this must run again after
            // isDarkMode changes, as refreshShape does.
            val normalTextColor = textStyle.getNormalTextColorFallback(this, isDarkMode)
            val pressedTextColor = textStyle.getPressedTextColorFallback(this, isDarkMode)
            val disableTextColor = textStyle.getDisableTextColorFallback(this, isDarkMode)
            this.setTextColor(getColorStateList(normalTextColor, pressedTextColor, disableTextColor))
        }
    }

    /**
     * Builds a new drawable tree on every call rather than updating the old one.
     */
    internal fun setBackgroundCompat() {
        val stateListDrawable = createStateListDrawable()

        // Padding is saved and restored because assigning a background can replace the view's
        // padding with the drawable's padding.
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom

        // SelectorRipple
        view.background = if (isRippleEnable) {
            (RippleDrawable(createRippleColorStateList(), stateListDrawable, null))
        } else {
            stateListDrawable
        }

        view.setPadding(left, top, right, bottom)
    }

    private fun createRippleColorStateList(): ColorStateList {
        // Pressed, focused and activated all map to the pressed ripple colour; the empty state set
        // catches everything else and must stay last.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_activated),
            intArrayOf()
        )

        val normalColor = backgroundStyle.getColorRippleNormalFallback(isDarkMode)
        val pressedColor = backgroundStyle.getColorRipplePressedFallback(isDarkMode)
        val colors = intArrayOf(pressedColor, pressedColor, pressedColor, normalColor)

        return ColorStateList(states, colors)
    }

    private fun getColorStateList(normal: Int, pressed: Int, colorDisableColor: Int): ColorStateList {
        val colors = intArrayOf(pressed, colorDisableColor, normal)
        // Pressed applies only together with enabled, so a disabled view being pressed fails the
        // first entry and shows the disabled colour.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        return ColorStateList(states, colors)
    }

    /**
     * Resets and rebuilds one rounded rectangle inset by the view's padding. setRadiusStyle does
     * not call this, so after a radius change the path is updated on the next onSizeChanged or a
     * direct call.
     */
    fun buildPath(width: Int, height: Int) {
        path.reset()

        if (radiusStyle.cornerRadius == 0f) {
            val topLeftRadius = roundRadiusStyle.radius_TL
            val topRightRadius = roundRadiusStyle.radius_TR
            val bottomRadius = roundRadiusStyle.radius_BR
            val bottomLeftRadius = roundRadiusStyle.radius_BL

            // Uses the same clockwise x/y pair layout as setCornersRadii, so the clip matches the
            // background's corners.
            addPath(
                floatArrayOf(
                    topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRadius, bottomRadius, bottomLeftRadius, bottomLeftRadius
                ),
                width, height
            )
        } else {
            val cornerRadius = radiusStyle.cornerRadius
            addPath(
                floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                ),
                width, height
            )
        }
    }

    /**
     * The views' size hook: rv_isRadiusHalfHeight makes the corners half the laid-out height, then
     * the clip path follows the new size.
     */
    fun onSizeChanged(w: Int, h: Int) {
        // The radius is set before the path is built so the path uses it, e.g. h=40 gives radius
        // 20. setRadiusStyle also rebuilds the background each time.
        if (isRadiusHalfHeight) setRadiusStyle { cornerRadius = h / 2f }
        buildPath(w, h)
    }

    /**
     * The layouts' draw hook: [draw] draws the children, clipped to the rounded path when
     * rv_clipPath is set.
     */
    fun dispatchDraw(canvas: Canvas, draw: () -> Unit) {
        // Without clipPath the children are drawn directly and no canvas state is saved.
        if (!clipPath) return draw()
        // Saving and restoring to this count keeps the clip from affecting anything drawn after
        // the children.
        val count = canvas.save()
        canvas.clipPath(path)
        draw()
        canvas.restoreToCount(count)
    }

    private fun addPath(radii: FloatArray, width: Int, height: Int) {
        // The rectangle is the view size minus padding, e.g. width 100 with 10 px left and right
        // padding spans x from 10 to 90.
        path.addRoundRect(
            RectF(
                view.paddingLeft.toFloat(), view.paddingTop.toFloat(),
                width - view.paddingRight.toFloat(),
                height - view.paddingBottom.toFloat()
            ), radii, Path.Direction.CW
        )
    }

    /**
     * The skin ids are ignored; refreshShape reads the global skin config again.
     */
    override fun onSkinChange(skinManager: SkinManager?, oldSkin: Int, newSkin: Int) {
        refreshShape()
    }

    /**
     * 刷新形状
     */
    private fun refreshShape() {
        // The dark flag must be updated before rebuilding, because every colour fallback reads it.
        isDarkMode = !SkinConfig.isDefaultSkin()
        // 更新文字颜色，依赖于之前已保存的状态颜色
        setTextColorStateList()
        // 更新背景，依赖于 GradientDrawable
        setBackgroundCompat()
    }

    /**
     * Listening starts only while attached, so a skin change made during detachment is caught by
     * the comparison below.
     */
    fun onAttachedToWindow() {
        // 添加皮肤变化监听器
        SkinManager.getInstance(view.context).addSkinChangeListener(this)
        // 同步暗黑模式状态
        val darkMode = !SkinConfig.isDefaultSkin()
        if (isDarkMode != darkMode) {
            // 如果暗黑模式发生变化，则刷新文字颜色和背景
            refreshShape()
        }
    }

    /**
     * Paired with the registration in onAttachedToWindow, so the manager stops calling this
     * delegate and stops holding a reference to it after detach.
     */
    fun onDetachedFromWindow() {
        // 移除皮肤变化监听器
        SkinManager.getInstance(view.context).removeSkinChangeListener(this)
    }
}
