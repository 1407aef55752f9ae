package com.evtevia.ui.tablayout.text

import android.graphics.drawable.Drawable

/**
 * 图标属性。
 */
open class DrawableAttribute {
    /**
     * 图片方向。
     */
    @DrawablePosition
    var position = 0

    /**
     * 默认图标。
     */
    var normalIcon: Drawable? = null

    /**
     * 未选中图标宽度
     */
    var normalIconWidth = 0

    /**
     * 未选中图标高度
     */
    var normalIconHeight = 0

    /**
     * 选中图标。
     */
    var selectedIcon: Drawable? = null

    /**
     * 选中图标宽度
     */
    var selectedIconWidth = 0

    /**
     * 选中图标高度
     */
    var selectedIconHeight = 0

    /**
     * 图标与文字间的距离。
     */
    var padding = 0
}
