/*
 * Keeps default skin attributes in one map keyed by entry name.
 */
package com.evtevia.mytheme.skin.base;

import androidx.collection.SimpleArrayMap;

public class SkinSimpleDefaultAttrProvider implements SkinDefaultAttrProvider {
    private SimpleArrayMap<String, SkinAttr> mSkinAttrs = new SimpleArrayMap<>();
    
    /**
     * Builds a new SkinAttr each call; a repeated entryName replaces the earlier default.
     */
    public void setDefaultSkinAttr(String entryName, int attrsType, String value) {
        mSkinAttrs.put(entryName, new SkinAttr(attrsType, value));
    }
    
    @Override
    public SimpleArrayMap<String, SkinAttr> getDefaultSkinAttrs() {
        // Returns the internal map itself, so changes made by callers alter this provider's
        // defaults.
        return mSkinAttrs;
    }
}
