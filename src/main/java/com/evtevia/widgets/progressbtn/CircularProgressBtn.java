/*
 * setProgress is the single entry point, and isInProgress decides the 1..99 range. mStateManager
 * lives for one run: it is made when a run starts, updated on each further in-range value and read
 * when the run ends.
 */
package com.evtevia.widgets.progressbtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.evtevia.widgets.R;

/**
 * Button with a progress: 0 is idle, 1..99 in progress, 100 success and -1 error, each state with
 * its text (widgets_pbtn_textIdle/textSuccess/textError). While in progress the button takes no
 * clicks; when the progress ends, the enabled flag it had before comes back.
 */
public class CircularProgressBtn extends AppCompatButton {
    public static final int IDLE_STATE_PROGRESS = 0;
    public static final int SUCCESS_STATE_PROGRESS = 100;
    public static final int ERROR_STATE_PROGRESS = -1;

    private int mProgress;
    private CharSequence mIdleText;
    private CharSequence mCompleteText;
    private CharSequence mErrorText;
    private StateManager mStateManager;

    public CircularProgressBtn(Context context) {
        this(context, null);
    }

    public CircularProgressBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Widgets_ProgressBtn);
        mIdleText = a.getString(R.styleable.Widgets_ProgressBtn_widgets_pbtn_textIdle);
        mCompleteText = a.getString(R.styleable.Widgets_ProgressBtn_widgets_pbtn_textSuccess);
        mErrorText = a.getString(R.styleable.Widgets_ProgressBtn_widgets_pbtn_textError);
        // Recycled once the three texts are read; each of them is null when its attribute is
        // absent.
        a.recycle();
        // With no idle text, the text set by the inherited attributes stays.
        if (mIdleText != null) {
            setText(mIdleText);
        }
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Read before mProgress changes, so the method can tell a run that is starting from one
        // that is going on.
        boolean wasRunning = isInProgress();
        mProgress = progress;
        if (isInProgress()) {
            if (!wasRunning) {
                // Made before setEnabled(false), while the button still has its earlier enabled
                // flag.
                mStateManager = new StateManager(this);
                setEnabled(false);
            } else {
                mStateManager.saveProgress(this);
            }
            return;
        }
        if (wasRunning) {
            // Runs only after a run; going straight from 0 to 100 leaves the enabled flag alone.
            setEnabled(mStateManager.isEnabled());
        }
        // Any value outside 1..99 other than 100 or -1 counts as idle, e.g. 150 or -5 shows the
        // idle text. A null text leaves the current one on the button.
        CharSequence text = progress == SUCCESS_STATE_PROGRESS ? mCompleteText
                : progress == ERROR_STATE_PROGRESS ? mErrorText : mIdleText;
        if (text != null) {
            setText(text);
        }
    }

    private boolean isInProgress() {
        return mProgress > IDLE_STATE_PROGRESS && mProgress < SUCCESS_STATE_PROGRESS;
    }
}
