/*
 * Options read by LoadingDialog: cancel button, tip text, cancel callback and outside-touch
 * cancellation.
 */
package com.solrorix.common.widget.dialog

data class Config(
    val showCancelBtn: Boolean = false,
    val loadingTips: String = "",
    val cancelCallback: (() -> Unit)? = null,
    val canceledOnTouchOutside: Boolean = false
)
