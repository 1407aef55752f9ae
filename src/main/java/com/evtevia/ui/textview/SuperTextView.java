/*
 * Text view whose size, line spacing and padding come either from XML attributes in init or from
 * chained setters followed by buildTextView, and both paths end in initTextShown. That method sets
 * the size in sp and applies textStyle as an appearance unless it is -101. It then either wraps
 * the text in ExcludePaddingSpaceSpan (non-paragraph) or sets line spacing plus equal top and
 * bottom padding (paragraph). spaceLineHeight stays 1.6 times textScale and is recomputed wherever
 * textScale changes, and the context-only constructor applies nothing until buildTextView.
 */
package com.evtevia.ui.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.widgets.R;

public class SuperTextView extends androidx.appcompat.widget.AppCompatTextView {

    private static final String TAG = "ExcludePaddingTextView";

    private String currentText = "";
    private boolean isParagraph = true;
    private int textScale = 0;
    /**
     * The value -101 means no appearance is applied, and init overwrites it with the attribute or
     * 0.
     */
    private int textStyle = -101;

    private static final float paragraphSpace = 1.6f;
    private float spaceLineHeight = 0;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Widgets_SuperTextView);
        // getString gives null when the attribute is absent, and setTextBySpan returns early on
        // null.
        currentText = typedArray.getString(R.styleable.Widgets_SuperTextView_widgets_text);
        isParagraph = typedArray.getBoolean(R.styleable.Widgets_SuperTextView_widgets_isParagraph, true);
        textScale = typedArray.getInteger(R.styleable.Widgets_SuperTextView_widgets_textScale, 0);
        textStyle = typedArray.getResourceId(R.styleable.Widgets_SuperTextView_widgets_textStyle, 0);
        // Example: a textScale of 14 gives 22.4.
        spaceLineHeight = paragraphSpace * textScale;
        typedArray.recycle();
        initTextShown();
    }

    private void initTextShown() {
        setIncludeFontPadding(false);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textScale);
        // This runs after setTextSize, so an appearance that sets its own size overrides
        // textScale.
        if (textStyle != -101) {
            setTextAppearance(getContext(), textStyle);
        }
        if (!isParagraph) {
            setTextBySpan(currentText);
        } else {
            setLineSpacing(ResourceExtensionKt.getDp(textStyle == 1 ? spaceLineHeight - 1f : spaceLineHeight), 0.0f);
            setText(currentText);
            // Takes a quarter of the gap between the line height and the text size, truncated by
            // integer division.
            int padding = (ResourceExtensionKt.getDp(spaceLineHeight) - ResourceExtensionKt.getSp(textScale)) / 4;
            if (textStyle == 1) {
                padding = padding + ResourceExtensionKt.getDp(1);
            }
            setPadding(0, padding, 0, padding);
        }

    }

    private void setTextBySpan(CharSequence charSequence) {
        if (charSequence == null) return;
        // The pixel size, truncated, which the span forces as each line's ascent-to-descent
        // height.
        int textSize = (int) getTextSize();
        Spannable spannable;
        // A SpannableStringBuilder argument gets the span in place, while other text is copied
        // first.
        if (charSequence instanceof SpannableStringBuilder) {
            spannable = (SpannableStringBuilder) charSequence;
        } else {
            spannable = new SpannableStringBuilder(charSequence);
        }
        spannable.setSpan(new ExcludePaddingSpaceSpan(textSize), 0, charSequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setLineHeight(ResourceExtensionKt.getSp(spaceLineHeight));
        setText(spannable);
    }

    public SuperTextView setCurrentText(String currentText) {
        this.currentText = currentText;
        return this;
    }

    public SuperTextView setParagraph(boolean paragraph) {
        isParagraph = paragraph;
        return this;
    }

    public SuperTextView setTextScale(int textScale) {
        this.textScale = textScale;
        try {
            // Treats the argument as an integer resource id, and if the lookup throws, the raw
            // value such as 14 is kept.
            this.textScale = getResources().getInteger(textScale);
        } catch (Exception e) {

        }
        spaceLineHeight = paragraphSpace * this.textScale;
        return this;
    }

    public SuperTextView setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        return this;
    }

    /**
     * The setters only store values, and this call applies them.
     */
    public SuperTextView buildTextView() {
        initTextShown();
        return this;
    }

}
