/*
 * Mutable startup settings for the thread library, with the callback defaulting to
 * DefaultThreadLibCallback and the cold start duration defaulting to 10. toString lists every
 * field except expFlag and expOptCallback.
 */
package com.evtevia.utils

import com.evtevia.thread_lib.apm.ThreadLibCallback
import com.evtevia.thread_lib.callback.DefaultThreadLibCallback

class ThreadLibInitParams {

    var configFlag: Int = 0

    var expFlag: Int = 0

    var mainActivityFullName: String = ""

    //debug开关
    var isDebugMode: Boolean = false

    //是否是debug版本
    var isDebugApp: Boolean = false

    var callback: ThreadLibCallback = DefaultThreadLibCallback

    var expOptCallback: Boolean = false

    var coldStartDuration: Int = 10
        set(value) {
            // Values of zero or below are ignored, so the previous value is kept.
            if (value > 0) {
                field = value
            }
        }

    override fun toString(): String {
        return "ThreadLibInitParams(configFlag=$configFlag, mainActivityFullName='$mainActivityFullName', isDebugMode = $isDebugMode, isDebugApp=$isDebugApp, callback=$callback, coldStartDuration=$coldStartDuration)"
    }


}
