/*
 * Lists selectable fonts, each pairing a name with the file name that
 * TypefaceUtils.getCurrentTypeface loads from the font folder.
 */
package com.evtevia.mytheme.utils;

@SuppressWarnings("unused")
public enum XYTypeface {
    /**
     * Holds empty strings, and getCurrentTypeface returns null for it rather than loading a file.
     */
    SYSTEM("", ""),
    NORMAL("font_normal", "font_normal.ttf"),
    BOLD("font_bold", "font_bold.ttf"),
    NUMBER_BOLD("font_number_bold", "font_number_bold.ttf"),
    NUMBER_MEDIUM("font_number_medium", "font_number_medium.ttf"),
    NUMBER_REGULAR("font_number_regular", "font_number_regular.ttf");

    private String fontName;
    private String fontPath;

    XYTypeface(String fontName, String fontPath) {
        this.fontName = fontName;
        this.fontPath = fontPath;
    }

    /**
     * returns title name of font
     */
    public String getFontName() {
        return fontName;
    }

    /**
     * returns title path of font
     */
    public String getFontPath() {
        return fontPath;
    }
}
