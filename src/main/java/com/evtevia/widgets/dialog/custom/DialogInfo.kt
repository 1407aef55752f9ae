/*
 * Bundles the icon, title, message and buttons that XYDialog shows; the icon defaults to
 * XYDialog.NOT_SET.
 */
package com.evtevia.widgets.dialog.custom

data class DialogInfo(
    val icon: Int = XYDialog.NOT_SET,// 不设置
    val title: String = "",
    val message: String = "",
    val buttons: List<ButtonInfo> = emptyList()
)
