/*
 * Stores ints in a private SharedPreferences file named by NAME, looked up on each call through
 * XYUtilsCenter's Application.
 */
package com.obrato.utils_library.utils.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrato.utils_library.utils.XYUtilsCenter;

/**
 * 工具库自己的 SharedPreferences
 */
public final class Prefs {

    private static final String NAME = "xy_utils_prefs";

    private Prefs() {
    }

    private static SharedPreferences sp() {
        return XYUtilsCenter.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        // apply writes to disk in the background, but getInt sees the new value at once.
        sp().edit().putInt(key, value).apply();
    }
}
