/*
 * Contract for supplying the default SkinAttr for each entry name, as a map.
 */
package com.evtevia.mytheme.skin.base;

import androidx.collection.SimpleArrayMap;

public interface SkinDefaultAttrProvider {
    
    SimpleArrayMap<String, SkinAttr> getDefaultSkinAttrs();
}
