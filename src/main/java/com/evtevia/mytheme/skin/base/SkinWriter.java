/*
 * Callback that receives a SkinValueBuilder to record its skin attribute entries into.
 */
package com.evtevia.mytheme.skin.base;

public interface SkinWriter {
    void write(SkinValueBuilder writer);
}
