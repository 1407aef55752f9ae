/*
 * Declares the statistics and configuration hooks a pool exposes, along with three default
 * methods. isBusinessThreadPool classifies a pool by looking up its name in
 * XYThreadPools.mCommonThreadPoolNameSet, and compareTo orders pools by lowercased name.
 * updateThreadPoolConfig copies sizes from a downloaded SingleThreadPoolConfig into the pool's own
 * config object in place.
 */
package com.evtevia.thread_lib.thread_pool

import com.evtevia.thread_lib.config.DowngradeWaterLevel
import com.evtevia.thread_lib.config.SingleThreadPoolConfig
import com.evtevia.thread_lib.utils.XhsThreadLog
import kotlin.math.max

interface IThreadPool : Comparable<IThreadPool>  {
    /** 获取线程池的名字 */
    val threadPoolName: String

    /** 获取线程池queue的size */
    val queueSize: Int

    /** 获取线程池当前work（thread）的size */
    fun getPoolSize(): Int
    fun getLargestPoolSize(): Int

    /** 获取线程池当前执行任务的count （ 不等于 PoolSize）*/
    fun getExecutingTaskNum(): Int
    fun getCanceledTaskNum(): Int
    val abortTaskNum: Int

    /** 获取线程池任务 queue 的最大size */
    val largestQueueSize: Int

    /**
     * 已经完成的任务总数
     */
    val totalFinishedTaskCount: Int

    val averageExeTime: Int
    val lastestAverageExeTime: Int

    /**
     * 等待执行的最大时间
     */
    val largestInQueueDuration: Int

    /**
     * 等待执行的平均时间
     */
    val averageInQueueDuration: Int
    val lastestAverageInQueueDuration: Int
    val longQueuedRatio: Float
    val longQueuedTaskNum: Int
    val veryLongQueuedRatio: Float
    val veryLongQueuedTaskNum: Int
    val latelyLongQueuedTaskNum: Int
    val longTaskRatio: Float
    fun getTaskName(runnable: Any): String
    val totalTaskNum: Int
    val threadPoolConfig: SingleThreadPoolConfig?
    fun setThreadPoolConfigWhenCreateThreadPool(threadPoolConfig: SingleThreadPoolConfig)

    /** 不在公共线程池名单中的即为业务线程池 */
    fun isBusinessThreadPool(): Boolean {
        return !XYThreadPools.mCommonThreadPoolNameSet.contains(threadPoolName)
    }

    fun remove(task: Runnable): Boolean
    fun applyThreadPoolConfigWhenColdStart()
    fun applyThreadPoolConfigAfterColdStart()
    fun applyThreadPoolCoreSizeWhenThreadIncrease()
    fun resumeThreadPoolCoreSizeWhenThreadIncrease()
    fun setThreadPoolCoreSizeWhenThreadIncrease(
        downloadCoreSize: Int,
        downloadMaxSize: Int,
        downloadKeepAliveTimeSeconds: Long,
        waterLevel: DowngradeWaterLevel
    )

    /** 按线程池名字（忽略大小写）排序 */
    override fun compareTo(other: IThreadPool): Int {
        // Case is folded on both sides, so "DiskCache" and "diskcache" compare as 0, and a sorted
        // set keyed by this ordering would keep only one of them.
        return threadPoolName.lowercase().compareTo(other.threadPoolName.lowercase())
    }

    /**
     * Mutates the object returned by threadPoolConfig rather than replacing it, so every holder of
     * that config sees the new values. Nothing changes unless downloadConfig is valid and
     * threadPoolConfig is non-null and valid.
     */
    fun updateThreadPoolConfig(downloadConfig: SingleThreadPoolConfig) {
        val defaultConfig = this.threadPoolConfig
        XhsThreadLog.d("updateThreadPoolConfig(), 1, downloadConfig = $downloadConfig, defaultConfig = $defaultConfig")
        if (downloadConfig.isValid() && defaultConfig != null && defaultConfig.isValid()) {
            XhsThreadLog.d("updateThreadPoolConfig(), 2")
            defaultConfig.coldStartCoreSize = downloadConfig.coldStartCoreSize
            defaultConfig.normalCoreSize = downloadConfig.normalCoreSize

            if (downloadConfig.maxPoolSize > 0) {
                // maxPoolSize is never set below either core size: a download max of 4 with
                // coldStart 6 and normal 3 gives max(4, max(6, 3)) = 6. A download max of 0 or
                // less leaves the existing maxPoolSize as it was.
                defaultConfig.maxPoolSize = max( downloadConfig.maxPoolSize,
                    max(defaultConfig.coldStartCoreSize, defaultConfig.normalCoreSize)
                )
            }

            // Queue size and keep-alive are copied as given, without the positive check applied to
            // maxPoolSize.
            defaultConfig.queueSize = downloadConfig.queueSize
            defaultConfig.keepAliveTime = downloadConfig.keepAliveTime
           return
        }
        // Reached only when a validity check fails or threadPoolConfig is null; the return after a
        // successful copy skips this log.
        XhsThreadLog.e("in gethreadPoolConfig(), both downloadConfig and defaultConfig are null or not valid...")
    }


}
