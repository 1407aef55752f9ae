/*
 * Holds a view's background colors for the normal, pressed and disabled states, each as a solid
 * color, a start/end gradient pair and a ripple color, with dark-mode twins, plus a gradient
 * orientation. A field counts as unset when it equals colorFallback, so a real color with that Int
 * value cannot be told apart from unset. The can* methods report whether a full gradient pair is
 * set. The *Fallback getters resolve a usable color by walking a chain of other fields. Each
 * public method picks a private default or dark helper by isDark, and every dark helper ends by
 * calling its default helper, so light fields are used only after the dark ones run out.
 * Constructor defaults are read in order: colorPressed, colorDisable and their dark twins start as
 * the colorNormal that was passed in, while the rest start unset.
 */
package com.evtevia.ui.roudview.style

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

// colorFallback marks a color as unset; unset colors resolve through the *Fallback getters.
data class BackgroundStyle(
    val colorFallback: Int = Int.MAX_VALUE,
    var colorNormal: Int = colorFallback,
    var colorNormalDark: Int = colorFallback,
    var colorPressed: Int = colorNormal,
    var colorPressedDark: Int = colorNormal,
    var colorDisable: Int = colorNormal,
    var colorDisableDark: Int = colorNormal,
    var colorNormalStart: Int = colorFallback,
    var colorNormalStartDark: Int = colorFallback,
    var colorNormalEnd: Int = colorFallback,
    var colorNormalEndDark: Int = colorFallback,
    var colorPressedStart: Int = colorFallback,
    var colorPressedStartDark: Int = colorFallback,
    var colorPressedEnd: Int = colorFallback,
    var colorPressedEndDark: Int = colorFallback,
    var colorDisableStart: Int = colorFallback,
    var colorDisableStartDark: Int = colorFallback,
    var colorDisableEnd: Int = colorFallback,
    var colorDisableEndDark: Int = colorFallback,
    var gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    var colorRippleNormal: Int = colorFallback,
    var colorRippleNormalDark: Int = colorFallback,
    var colorRipplePressed: Int = colorFallback,
    var colorRipplePressedDark: Int = colorFallback,
) {
    /**
     * True only when both ends of the normal gradient are set. The dark check never looks at the
     * light pair, so a style with only colorNormalStart and colorNormalEnd returns false for
     * isDark = true, even though getColorNormalStartFallback(true) still resolves to the light
     * start.
     */
    fun canApplyNormalGradient(isDark: Boolean = false): Boolean {
        return if (isDark) canApplyNormalGradientDarkMode()
        else canApplyNormalGradientDefault()
    }

    private fun canApplyNormalGradientDefault(): Boolean {
        return colorNormalStart != colorFallback && colorNormalEnd != colorFallback
    }

    private fun canApplyNormalGradientDarkMode(): Boolean {
        return colorNormalStartDark != colorFallback && colorNormalEndDark != colorFallback
    }

    /**
     * Works like canApplyNormalGradient for the pressed pair; a missing pressed pair is not filled
     * from the normal pair here, although the pressed getters do fall back to normal colors.
     */
    fun canApplyPressedGradient(isDark: Boolean = false): Boolean {
        return if (isDark) canApplyPressedGradientDarkMode()
        else canApplyPressedGradientDefault()
    }

    private fun canApplyPressedGradientDefault(): Boolean {
        return colorPressedStart != colorFallback && colorPressedEnd != colorFallback
    }

    private fun canApplyPressedGradientDarkMode(): Boolean {
        return colorPressedStartDark != colorFallback && colorPressedEndDark != colorFallback
    }

    /**
     * With isDark the chain is colorNormalStartDark, then colorNormalStart, then transparent.
     */
    fun getColorNormalStartFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorNormalStartDarkMode()
        else getColorNormalStartDefault()
    }

    private fun getColorNormalStartDefault(): Int {
        return if (colorNormalStart != colorFallback) {
            colorNormalStart
        } else {
            Color.TRANSPARENT
        }
    }

    /**
     * Handing off to the light helper rather than returning transparent lets a style that sets
     * only light colors look the same in dark mode.
     */
    private fun getColorNormalStartDarkMode(): Int {
        return if (colorNormalStartDark != colorFallback) {
            colorNormalStartDark
        } else {
            getColorNormalStartDefault()
        }
    }

    fun getColorNormalEndFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorNormalEndDarkMode()
        else getColorNormalEndDefault()
    }

    private fun getColorNormalEndDefault(): Int {
        return if (colorNormalEnd != colorFallback) {
            colorNormalEnd
        } else {
            Color.TRANSPARENT
        }
    }

    private fun getColorNormalEndDarkMode(): Int {
        return if (colorNormalEndDark != colorFallback) {
            colorNormalEndDark
        } else {
            getColorNormalEndDefault()
        }
    }

    /**
     * Disabled gradient ends fall back furthest: disabled, then pressed, then normal, then gray.
     * So a disabled view with no disabled colors shows its pressed or normal gradient.
     */
    fun getColorDisableStartFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorDisableStartDarkMode()
        else getColorDisableStartDefault()
    }

    private fun getColorDisableStartDefault(): Int {
        return if (colorDisableStart != colorFallback) {
            colorDisableStart
        } else if (colorPressedStart != colorFallback) {
            colorPressedStart
        } else if (colorNormalStart != colorFallback) {
            colorNormalStart
        } else {
            Color.GRAY
        }
    }

    /**
     * Example: if only colorPressedStart = 10 and colorNormalStartDark = 20 are set, the dark
     * chain returns 20, because every dark step runs before the light helper is reached; the light
     * call returns 10.
     */
    private fun getColorDisableStartDarkMode(): Int {
        return if (colorDisableStartDark != colorFallback) {
            colorDisableStartDark
        } else if (colorPressedStartDark != colorFallback) {
            colorPressedStartDark
        } else if (colorNormalStartDark != colorFallback) {
            colorNormalStartDark
        } else {
            getColorDisableStartDefault()
        }
    }

    /**
     * End-side twin of getColorDisableStartFallback, with the same order: disabled, pressed,
     * normal, then gray.
     */
    fun getColorDisableEndFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorDisableEndDarkMode()
        else getColorDisableEndDefault()
    }

    private fun getColorDisableEndDefault(): Int {
        return if (colorDisableEnd != colorFallback) {
            colorDisableEnd
        } else if (colorPressedEnd != colorFallback) {
            colorPressedEnd
        } else if (colorNormalEnd != colorFallback) {
            colorNormalEnd
        } else {
            Color.GRAY
        }
    }

    private fun getColorDisableEndDarkMode(): Int {
        return if (colorDisableEndDark != colorFallback) {
            colorDisableEndDark
        } else if (colorPressedEndDark != colorFallback) {
            colorPressedEndDark
        } else if (colorNormalEndDark != colorFallback) {
            colorNormalEndDark
        } else {
            getColorDisableEndDefault()
        }
    }

    /**
     * Pressed gradient ends fall back to the normal gradient end and then to transparent, never to
     * gray.
     */
    fun getColorPressedStartFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorPressedStartDarkMode()
        else getColorPressedStartDefault()
    }

    private fun getColorPressedStartDefault(): Int {
        return if (colorPressedStart != colorFallback) {
            colorPressedStart
        } else if (colorNormalStart != colorFallback) {
            colorNormalStart
        } else {
            Color.TRANSPARENT
        }
    }

    private fun getColorPressedStartDarkMode(): Int {
        return if (colorPressedStartDark != colorFallback) {
            colorPressedStartDark
        } else if (colorNormalStartDark != colorFallback) {
            colorNormalStartDark
        } else {
            getColorPressedStartDefault()
        }
    }

    fun getColorPressedEndFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorPressedEndDarkMode()
        else getColorPressedEndDefault()
    }

    private fun getColorPressedEndDefault(): Int {
        return if (colorPressedEnd != colorFallback) {
            colorPressedEnd
        } else if (colorNormalEnd != colorFallback) {
            colorNormalEnd
        } else {
            Color.TRANSPARENT
        }
    }

    private fun getColorPressedEndDarkMode(): Int {
        return if (colorPressedEndDark != colorFallback) {
            colorPressedEndDark
        } else if (colorNormalEndDark != colorFallback) {
            colorNormalEndDark
        } else {
            getColorPressedEndDefault()
        }
    }

    /**
     * Checks only the disabled pair, so true means both disabled ends were set explicitly. When it
     * is false, getColorDisableStartFallback may still return pressed or normal colors.
     */
    fun canApplyDisableGradient(isDark: Boolean = false): Boolean {
        return if (isDark) canApplyDisableGradientDarkMode()
        else canApplyDisableGradientDefault()
    }

    private fun canApplyDisableGradientDefault(): Boolean {
        return colorDisableStart != colorFallback && colorDisableEnd != colorFallback
    }

    private fun canApplyDisableGradientDarkMode(): Boolean {
        return colorDisableStartDark != colorFallback && colorDisableEndDark != colorFallback
    }

    /**
     * Order is the explicit ripple color, then the normal gradient start, then the solid normal
     * color, then gray; when both are set, the gradient start wins over the solid color.
     */
    fun getColorRippleNormalFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorRippleNormalDarkMode()
        else getColorRippleNormalDefault()
    }

    private fun getColorRippleNormalDefault(): Int {
        return if (colorRippleNormal != colorFallback) {
            colorRippleNormal
        } else if (colorNormalStart != colorFallback) {
            colorNormalStart
        } else if (colorNormal != colorFallback) {
            colorNormal
        } else {
            Color.GRAY
        }
    }

    private fun getColorRippleNormalDarkMode(): Int {
        return if (colorRippleNormalDark != colorFallback) {
            colorRippleNormalDark
        } else if (colorNormalStartDark != colorFallback) {
            colorNormalStartDark
        } else if (colorNormalDark != colorFallback) {
            colorNormalDark
        } else {
            getColorRippleNormalDefault()
        }
    }

    /**
     * Same order using the pressed fields. Because colorPressed defaults to the constructor's
     * colorNormal, a style built with only colorNormal gets that color as its pressed ripple:
     * colorRipplePressed and colorPressedStart are unset, so the third step returns colorPressed.
     */
    fun getColorRipplePressedFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorRipplePressedDarkMode()
        else getColorRipplePressedDefault()
    }

    private fun getColorRipplePressedDefault(): Int {
        return if (colorRipplePressed != colorFallback) {
            colorRipplePressed
        } else if (colorPressedStart != colorFallback) {
            colorPressedStart
        } else if (colorPressed != colorFallback) {
            colorPressed
        } else {
            Color.GRAY
        }
    }

    private fun getColorRipplePressedDarkMode(): Int {
        return if (colorRipplePressedDark != colorFallback) {
            colorRipplePressedDark
        } else if (colorPressedStartDark != colorFallback) {
            colorPressedStartDark
        } else if (colorPressedDark != colorFallback) {
            colorPressedDark
        } else {
            getColorRipplePressedDefault()
        }
    }

    /**
     * Solid normal color: the dark value, then the light value, then transparent.
     */
    fun getNormalColorFallback(isDark: Boolean = false): Int {
        return if (isDark) getNormalColorDarkMode()
        else getNormalColorDefault()
    }

    private fun getNormalColorDefault(): Int {
        return if (colorNormal != colorFallback) {
            colorNormal
        } else {
            Color.TRANSPARENT
        }
    }

    private fun getNormalColorDarkMode(): Int {
        return if (colorNormalDark != colorFallback) {
            colorNormalDark
        } else {
            getNormalColorDefault()
        }
    }

    /**
     * Falls back to the solid normal color, then transparent. Since colorPressed already copies
     * the colorNormal passed in, the second step only matters when colorPressed was set back to
     * colorFallback or colorNormal was assigned after construction.
     */
    fun getPressedColorFallback(isDark: Boolean = false): Int {
        return if (isDark) getPressedColorDarkMode()
        else getPressedColorDefault()
    }

    private fun getPressedColorDefault(): Int {
        return if (colorPressed != colorFallback) {
            colorPressed
        } else if (colorNormal != colorFallback) {
            colorNormal
        } else {
            Color.TRANSPARENT
        }
    }

    private fun getPressedColorDarkMode(): Int {
        return if (colorPressedDark != colorFallback) {
            colorPressedDark
        } else if (colorNormalDark != colorFallback) {
            colorNormalDark
        } else {
            getPressedColorDefault()
        }
    }

    /**
     * Order is disabled, pressed, normal, then gray; the dark chain tries all three dark fields
     * before handing off to the light chain.
     */
    fun getDisableColorFallback(isDark: Boolean = false): Int {
        return if (isDark) getDisableColorDarkMode()
        else getDisableColorDefault()
    }

    private fun getDisableColorDefault(): Int {
        return if (colorDisable != colorFallback) {
            colorDisable
        } else if (colorPressed != colorFallback) {
            colorPressed
        } else if (colorNormal != colorFallback) {
            colorNormal
        } else {
            Color.GRAY
        }
    }

    private fun getDisableColorDarkMode(): Int {
        return if (colorDisableDark != colorFallback) {
            colorDisableDark
        } else if (colorPressedDark != colorFallback) {
            colorPressedDark
        } else if (colorNormalDark != colorFallback) {
            colorNormalDark
        } else {
            getDisableColorDefault()
        }
    }

    /**
     * Maps codes 0 to 7 onto the orientations below. Any other code, negative ones included, sets
     * LEFT_RIGHT, so an out-of-range value never throws.
     */
    fun applyGradientOrientation(gradientOrientation: Int) {
        this.gradientOrientation =
            when (gradientOrientation) {
                0 -> GradientDrawable.Orientation.LEFT_RIGHT
                1 -> GradientDrawable.Orientation.RIGHT_LEFT
                2 -> GradientDrawable.Orientation.TOP_BOTTOM
                3 -> GradientDrawable.Orientation.BOTTOM_TOP
                4 -> GradientDrawable.Orientation.TR_BL
                5 -> GradientDrawable.Orientation.BL_TR
                6 -> GradientDrawable.Orientation.BR_TL
                7 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
    }
}
