/*
 * Pairs a dialog's description text with how it is aligned.
 */
package com.evtevia.widgets.dialog

data class DescArea(
    // 描述文本
    val desc: CharSequence = "",
    // 对齐类型
    val type: DescShowType = DescShowType.CENTER
)
