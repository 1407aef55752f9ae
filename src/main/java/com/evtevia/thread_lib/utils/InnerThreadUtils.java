/*
 * Logs the name and id of each live thread at debug level under the thread_lib tag.
 */
package com.evtevia.thread_lib.utils;

import android.util.Log;

import java.util.Map;

public class InnerThreadUtils {
    private static final String TAG = "thread_lib";

    public static void printThread() {
        // This is a snapshot, so threads started during the loop are not listed.
        Map<Thread, StackTraceElement[]> ts = Thread.getAllStackTraces();
        for (Map.Entry<Thread, StackTraceElement[]> entry : ts.entrySet()) {
            StackTraceElement[] p = entry.getValue();
            Thread key = entry.getKey();
            Log.d(TAG, "---- print thread: " + key.getName() + ", key.getId() = " + key.getId());
        }
    }
}
