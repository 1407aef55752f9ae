/*
 * Composite layout that pairs a TextView with a delete ImageView, both inflated from the layout
 * returned by getResId, and shows the image only while the text is non-empty. Every edit passes
 * through a SearchTextWatcher, which forwards onTextChanged to the registered listener and sets
 * the image's visibility after the change. Tapping the image clears the text, which hides the
 * image through the watcher, and then notifies the clear listener. Most other setters hand their
 * value straight to the inner TextView.
 */
package com.evtevia.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带清除按钮的 TextView，有内容时显示清除按钮
 */
public class ClearableTextView extends LinearLayout {
    private onTextChangedListener mTextChangedListener;
    private TextView mEditText;
    private ImageView mImageView;
    /**
     * Called after the text has been emptied, with the tapped image view as its argument; when
     * null, tapping only clears the text.
     */
    private OnClickListener mClearTextListener;

    public OnClickListener getOnClearTextListener() {
        return mClearTextListener;
    }

    public void setOnClearTextListener(OnClickListener listener) {
        this.mClearTextListener = listener;
    }

    public ClearableTextView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end in init, so the child views exist before any getter or setter can be
     * used.
     */
    public ClearableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public TextView getTextView() {
        return mEditText;
    }

    /**
     * A subclass may return another layout, but it must contain a TextView with id text and an
     * ImageView with id btn_delete, because init looks both up and uses them directly.
     */
    protected int getResId() {
        return R.layout.widgets_view_clearable_textview;
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as the root attaches the layout's views as children of this
        // LinearLayout.
        inflater.inflate(getResId(), this);

        mEditText = findViewById(R.id.text);
        mImageView = findViewById(R.id.btn_delete);
        mEditText.addTextChangedListener(new SearchTextWatcher());
        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher first, so the image is already hidden by the time the
                // clear listener runs.
                mEditText.setText("");
                if (null != mClearTextListener) {
                    mClearTextListener.onClick(v);
                }
            }
        });
        // The watcher reacts only to later changes, so the starting state is set here; text
        // already present in the layout leaves the image hidden until the next edit.
        mImageView.setVisibility(View.GONE);
    }

    public interface onTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public void setOnTextChangedListener(onTextChangedListener listener) {
        this.mTextChangedListener = listener;
    }

    public void setImeOptions(int imeOptions) {
        mEditText.setImeOptions(imeOptions);
    }

    /**
     * Sets a custom IME action label together with its action id, rather than the IME option
     * flags.
     */
    public void setImeOptions(CharSequence label, int imeOptions) {
        mEditText.setImeActionLabel(label, imeOptions);
    }

    public void setHintText(int resId) { mEditText.setHint( resId ); }

    public void setHintText(String text) { mEditText.setHint(text); }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mEditText.setOnEditorActionListener(listener);
    }

    protected class SearchTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (null != mTextChangedListener) {
                mTextChangedListener.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checked after every edit, so typing one character into an empty field shows the
            // image and deleting the last character hides it again.
            if (s.length() > 0) {
                mImageView.setVisibility(View.VISIBLE);
            } else {
                mImageView.setVisibility(View.GONE);
            }
        }
    }
}
