/*
 * Logs a thread list one entry per line, numbered from 1; a null or empty list logs nothing.
 */
package com.obrato.utils_library.utils.async.analysis.fetch

import com.obrato.utils_library.utils.async.utils.logi

object ThreadFetchHelper {
    fun logThread(threadList: List<String>?) {
        threadList?.apply {
            if (isNotEmpty()) {
                val logSb = StringBuilder("")
                forEachIndexed { index, s ->
                    val useIndex = index + 1
                    // True before entries 51, 101, 151 and so on, once per 50 entries after the
                    // first batch.
                    if (index != 0 && (useIndex % 50) == 1) {
                        this@ThreadFetchHelper.logi("${logSb}")
                        logSb.clear()
                    }
                    this@ThreadFetchHelper.logi("\t$useIndex: $s\n")
                }
                this@ThreadFetchHelper.logi(logSb.toString())
                logSb.clear()
            }
        }
    }
}
