/*
 * Re-skins the divider of a LinearLayout from a skin attribute. It prefers a color wrapped in a
 * ColorDrawable and falls back to a drawable. Other view types and unresolved attributes only
 * produce a warning.
 */
package com.evtevia.mytheme.skin.handler;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinAttr;
import com.evtevia.mytheme.skin.helper.SkinHelper;
import com.evtevia.mytheme.utils.SkinResourcesUtils;

/**
 * linearLayout divider
 */
public class SkinDividerHandler implements SkinHandler {
    @Override
    public void handle(SkinManager manager, View view, Resources.Theme theme, String attrType, SkinAttr skinAttr) {
        if (!(view instanceof LinearLayout)) {
            SkinHelper.warnRuleNotSupport(view, attrType);
            return;
        }
        LinearLayout layout = (LinearLayout) view;
        int color = SkinResourcesUtils.getAttrColorByTheme(view.getContext(), skinAttr.getAttrId(),manager.getCurrentSkin().getSkin_suffix());
        // A result of -1 is taken as no color. Any other value becomes the divider, including
        // negative ints, which are opaque packed colors.
        if (color != -1) {
            layout.setDividerDrawable(new ColorDrawable(color));
            return;
        }
        Drawable drawable = SkinResourcesUtils.getAttrDrawableByTheme(view.getContext(), skinAttr.getAttrId(),manager.getCurrentSkin().getSkin_suffix());
        if (drawable != null) {
            layout.setDividerDrawable(drawable);
            return;
        }

        // Neither the color nor the drawable lookup gave a usable value.
        SkinHelper.warnRuleNotSupport(view, attrType);
    }
}
