/*
 * Template base for Drawable attributes: the final handle resolves the attribute against the
 * passed theme rather than a skin suffix. It forwards the result, unchecked, to the subclass's
 * three-argument handle.
 */
package com.evtevia.mytheme.skin.handler;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinAttr;
import com.evtevia.mytheme.utils.SkinResourcesUtils;

public abstract class SkinDrawableHandler implements SkinHandler {
    @Override
    public final void handle(SkinManager manager, View view, Resources.Theme theme, String attrType, SkinAttr skinAttr) {
        Drawable drawable = SkinResourcesUtils.getAttrDrawableByTheme(view.getContext(), theme, skinAttr.getAttrId());
        handle(view, attrType, drawable);
    }

    protected abstract void handle(View view, String attrType, Drawable drawable);
}
