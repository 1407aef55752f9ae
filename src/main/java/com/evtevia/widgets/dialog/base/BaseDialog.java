package com.evtevia.widgets.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.evtevia.widgets.R;

/**
 * Base of the code-built dialogs: the subclass builds its view in {@link #onCreateView()} and styles
 * it in {@link #initDialogView()}. The dialog is {@link #widthScale(float)} of the screen wide
 * (0.88 by default); mDialogWidth holds that width in px once the dialog is created.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    protected float mWidthScale = 0.88f;
    protected int mDialogWidth;

    public BaseDialog(Context context) {
        super(context, R.style.Widgets_dialog);
        mContext = context;
    }

    public abstract View onCreateView();

    public abstract void initDialogView();

    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogWidth = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale);
        setContentView(onCreateView(), new ViewGroup.LayoutParams(mDialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        initDialogView();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(mDialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
