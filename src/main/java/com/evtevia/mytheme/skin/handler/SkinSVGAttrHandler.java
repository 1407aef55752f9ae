/*
 * Shared base for handlers that recolor SVG-backed drawables. It parses per-view SVG settings
 * stored as a string tag into a map of keys to attribute ids. Subclasses call catchViewExtraAttr
 * first; when entries come back, they read each one through catchAttrValue and pass the values on
 * to SkinResourcesUtils.
 */
package com.evtevia.mytheme.skin.handler;

import android.content.res.Resources;
import android.view.View;

import com.evtevia.mytheme.R;
import com.evtevia.mytheme.skin.base.SkinAttr;
import com.evtevia.mytheme.skin.helper.XYThemeLog;
import com.evtevia.mytheme.utils.XYLangHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置View SVG主题颜色
 */
public abstract class SkinSVGAttrHandler implements SkinHandler {

    private static final String TAG = "SkinSVGAttrHandler";

    private static final String[] EMPTY_ITEMS = new String[0];

    /**
     * A null view or a non-drawable attribute returns null. A drawable attribute whose view has no
     * tag, or an empty tag, returns an empty map.
     */
    protected Map<String, Integer> catchViewExtraAttr(View view, SkinAttr skinAttr) {
        if (view == null || !checkAttrDrawable(skinAttr)) {
            return null;
        }
        Resources resources = view.getContext().getResources();
        Map<String, Integer> extraAttr = new HashMap<>();
        String tag = (String) view.getTag(R.id.xhs_theme_skin_svg_data);
        // The tag holds key:attrName pairs separated by '|'. For example,
        // xhs_theme_svg_fill_color:colorPrimary maps that key to the id of colorPrimary. The cast
        // assumes the tag is a String.
        String[] splits = tag != null && !tag.isEmpty() ? tag.split("\\|") : EMPTY_ITEMS;
        for (String split : splits) {
            String[] strings = split.split(":");
            // Entries without exactly one colon are dropped silently. If a key repeats, the last
            // resolved id wins.
            if (strings.length == 2) {
                String key = strings[0].trim();
                if (!XYLangHelper.isNullOrEmpty(key)) {
                    // Names resolve as attributes in the app's own package, and a result of 0
                    // means no such attribute exists.
                    int attributeId = resources.getIdentifier(strings[1].trim(), "attr", view.getContext().getPackageName());
                    if (attributeId == 0) {
                        XYThemeLog.w(TAG, "Failed to get attr id from name: " + strings[1]);
                        continue;
                    }
                    extraAttr.put(key, attributeId);
                }
            }
        }
        return extraAttr;
    }

    protected boolean checkAttrDrawable(SkinAttr skinAttr) {
        return "drawable".equals(skinAttr.getAttrType());
    }

    /**
     * Unboxing the null Integer of a missing key, or reading a null map, throws and is caught, so
     * absent values come back as -1.
     */
    protected int catchAttrValue(Map<String, Integer> extraAttr, String xhsThemeColor) {
        try {
            return extraAttr.get(xhsThemeColor);
        } catch (Exception e) {
        }
        return -1;
    }
}
