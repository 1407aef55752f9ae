/*
 * Lists the three crop shapes an image can be drawn with.
 */
package com.evtevia.widgets

enum class ImageStyle {
    /**
     * 不进行类型转换
     */
    DEFAULT,

    /**
     * 切成圆形
     */
    CIRCLE,

    /**
     * 切成圆角
     */
    ROUNDED_RECT
}
