/*
 * Dialog that shows the widgets_custom_progress_dialog layout with an optional message line, sized
 * to wrap its content. Both constructors run init, which binds the message view and turns off
 * dismissal by back press and by outside touch, so callers must dismiss it themselves.
 */
package com.evtevia.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 普通提示框
 */
public class CustomProgressDialog extends Dialog {

    private TextView mMsgView;

    public CustomProgressDialog(Context context) {
        super(context);
        init(context);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.widgets_custom_progress_dialog);
        mMsgView = findViewById(R.id.tv_load);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attr);
    }

    /**
     * A null or empty message is ignored, leaving the current text and its visibility unchanged.
     */
    public void setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            mMsgView.setVisibility(View.VISIBLE);
            mMsgView.setText(message);
        }
    }
}
