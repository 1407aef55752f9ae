/*
 * Contract for round views whose fill color, stroke color or background drawable can be changed
 * after creation.
 */
package com.solrorix.common.widget.round.style

/**
 * 选择控件接口
 */
interface SelectRoundLayout {
    /**
     * 设置选中与否的颜色
     */
    fun setSelectColor(colorInt:Int)
    fun updateColor(colorInt: Int,strokeColorInt:Int)
    fun setColorDrawable(drawableId: Int)

}
