/*
 * Resolves colors and drawables through one hook, so a global listener can supply replacements for
 * any resource id.
 */
package com.obrato.utils_library.utils.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.obrato.utils_library.utils.OnXYUtilsCallbackListener;
import com.obrato.utils_library.utils.XYUtilsCenter;

/**
 * 资源读取：设置了 XYUtilsCenter.sXYUtilsCallbackListener（如换肤）时由它提供，否则取 Context 的资源
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColor(Context context, @ColorRes int id) {
        // The static field is read once into a local, so a listener cleared between the null check
        // and the call can't cause a NullPointerException.
        OnXYUtilsCallbackListener listener = XYUtilsCenter.sXYUtilsCallbackListener;
        // Without a listener, ContextCompat resolves the id against the given context's theme and
        // configuration.
        return listener != null ? listener.getColor(context, id) : ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        OnXYUtilsCallbackListener listener = XYUtilsCenter.sXYUtilsCallbackListener;
        return listener != null ? listener.getDrawable(context, id) : ContextCompat.getDrawable(context, id);
    }
}
