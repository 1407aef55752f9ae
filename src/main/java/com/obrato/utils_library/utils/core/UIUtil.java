/*
 * Reads screen metrics and dimension resources from a Context and schedules delayed work on a
 * shared main-thread Handler.
 */
package com.obrato.utils_library.utils.core;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.annotation.DimenRes;

/**
 * 屏幕尺寸、尺寸资源与主线程延时
 */
public final class UIUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private UIUtil() {
    }

    /**
     * 可用区域宽度（不含系统栏）
     */
    public static int getScreenWidth(Context context) {
        // The display metrics come from the context's resources and follow its current
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕真实宽度（含系统栏）
     */
    public static int getScreenRealWidth(Context context) {
        return getRealSize(context).x;
    }

    public static int getScreenRealHeight(Context context) {
        return getRealSize(context).y;
    }

    /**
     * Returns the full display size, system bar areas included, in the current rotation.
     */
    private static Point getRealSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // With no WindowManager, the usable size from the display metrics is used, so the real
            // size then equals the usable size.
            point.set(getScreenWidth(context), getScreenHeight(context));
        } else {
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }

    public static int getDimensionPixelSize(Context context, @DimenRes int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // No handle to the runnable is kept here, so once posted it runs on the main thread after
        // the delay and can't be removed through this class.
        sMainHandler.postDelayed(runnable, delayMillis);
    }
}
