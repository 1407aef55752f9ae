package com.solrorix.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Main-thread posting. post hands on to utils_library's UIHandler; delayed runnables go through
 * this handler, so removeRunnable can take them back.
 */
object UIHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        com.obrato.utils_library.utils.core.UIHandler.post(runnable)
    }

    fun postDelay(delay: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delay)
    }

    fun removeRunnable(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}

/**
 * Runs block at once on the main thread, else posts it there.
 */
fun runOnUIThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else UIHandler.post(block)
}
