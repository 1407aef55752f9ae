/*
 * Contract for a bottom tab bar that takes a tap listener, builds its tabs and follows page
 * changes.
 */
package com.solrorix.common.entrance

interface IIndexPageBottomView {
    /**
     * 设置底部按钮监听
     */
    fun setOnBottomItemClickListener(listener: OnBottomLayoutItemClickListener)

    /**
     * 初始化底部View
     */
    fun initLayout(selectTab: Int, vararg tagList: Int)

    /**
     * 页面切换刷新按钮状态
     */
    fun onPageSelected(selectIndex: Int)
}
