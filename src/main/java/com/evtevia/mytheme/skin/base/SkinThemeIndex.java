/*
 * Lists the three theme choices, each pairing an index from 0 to 2 with a suffix. Only the night
 * theme has a non-empty suffix; the default and light themes share an empty one.
 */
package com.evtevia.mytheme.skin.base;

public enum SkinThemeIndex {
    SKIN_THEME_DEFAULT(0, ""),
    SKIN_THEME_LIGHT(1, ""),
    SKIN_THEME_NIGHT(2, "night");

    private int skin_index;
    private String skin_suffix;
    SkinThemeIndex(int skin_index, String skin_suffix) {
        this.skin_index = skin_index;
        this.skin_suffix = skin_suffix;
    }

    public int getSkin_index(){
        return skin_index;
    }

    public String getSkin_suffix(){
        return skin_suffix;
    }
}
