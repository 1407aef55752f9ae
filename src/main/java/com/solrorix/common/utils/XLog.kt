/*
 * Forwards debug and error lines to InternalXyLog; error lines carry no throwable.
 */
package com.solrorix.common.utils

import com.obrato.utils_library.utils.internal.InternalXyLog

/**
 * Hands on to utils_library's logger.
 */
object XLog {
    fun d(tag: String, msg: String) {
        InternalXyLog.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        InternalXyLog.e(tag, msg, null)
    }
}
