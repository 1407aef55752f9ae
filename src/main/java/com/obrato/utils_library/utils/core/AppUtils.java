/*
 * Answers app-level questions: foreground state from XYUtilsCenter's lifecycle tracker, the
 * debuggable flag of the running app, and the version name from PackageManager.
 */
package com.obrato.utils_library.utils.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obrato.utils_library.utils.XYUtilsCenter;

/**
 * App 状态与信息
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * 是否有 Activity 处于前台（由 XYUtilsCenter 的生命周期跟踪得出）
     */
    public static boolean isAppForeground() {
        return XYUtilsCenter.getActivityLifecycle().isForeground();
    }

    public static boolean isAppDebug() {
        ApplicationInfo info = XYUtilsCenter.getApp().getApplicationInfo();
        // The flag comes from the installed app's manifest info, so it reflects the package
        // actually running.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 版本名，取不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest declares none; callers get an empty string
            // instead.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
