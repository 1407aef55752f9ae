/*
 * Holds the background colors of a rounded widget: solid, gradient start/end and ripple colors,
 * each with a light and a dark field, plus a gradient orientation. A color field counts as unset
 * while it equals colorFallback, so a real color equal to that value cannot be told apart from
 * "unset". The canApply*Gradient checks report whether both ends of a gradient are set. The
 * get*Fallback methods resolve one usable color by walking a chain: the dark fields first when
 * isDark is true, then the same chain for the light fields, ending at Color.TRANSPARENT or
 * Color.GRAY.
 */
package com.solrorix.common.widget.round.style

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * Defaults are resolved in parameter order, so colorPressed, colorPressedDark, colorDisable and
 * colorDisableDark start out equal to the light colorNormal. For example, constructing with only
 * colorNormal = RED makes those four fields RED as well. As a result,
 * getPressedColorFallback(true) returns RED from colorPressedDark before it ever looks at
 * colorNormalDark.
 */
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
    var colorRipplePressedDark: Int = colorFallback
) {
    /**
     * Normal gradient enabled when has color start and end
     */
    fun canApplyNormalGradient(isDark: Boolean = false): Boolean {
        // A true result only says that both ends are set. The caller still reads the ends through
        // getColorNormalStartFallback and getColorNormalEndFallback.
        return if (isDark) canApplyNormalGradientDarkMode() else canApplyNormalGradientDefault()
    }

    private fun canApplyNormalGradientDefault(): Boolean {
        return colorNormalStart != colorFallback && colorNormalEnd != colorFallback
    }

    private fun canApplyNormalGradientDarkMode(): Boolean {
        // Only the dark fields are checked here: with light ends set and dark ends unset, this
        // returns false even though the getters would still yield the light colors.
        return colorNormalStartDark != colorFallback && colorNormalEndDark != colorFallback
    }

    /**
     * Pressed gradient enabled when has color start and end
     */
    fun canApplyPressedGradient(isDark: Boolean = false): Boolean {
        return if (isDark) canApplyPressedGradientDarkMode() else canApplyPressedGradientDefault()
    }

    private fun canApplyPressedGradientDefault(): Boolean {
        return (colorPressedStart != colorFallback) && (colorPressedEnd != colorFallback)
    }

    private fun canApplyPressedGradientDarkMode(): Boolean {
        return (colorPressedStartDark != colorFallback) && (colorPressedEndDark != colorFallback)
    }

    fun getNormalColorFallback(isDark: Boolean = false): Int {
        // Resolves in the order colorNormalDark, then colorNormal, then Color.TRANSPARENT, so an
        // unset background draws nothing rather than a visible color.
        return if (isDark) getNormalColorDarkMode() else getNormalColorDefault()
    }

    private fun getNormalColorDefault(): Int {
        return if (colorNormal != colorFallback) colorNormal else Color.TRANSPARENT
    }

    private fun getNormalColorDarkMode(): Int {
        // If the dark field is unset, the whole light chain is reused, so dark mode inherits the
        // light color.
        return if (colorNormalDark != colorFallback) colorNormalDark else getNormalColorDefault()
    }

    fun getColorNormalStartFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorNormalStartDarkMode() else getColorNormalStartDefault()
    }

    private fun getColorNormalStartDefault(): Int {
        return if (colorNormalStart != colorFallback) colorNormalStart else Color.TRANSPARENT
    }

    private fun getColorNormalStartDarkMode(): Int {
        return if (colorNormalStartDark != colorFallback) {
            colorNormalStartDark
        } else {
            getColorNormalStartDefault()
        }
    }

    /**
     * Same chain as the start color, applied to the end fields, so a gradient with one unset end
     * gets a TRANSPARENT end.
     */
    fun getColorNormalEndFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorNormalEndDarkMode() else getColorNormalEndDefault()
    }

    private fun getColorNormalEndDefault(): Int {
        return if (colorNormalEnd != colorFallback) colorNormalEnd else Color.TRANSPARENT
    }

    private fun getColorNormalEndDarkMode(): Int {
        return if (colorNormalEndDark != colorFallback) colorNormalEndDark else getColorNormalEndDefault()
    }

    fun getColorPressedStartFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorPressedStartDarkMode() else getColorPressedStartDefault()
    }

    /**
     * A pressed gradient with no pressed colors reuses the normal gradient, so pressing changes
     * nothing visible. TRANSPARENT is returned only when neither start is set.
     */
    private fun getColorPressedStartDefault(): Int {
        return when {
            colorPressedStart != colorFallback -> colorPressedStart
            colorNormalStart != colorFallback -> colorNormalStart
            else -> Color.TRANSPARENT
        }
    }

    private fun getColorPressedStartDarkMode(): Int {
        return when {
            colorPressedStartDark != colorFallback -> colorPressedStartDark
            // Dark mode tries the dark pressed start, then the dark normal start, and only then
            // the full light chain. So a dark normal start wins over a light pressed start.
            colorNormalStartDark != colorFallback -> colorNormalStartDark
            else -> getColorPressedStartDefault()
        }
    }

    fun getColorPressedEndFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorPressedEndDarkMode() else getColorPressedEndDefault()
    }

    private fun getColorPressedEndDefault(): Int {
        return when {
            colorPressedEnd != colorFallback -> colorPressedEnd
            colorNormalEnd != colorFallback -> colorNormalEnd
            else -> Color.TRANSPARENT
        }
    }

    private fun getColorPressedEndDarkMode(): Int {
        return when {
            colorPressedEndDark != colorFallback -> colorPressedEndDark
            colorNormalEndDark != colorFallback -> colorNormalEndDark
            else -> getColorPressedEndDefault()
        }
    }

    /**
     * Disable gradient enabled when has color start and end
     */
    fun canApplyDisableGradient(isDark: Boolean = false): Boolean {
        return if (isDark) canApplyDisableGradientDarkMode() else canApplyDisableGradientDefault()
    }

    private fun canApplyDisableGradientDefault(): Boolean {
        return (colorDisableStart != colorFallback) && (colorDisableEnd != colorFallback)
    }

    /**
     * As with the normal gradient, only the dark pair is checked when isDark is true.
     */
    private fun canApplyDisableGradientDarkMode(): Boolean {
        return (colorDisableStartDark != colorFallback) && (colorDisableEndDark != colorFallback)
    }

    fun getColorDisableStartFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorDisableStartDarkMode() else getColorDisableStartDefault()
    }

    /**
     * The disabled chain steps down from disabled to pressed to normal and ends at Color.GRAY
     * rather than TRANSPARENT, so a disabled gradient with nothing set still shows as grey.
     */
    private fun getColorDisableStartDefault(): Int {
        return when {
            colorDisableStart != colorFallback -> colorDisableStart
            colorPressedStart != colorFallback -> colorPressedStart
            colorNormalStart != colorFallback -> colorNormalStart
            else -> Color.GRAY
        }
    }

    private fun getColorDisableStartDarkMode(): Int {
        return when {
            colorDisableStartDark != colorFallback -> colorDisableStartDark
            colorPressedStartDark != colorFallback -> colorPressedStartDark
            colorNormalStartDark != colorFallback -> colorNormalStartDark
            else -> getColorDisableStartDefault()
        }
    }

    fun getColorDisableEndFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorDisableEndDarkMode() else getColorDisableEndDefault()
    }

    private fun getColorDisableEndDefault(): Int {
        return when {
            colorDisableEnd != colorFallback -> colorDisableEnd
            colorPressedEnd != colorFallback -> colorPressedEnd
            colorNormalEnd != colorFallback -> colorNormalEnd
            else -> Color.GRAY
        }
    }

    /**
     * For example, with only colorPressedEnd = BLUE set, the dark chain finds no dark fields and
     * falls into the light chain, which returns BLUE.
     */
    private fun getColorDisableEndDarkMode(): Int {
        return when {
            colorDisableEndDark != colorFallback -> colorDisableEndDark
            colorPressedEndDark != colorFallback -> colorPressedEndDark
            colorNormalEndDark != colorFallback -> colorNormalEndDark
            else -> getColorDisableEndDefault()
        }
    }

    fun getPressedColorFallback(isDark: Boolean = false): Int {
        return if (isDark) getPressedColorDarkMode() else getPressedColorDefault()
    }

    private fun getPressedColorDefault(): Int {
        // Falls back to the normal color's own chain, so an unset pressed color ends at
        // TRANSPARENT, not GRAY.
        return if (colorPressed != colorFallback) colorPressed else getNormalColorDefault()
    }

    private fun getPressedColorDarkMode(): Int {
        // The dark pressed color defaults to colorNormal, so this first branch matches whenever
        // colorNormal was set at construction and colorPressedDark was not given.
        return when {
            colorPressedDark != colorFallback -> colorPressedDark
            colorNormalDark != colorFallback -> colorNormalDark
            else -> getPressedColorDefault()
        }
    }

    fun getDisableColorFallback(isDark: Boolean = false): Int {
        return if (isDark) getDisableColorDarkMode() else getDisableColorDefault()
    }

    /**
     * Unlike the pressed color, this chain ends at Color.GRAY when no solid color is set.
     */
    private fun getDisableColorDefault(): Int {
        return when {
            colorDisable != colorFallback -> colorDisable
            colorPressed != colorFallback -> colorPressed
            colorNormal != colorFallback -> colorNormal
            else -> Color.GRAY
        }
    }

    private fun getDisableColorDarkMode(): Int {
        return when {
            colorDisableDark != colorFallback -> colorDisableDark
            colorPressedDark != colorFallback -> colorPressedDark
            colorNormalDark != colorFallback -> colorNormalDark
            else -> getDisableColorDefault()
        }
    }

    fun getColorRippleNormalFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorRippleNormalDarkMode() else getColorRippleNormalDefault()
    }

    /**
     * The ripple color prefers the gradient start over the solid color, so a gradient background
     * ripples with its first color. If nothing is set, the ripple is GRAY.
     */
    private fun getColorRippleNormalDefault(): Int {
        return when {
            colorRippleNormal != colorFallback -> colorRippleNormal
            colorNormalStart != colorFallback -> colorNormalStart
            colorNormal != colorFallback -> colorNormal
            else -> Color.GRAY
        }
    }

    private fun getColorRippleNormalDarkMode(): Int {
        return when {
            colorRippleNormalDark != colorFallback -> colorRippleNormalDark
            colorNormalStartDark != colorFallback -> colorNormalStartDark
            colorNormalDark != colorFallback -> colorNormalDark
            else -> getColorRippleNormalDefault()
        }
    }

    fun getColorRipplePressedFallback(isDark: Boolean = false): Int {
        return if (isDark) getColorRipplePressedDarkMode() else getColorRipplePressedDefault()
    }

    /**
     * Mirrors the normal ripple chain for the pressed state. It uses the pressed gradient start,
     * then the solid pressed color, which by default equals colorNormal.
     */
    private fun getColorRipplePressedDefault(): Int {
        return when {
            colorRipplePressed != colorFallback -> colorRipplePressed
            colorPressedStart != colorFallback -> colorPressedStart
            colorPressed != colorFallback -> colorPressed
            else -> Color.GRAY
        }
    }

    private fun getColorRipplePressedDarkMode(): Int {
        return when {
            colorRipplePressedDark != colorFallback -> colorRipplePressedDark
            colorPressedStartDark != colorFallback -> colorPressedStartDark
            colorPressedDark != colorFallback -> colorPressedDark
            else -> getColorRipplePressedDefault()
        }
    }

    /**
     * Maps an integer code to an orientation: 0 to 3 are the straight directions and 4 to 7 the
     * diagonals. For example, 2 gives TOP_BOTTOM. Any other code, including negative values,
     * resets the orientation to LEFT_RIGHT instead of keeping the current value.
     */
    fun applyGradientOrientation(gradientOrientation: Int) {
        this.gradientOrientation = when (gradientOrientation) {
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
