/*
 * Resolves the text color for normal, pressed and disabled states in light or dark mode. Each
 * lookup tries the state's own color, then less specific states. Dark lookups fall back to the
 * light chain, and that chain ends at the TextView's default color. That view color is written
 * into normalTextColor on first use, so later lookups that fall through reuse it and ignore later
 * view changes; because this is a data class, its equality and hash code change with it too.
 */
package com.solrorix.common.widget.round.style

import android.graphics.Color
import android.widget.TextView

/**
 * Int.MAX_VALUE marks a color as unset. Constructor defaults chain: pressed colors copy
 * the normal color of the same mode and disabled colors copy the pressed color of the same mode.
 */
data class TextStyle(

    /**
     * 未定义标识
     */
    val colorFallback: Int = Int.MAX_VALUE,

    /**
     * 正常状态
     */
    var normalTextColor: Int = colorFallback,

    /**
     * 正常状态下的暗黑模式
     */
    var normalTextColorDark: Int = colorFallback,

    /**
     * 按下状态
     */
    var pressedTextColor: Int = normalTextColor,

    /**
     * 按下状态下的暗黑模式
     */
    var pressedTextColorDark: Int = normalTextColorDark,

    /**
     * 禁用状态
     */
    var disableTextColor: Int = pressedTextColor,

    /**
     * 禁用状态下的暗黑模式
     */
    var disableTextColorDark: Int = pressedTextColorDark
) {

    /**
     * 获取正常状态文字颜色
     */
    fun getNormalTextColorFallback(textView: TextView, isDark: Boolean = false): Int {
        return if (isDark) {
            getNormalTextColorDarkMode(textView)
        } else {
            getNormalTextColorDefault(textView)
        }
    }

    private fun getNormalTextColorDefault(textView: TextView): Int {
        // A color whose int value equals colorFallback counts as unset, so that exact color can
        // never be chosen.
        return if (normalTextColor != colorFallback) {
            normalTextColor
        } else {
            // Gray is used when the view reports no color list.
            textView.textColors?.defaultColor ?: Color.GRAY
        }.also {
            // 保存当前颜色
            normalTextColor = it
        }
    }

    private fun getNormalTextColorDarkMode(textView: TextView): Int {
        return if (normalTextColorDark != colorFallback) {
            normalTextColorDark
        } else {
            // The dark normal color is never written back; when unset, the light lookup runs and
            // may cache normalTextColor instead.
            getNormalTextColorDefault(textView)
        }
    }

    /**
     * 获取按下状态文字颜色
     */
    fun getPressedTextColorFallback(textView: TextView, isDark: Boolean = false): Int {
        return if (isDark) {
            getPressedTextColorDarkMode(textView)
        } else {
            getPressedTextColorDefault(textView)
        }
    }

    private fun getPressedTextColorDefault(textView: TextView): Int {
        return if (pressedTextColor != colorFallback) {
            pressedTextColor
        } else if (normalTextColor != colorFallback) {
            // pressedTextColor copied normalTextColor only at construction, so this check catches
            // a value cached later by a normal lookup.
            normalTextColor
        } else {
            (textView.textColors?.defaultColor ?: Color.GRAY).also {
                // 保存当前颜色
                normalTextColor = it
            }
        }
    }

    private fun getPressedTextColorDarkMode(textView: TextView): Int {
        return if (pressedTextColorDark != colorFallback) {
            pressedTextColorDark
        } else if (normalTextColorDark != colorFallback) {
            normalTextColorDark
        } else {
            getPressedTextColorDefault(textView)
        }
    }

    /**
     * 获取禁用状态文字颜色
     */
    fun getDisableTextColorFallback(textView: TextView, isDark: Boolean = false): Int {
        return if (isDark) {
            getDisableTextColorDarkMode(textView)
        } else {
            getDisableTextColorDefault(textView)
        }
    }

    private fun getDisableTextColorDefault(textView: TextView): Int {
        return if (disableTextColor != colorFallback) {
            disableTextColor
        } else if (pressedTextColor != colorFallback) {
            pressedTextColor
        } else if (normalTextColor != colorFallback) {
            normalTextColor
        } else {
            (textView.textColors?.defaultColor ?: Color.GRAY).also {
                // 保存当前颜色
                normalTextColor = it
            }
        }
    }

    private fun getDisableTextColorDarkMode(textView: TextView): Int {
        return if (disableTextColorDark != colorFallback) {
            disableTextColorDark
        } else if (pressedTextColorDark != colorFallback) {
            pressedTextColorDark
        } else if (normalTextColorDark != colorFallback) {
            normalTextColorDark
        } else {
            // Example: TextStyle(normalTextColor = Color.RED) defaults pressed and disabled to
            // RED, so a dark disabled lookup finds no dark color and returns RED from the light
            // chain.
            getDisableTextColorDefault(textView)
        }
    }
}
