/*
 * Describes a dialog button by its string resource, click callback and text color, with helpers
 * that build the standard OK and Cancel buttons.
 */
package com.evtevia.widgets.dialog.custom

import androidx.annotation.StringRes
import com.evtevia.widgets.R

data class ButtonInfo(
    @StringRes val text: Int,
    val clickListener: () -> Unit = {},
    val textColor: Int = -1
) {

    companion object {
        fun defaultPositive(buttonListener: () -> Unit = {}): ButtonInfo {
            return ButtonInfo(
                R.string.widgets_dialog_btn_ok,
                buttonListener
            )
        }

        fun defaultNegative(buttonListener: () -> Unit = {}): ButtonInfo {
            return ButtonInfo(R.string.widgets_dialog_btn_cancel, buttonListener)
        }

        fun defaultButtonPair(
            positiveBtnListener: () -> Unit = {},
            negativeBtnListener: () -> Unit = {}
        ): List<ButtonInfo> {
            // The order is positive first and negative second. The second DialogFactory.confirm
            // builds its list in the same order.
            return listOf(defaultPositive(positiveBtnListener), defaultNegative(negativeBtnListener))
        }
    }
}
