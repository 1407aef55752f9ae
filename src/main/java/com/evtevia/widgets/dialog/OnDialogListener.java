/*
 * Only groups two nested callbacks: a button click with no arguments, and a text watcher whose
 * three methods match the signatures of android.text.TextWatcher.
 */
package com.evtevia.widgets.dialog;

import android.text.Editable;

/**
 * Callbacks of the widgets dialogs.
 */
public interface OnDialogListener {

    interface OnClickBtnListener {
        void onBtnClick();
    }

    interface OnEditTextWatcherListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
