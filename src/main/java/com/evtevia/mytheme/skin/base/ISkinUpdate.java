/*
 * Single-method callback invoked on objects that must react when the skin or theme changes.
 */
package com.evtevia.mytheme.skin.base;

public interface ISkinUpdate {
    /**
     * 换肤
     */
    void onThemeUpdate();
}
