package com.evtevia.mytheme.skin.svg;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads a vector drawable resource onto a view (as the image of an ImageView, else as the
 * background) and finds its paths by name, so the caller can recolour them.
 */
public class XYThemeVectorChildFinder {
    private final XYThemeVectorDrawable mDrawable;

    public XYThemeVectorChildFinder(Context context, int drawableId, View target) {
        mDrawable = XYThemeVectorDrawable.create(context.getResources(), drawableId, context.getTheme());
        if (mDrawable == null || target == null) {
            return;
        }
        if (target instanceof ImageView) {
            ((ImageView) target).setImageDrawable(mDrawable);
        } else {
            target.setBackground(mDrawable);
        }
    }

    public XYThemeVectorDrawable.VFullPath findPathByName(String name) {
        return mDrawable == null ? null : mDrawable.findPath(name);
    }
}
