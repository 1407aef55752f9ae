/*
 * Template base for handlers that apply a ColorStateList: the final entry point resolves the
 * attribute and forwards the result, unchecked, to the subclass's three-argument handle.
 */
package com.evtevia.mytheme.skin.handler;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;

import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinAttr;
import com.evtevia.mytheme.utils.SkinResourcesUtils;

public abstract class SkinColorStateListHandler implements SkinHandler {
    @Override
    public final void handle(SkinManager manager, View view, Resources.Theme theme, String attrType, SkinAttr skinAttr) {
        // Resolves against the theme argument, unlike the concrete handlers here, which pass the
        // current skin suffix.
        ColorStateList colorStateList = SkinResourcesUtils.getAttrColorStateListByTheme(view.getContext(), theme, skinAttr.getAttrId());
        handle(view, attrType, colorStateList);
    }

    protected abstract void handle(View view, String attrType, ColorStateList colorStateList);
}
