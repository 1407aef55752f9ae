/*
 * A centered loading dialog that cannot be dismissed by touching outside it. createDialog builds
 * it with the default theme and layout, setMessage fills the layout's text view, and
 * showProgressNormalDialog shows it only while its context is an Activity that is not finishing.
 * setDefault must run before setMessage, because the text view is looked up in the content that
 * setDefault installs.
 */
package com.evtevia.mytheme.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.evtevia.mytheme.R;

public class ProgressNormalDialog extends Dialog {
    public Context mContext;

    public ProgressNormalDialog(Context context) {
        super(context, R.style.xhs_theme_progress_normal_dialog);
        mContext = context;
    }

    public ProgressNormalDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public static ProgressNormalDialog createDialog(Context context) {
        ProgressNormalDialog dialog = new ProgressNormalDialog(context, R.style.xhs_theme_progress_normal_dialog);
        dialog.setDefault();
        return dialog;
    }

    public ProgressNormalDialog setDefault() {
        this.setContentView(R.layout.xhs_theme_progress_normal);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        return this;
    }


    public ProgressNormalDialog setMessage(String message) {
        // If the layout from setDefault is not in place, the view is not found and the message is
        // ignored.
        TextView textView = findViewById(R.id.id_tv_loadingmsg);
        if (textView != null) {
            textView.setText(message);
        }
        return this;
    }

    /**
     * The base focus callback is replaced with one that does nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void showProgressNormalDialog() {
        // The dialog shows only for a live Activity context, and a call while it is already
        // showing does nothing. Any exception from show() is swallowed, so a failed show leaves no
        // trace.
        if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            try {
                if (!isShowing()) {
                    show();
                }
            } catch (Exception e) {
            }
        }
    }
}
