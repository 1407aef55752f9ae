/*
 * Re-skins a TextView's hint color, trying a ColorStateList first and then a single color, both
 * resolved with the current skin suffix. Non-TextViews and failed lookups only produce a warning.
 */
package com.evtevia.mytheme.skin.handler;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinAttr;
import com.evtevia.mytheme.skin.helper.SkinHelper;
import com.evtevia.mytheme.utils.SkinResourcesUtils;

public class SkinTextColorHintHandler implements SkinHandler {

    @Override
    public void handle(SkinManager manager, View view, Resources.Theme theme, String attrType, SkinAttr skinAttr) {
        if (!(view instanceof TextView)) {
            SkinHelper.warnRuleNotSupport(view, attrType);
            return;
        }
        TextView textView = (TextView) view;

        ColorStateList colorStateList = SkinResourcesUtils.getAttrColorStateListByTheme(view.getContext(), skinAttr.getAttrId(), manager.getCurrentSkin().getSkin_suffix());

        // The list keeps state-dependent hint colors, so it is preferred over the single color.
        if (colorStateList != null) {
            textView.setHintTextColor(colorStateList);
            return;
        }
        int color = SkinResourcesUtils.getAttrColorByTheme(view.getContext(), skinAttr.getAttrId(), manager.getCurrentSkin().getSkin_suffix());
        // -1 counts as no color. Any other value is applied as the hint color.
        if (color != -1) {
            textView.setHintTextColor(color);
            return;
        }
        SkinHelper.warnRuleNotSupport(view, attrType);
    }
}
