/*
 * Moves thread pool statistics between the live pools, the ThreadLibSp store and the reporting
 * callback. updateThreadPoolApmInfo writes a JSON snapshot of every pool under one key, so each
 * call overwrites the last. reportSavedThreadPoolApmInfo later reads that snapshot back, reports
 * each entry with the flag false, then blanks the key so the same data is not reported twice.
 * reportColdStarthreadPoolApmInfo skips storage and reports the live list with the flag true.
 */
package com.evtevia.thread_lib.apm.thread_pool_info

import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.utils.GsonUtils
import com.evtevia.thread_lib.utils.ThreadLibSp
import com.evtevia.thread_lib.utils.XYThreadHelper
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor

object ThreadPoolApmReport {

    fun loadSavedThreadPoolApmInfo(): List<ThreadPoolApmInfo>? {
        // The same key is written by resetThreadPoolApmInfo and updateThreadPoolApmInfo.
        val jsonString = ThreadLibSp.getString("thread_pool_apm_info", "")
        if (!jsonString.isNullOrEmpty()) {
            try {
                return GsonUtils.gson.fromJson<List<ThreadPoolApmInfo>>(
                    jsonString,
                    object : TypeToken<List<ThreadPoolApmInfo>>() {}.type
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun resetThreadPoolApmInfo() {
        ThreadLibSp.putString("thread_pool_apm_info", "")
    }

    /**
     * 把线程池的信息同步到sp中，非debug下应用使用时长不足10分钟时不同步
     */
    fun updateThreadPoolApmInfo() {
        // In release builds, 10 * 60 = 600 seconds of use is required; at 599 nothing is written.
        // In debug builds the threshold is 0, so every call writes.
        if (XYThreadHelper.getAppUseTimeInSeconds() >= (if (XYUtilsCenter.isDebug) 0 else (10 * 60))) {
            val threadPoolInfos = XYThreadHelper.getAllThreadPoolApmInfoList()
            // When the pool list is null, the literal "null" is stored. Gson reads that back as
            // null, so loading yields null.
            ThreadLibSp.putString(
                "thread_pool_apm_info",
                threadPoolInfos
                    ?.let {
                        GsonUtils.gson.toJson(it, object : TypeToken<List<ThreadPoolApmInfo>>() {}.type)
                    }
                    ?: "null"
            )
        }
    }

    /**
     * 上报冷启动时的线程池信息
     */
    fun reportColdStarthreadPoolApmInfo() {
        for (node in XYThreadHelper.getAllThreadPoolApmInfoList()) {
            LightExecutor.threadLibCallback.reportThreadPoolApmInfo(node, true)
        }
    }

    /**
     * 上报sp中保存的线程池信息，上报后清空
     */
    fun reportSavedThreadPoolApmInfo() {
        loadSavedThreadPoolApmInfo()?.let {
            // An empty saved list returns here without clearing the store.
            if (it.isEmpty()) {
                return@let
            }
            if (XYUtilsCenter.isDebug) {
                XhsThreadLog.d("reportSavedThreadPoolApmInfo, savedThreadPoolApmInfoList.size = ${it.size}")
            }
            for (node in it) {
                LightExecutor.threadLibCallback.reportThreadPoolApmInfo(node, false)
            }
            // Runs only after every callback returns; if one throws, the saved data stays for the
            // next attempt.
            resetThreadPoolApmInfo()
        }
    }
}
