/*
 * Reads and writes int, boolean and long values in one private SharedPreferences file that is
 * fetched by name from the given context on every call. Values written through one method are read
 * back by the getter of the same type and key, with the given default when the key is absent.
 */
package com.evtevia.mytheme.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The skin settings' SharedPreferences file, used by SkinConfig beside the KV store.
 */
public class SkinPreferencesUtils {
    private static final String PREF_NAME = "xhs_theme_skin_pref";

    private SkinPreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    /**
     * apply writes to memory at once and to disk in the background, so a getter called right after
     * sees the new value.
     */
    public static void putIntApply(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBooleanApply(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    /**
     * Unlike the other setters this uses commit, which writes to disk on the calling thread before
     * returning.
     */
    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }
}
