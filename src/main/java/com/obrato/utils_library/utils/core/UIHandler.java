/*
 * Provides one Handler on the main looper, created when the class loads. post returns false if the
 * looper is quitting.
 */
package com.obrato.utils_library.utils.core;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public final class UIHandler {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private UIHandler() {
    }

    public static boolean post(Runnable runnable) {
        return sHandler.post(runnable);
    }
}
