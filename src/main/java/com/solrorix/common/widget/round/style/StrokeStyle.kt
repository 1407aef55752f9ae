/*
 * Holds a stroke width plus normal, pressed and disabled stroke colors for light and dark modes,
 * with colorFallback marking a color as unset. Each public getter walks a chain of fields from
 * most to least specific and returns the first one that is set. When every field in the chain is
 * unset, it ends at Color.TRANSPARENT. These getters never read strokeWidth.
 */
package com.solrorix.common.widget.round.style

import android.graphics.Color

/***
 * 描边样式
 * 正常：strokeWidth 与任意一个非 colorFallback 颜色值
 * 异常：①strokeWidth ==0 ②颜色值全为 colorFallback
 */
data class StrokeStyle(val colorFallback: Int = Int.MAX_VALUE,
                       var strokeWidth: Float = 0f,
                       var strokeColor: Int = colorFallback,
                       var strokeColorDark: Int = colorFallback,
                       var strokePressColor: Int = colorFallback,
                       var strokePressColorDark: Int = colorFallback,
                       var strokeDisableColor: Int = colorFallback,
                       var strokeDisableColorDark: Int = colorFallback) {

    /**
     * 获取描边颜色默认值
     * isDark : true = 黑色模式 ，false = 白色模式
     *
     * ①黑暗模式，未选择颜色，默认以效果
     *  level 1: strokeColorDark > level 0: strokeColor
     * ②白色模式
     *  level 0: strokeColor
     *
     */
    fun getStrokeColorFallback(isDark: Boolean = false): Int {
        //黑暗模式
        return if (isDark) {
            return getStrokeColorDarkMode()
        } else {
            getStrokeColorDefault()
        }
    }

    /**
     * Dark default uses strokeColorDark if set, otherwise the light chain. For example, with
     * strokeColorDark unset and strokeColor red, the result is red.
     */
    private fun getStrokeColorDarkMode(): Int {
        return if (strokeColorDark != colorFallback) {
            strokeColorDark
        } else {
            getStrokeColorDefault()
        }
    }

    private fun getStrokeColorDefault(): Int {
        return if (strokeColor != colorFallback) {
            strokeColor
        } else {
            Color.TRANSPARENT
        }
    }

    /**
     * 获取按下状态描边颜色
     * level 1 : strokePressColor > level 0: strokeColor
     */
    fun getStrokePressColorFallback(isDark: Boolean = false): Int {
        //黑暗模式
        return if (isDark) {
            return getStrokePressColorDarkMode()
        } else {
            getStrokePressColorDefault()
        }
    }

    /**
     * The light pressed color tries strokePressColor, then strokeColor, then transparent.
     */
    private fun getStrokePressColorDefault(): Int {
        if (strokePressColor != colorFallback) {
            return strokePressColor
        }
        return if (strokeColor != colorFallback) {
            strokeColor
        } else {
            Color.TRANSPARENT
        }
    }

    /**
     * Dark pressed tries both dark fields before any light one: strokePressColorDark, then
     * strokeColorDark, then the light pressed chain. So with strokeColorDark blue and
     * strokePressColor green, dark mode gives blue.
     */
    private fun getStrokePressColorDarkMode(): Int {
        if (strokePressColorDark != colorFallback) {
            return strokePressColorDark
        }
        return if (strokeColorDark != colorFallback) {
            strokeColorDark
        } else {
            getStrokePressColorDefault()
        }
    }

    /**
     *获取不可用状态描边颜色
     * level 2: strokeDisableColor > level 1 : strokePressColor > level 0: strokeColor
     */
    fun getStrokeDisableColorFallback(isDark: Boolean = false): Int {
        //黑暗模式
        return if (isDark) {
            return getStrokeDisableColorDarkMode()
        } else {
            getStrokeDisableColorDefault()
        }
    }

    /**
     * Disabled falls through the pressed color before the normal one. With only strokePressColor
     * green and strokeColor red set, it returns green.
     */
    private fun getStrokeDisableColorDefault(): Int {
        if (strokeDisableColor != colorFallback) {
            return strokeDisableColor
        }
        if (strokePressColor != colorFallback) {
            return strokePressColor
        }
        return if (strokeColor != colorFallback) {
            strokeColor
        } else {
            Color.TRANSPARENT
        }
    }

    /**
     * Dark disabled tries the three dark fields in order, then the whole light disabled chain, so
     * a light-only setup still resolves in dark mode.
     */
    private fun getStrokeDisableColorDarkMode(): Int {
        if (strokeDisableColorDark != colorFallback) {
            return strokeDisableColorDark
        }
        if (strokePressColorDark != colorFallback) {
            return strokePressColorDark
        }
        return if (strokeColorDark != colorFallback) {
            strokeColorDark
        } else {
            getStrokeDisableColorDefault()
        }
    }

}
