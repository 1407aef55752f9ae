package com.evtevia.mytheme.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class XYDrawableHelper {
    private XYDrawableHelper() {
    }

    /**
     * Loads a drawable resource, vector drawables included on every API level.
     */
    public static Drawable getVectorDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
