/*
 * Holds one text style: a seven-value weight array, size, line height, font kind and a single
 * weight token of 0, 1 or 2. It is built only through its constructor and never changed
 * afterwards.
 */
package com.evtevia.mytheme.view.texttoken.util

class TextStyle(weight: IntArray, size: Int, lineHeight: Int, font: TextFontStyleEnum, weightToken: Int) {
    /**
     * 字体粗细
     */
    val weight: IntArray
    /**
     * 文字大小
     */
    val size: Int
    /**
     * 行高
     */
    val lineHeight: Int
    /**
     * 字体类型：普遍、数字
     */
    val font: TextFontStyleEnum

    /**
     * 独立字重字段
     *
     * weightToken=2即为semiBold,1为Medium,0为Regular
     */
    val weightToken: Int

    /**
     * The weight array is stored as passed, not copied, so a change to the caller's array shows up
     * here.
     */
    init {
        this.weight = weight
        this.size = size
        this.lineHeight = lineHeight
        this.font = font
        this.weightToken = weightToken
    }
}
