/*
 * Holds the settings for one thread pool. Gson reads them from JSON under the SerializedName keys,
 * and four constructors build them in code. Custom setters keep the numbers in range: core sizes
 * ignore negative input, keep-alive times and maxPoolSize fall to 0, and queueSize rises to at
 * least 10. Gson fills the backing fields by reflection, so these setters act only on Kotlin
 * assignments, such as those in the constructors.
 */
package com.evtevia.thread_lib.config

import com.google.gson.annotations.SerializedName
import com.evtevia.thread_lib.data_structure.BoundedPriorityBlockingQueue
import com.evtevia.thread_lib.utils.XYThreadHelper
import java.util.concurrent.BlockingQueue

class SingleThreadPoolConfig {

    // 线程池（任务）名称
    @SerializedName(value = "thread_pool_name")
    var threadPoolName: String = "default_threadpool_name"

    // 冷启动时的线程池基本线程数
    @SerializedName(value = "cold_start_core_size")
    var coldStartCoreSize: Int = 0
        set(value) {
            // A negative value is dropped and the old one stays, so setting -3 after 2 leaves 2.
            // normalCoreSize and downgradeCoreSize follow the same rule.
            if (value < 0) {
                return
            }
            field = value
        }

    @SerializedName(value = "normal_core_size")
    var normalCoreSize: Int = 0
        set(value) {
            if (value < 0) {
                return
            }
            field = value
        }

    // 线程池最大线程数
    @SerializedName(value = "max_pool_size")
    var maxPoolSize: Int = 0
        set(value) {
            // Zero and negatives both store 0, so -5 becomes 0. The keep-alive setters clamp the
            // same way.
            field = if (value <= 0) {
                0
            } else {
                value
            }
        }

    // 线程池空闲线程存活时间
    @SerializedName(value = "keep_alive_time")
    var keepAliveTime: Long = 8
        set(value) {
            field = if (value <= 0L) {
                0L
            } else {
                value
            }
        }

    // 线程池任务队列大小，最小为 10
    @SerializedName(value = "max_queue_size")
    var queueSize: Int = 128
        set(value) {
            // Any value up to 10 stores 10: 0 or 5 become 10, and 11 stays 11. A constructor's
            // Math.max(queueSize, 0) therefore still ends at 10 or more.
            field = if (value <= 10) {
                10
            } else {
                value
            }
        }

    var isDowngrade: Boolean = false

    // 降级后的基本线程数
    @SerializedName(value = "thread_downgrade_core_size")
    var downgradeCoreSize: Int = 0
        set(value) {
            if (value < 0) {
                return
            }
            field = value
        }

    // 降级时的存活时间
    @SerializedName(value = "thread_downgrade_keep_alive_time")
    var downgradeKeepAliveTime: Long = 8L
        set(value) {
            field = if (value <= 0L) {
                0L
            } else {
                value
            }
        }

    // 降级后的最大线程数
    @SerializedName(value = "thread_downgrade_max_pool_size")
    var downgradeMaxPoolSize: Int = 0

    // 降级水位
    var downgradelevel: DowngradeWaterLevel = DowngradeWaterLevel.WATER_LEVEL_UNKNOWN

    // 任务监控配置
    @SerializedName(value = "task_monitor_config")
    var taskMonitorConfig : SingleThreadPoolTaskMonitorConfig? = null

    constructor()

    /**
     * Copies only the name, the core sizes, maxPoolSize, keepAliveTime and queueSize. The
     * downgrade fields and taskMonitorConfig keep their defaults.
     */
    constructor(singlethreadPoolConfig: SingleThreadPoolConfig) {
        threadPoolName = singlethreadPoolConfig.threadPoolName
        coldStartCoreSize = singlethreadPoolConfig.coldStartCoreSize
        normalCoreSize = singlethreadPoolConfig.normalCoreSize
        maxPoolSize = singlethreadPoolConfig.maxPoolSize
        keepAliveTime = singlethreadPoolConfig.keepAliveTime
        queueSize = singlethreadPoolConfig.queueSize
    }

    constructor(
        threadPoolName: String,
        coldStartCoreSize: Int,
        normalCoreSize: Int,
        keepAliveTime: Long,
        queueSize: Int
    ) {
        this.threadPoolName = threadPoolName
        this.coldStartCoreSize = Math.max(coldStartCoreSize, 0)
        this.normalCoreSize = Math.max(normalCoreSize, 0)
        this.keepAliveTime = Math.max(keepAliveTime, 0L)
        this.queueSize = Math.max(queueSize, 0)
    }

    constructor(
        threadPoolName: String,
        coldStartCoreSize: Int,
        normalCoreSize: Int,
        maxPoolSize: Int,
        keepAliveTime: Long,
        queueSize: Int
    ) {
        this.threadPoolName = threadPoolName
        this.coldStartCoreSize = Math.max(coldStartCoreSize, 0)
        this.normalCoreSize = Math.max(normalCoreSize, 0)
        // A positive max is raised to the larger raw core size: cold 4, normal 6 and max 5 give 6.
        // With a max of 0 or less, the field stays 0.
        if (maxPoolSize > 0) {
            this.maxPoolSize = Math.max(Math.max(coldStartCoreSize, normalCoreSize), maxPoolSize)
        }
        this.keepAliveTime = Math.max(keepAliveTime, 0L)
        this.queueSize = Math.max(queueSize, 0)
    }

    /**
     * 快速构建，coldStartCoreSize / normalCoreSize 统一为 XYThreadHelper.getCoreThreadCount(baseCoreThreadCount),
     * keepAliveTime 默认 8
     * queueSize 默认 128
     */
    constructor(
        threadPoolName: String,
        baseCoreThreadCount: Int,
        keepAliveTime: Long = 8L,
        queueSize: Int = 128
    ) {
        this.threadPoolName = threadPoolName
        // Both core sizes take the same result, so needResetCoreSizeAfterColdStart returns false
        // for this build.
        this.coldStartCoreSize = XYThreadHelper.getCoreThreadCount(baseCoreThreadCount)
        this.normalCoreSize = this.coldStartCoreSize
        this.keepAliveTime = Math.max(keepAliveTime, 0L)
        this.queueSize = Math.max(queueSize, 0)
    }

    /**
     * The setters keep these fields non-negative, so false can only come from values that Gson
     * wrote straight into the fields.
     */
    fun isValid(): Boolean {
        return coldStartCoreSize >= 0 && normalCoreSize >= 0 && keepAliveTime >= 0 && queueSize >= 0
    }

    /**
     * Cold 2 and normal 4 give true. Cold 2 and normal 0 give false, and so do 3 and 3.
     */
    fun needResetCoreSizeAfterColdStart() : Boolean {
        return (coldStartCoreSize != normalCoreSize) && normalCoreSize > 0
    }

    /**
     * Returns the maxSize of a BoundedPriorityBlockingQueue and 0 for any other queue type. This
     * config's own queueSize plays no part.
     */
    fun getMaxQueueSize(workQueue: BlockingQueue<*>) : Int {
        return if (workQueue is BoundedPriorityBlockingQueue<*>) {
            workQueue.maxSize
        } else {
            0
        }
    }

    override fun toString(): String {
        return "SingleThreadPoolConfig(threadPoolName='$threadPoolName', coldStartCoreSize=$coldStartCoreSize, normalCoreSize=$normalCoreSize, maxPoolSize=$maxPoolSize, keepAliveTime=$keepAliveTime, queueSize=$queueSize"
    }
}
