/*
 * Every message goes to android.util.Log under the tag Widgets, or Widgets- followed by the given
 * tag, so one prefix filters all of the library's output.
 */
package com.evtevia.widgets;

import android.util.Log;

/**
 * Log output of the widgets library.
 */
public class WidgetsLog {
    private static final String TAG = "Widgets";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(TAG + "-" + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG + "-" + tag, msg);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
    }
}
