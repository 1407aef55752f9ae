/*
 * Text view that sets a text size and adds equal top and bottom padding so each line fills the
 * label or paragraph height from TextSize, and it can load a typeface from a font file. init reads
 * the attributes, then calls setXYTextSize and setTextFont, and setLabel reruns both with the
 * stored size and font. Sizes are in sp unless textSizeUnit is 1, which selects dip. The
 * context-only constructor reads no attributes.
 */
package com.evtevia.ui.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtevia.mytheme.utils.TypefaceUtils;
import com.evtevia.widgets.R;

public class XYTextView extends androidx.appcompat.widget.AppCompatTextView {

    private static final String TAG = "XYTextView";
    private static final float LABEL_RATE_DATA = 1.2f;
    private static final float PARAGRAPH_RATE_DATA = 1.6f;

    private boolean isLabel = true;
    private TextFont textFont;
    private int textSize = 0;
    /**
     * Set only from XML, and setXYTextSize reads it, so it must be set before that call.
     */
    private int textSizeUnit = 0;

    public XYTextView(Context context) {
        super(context);
    }

    public XYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public XYTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Widgets_XYTextView);
        isLabel = typedArray.getBoolean(R.styleable.Widgets_XYTextView_widgets_isLabel, true);
        textSize = typedArray.getInt(R.styleable.Widgets_XYTextView_widgets_textSize, 0);
        int textFontInt = typedArray.getInt(R.styleable.Widgets_XYTextView_widgets_textFont, 0);
        textSizeUnit = typedArray.getInt(R.styleable.Widgets_XYTextView_widgets_textSizeUnit, 0);
        typedArray.recycle();
        // A size of 0 leaves the view's own size and padding untouched.
        if (textSize != 0) {
            setXYTextSize(textSize, isLabel);
        }
        // Stored even when it is SYSTEM, which setTextFont then skips.
        textFont = transformTextFont(textFontInt);
        setTextFont(textFont);
    }

    private TextSize transformTextSize(int textSize) {
        // Only exact table sizes match, so 15 falls to DEFAULT.
        switch (textSize) {
            case 32:
                return TextSize.DISPLAY;
            case 24:
                return TextSize.H1;
            case 20:
                return TextSize.H2;
            case 18:
                return TextSize.H3;
            case 16:
                return TextSize.T1;
            case 14:
                return TextSize.T2;
            case 12:
                return TextSize.T3;
            case 10:
                return TextSize.MICRO;
            default:
                return TextSize.DEFAULT;
        }
    }

    private TextFont transformTextFont(int textFont) {
        switch (textFont) {
            case 1:
                return TextFont.NORMAL;
            case 2:
                return TextFont.BOLD;
            case 3:
                return TextFont.NUMBER_BOLD;
            case 4:
                return TextFont.NUMBER_MEDIUM;
            case 5:
                return TextFont.NUMBER_REGULAR;
            case 0:
            default:
                return TextFont.SYSTEM;
        }
    }

    /**
     * Returns null without a context or when the file fails to load, and setTextFont passes that
     * null to setTypeface.
     */
    private Typeface transformTypeface(String fontPath) {
        if (getContext() == null) {
            return null;
        }
        try {
            return Typeface.createFromFile(TypefaceUtils.getXhsFontFile(getContext(), fontPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Always uses the label height.
     */
    public void setXYTextSize(int textSize) {
        this.textSize = textSize;
        setXYTextSize(textSize, true);
    }

    public void setXYTextSize(int textSize, boolean isLabel) {
        this.textSize = textSize;
        int finalTextSize;
        TextSize textSizeEnum = transformTextSize(textSize);
        // Example: 16 is T1 with label 20 and paragraph 26, while 15 is DEFAULT with label (int)
        // 18.0 = 18 and paragraph 24.
        int labelHeight = textSizeEnum == TextSize.DEFAULT ? (int) (textSize * LABEL_RATE_DATA) : textSizeEnum.getLabelHeight();
        int paragraphHeight = textSizeEnum == TextSize.DEFAULT ? (int) (textSize * PARAGRAPH_RATE_DATA) : textSizeEnum.getParagraphHeight();
        finalTextSize = textSize;
        // Paragraph mode reuses labelHeight so the padding step below handles both cases.
        if (!isLabel) {
            labelHeight = paragraphHeight;
        }
        if (textSizeUnit == 1) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, finalTextSize);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, finalTextSize);
        }
        // Half the gap goes on each side, converted from the text size unit to pixels and rounded
        // down: label size 15 gives (18 - 15) / 2 = 1.5 units.
        int padding = (int) TypedValue.applyDimension(textSizeUnit == 1 ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_SP,
                (labelHeight - finalTextSize) / 2f, getResources().getDisplayMetrics());
        // Drops the font's own padding so only the computed padding adds to the height.
        setIncludeFontPadding(false);
        setPadding(0, padding, 0, padding);
    }

    public void setTextFont(TextFont textFont) {
        // A null or SYSTEM font leaves both the typeface and the stored textFont unchanged.
        if (textFont == null || TextFont.SYSTEM == textFont) {
            return;
        }
        this.textFont = textFont;
        Typeface typeface = transformTypeface(textFont.getFontPath());
        setTypeface(typeface);
    }

    public void setLabel(boolean label) {
        isLabel = label;
        // The size is reapplied only when it is nonzero, and the font file is reloaded on each
        // call.
        if (textSize != 0) {
            setXYTextSize(textSize, isLabel);
        }
        setTextFont(textFont);
    }

}
