/*
 * Applies thread pool settings in the main process only and keeps the default per-pool configs as
 * shared mutable state. applyThreadPoolConfig sets flags on LightExecutor and then moves to a new
 * thread. There, a debug-only local config is tried first; otherwise the online config is used.
 * Either config goes through a version check that either clears stored APM data or calls
 * doApplyConfig. doApplyConfig records the config on LightExecutor, marks its pools as
 * configurable and pushes per-pool settings. After the cold-start delay, a main-thread task
 * applies parameters to every configurable pool, while applyThreadLibConfig separately throttles
 * and samples APM reporting.
 */
package com.evtevia.thread_lib.config

import android.app.Application
import android.os.Process
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.evtevia.test.ConfigLoader
import com.evtevia.test.FilePathManager
import com.evtevia.thread_lib.apm.ThreadApmReport
import com.evtevia.thread_lib.apm.task_info.TaskMonitor
import com.evtevia.thread_lib.apm.thread_pool_info.ThreadPoolApmReport
import com.evtevia.thread_lib.callback.AppLifecycle
import com.evtevia.thread_lib.task.TaskType
import com.evtevia.thread_lib.thread_pool.IThreadPool
import com.evtevia.thread_lib.thread_pool.XYThreadPools
import com.evtevia.thread_lib.utils.GsonUtils
import com.evtevia.thread_lib.utils.ThreadLibSp
import com.evtevia.thread_lib.utils.XYThreadFileUtils
import com.evtevia.thread_lib.utils.XYThreadHelper
import com.evtevia.thread_lib.utils.XYThreadUtils
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor

object ThreadPoolConfigManager {

    /**
     * Pool name strings. The same kind of string is used as the key when doApplyConfig and
     * getDownloadConfig look pools up in the config map and through XYThreadHelper.getThreadPool.
     */
    val COMPUTE_THREADPOOL_NAME = "compute"
    val SHORT_IO_THREADPOOL_NAME = "shortIO"
    val LONG_IO_THREADPOOL_NAME = "longIO"
    val IMMEDIATE_THREADPOOL_NAME = "immediate"
    val SERIAL_THREADPOOL_NAME = "serial"
    val BG_THREADPOOL_NAME = "bg"
    val NEW_THREAD_THREADPOOL_NAME = "newThread"
    @JvmField
    val SCHEDULED_THREADPOOL_NAME = "scheduled"
    val NETWORK_THREADPOOL_NAME = "network"
    val FRESCO_THREADPOOL_NAME = "fresco_io"
    val CONNECTION_THREADPOOL_NAME = "connection"
    val SKYNET_THREADPOOL_NAME = "skynet"
    val SKYNET_CORE_THREADPOOL_NAME = "skynet_core"
    val SOCKET_CONN_THREADPOOL_NAME = "socket_conn"
    val IP_DIAL_THREADPOOL_NAME = "ip_dial"
    val DISKCACHE_THREADPOOL_NAME = "disk_cache"
    val FRESCO_APM_THREADPOOL_NAME = "fresco_apm"
    val DINA_SCREEN_THREADPOOL_NAME = "dina_screen"
    val RV_PRELOAD_THREADPOOL_NAME = "rv_preload"
    val DISPATCHER_SERIAL_DOWNLOAD = "dispatcher_serial_download"
    val DISPATCHER_DOWNLOAD = "dispatcher_download"
    val TRACK_STORAGE_THREADPOOL_NAME = "track_storage"

    /**
     * Default configs are declared var, so code outside this object can reassign them. What the
     * numeric arguments mean is defined by SingleThreadPoolConfig's constructor.
     */
    var mComputeThreadPoolConfig = SingleThreadPoolConfig(COMPUTE_THREADPOOL_NAME, 2, 2, 8, 128)
    var mShortIoThreadPoolConfig = SingleThreadPoolConfig(SHORT_IO_THREADPOOL_NAME, 10)
    var mLongIoThreadPoolConfig = SingleThreadPoolConfig(LONG_IO_THREADPOOL_NAME, 10)
    var mBgThreadPoolConfig = SingleThreadPoolConfig(BG_THREADPOOL_NAME, 3)
    var mImmediateThreadPoolConfig = SingleThreadPoolConfig(IMMEDIATE_THREADPOOL_NAME, 10)
    var mSerialThreadPoolConfig = SingleThreadPoolConfig(SERIAL_THREADPOOL_NAME, 1, 1, 8, 256)
    var mNetworkThreadPoolConfig = SingleThreadPoolConfig(NETWORK_THREADPOOL_NAME, 15, 15, 8, 128)
    var mFrescoThreadPoolConfig = SingleThreadPoolConfig(FRESCO_THREADPOOL_NAME, 6, 5, 8, 128)
    var mSkynetThreadPoolConfig = SingleThreadPoolConfig(SKYNET_THREADPOOL_NAME, 12, 12, 8, 128)
    var mSkynetCoreThreadPoolConfig = SingleThreadPoolConfig(SKYNET_CORE_THREADPOOL_NAME, 6, 6, 8, 128)
    var mScheduledThreadPoolConfig = SingleThreadPoolConfig(SCHEDULED_THREADPOOL_NAME, 4, 8, Int.MAX_VALUE)
    var mThreadPoolConfigForDinaScreen = SingleThreadPoolConfig(DINA_SCREEN_THREADPOOL_NAME, 10, 10, 11, 5, 10)

    /**
     * Reads the config that doApplyConfig stored on LightExecutor, so it does nothing until a
     * config has been stored. It also returns silently when the config version is too old, when
     * the map has no entry for the name, or when no pool exists by that name. It uses
     * setThreadPoolConfigWhenCreateThreadPool rather than the update-and-apply calls in
     * doApplyConfig.
     */
    fun tryApplyDownloadConfig(threadPoolName: String) {
        val threadPoolConfig = LightExecutor.threadPoolConfig
        if (threadPoolConfig == null) {
            return
        }
        // This is the same version rule as applyOnlineConfig, for example config 3 against library
        // 4 is skipped. Unlike that path, it does not run the cleanup in
        // onThreadLibVersionUpgrade.
        if (threadPoolConfig.configVersionCode < LightExecutor.THREAD_LIB_VERSION_CODE) {
            XhsThreadLog.d("tryApplyDynamicThreadPoolConfig(), 0, 配置版本低于线程库版本，配置不生效")
            return
        }
        XhsThreadLog.d("tryApplyDynamicThreadPoolConfig, 1, threadPoolName = $threadPoolName")
        val downloadConfig = getDownloadConfig(threadPoolName)
        if (downloadConfig == null) {
            return
        }
        XhsThreadLog.d("tryApplyDynamicThreadPoolConfig, 2, threadPoolName = $threadPoolName")
        val mXYThreadPool = XYThreadHelper.getThreadPool(threadPoolName)
        if (mXYThreadPool == null) {
            return
        }
        mXYThreadPool.setThreadPoolConfigWhenCreateThreadPool(downloadConfig)
        XhsThreadLog.d("tryApplyDynamicThreadPoolConfig, 3, threadPoolName = $threadPoolName")
    }

    /** 非主进程不使用新线程库；主进程在新线程中应用线程池配置  */
    fun applyThreadPoolConfig(
        isMainProcess: Boolean,
        threadPoolConfig: ThreadPoolConfig?,
        threadLibConfigStr: String?
    ) {
        // Other processes only turn off the new library and return. They never record a pid or a
        // config, and they never schedule the cold-start task.
        if (!isMainProcess) {
            LightExecutor.use_new_thread_lib = false
            return
        }
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d(
                "LightExecutor.configThreadLibAfterUserAgreeWithPrivatePolicy(), isMainProcess = $isMainProcess, configFlag = ${LightExecutor.configFlag}"
            )
        }

        LightExecutor.isMainProcess = isMainProcess
        // Debug builds always rename threads. Release builds follow the config, and fall back to
        // false when no config was passed.
        LightExecutor.enableThreadRename = if (XYUtilsCenter.isDebug) {
            true
        } else {
            threadPoolConfig?.enableThreadRename ?: false
        }
        LightExecutor.mainProcessPid = Process.myPid()
        // All parsing and applying happens on a separate thread, so the caller only pays for the
        // flag assignments above.
        applyThreadPoolConfigInThread(threadPoolConfig, threadLibConfigStr)
    }

    private fun afterThreadPoolConfigApplied() {}

    private fun applyThreadPoolConfigInThread(
        threadPoolConfig: ThreadPoolConfig?,
        threadLibConfigStr: String?
    ) {
        LightExecutor.executeOnNewThread("applyThreadPoolConfigInThread") {
            try {
                // A local config takes precedence. applyOnlineConfig runs only when
                // applyLocalConfigForDebug returns false, which is the case in every release
                // build.
                if (!applyLocalConfigForDebug()) {
                    applyOnlineConfig(threadPoolConfig)
                }
                XhsThreadLog.d("applyThreadPoolConfigInThread, 1, going to apply applyThreadLibConfig")
                applyThreadLibConfig(threadLibConfigStr)
                afterThreadPoolConfigApplied()
            } catch (t: Throwable) {
                XhsThreadLog.e("applyThreadPoolConfigInThread, 2, applyThreadPoolConfigInThread发生了异常", t)
                t.printStackTrace()
            }
            // 冷启完成后，对可配置的线程池应用线程池参数配置
            LightExecutor.postDelayedOnMainThread(LightExecutor.threadLibInitParams.coldStartDuration.toLong() * 1000) {
                // Iterates over a copy taken on the main thread when the task runs, so the loop
                // never walks XYThreadPools.mAllThreadPoolList itself.
                val allThreadPoolList: MutableList<IThreadPool> = ArrayList(XYThreadPools.mAllThreadPoolList.size)
                allThreadPoolList.addAll(XYThreadPools.mAllThreadPoolList)
                for (threadPool in allThreadPoolList) {
                    val threadPoolName = threadPool.threadPoolName
                    // Membership is read at this moment, after doApplyConfig has removed
                    // configurable names. Pools still in the set keep their current parameters.
                    if (!XYThreadPools.mNonconfigThreadPoolNameSet.contains(threadPoolName)) {
                        XhsThreadLog.d(
                            "applyThreadPoolConfigInThread, 冷启完成, 3, " + threadPoolName
                                + " 不在 mNonconfigThreadPoolNameSet 中，应用线程池参数配置"
                        )
                        threadPool.applyThreadPoolConfigAfterColdStart()
                    } else {
                        XhsThreadLog.d(
                            "applyThreadPoolConfigInThread, 冷启完成, 4, " + threadPoolName
                                + " 在 mNonconfigThreadPoolNameSet 中，不应用线程池参数配置"
                        )
                    }
                }
            }
        }
    }

    private fun applyOnlineConfig(threadPoolConfigStr: String?) {
        XhsThreadLog.d("applyOnlineConfig(threadPoolConfigStr), 1, threadPoolConfigStr = $threadPoolConfigStr")
        if (threadPoolConfigStr != null && threadPoolConfigStr.trim() != "" && threadPoolConfigStr != "{}") {
            val type = object : TypeToken<ThreadPoolConfig>() {}.type
            val threadPoolConfig: ThreadPoolConfig = GsonUtils.gson.fromJson(threadPoolConfigStr, type)
            applyOnlineConfig(threadPoolConfig)
            return
        }
        XhsThreadLog.d("applyOnlineConfig(), 2, 线上配置为空，使用默认配置")
    }

    /**
     * A null config leaves the defaults untouched. A config whose version is below the library
     * version goes to onThreadLibVersionUpgrade and is never applied; an equal or higher version,
     * for example 5 against 5, goes to doApplyConfig.
     */
    private fun applyOnlineConfig(threadPoolConfig: ThreadPoolConfig?) {
        XhsThreadLog.d("applyOnlineConfig(threadPoolConfig), 1")
        if (threadPoolConfig == null) {
            XhsThreadLog.d("applyOnlineConfig(), 2, 线上配置为空，使用默认配置")
            return
        }
        if (XYUtilsCenter.isDebug) {
            Log.d(
                "XhsThread", "applyOnlineConfig(), 3, 最终使用的线上配置, threadPoolConfig = "
                    + threadPoolConfig
            )
        }

        if (threadPoolConfig.configVersionCode < LightExecutor.THREAD_LIB_VERSION_CODE) {
            XhsThreadLog.d("applyOnlineConfig(), 4, 配置版本低于线程库版本，配置不生效")
            onThreadLibVersionUpgrade(threadPoolConfig)
        } else {
            if (XYUtilsCenter.isDebug) {
                XhsThreadLog.d("applyOnlineConfig, 5, 当前配置版本和线程库版本一致，使用线上配置")
            }
            doApplyConfig(threadPoolConfig)
        }
        XhsThreadLog.d("applyOnlineConfig, 6, applyOnlineConfig end")
    }

    /** 调试用，仅debug包应用本地配置  */
    private fun applyLocalConfigForDebug(): Boolean {
        XhsThreadLog.d("applyLocalConfigForDebug(), 1")
        if (!XYUtilsCenter.isDebug) {
            XhsThreadLog.d("applyLocalConfigForDebug(), 2, 非debug包，不应用本地配置")
            return false
        }
        // loadLocalConfig only logs the result of ConfigLoader.loadConfig. The config actually
        // used is read from ConfigLoader.localThreadPoolConfig on the next line.
        loadLocalConfig()
        XhsThreadLog.d("applyLocalConfigForDebug(), 3")
        val localThreadPoolConfig = ConfigLoader.localThreadPoolConfig
        if (localThreadPoolConfig == null) {
            XhsThreadLog.d("applyLocalConfigForDebug(), 4, debug包，没有本地配置，准备使用线上配置或者默认配置")
            return false
        }
        if (!localThreadPoolConfig.localConfigEnabled) {
            XhsThreadLog.d("applyLocalConfigForDebug(), 5, localThreadPoolConfig.localConfigEnabled为false，不使用本地配置")
            return false
        }
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d(
                "applyLocalConfigForDebug(), 6, localThreadPoolConfig.configVersionCode = " + localThreadPoolConfig.configVersionCode
                    + ", LightExecutor.THREAD_LIB_VERSION_CODE = " + LightExecutor.THREAD_LIB_VERSION_CODE
            )
        }
        if (localThreadPoolConfig.configVersionCode < LightExecutor.THREAD_LIB_VERSION_CODE) {
            XhsThreadLog.d("applyLocalConfigForDebug(), 7, 配置版本低于线程库版本，配置不生效")
            onThreadLibVersionUpgrade(localThreadPoolConfig)
        } else {
            XhsThreadLog.d(
                "applyLocalConfigForDebug(), 8, debug包，有本地配置"
                        + ", localThreadPoolConfig = " + localThreadPoolConfig
            )
            XYThreadHelper.showToast("线程库使用的是本地配置")
            doApplyConfig(localThreadPoolConfig)
        }
        XhsThreadLog.d("applyLocalConfigForDebug(), 9, applyLocalConfigForDebug end")
        return true
    }

    /**
     * A null or empty string means no APM reporting at all from this method. Otherwise the work is
     * deferred until after the first screen as an IMMEDIATE task.
     */
    private fun applyThreadLibConfig(threadLibConfigStr: String?) {
        XhsThreadLog.d("applyThreadLibConfig")
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("ThreadApmReport", "applyThreadLibConfig, 1, threadLibConfigStr = $threadLibConfigStr")
        }

        if (threadLibConfigStr == null || threadLibConfigStr.length == 0) {
            return
        }
        LightExecutor.executeAfterFirstScreen("reportSavedThreadApmInfo", TaskType.IMMEDIATE) {
            // When throttled, the whole block is skipped. That includes the sampling below, so
            // reportThreadApm and reportThreadPoolApm keep whatever values they already had.
            if (!checkReportInterval()) {
                if (XYUtilsCenter.isDebug) {
                    XhsThreadLog.d("ThreadApmReport", "applyThreadLibConfig, 2, 间隔时间太短，不上报线程库和线程池的apm")
                }
                return@executeAfterFirstScreen
            }

            // Saved reports are sent before the string is parsed. If Gson throws on malformed
            // JSON, these reports have already gone out but the flags are not set.
            ThreadApmReport.reportSavedThreadApmInfo()
            ThreadPoolApmReport.reportSavedThreadPoolApmInfo()
            val type = object : TypeToken<ThreadLibConfig>() {}.type
            val threadLibConfig: ThreadLibConfig = GsonUtils.gson.fromJson(threadLibConfigStr, type)
            // randomValue is between 0 and 99, and the test is ratio >= randomValue. A ratio of 30
            // passes for 31 of 100 values, a ratio of 0 still passes when randomValue is 0, and a
            // ratio of 99 or more always passes. Both flags share one value, so when
            // threadPoolApmRatio is no greater than threadApmRatio, every device that reports pool
            // APM also reports thread APM.
            val randomValue = (Math.random() * 100).toInt()
            LightExecutor.reportThreadApm = (XYUtilsCenter.isDebug
                    || threadLibConfig.threadApmRatio >= randomValue)
            LightExecutor.reportThreadPoolApm = (threadLibConfig.threadPoolApmRatio >= randomValue)
            if (XYUtilsCenter.isDebug) {
                XhsThreadLog.d(
                    "applyThreadLibConfig(), 3, threadApmRatio = " + threadLibConfig.threadApmRatio
                            + ", threadPoolApmRatio = " + threadLibConfig.threadPoolApmRatio
                            + ", randomValue = " + randomValue
                )
            }
            // Only the thread APM flag gates the cold-start reports of both kinds and the periodic
            // update. reportThreadPoolApm alone does not start them here.
            if (LightExecutor.reportThreadApm) {
                ThreadApmReport.reportColdStartThreadApmInfo()
                ThreadPoolApmReport.reportColdStarthreadPoolApmInfo()

                // 每10秒更新一次线程apm信息
                LightExecutor.executeAtFixedRate(
                    AppLifecycle.mUpdateThreadApmInfoRunnable,
                    100,
                    (10 * 1000).toLong()
                )
            }
        }
    }

    /**
     * Returns true when at least 86,400,000 ms have passed since the stored time. The default of 0
     * lets the first run through. For example, a report made 20 hours ago is 72,000,000 ms back,
     * so this returns false. A clock moved backwards gives a negative gap, which also returns
     * false.
     */
    private fun checkReportInterval(): Boolean {
        val now = System.currentTimeMillis()
        val lastReportTime = ThreadLibSp.getLong("key_last_thread_apm_report_time", 0)
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d(
                "ThreadApmReport",
                ("checkReportInterval, lastReportTime = " + with(XYThreadUtils) { lastReportTime.toReadableDateTime() }
                        + ", 两次上报的间隔时间为: " + (now - lastReportTime) / 1000 + " 秒")
            )
        }

        // 限制上报频率，一天上报一次
        return now - lastReportTime >= (24 * 60 * 60 * 1000).toLong()
    }

    /** 只有Debug包才进这个
     */
    private fun loadLocalConfig() {
        // Only the null check on the return value is used, to choose the log message.
        if (ConfigLoader.loadConfig() != null) {
            XhsThreadLog.d(
                "loadLocalConfig(), 1, localThreadPoolConfig is not null, "
                    + FilePathManager.configFilePath + "文件存在"
            )
        } else {
            XhsThreadLog.d(
                "loadLocalConfig(), 2, localThreadPoolConfig is null, configFlag = " + LightExecutor.configFlag + ", "
                    + FilePathManager.configFilePath + "文件不存在"
            )
        }
    }

    /**
     * Returns null when no config is stored, when the map is null or empty, or when the name has
     * no entry.
     */
    private fun getDownloadConfig(threadPoolName: String): SingleThreadPoolConfig? {
        val threadPoolConfig = LightExecutor.threadPoolConfig
        if (threadPoolConfig == null || threadPoolConfig.threadPoolConfigMap == null || threadPoolConfig.threadPoolConfigMap!!.size == 0) {
            return null
        }
        val downloadConfig = threadPoolConfig.threadPoolConfigMap!![threadPoolName]
        // Writes the map key into the entry held inside the stored config. The returned object
        // therefore carries its pool name even when the JSON left it out.
        downloadConfig?.threadPoolName = threadPoolName
        return downloadConfig
    }

    /**
     * Runs instead of applying a stale config, so every pool keeps its defaults. It clears the
     * saved thread APM string, resets pool APM data, deletes task info files, then notifies the
     * library callback. Debug builds also show a toast and log both version numbers.
     */
    private fun onThreadLibVersionUpgrade(threadPoolConfig: ThreadPoolConfig) {
        XhsThreadLog.d("LightExecutor.onThreadLibVersionUpgrade()")
        ThreadLibSp.putString("thread_apm_info", "")
        ThreadPoolApmReport.resetThreadPoolApmInfo()
        XYThreadFileUtils.deleteAllTaskInfoFiles()
        LightExecutor.threadLibCallback.onThreadLibVersionUpgrade()
        if (XYUtilsCenter.isDebug) {
            XYThreadHelper.showToast(
                "当前配置版本低于线程库版本，所以使用默认配置，并清除旧的配置，线程库版本为" + LightExecutor.THREAD_LIB_VERSION_CODE
                    + ", 当前配置版本为" + threadPoolConfig.configVersionCode
            )
            XhsThreadLog.d(
                "onThreadLibVersionUpgrade(), 因为当前配置版本低于线程库版本，所以使用默认配置, threadPoolConfig.configVersionCode = "
                    + threadPoolConfig.configVersionCode
                    + ", THREAD_LIB_VERSION_CODE = " + LightExecutor.THREAD_LIB_VERSION_CODE
            )
        }
    }

    private fun getThreadStackSizeParam(context: Application, configFlag: Int): Long {
        return if (!XYThreadUtils.isX32Cpu(context)) {
            0
        } else when (configFlag) {
            1 -> -1024L * 512
            2 -> -1024L * 256
            3 -> -1024L * 128
            else -> 0
        }
    }

    /**
     * A null config turns off task monitoring and stores nothing. Non-null configs are stored and
     * always reach TaskMonitor, even when their pool map is empty.
     */
    private fun doApplyConfig(threadPoolConfig: ThreadPoolConfig?) {
        XhsThreadLog.d("doApplyConfig(), 1")
        if (threadPoolConfig == null) {
            TaskMonitor.doNotMonitorTask()
            return
        }

        // Must run before the loop below and before the delayed cold-start task. Both read this
        // set to decide which pools accept new parameters.
        XYThreadPools.mNonconfigThreadPoolNameSet.removeAll(threadPoolConfig.configurableThreadPoolNameSet)

        // 把最新的配置存入LightExecutor.threadPoolConfig
        LightExecutor.threadPoolConfig = threadPoolConfig

        TaskMonitor.applyThreadPoolConfig(threadPoolConfig)
        XhsThreadLog.d("doApplyConfig(), 2")
        // A config without per-pool entries stops after the global task monitor settings.
        if (threadPoolConfig.threadPoolConfigMap == null || threadPoolConfig.threadPoolConfigMap!!.size == 0) {
            return
        }
        XhsThreadLog.d(
            "doApplyConfig(), 3, threadPoolConfig.threadPoolConfigMap.size = " + threadPoolConfig.threadPoolConfigMap!!.size
        )
        // For each entry, an unknown pool is skipped. A configurable pool is updated and then
        // applied for cold start, in that order. A per-pool task monitor config is applied whether
        // or not the pool is configurable.
        for ((threadPoolName, singleThreadPoolConfig) in threadPoolConfig.threadPoolConfigMap!!) {
            val mXYThreadPool = XYThreadHelper.getThreadPool(threadPoolName)
            if (mXYThreadPool == null) {
                XhsThreadLog.d("doApplyConfig(), 4, threadPoolName = $threadPoolName, threadPool is null")
                continue
            }
            try {
                // 可配置的线程池：更新并应用线程池参数配置
                if (!XYThreadPools.mNonconfigThreadPoolNameSet.contains(threadPoolName)) {
                    XhsThreadLog.d(
                        "doApplyConfig(), 5, " + threadPoolName
                            + " 不在 mNonconfigThreadPoolNameSet 中，应用线程池参数配置"
                    )
                    mXYThreadPool.updateThreadPoolConfig(singleThreadPoolConfig)
                    mXYThreadPool.applyThreadPoolConfigWhenColdStart()
                } else {
                    XhsThreadLog.d(
                        "doApplyConfig(), 6, " + threadPoolName
                            + " 在 mNonconfigThreadPoolNameSet 中，不应用线程池参数配置"
                    )
                }
                val singleTaskMonitorConfig = singleThreadPoolConfig.taskMonitorConfig
                if (singleTaskMonitorConfig != null) {
                    TaskMonitor.applySingleThreadPoolConfig(
                        mXYThreadPool,
                        threadPoolName,
                        singleTaskMonitorConfig
                    )
                }
            } catch (t: Throwable) {
                // The try is per entry, so one pool that throws is logged and the remaining pools
                // are still processed.
                XhsThreadLog.e(t)
            }
        }
    }
}
