/*
 * Finds the current process name by trying up to three sources in turn and moving to the next
 * whenever one gives an empty result. The result is null only when all three fail.
 */
package com.obrato.utils_library.utils.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obrato.utils_library.utils.ProcessManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static String getCurrentProcessName() {
        // Without a context, the ProcessManager step is skipped.
        return getCurrentProcessName(null);
    }

    /**
     * 当前进程名：API 28+ 取 Application.getProcessName()，否则查 ActivityManager（有 context 时），最后读 /proc/self/cmdline
     */
    public static String getCurrentProcessName(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if (TextUtils.isEmpty(name) && context != null) {
            name = ProcessManager.myProcessName(context);
        }
        if (TextUtils.isEmpty(name)) {
            name = readCmdline();
        }
        return name;
    }

    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            // At most 256 bytes are read, so a longer name is cut at that length.
            int len = in.read(buf);
            int end = 0;
            while (end < len && buf[end] != 0) end++;
            // read returns -1 on an empty file; the loop then doesn't run, and null is returned.
            return len <= 0 ? null : new String(buf, 0, end, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }
}
