package com.evtevia.widgets.dialog

/**
 * Corner style of the cover image: rounded corners or a plain rectangle.
 */
enum class CoverType {
    // 圆角
    CIRCLE,
    // 矩形
    NORMAL
}
