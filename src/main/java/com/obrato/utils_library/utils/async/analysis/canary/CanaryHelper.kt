/*
 * Runs small tasks through one shared Handler on the looper from LightKits and writes debug-only
 * logs. The work methods post, delay or cancel runnables on that handler. The logi overloads log
 * only when XYUtilsCenter.isDebug is set, tagging each line with "Async-" plus the class's simple
 * name.
 */
package com.obrato.utils_library.utils.async.analysis.canary

import android.os.Handler

import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.async.utils.LightKits
import com.obrato.utils_library.utils.async.utils.logi

object CanaryHelper {
    /**
     * All work goes to the one looper from LightKits.looper and runs one task at a time.
     */
    private val handler: Handler = Handler(LightKits.looper)

    /**
     * Returns false when the post fails, as Handler.post does when its looper is quitting.
     */
    @JvmStatic
    fun work(body: () -> Unit): Boolean {
        return this.handler.post(Runnable { body() })
    }

    @JvmStatic
    fun work(runnable: Runnable): Boolean {
        return this.handler.post(runnable)
    }

    @JvmStatic
    fun workRemove(runnable: Runnable) {
        this.handler.removeCallbacks(runnable)
    }

    /**
     * A null token drops every runnable and message still queued on this handler, whichever method
     * posted it.
     */
    @JvmStatic
    fun workRemoveCallbackMessage() {
        this.handler.removeCallbacksAndMessages(null)
    }

    @JvmStatic
    fun workDelay(runnable: Runnable, delayMillis: Long): Boolean {
        return this.handler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun logi(clazz: Class<*>, info: String) {
        if (XYUtilsCenter.isDebug)
            clazz.logi(info, "Async-${clazz.simpleName}")
    }

    @JvmStatic
    fun logi(clazz: Class<*>, throwable: Throwable) {
        if (XYUtilsCenter.isDebug) {
            val arrayString = ThreadWatcher.stackTraceToString(throwable.stackTrace)
            clazz.logi(arrayString, "Async-${clazz.simpleName}")
        }
    }
}
