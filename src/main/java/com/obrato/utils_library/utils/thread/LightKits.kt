/*
 * Starts one background HandlerThread when LightKits is first accessed, and offers helpers that
 * post runnables to its handler or remove them, plus a check for whether the caller is on the main
 * thread.
 */
package com.obrato.utils_library.utils.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import kotlin.jvm.JvmStatic

object LightKits {
    private val handlerThread = HandlerThread("AsyncHTing")
    val handler: Handler

    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    @JvmStatic
    internal val looper: Looper
        get() = handlerThread.looper

    @JvmStatic
    val isMainThread: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    internal fun work(runnable: Runnable) {
        handler.post(runnable)
    }

    @JvmStatic
    internal fun workRemove(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    /**
     * Inline with crossinline, so callers can post a lambda straight to the background handler.
     */
    @JvmStatic
    inline fun work(crossinline body: () -> Unit) {
        handler.post { body() }
    }
}
