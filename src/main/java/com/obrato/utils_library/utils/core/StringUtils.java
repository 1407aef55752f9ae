/*
 * Offers a null-safe emptiness check and string-resource lookup through XYUtilsCenter's
 * Application.
 */
package com.obrato.utils_library.utils.core;

import androidx.annotation.StringRes;

import com.obrato.utils_library.utils.XYUtilsCenter;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        // The Application's resources and configuration are used, not an Activity's.
        return XYUtilsCenter.getApp().getString(id, formatArgs);
    }
}
