/*
 * Int constants naming tab types; IndexPageBottomLayout matches tags and selections against these
 * values.
 */
package com.solrorix.common.entrance

object IndexType {

    /**
     * 默认是首页类型为键盘
     */
    const val TYPE_KEYBOARD = 0

    /**
     * 常用语类型
     */
    const val TYPE_COMMON_PHRASES = 1

    /**
     * 开启教程类型
     */
    const val TYPE_TUTORIAL = 2

    const val TYPE_PROFILE = 3
}
