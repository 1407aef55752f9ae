/*
 * Builds XYDialog confirmation dialogs from string resources and lambdas. The text is wrapped into
 * a DialogInfo with a positive-then-negative ButtonInfo list. A dialog is shown only when the
 * context is an Activity that is not finishing. Otherwise it is returned unshown, and the caller
 * decides what to do with it.
 */
package com.evtevia.widgets.dialog.custom

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.evtevia.widgets.R

object DialogFactory {

    /**
     * 带内容的确认框
     */
    @JvmStatic
    fun confirm(
        context: Context,
        @StringRes msgResId: Int,
        positiveBtnListener: () -> Unit,
    ): XYDialog {
        val msg = context.getString(msgResId)
        // Only the positive action is supplied, so Cancel gets the default no-op listener.
        val buttons = ButtonInfo.defaultButtonPair(positiveBtnListener)
        val dialogInfo = DialogInfo(message = msg, buttons = buttons)
        val dialog = XYDialog(context, dialogInfo)
        // An application context or a finishing activity skips show() but still gets the built
        // dialog back.
        if (context is Activity && !context.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    /**
     * 有Positive和negative按钮的确认框
     */
    @JvmStatic
    fun confirm(
        context: Context,
        @StringRes titleResId: Int = 0,
        @StringRes msgResId: Int = 0,
        @StringRes positiveBtnTextResId: Int = R.string.widgets_dialog_btn_ok,
        positiveBtnListener: () -> Unit = {},
        @StringRes negativeBtnTextResId: Int = R.string.widgets_dialog_btn_cancel,
        negativeBtnListener: () -> Unit = {},
    ): XYDialog {
        // Ids of 0 (the default) or below become an empty string. For example, titleResId = 0
        // gives "", so the dialog has no title text.
        val title = if (titleResId > 0) context.getString(titleResId) else ""
        val msg = if (msgResId > 0) context.getString(msgResId) else ""
        val buttons = listOf(
            ButtonInfo(positiveBtnTextResId, positiveBtnListener),
            ButtonInfo(negativeBtnTextResId, negativeBtnListener),
        )
        val dialogInfo = DialogInfo(title = title, message = msg, buttons = buttons)
        val dialog = XYDialog(context, dialogInfo)
        if (context is Activity && !context.isFinishing) {
            dialog.show()
        }
        return dialog
    }
}
