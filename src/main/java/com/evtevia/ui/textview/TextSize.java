/*
 * Size table in which each text size pairs a label line height with a taller paragraph line
 * height, from which XYTextView derives vertical padding.
 */
package com.evtevia.ui.textview;

enum TextSize {
    /**
     * All zeros, so XYTextView instead computes the heights as 1.2 and 1.6 times the size.
     */
    DEFAULT(0, 0, 0),
    DISPLAY(32, 40, 52),
    H1(24, 30, 38),
    H2(20, 24, 32),
    H3(18, 22, 28),
    T1(16, 20, 26),
    T2(14, 18, 22),
    T3(12, 16, 20),
    MICRO(10, 12, 16);

    private int textSize;
    private int labelHeight;
    private int paragraphHeight;

    TextSize(int textSize, int labelHeight, int paragraphHeight) {
        this.textSize = textSize;
        this.labelHeight = labelHeight;
        this.paragraphHeight = paragraphHeight;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getLabelHeight() {
        return labelHeight;
    }

    public int getParagraphHeight() {
        return paragraphHeight;
    }
}
