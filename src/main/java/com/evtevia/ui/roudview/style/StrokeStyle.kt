/*
 * Stores a stroke width and six stroke colors, and picks the color to draw for the normal, pressed
 * and disabled states in light or dark mode. A color equal to colorFallback counts as unset. Each
 * public getter walks a chain from the most specific set color to more general ones. Dark chains
 * try the dark fields first, then fall through to the light chain, and every chain ends at 0.
 */
package com.evtevia.ui.roudview.style

/**
 * Every color defaults to colorFallback, so a real color equal to this value cannot be told apart
 * from an unset one.
 */
data class StrokeStyle(val colorFallback: Int = Int.MAX_VALUE,
                       var strokeWidth: Float = 0f,
                       var strokeColor: Int = colorFallback,
                       var strokeColorDark: Int = colorFallback,
                       var strokePressColor: Int = colorFallback,
                       var strokePressColorDark: Int = colorFallback,
                       var strokeDisableColor: Int = colorFallback,
                       var strokeDisableColorDark: Int = colorFallback) {
    fun getStrokeColorFallback(isDark: Boolean = false): Int {
        if (isDark) {
            return getStrokeColorDarkMode()
        }
        return getStrokeColorDefault()
    }

    private fun getStrokeColorDarkMode(): Int {
        if (strokeColorDark != colorFallback) {
            return strokeColorDark
        }
        return getStrokeColorDefault()
    }

    /**
     * With strokeColor unset this returns 0, whatever the dark fields hold.
     */
    private fun getStrokeColorDefault(): Int {
        if (strokeColor != colorFallback) {
            return strokeColor
        }
        return 0
    }

    fun getStrokePressColorFallback(isDark: Boolean = false): Int {
        if (isDark) {
            return getStrokePressColorDarkMode()
        }
        return getStrokePressColorDefault()
    }

    /**
     * Example: with only strokeColor set, the pressed stroke uses strokeColor; with neither set,
     * the result is 0.
     */
    private fun getStrokePressColorDefault(): Int {
        if (strokePressColor != colorFallback) {
            return strokePressColor
        } else if (strokeColor != colorFallback) {
            return strokeColor
        }
        return 0
    }

    private fun getStrokePressColorDarkMode(): Int {
        if (strokePressColorDark != colorFallback) {
            return strokePressColorDark
        } else if (strokeColorDark != colorFallback) {
            return strokeColorDark
        }
        // If no dark pressed or dark normal color is set, a light strokePressColor or strokeColor
        // is used in dark mode.
        return getStrokePressColorDefault()
    }

    fun getStrokeDisableColorFallback(isDark: Boolean = false): Int {
        if (isDark) {
            return getStrokeDisableColorDarkMode()
        } else {
            return getStrokeDisableColorDefault()
        }
    }

    /**
     * With only strokePressColor set, the disabled stroke matches the pressed stroke.
     */
    private fun getStrokeDisableColorDefault(): Int {
        if (strokeDisableColor != colorFallback) {
            return strokeDisableColor
        } else if (strokePressColor != colorFallback) {
            return strokePressColor
        } else if (strokeColor != colorFallback) {
            return strokeColor
        } else {
            return 0
        }
    }

    private fun getStrokeDisableColorDarkMode(): Int {
        if (strokeDisableColorDark != colorFallback) {
            return strokeDisableColorDark
        } else if (strokePressColorDark != colorFallback) {
            return strokePressColorDark
        } else if (strokeColorDark != colorFallback) {
            return strokeColorDark
        }
        // A light strokeDisableColor is used in dark mode only when all three dark colors are
        // unset.
        return getStrokeDisableColorDefault()
    }
}
