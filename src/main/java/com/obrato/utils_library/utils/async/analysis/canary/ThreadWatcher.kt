package com.obrato.utils_library.utils.async.analysis.canary

import java.io.File
import java.io.IOException

object ThreadWatcher {

    /**
     * Whole text of the file (read to its end, so /proc files work too), or null when it can't be read.
     */
    @JvmStatic
    fun getStringFromFile(path: String): String? {
        return try {
            File(path).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }
    }

    @JvmStatic
    fun stackTraceToString(stackTrace: Array<StackTraceElement>): String {
        return stackTrace.joinToString(separator = "\n") { "\tat $it" }
    }
}
