package com.solrorix.common.entrance

/**
 * Each callback runs after currentType is updated.
 */
interface OnBottomLayoutItemClickListener {

    /**
     * 键盘tab 按钮
     */
    fun onKeyBoardTabClick()

    /**
     * 常用语tab 按钮
     */
    fun onCommonPhrasesTabClick()

    /**
     * 启动教程 按钮
     */
    fun onTutorialTabClick()

    /**
     * 个人中心 按钮
     */
    fun onProfileTabClick()
}
