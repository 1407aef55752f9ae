/*
 * Asks the user for a phrase in a modal dialog; touching outside it does not cancel it. Confirm
 * passes the field's current text to onConfirm, then dismisses the dialog and clears the field.
 * Cancel calls onCancel and then dismisses.
 */
package com.solrorix.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.solrorix.common.R
import com.solrorix.common.ext.setDebouncingClickListener

class PhraseInputDialog(
    context: Context,
    private val onConfirm: (String) -> Unit,
    private val onCancel: () -> Unit
) : Dialog(context, R.style.TransparentDialogStyle)  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mfjp_phrase_input_dialog)
        setCanceledOnTouchOutside(false)
        val editText: AppCompatEditText = findViewById(R.id.editText)
        val tvCancel: TextView = findViewById(R.id.tvCancel)
        val tvConfirm: TextView = findViewById(R.id.tvConfirm)
        tvConfirm.setDebouncingClickListener {
            val phrase = editText.text.toString()
            onConfirm(phrase)
            dismiss()
            // Cleared only after the phrase has been read, so a reused dialog opens empty; an
            // empty field passes an empty string to onConfirm.
            editText.text?.clear()
        }
        tvCancel.setDebouncingClickListener {
            onCancel()
            dismiss()
        }

    }
}
