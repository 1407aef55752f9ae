/*
 * Template base for float attributes: the final handle reads the value from the passed theme
 * alone, without the view's context or a skin suffix, and forwards it to the subclass's handle.
 */
package com.evtevia.mytheme.skin.handler;

import android.content.res.Resources;
import android.view.View;

import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinAttr;
import com.evtevia.mytheme.utils.SkinResourcesUtils;

public abstract class SkinFloatHandler implements SkinHandler {
    @Override
    public final void handle(SkinManager manager, View view, Resources.Theme theme, String attrType, SkinAttr skinAttr) {
        float value = SkinResourcesUtils.getAttrFloatValueByTheme(theme, skinAttr.getAttrId());
        handle(view, attrType, value);
    }

    protected abstract void handle(View view, String attrType, float value);
}
