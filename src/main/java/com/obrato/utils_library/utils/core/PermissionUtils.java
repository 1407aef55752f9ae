/*
 * Checks runtime permissions against the Application held by XYUtilsCenter.
 */
package com.obrato.utils_library.utils.core;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.obrato.utils_library.utils.XYUtilsCenter;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * 是否全部已授权
     */
    public static boolean isGranted(String... permissions) {
        // Stops at the first permission not granted. With no arguments the loop doesn't run and
        // the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(XYUtilsCenter.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
