/*
 * Starts activities from whatever context XYUtilsCenter reports as on top.
 */
package com.obrato.utils_library.utils.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obrato.utils_library.utils.XYUtilsCenter;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * 从栈顶 Activity 启动；没有 Activity 时从 Application 以新任务启动
     */
    public static void startActivity(Intent intent) {
        Context context = XYUtilsCenter.getTopActivityOrApp();
        if (!(context instanceof Activity)) {
            // A non-Activity context has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK. The flag is added to the caller's own intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
