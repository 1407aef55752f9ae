/*
 * Replaces one compound drawable of a TextView, picked by the attribute name, and keeps the other
 * three. The relative set (start, top, end, bottom) is edited when a start or end drawable is
 * present; otherwise the absolute set (left, top, right, bottom) is. The edited array is then
 * written back with intrinsic bounds.
 */
package com.evtevia.mytheme.skin.handler;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinAttr;
import com.evtevia.mytheme.skin.helper.SkinHelper;
import com.evtevia.mytheme.utils.SkinResourcesUtils;

public class SkinTextCompoundSrcHandler extends SkinSVGAttrHandler {

    @Override
    public void handle(SkinManager manager, View view, Resources.Theme theme, String attrType, SkinAttr skinAttr) {
        if (!(view instanceof TextView)) {
            SkinHelper.warnRuleNotSupport(view, attrType);
            return;
        }
        TextView textView = (TextView) view;
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        // Only a filled start or end slot selects the relative path. With top or bottom alone, the
        // absolute path runs, and it covers those slots too. For example, android_drawableTop with
        // a start drawable present replaces index 1 here.
        if (drawables.length == 4 && (drawables[0] != null || drawables[2] != null)) {
            formatDrawableRelative(drawables, attrType, skinAttr.getAttrId());
            // The whole array is set back even when no slot matched the name. Each drawable is
            // sized to its intrinsic bounds.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
            return;
        }
        // Absolute order is left, top, right, bottom, matching the indices that formatDrawable
        // writes.
        drawables = textView.getCompoundDrawables();
        formatDrawable(drawables, attrType, skinAttr.getAttrId());
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    private void formatDrawable(Drawable[] drawables, String attrType, int resId) {
        // Guards indices 0 to 3, which are written below.
        if (drawables.length != 4) {
            return;
        }
        if (TextUtils.equals("android_drawableLeft", attrType)) {
            drawables[0] = SkinResourcesUtils.getDrawable(resId);
        } else if (TextUtils.equals("android_drawableTop", attrType)) {
            drawables[1] = SkinResourcesUtils.getDrawable(resId);
        } else if (TextUtils.equals("android_drawableRight", attrType)) {
            drawables[2] = SkinResourcesUtils.getDrawable(resId);
        } else if (TextUtils.equals("android_drawableBottom", attrType)) {
            drawables[3] = SkinResourcesUtils.getDrawable(resId);
        }
    }

    /**
     * No length check is needed, because the caller enters only after confirming four entries.
     * Left and right names match nothing on this path, so the array stays as read.
     */
    private void formatDrawableRelative(Drawable[] drawables, String attrType, int resId) {
        if (TextUtils.equals("android_drawableStart", attrType)) {
            drawables[0] = SkinResourcesUtils.getDrawable(resId);
        } else if (TextUtils.equals("android_drawableTop", attrType)) {
            drawables[1] = SkinResourcesUtils.getDrawable(resId);
        } else if (TextUtils.equals("android_drawableEnd", attrType)) {
            drawables[2] = SkinResourcesUtils.getDrawable(resId);
        } else if (TextUtils.equals("android_drawableBottom", attrType)) {
            drawables[3] = SkinResourcesUtils.getDrawable(resId);
        }
    }
}
