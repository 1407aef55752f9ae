/*
 * Sends debug and error lines straight to android.util.Log; @JvmStatic lets Java callers skip
 * INSTANCE.
 */
package com.obrato.utils_library.utils.internal

import android.util.Log

/**
 * 工具库内部日志
 */
object InternalXyLog {

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }
}
