/*
 * Resolves text colors for normal, pressed and disabled states in light and dark mode, treating
 * any field equal to colorFallback as unset. Each public getter picks a dark or a default chain. A
 * dark chain checks its own dark fields from the most specific state down to normal, then drops to
 * the matching default chain. Every default chain ends by reading the TextView's default text
 * color, or gray when it has none. It stores that color in normalTextColor, so later calls return
 * the cached value without reading the view again.
 */
package com.evtevia.ui.roudview.style

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView

/**
 * 文字样式
 */
data class TextStyle(
  val colorFallback: Int = Integer.MAX_VALUE,
  var normalTextColor:Int = colorFallback,
  var normalTextColorDark:Int = colorFallback,
  var pressedTextColor:Int = normalTextColor,
  var pressedTextColorDark:Int = normalTextColorDark,
  var disableTextColor:Int = pressedTextColor,
  var disableTextColorDark:Int = pressedTextColorDark
) {

  /** 普通文字，返回颜色  */
  fun getNormalTextColorFallback(textView: TextView, isDark: Boolean = false): Int {
    // A dark request differs only when normalTextColorDark is set; otherwise it resolves exactly
    // like the light request.
    return if (isDark) {
      getNormalTextColorDarkMode(textView)
    } else  getNormalTextColorDefault(textView)
  }

  /** 默认模式使用 */
  private fun getNormalTextColorDefault(textView: TextView): Int {
    // The constructor defaults cascade: setting only normalTextColor to red also makes pressed and
    // disabled red, because their defaults copy it.
    if (normalTextColor != colorFallback) {
      return normalTextColor
    }
    val colorStateList: ColorStateList? = textView.textColors
    // Writing the looked-up color back means the TextView is read at most once while
    // normalTextColor stays set.
    normalTextColor = colorStateList?.defaultColor ?: Color.GRAY
    return normalTextColor
  }

  /** 使用深色模式 */
  private fun getNormalTextColorDarkMode(textView: TextView): Int {
    return if (normalTextColorDark != colorFallback) {
      normalTextColorDark
    } else getNormalTextColorDefault(textView)
  }

  /** 按压时，返回颜色  */
  fun getPressedTextColorFallback(textView: TextView, isDark: Boolean = false): Int {
    return if (isDark) {
      getPressedTextColorDarkMode(textView)
    } else  getPressedTextColorDefault(textView)
  }

  /** 获取默认文字颜色 */
  private fun getPressedTextColorDefault(textView: TextView): Int {
    if (pressedTextColor != colorFallback) {
      return pressedTextColor
    }
    // Pressed falls back to normal before the TextView is consulted, so an unset pressed color
    // with normal set to blue gives blue.
    if(normalTextColor != colorFallback){
      return normalTextColor
    }
    val colorStateList: ColorStateList? = textView.textColors
    normalTextColor = colorStateList?.defaultColor ?: Color.GRAY
    return normalTextColor
  }

  /** 获取深色模式文字颜色 */
  private fun getPressedTextColorDarkMode(textView: TextView): Int {
    if (pressedTextColorDark != colorFallback) {
      return pressedTextColorDark
    }

    if (normalTextColorDark != colorFallback) {
      return normalTextColorDark
    }

    return getPressedTextColorDefault(textView)
  }

  /** 禁用后，返回颜色  */
  fun getDisableTextColorFallback(textView: TextView, isDark: Boolean = false): Int {
    return if (isDark) {
      getDisableTextColorDarkMode(textView)
    } else getDisableTextColorDefault(textView)
  }

  /** 默认  */
  private fun getDisableTextColorDefault(textView: TextView): Int {
    if (disableTextColor != colorFallback) {
      return disableTextColor
    }

    if (pressedTextColor != colorFallback) {
      return pressedTextColor
    }

    if (normalTextColor != colorFallback) {
      return normalTextColor
    }

    val colorStateList: ColorStateList? = textView.textColors
    normalTextColor = colorStateList?.defaultColor ?: Color.GRAY
    return normalTextColor
  }

  /** 深色模式  */
  private fun getDisableTextColorDarkMode(textView: TextView): Int {
    if (disableTextColorDark != colorFallback) {
      return disableTextColorDark
    }
    if (pressedTextColorDark != colorFallback) {
      return pressedTextColorDark
    }
    if (normalTextColorDark != colorFallback) {
      return normalTextColorDark
    }
    // With all three dark fields unset, a dark disabled request returns whatever the light
    // disabled chain returns.
    return getDisableTextColorDefault(textView)
  }

}
