/*
 * Chooses whether dialog buttons sit side by side or stacked.
 */
package com.evtevia.widgets.dialog

enum class ButtonDirection {
    // 水平方向排列
    NORMAL,
    // 垂直方向排列
    VERTICAL
}
