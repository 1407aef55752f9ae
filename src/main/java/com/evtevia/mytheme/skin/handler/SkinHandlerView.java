package com.evtevia.mytheme.skin.handler;

import android.content.res.Resources;

import androidx.collection.SimpleArrayMap;

import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinAttr;

/**
 * Handles every skin attribute of one view in a single call, unlike SkinHandler, which takes one
 * attribute at a time.
 */
public interface SkinHandlerView {
    /**
     * @param viewId     作为 View 的标识
     * @param skinAttrs  皮肤属性，Key 为属性名称，Value 为属性实体
     * @param newTheme   新的主题
     * @param skinEngine SkinManager
     */
    void handle(SkinManager skinEngine, int viewId, Resources.Theme newTheme, SimpleArrayMap<String, SkinAttr> skinAttrs);
}
