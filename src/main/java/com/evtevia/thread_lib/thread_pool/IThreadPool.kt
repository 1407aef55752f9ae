package com.evtevia.thread_lib.thread_pool

import com.evtevia.thread_lib.config.DowngradeWaterLevel
import com.evtevia.thread_lib.config.SingleThreadPoolConfig
import com.evtevia.thread_lib.utils.XhsThreadLog
import kotlin.math.max

/**
 * compareTo orders pools by name, so any sorted collection of pools lists them alphabetically.
 */
interface IThreadPool : Comparable<IThreadPool>  {
    /** 获取线程池的名字 */
    fun getThreadPoolName(): String

    /** 获取线程池queue的size */
    fun getQueueSize(): Int

    /** 获取线程池当前work（thread）的size */
    fun getPoolSize(): Int
    fun getLargestPoolSize(): Int

    /** 获取线程池当前执行任务的count （ 不等于 PoolSize）*/
    fun getExecutingTaskNum(): Int
    fun getCanceledTaskNum(): Int
    fun getAbortTaskNum(): Int

    /** 获取线程池任务 queue 的最大size */
    fun getLargestQueueSize(): Int

    /**
     * 已经完成的任务总数
     */
    fun getTotalFinishedTaskCount(): Int

    fun getAverageExeTime(): Int
    fun getLastestAverageExeTime(): Int

    /**
     * 等待执行的最大时间
     */
    fun getLargestInQueueDuration(): Int

    /**
     * 等待执行的平均时间
     */
    fun getAverageInQueueDuration(): Int
    fun getLastestAverageInQueueDuration(): Int
    fun getLongQueuedRatio(): Float
    fun getLongQueuedTaskNum(): Int
    fun getVeryLongQueuedRatio(): Float
    fun getVeryLongQueuedTaskNum(): Int
    fun getLatelyLongQueuedTaskNum(): Int
    fun getLongTaskRatio(): Float
    fun getTaskName(runnable: Any): String
    fun getTotalTaskNum(): Int
    fun getThreadPoolConfig(): SingleThreadPoolConfig?
    fun setThreadPoolConfigWhenCreateThreadPool(threadPoolConfig: SingleThreadPoolConfig)

    /** 不在公共线程池名单中的即为业务线程池 */
    fun isBusinessThreadPool(): Boolean {
        return !XYThreadPools.mCommonThreadPoolNameSet.contains(getThreadPoolName())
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
        // lowercase() is locale-independent, so the order does not change with the device
        // language. Two pools whose names differ only in case compare as equal and would collapse
        // into one entry in a sorted set.
        return getThreadPoolName().lowercase().compareTo(other.getThreadPoolName().lowercase())
    }

    /**
     * Downloaded values are written into the object returned by getThreadPoolConfig, and only when
     * both configs pass isValid(). Otherwise nothing is changed.
     */
    fun updateThreadPoolConfig(downloadConfig: SingleThreadPoolConfig) {
        val defaultConfig = this.getThreadPoolConfig()
        XhsThreadLog.d("updateThreadPoolConfig(), 1, downloadConfig = $downloadConfig, defaultConfig = $defaultConfig")
        if (downloadConfig.isValid() && defaultConfig != null && defaultConfig.isValid()) {
            XhsThreadLog.d("updateThreadPoolConfig(), 2")
            defaultConfig.coldStartCoreSize = downloadConfig.coldStartCoreSize
            defaultConfig.normalCoreSize = downloadConfig.normalCoreSize

            // maxPoolSize never drops below either core size: a download max of 4 with coldStart 6
            // and normal 3 gives 6. A non-positive download max keeps the current value.
            if (downloadConfig.maxPoolSize > 0) {
                defaultConfig.maxPoolSize = max( downloadConfig.maxPoolSize,
                    max(defaultConfig.coldStartCoreSize, defaultConfig.normalCoreSize)
                )
            }

            defaultConfig.queueSize = downloadConfig.queueSize
            defaultConfig.keepAliveTime = downloadConfig.keepAliveTime
           return
        }
        // This is reached when either config is null or fails isValid().
        XhsThreadLog.e("in gethreadPoolConfig(), both downloadConfig and defaultConfig are null or not valid...")
    }


}
