/*
 * Line height span that scales a line's font metrics so that descent minus ascent equals the given
 * height.
 */
package com.evtevia.ui.textview;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class ExcludePaddingSpaceSpan implements LineHeightSpan {
    private final int height;

    public ExcludePaddingSpaceSpan(int height) {
        this.height = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v,
                             Paint.FontMetricsInt fmi) {
        int originHeight = fmi.descent - fmi.ascent;

        // A zero or negative height is skipped to avoid dividing by zero.
        if (originHeight <= 0) {
            return;
        }

        // Example: height 20, ascent -18 and descent 6 give a ratio of 20/24, then descent 5 and
        // ascent -15.
        float ratio = this.height * 1.0f / originHeight;
        fmi.descent = Math.round(fmi.descent * ratio);
        fmi.ascent = fmi.descent - this.height;
    }
}
