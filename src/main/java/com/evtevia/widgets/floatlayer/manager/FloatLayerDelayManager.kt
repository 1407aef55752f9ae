/*
 * Schedules and cancels Runnables on the main thread; delay converts seconds to milliseconds, so 3
 * becomes 3000, and cancel needs the same Runnable instance.
 */
package com.evtevia.widgets.floatlayer.manager

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

object FloatLayerDelayManager {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun delay(r: Runnable,durationSeconds:Int): Boolean {
        return handler.postDelayed(r,TimeUnit.SECONDS.toMillis(durationSeconds.toLong()))
    }

    @JvmStatic
    fun cancel(r: Runnable) {
        handler.removeCallbacks(r)
    }
}
