/*
 * Reads ANDROID_ID through the Application held by XYUtilsCenter.
 */
package com.obrato.utils_library.utils.core;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.obrato.utils_library.utils.XYUtilsCenter;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * 设备 id（ANDROID_ID），取不到时为空串
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String id = Settings.Secure.getString(XYUtilsCenter.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null; callers always get a non-null string, and an empty one means
        // no id.
        return id == null ? "" : id;
    }
}
