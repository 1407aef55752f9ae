/*
 * Reads the status bar height from the framework's own dimension resource.
 */
package com.obrato.utils_library.utils.core;

import android.content.res.Resources;

public final class BarUtils {

    private BarUtils() {
    }

    /**
     * 状态栏高度（px），系统未定义时为 0
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource isn't defined.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
