package com.evtevia.mytheme.skin.handler;

import android.content.res.Resources;
import android.view.View;

import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinAttr;

/**
 * Applies one skin attribute to one view. Each implementation decides which view types it accepts.
 */
public interface SkinHandler {
    /**
     * @param manager  Skin Manager
     * @param view     需要处理的 View
     * @param theme    主题
     * @param attrType 属性名称
     * @param skinAttr Skin Attr，皮肤属性实体信息
     */
    void handle(SkinManager manager, View view, Resources.Theme theme, String attrType, SkinAttr skinAttr);
}
