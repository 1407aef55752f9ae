package com.evtevia.widgets.dialog

/**
 * Alignment of the description; LEFT_SCROLL also lets overflowing text scroll.
 */
enum class DescShowType {
    // 居中对齐
    CENTER,
    // 左对齐
    LEFT,
    // 左对齐，超出部分可滚动
    LEFT_SCROLL
}
