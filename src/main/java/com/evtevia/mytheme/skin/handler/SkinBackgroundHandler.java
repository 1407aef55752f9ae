/*
 * Re-skins a view's background from one skin attribute by trying three sources in turn: a plain
 * color, then SVG colors named in the view's tag, then a drawable. The tag parsing and value
 * lookup come from SkinSVGAttrHandler. Color and drawable lookups go through SkinResourcesUtils
 * with the current skin's suffix. If none of the three applies, only a warning is raised.
 */
package com.evtevia.mytheme.skin.handler;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinAttr;
import com.evtevia.mytheme.skin.helper.SkinHelper;
import com.evtevia.mytheme.utils.SkinResourcesUtils;

import java.util.Map;

public class SkinBackgroundHandler extends SkinSVGAttrHandler {
    private static final String TAG = "SkinBackgroundHandler";

    @Override
    public void handle(SkinManager manager, View view, Resources.Theme theme, String attrType, SkinAttr skinAttr) {

        // The color lookup runs for every attribute, including drawable-typed ones. Its result is
        // used only when it is negative.
        int color = SkinResourcesUtils.getAttrColorByTheme(view.getContext(), skinAttr.getAttrId(), manager.getCurrentSkin().getSkin_suffix());
        // A packed ARGB int is negative when the top alpha bit is set; for example, 0xFF336699
        // reads as negative. Such a color on a non-drawable attribute is applied directly, and
        // anything else falls through.
        if (color < 0 && !checkAttrDrawable(skinAttr)) {
            view.setBackgroundColor(color);
            return;
        }

        // This is null for non-drawable attributes, so a non-negative color on such an attribute
        // skips the SVG branch and goes straight to the drawable lookup.
        Map<String, Integer> extraAttr = catchViewExtraAttr(view, skinAttr);
        if (extraAttr != null && !extraAttr.isEmpty()) {
            handleSVGData(manager, view, extraAttr, attrType, skinAttr.getAttrId());
            return;
        } else {
            Drawable bg = SkinResourcesUtils.getAttrDrawableByTheme(view.getContext(), skinAttr.getAttrId(), manager.getCurrentSkin().getSkin_suffix());
            if (bg != null) {
                view.setBackground(bg);
                view.invalidate();
                return;
            }
        }

        // Reached when the color branch was skipped, no SVG entries were parsed and the drawable
        // lookup returned null.
        SkinHelper.warnRuleNotSupport(view, attrType);
    }

    /**
     * Each of the five values is -1 when the tag gave no entry for that key, because
     * catchAttrValue maps missing keys to -1.
     */
    private void handleSVGData(SkinManager manager, View view, Map<String, Integer> extraAttr, String attrType, int resAttrId) {
        SkinResourcesUtils.setViewSVGColorAllPath(view, resAttrId,
                catchAttrValue(extraAttr, "xhs_theme_svg_fill_color"),
                catchAttrValue(extraAttr, "xhs_theme_svg_fill_color_night"),
                catchAttrValue(extraAttr, "xhs_theme_svg_stroke_color"),
                catchAttrValue(extraAttr, "xhs_theme_svg_stroke_color_night"),
                catchAttrValue(extraAttr, "xhs_theme_svg_stroke_width"),
                manager.getCurrentSkin().getSkin_suffix());
    }

}
