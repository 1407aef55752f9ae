/*
 * Re-skins the image of an ImageView using the same order as the background handler. A negative
 * color on a non-drawable attribute becomes a ColorDrawable. Otherwise, SVG tag entries go to
 * SkinResourcesUtils.setViewSVGColorAllPath, and failing that the skinned drawable replaces the
 * image. Views that are not ImageViews are ignored.
 */
package com.evtevia.mytheme.skin.handler;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinAttr;
import com.evtevia.mytheme.skin.helper.SkinHelper;
import com.evtevia.mytheme.utils.SkinResourcesUtils;

import java.util.Map;

public class SkinSrcHandler extends SkinSVGAttrHandler{
    private static final String TAG = "SkinSrcHandler";
    @Override
    public void handle(SkinManager manager, View view, Resources.Theme theme, String attrType, SkinAttr skinAttr) {
        // A mismatched view type returns without any warning.
        if (!(view instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) view;
        int color = SkinResourcesUtils.getAttrColorByTheme(view.getContext(), skinAttr.getAttrId(),manager.getCurrentSkin().getSkin_suffix());
        // Only a negative packed color, one with its top alpha bit set, is used directly. A
        // non-negative one falls through to the SVG or drawable path.
        if (color < 0 && !checkAttrDrawable(skinAttr)) {
            imageView.setImageDrawable(new ColorDrawable(color));
            return;
        }
        // Null for non-drawable attributes, which sends them straight to the drawable lookup
        // below.
        Map<String, Integer> extraAttr = catchViewExtraAttr(view, skinAttr);
        if (extraAttr != null && !extraAttr.isEmpty()) {
            handleSVGData(manager, imageView, extraAttr, attrType, skinAttr.getAttrId());
            return;
        } else {
            Drawable drawable = SkinResourcesUtils.getAttrDrawableByTheme(view.getContext(), skinAttr.getAttrId(),manager.getCurrentSkin().getSkin_suffix());
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
                return;
            }
        }
        // Reached when no color, SVG entry or drawable could be applied.
        SkinHelper.warnRuleNotSupport(view, attrType);
    }

    /**
     * Any of the five keys missing from the tag arrives as -1 through catchAttrValue.
     */
    private void handleSVGData(SkinManager manager, ImageView view, Map<String, Integer> extraAttr, String attrType, int resAttrId)
    {
        SkinResourcesUtils.setViewSVGColorAllPath(view, resAttrId,
                catchAttrValue(extraAttr,"xhs_theme_svg_fill_color"),
                catchAttrValue(extraAttr,"xhs_theme_svg_fill_color_night"),
                catchAttrValue(extraAttr,"xhs_theme_svg_stroke_color"),
                catchAttrValue(extraAttr,"xhs_theme_svg_stroke_color_night"),
                catchAttrValue(extraAttr,"xhs_theme_svg_stroke_width"),manager.getCurrentSkin().getSkin_suffix());
    }
}
