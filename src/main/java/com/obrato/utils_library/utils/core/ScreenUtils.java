/*
 * Static helpers for the device screen, each reading a system service through the application
 * context from XYUtilsCenter.getApp(); the class cannot be instantiated.
 */
package com.obrato.utils_library.utils.core;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.obrato.utils_library.utils.XYUtilsCenter;

/**
 * <pre>
 *     desc   : 屏幕相关工具类
 * </pre>
 */
public final class ScreenUtils {

    private ScreenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取设备屏幕宽度
     */
    @Deprecated
    public static int getScreenWidth() {
        // Both deprecated getters delegate to UIUtil with the application context.
        return UIUtil.getScreenWidth(XYUtilsCenter.getApp());
    }

    /**
     * 获取设备屏幕高度
     */
    @Deprecated
    public static int getScreenHeight() {
        return UIUtil.getScreenHeight(XYUtilsCenter.getApp());
    }

    /**
     * 获取屏幕真实大小
     */
    public static int[] getScreenSize() {
        // Uses getRealSize, the full display including areas used by system bars; returns {0, 0}
        // when the window manager or default display is unavailable.
        WindowManager wm = (WindowManager) XYUtilsCenter.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return new int[]{0, 0};
        Display display = wm.getDefaultDisplay();
        if (display == null) return new int[]{0, 0};
        int[] size = new int[2];
        Point point = new Point();
        display.getRealSize(point);
        size[0] = point.x;
        size[1] = point.y;
        return size;
    }

    /**
     * 判断设备是否锁屏
     */
    public static boolean isScreenLock() {
        KeyguardManager km = (KeyguardManager) XYUtilsCenter.getApp().getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input, that is, while the lock screen is showing.
        return km.inKeyguardRestrictedInputMode();
    }

}
