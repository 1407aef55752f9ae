/*
 * Font choices, each pairing a name with a font file path. SYSTEM has empty strings and makes
 * XYTextView's setTextFont leave the typeface unchanged.
 */
package com.evtevia.ui.textview;

enum TextFont {
    /**
     * XML value 0 and any unknown value map here.
     */
    SYSTEM("", ""),
    NORMAL("font_normal", "font_normal.ttf"),
    BOLD("font_bold", "font_bold.ttf"),
    NUMBER_BOLD("font_number_bold", "font_number_bold.ttf"),
    NUMBER_MEDIUM("font_number_medium", "font_number_medium.ttf"),
    NUMBER_REGULAR("font_number_regular", "font_number_regular.ttf");

    private String fontName;
    private String fontPath;

    TextFont(String fontName, String fontPath) {
        this.fontName = fontName;
        this.fontPath = fontPath;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontPath() {
        return fontPath;
    }
}
