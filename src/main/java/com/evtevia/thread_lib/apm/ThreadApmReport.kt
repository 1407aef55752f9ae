/*
 * Samples memory and thread counts for the main process, folds repeated samples into one peak
 * record held in mThreadApmInfo, and stores that record as JSON under "thread_apm_info" in
 * ThreadLibSp. tryUpdateAndSaveThreadApmInfo drives the sample, merge and save path once the app
 * has been used long enough. reportSavedThreadApmInfo later loads the stored record, hands it to
 * LightExecutor.threadLibCallback, stamps the report time and clears the key.
 * reportColdStartThreadApmInfo reports a fresh sample directly and never touches the stored
 * record.
 */
package com.evtevia.thread_lib.apm

import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.utils.GsonUtils
import com.evtevia.thread_lib.utils.ThreadLibSp
import com.evtevia.thread_lib.utils.XYThreadHelper
import com.evtevia.thread_lib.utils.XYThreadUtils
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor

internal object ThreadApmReport {

    /**
     * Copied into coldStartCostTime by the cold-start report and by every merge after the first.
     */
    var mColdStartDurationInMs = 0
    var mThreadApmInfo: ThreadApmInfo? = null

    fun loadSavedThreadApmInfo(): ThreadApmInfo? {
        val threadApmInfoStr = ThreadLibSp.getString("thread_apm_info", "")
        XhsThreadLog.d("ThreadApmReport", "loadSavedThreadApmInfo, 1, threadApmInfoStr = $threadApmInfoStr")
        // An empty key, as left by resetThreadApmInfo or a finished report, counts as nothing
        // saved and yields null.
        if (threadApmInfoStr.isNullOrEmpty()) {
            return null
        }
        var savedThreadApmInfo: ThreadApmInfo? = null

        // Malformed JSON is logged and swallowed, which leaves null as the result.
        kotlin.runCatching {
            savedThreadApmInfo =  GsonUtils.gson.fromJson<ThreadApmInfo>(
                threadApmInfoStr,
                object : TypeToken<ThreadApmInfo>() {}.type
            )
            XhsThreadLog.d("ThreadApmReport", "loadSavedThreadApmInfo, 2, savedThreadApmInfo = $savedThreadApmInfo")
        }.onFailure {
            XhsThreadLog.d("ThreadApmReport", "loadSavedThreadApmInfo, 3, Throwable = ${XYThreadUtils.throwable2StrForKotlin(it)}")
            it.printStackTrace()
        }

        return savedThreadApmInfo
    }

    fun updateThreadApmInfo(threadApmInfo: ThreadApmInfo) {
        // The first sample becomes the accumulator itself, so later merges mutate that same
        // object.
        if (null == mThreadApmInfo) {
            mThreadApmInfo = threadApmInfo
            return
        }
        mThreadApmInfo!!.coldStartCostTime = mColdStartDurationInMs
        if (threadApmInfo.javaThreadCount > mThreadApmInfo!!.javaThreadCount) {
            mThreadApmInfo!!.javaThreadCount = Math.max(mThreadApmInfo!!.javaThreadCount, threadApmInfo.javaThreadCount)
        }
        // Each field keeps the highest value seen across samples, so the saved record holds peaks,
        // not the latest reading.
        mThreadApmInfo!!.totalThreadCount = Math.max(mThreadApmInfo!!.totalThreadCount, threadApmInfo.totalThreadCount)
        mThreadApmInfo!!.VmHWM = Math.max(mThreadApmInfo!!.VmHWM, threadApmInfo.VmHWM)
        mThreadApmInfo!!.VmPeak = Math.max(mThreadApmInfo!!.VmPeak, threadApmInfo.VmPeak)
        mThreadApmInfo!!.VmRss = Math.max(mThreadApmInfo!!.VmRss, threadApmInfo.VmRss)
        mThreadApmInfo!!.VmSize = Math.max(mThreadApmInfo!!.VmSize, threadApmInfo.VmSize)
        mThreadApmInfo!!.usedMemory = Math.max(mThreadApmInfo!!.usedMemory, threadApmInfo.usedMemory)
    }

    fun saveThreadApmInfo(threadApmInfo: ThreadApmInfo?) {
        if (threadApmInfo == null) {
            return
        }
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("ThreadApmReport", "saveThreadApmInfo, threadApmInfo = $threadApmInfo")
        }
        ThreadLibSp.putString("thread_apm_info", threadApmInfo.toString())
    }

    fun resetThreadApmInfo() {
        ThreadLibSp.putString("thread_apm_info", "")
    }

    fun getMainProcessThreadApmInfo(): ThreadApmInfo {
        return getThreadApmInfo(LightExecutor.mainProcessPid)
    }

    fun getThreadApmInfo(processPid: Int): ThreadApmInfo {
        val threadApmInfo = ThreadApmInfo()
        // A pid of 0 gets an all-zero record and no sampling.
        if (processPid == 0) {
            return threadApmInfo
        }
        val runtime = Runtime.getRuntime()
        // Heap in use in KiB: 64 MiB total with 16 MiB free gives 49,152.
        threadApmInfo.usedMemory = ((runtime.totalMemory() - runtime.freeMemory())/1024).toInt()
        threadApmInfo.javaThreadCount = XYThreadUtils.getJavaThreadCount()
        val procInfoMap = XYThreadUtils.getProcInfoMap(processPid)
        // Any key missing from the map leaves its field at 0.
        threadApmInfo.totalThreadCount = procInfoMap["Threads"] ?: 0
        threadApmInfo.VmPeak = procInfoMap["VmPeak"] ?: 0
        threadApmInfo.VmSize = procInfoMap["VmSize"] ?: 0
        threadApmInfo.VmHWM = procInfoMap["VmHWM"] ?: 0
        threadApmInfo.VmRss = procInfoMap["VmRSS"] ?: 0
        return threadApmInfo
    }

    fun tryUpdateAndSaveThreadApmInfo() {
        // In debug builds every call samples; otherwise sampling waits until 600 seconds of app
        // use.
        val sampleTimeInSeconds = if (XYUtilsCenter.isDebug) 0 else 600
        if (XYThreadHelper.getAppUseTimeInSeconds() >= sampleTimeInSeconds) {
            val mainProcessThreadApmInfo = getMainProcessThreadApmInfo()
            // Marks the sample as steady-state before it is merged and saved.
            mainProcessThreadApmInfo.isColdStart = false
            mainProcessThreadApmInfo.coldStartCostTime = 0
            updateThreadApmInfo(mainProcessThreadApmInfo)
            saveThreadApmInfo(mThreadApmInfo)
        }
    }

    /**
     * 冷启动阶段采集并上报
     */
    fun reportColdStartThreadApmInfo() {
        val threadApmInfo = getMainProcessThreadApmInfo()
        // This sample is sent straight to the callback and is neither merged into mThreadApmInfo
        // nor saved.
        threadApmInfo.isColdStart = true
        threadApmInfo.coldStartCostTime = mColdStartDurationInMs
        LightExecutor.threadLibCallback.reportThreadApmInfo(threadApmInfo)
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("reportColdStartThreadApmInfo, threadApmInfo = $threadApmInfo")
        }
    }

    /**
     * 之前采集到的数据上报
     */
    fun reportSavedThreadApmInfo() {
        val savedThreadApmInfo = loadSavedThreadApmInfo()

        XhsThreadLog.d("ThreadApmReport", "reportSavedThreadApmInfo, 1")

        if (savedThreadApmInfo == null) {
            return;
        }
        XhsThreadLog.d("ThreadApmReport", "reportSavedThreadApmInfo, 2")
        savedThreadApmInfo.isColdStart = false
        savedThreadApmInfo.coldStartCostTime = 0
        LightExecutor.threadLibCallback.reportThreadApmInfo(savedThreadApmInfo)
        //记录上报时间
        ThreadLibSp.putLong(
            "key_last_thread_apm_report_time",
            System.currentTimeMillis()
        )
        if (XYUtilsCenter.isDebug) {
            val reportTime = with(XYThreadUtils) { ThreadLibSp.getLong("key_last_thread_apm_report_time", 0L).toReadableDateTime() }
            XhsThreadLog.d("ThreadApmReport",
                "reportSavedThreadApmInfo, 3, savedThreadApmInfo = $savedThreadApmInfo, reportTime = $reportTime"
            )
        }
        // Clearing the key means a later call finds nothing to report until the next save.
        ThreadLibSp.putString("thread_apm_info", "")
    }

}
