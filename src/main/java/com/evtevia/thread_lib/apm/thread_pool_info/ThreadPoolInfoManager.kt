/*
 * Builds ThreadPoolCoreApmInfo snapshots of pools looked up by name through XYThreadHelper, either
 * fresh on every call or memoized per name. The cache is one process-wide concurrent map created
 * on first use. Once a name is cached, its snapshot is returned unchanged until clear() empties
 * the whole map. Cached figures therefore stop tracking the pool as it keeps running.
 */
package com.evtevia.thread_lib.apm.thread_pool_info

import com.evtevia.thread_lib.utils.XYThreadHelper
import java.util.concurrent.ConcurrentHashMap

object ThreadPoolInfoManager {

    val threadPoolCoreApmInfoCache: ConcurrentHashMap<String, ThreadPoolCoreApmInfo> by lazy {
        ConcurrentHashMap()
    }

    fun getThreadPoolCoreInfoWithNoCache(threadPoolName: String): ThreadPoolCoreApmInfo? {
        // An unknown pool name yields null, and nothing is built.
        val currentThreadPool = XYThreadHelper.getThreadPool(threadPoolName) ?: return null
        return ThreadPoolCoreApmInfo().apply {
            this.threadPoolName = threadPoolName
            this.largestPoolSize = currentThreadPool.getLargestPoolSize()
            this.totalTaskNum = currentThreadPool.totalTaskNum
            this.avgWaitTime = currentThreadPool.averageInQueueDuration
            this.avgExeTime = currentThreadPool.averageExeTime
            this.largestQueueSize = currentThreadPool.largestQueueSize
            // The "long wait" field is filled from the pool's very-long-queued count, not its
            // long-queued count.
            this.longWaitTaskNum = currentThreadPool.veryLongQueuedTaskNum
            this.longTaskRatio = currentThreadPool.longTaskRatio
        }
    }

    fun getThreadPoolCoreInfoWithCache(threadPoolName: String): ThreadPoolCoreApmInfo? {
        // A cached snapshot is returned as is, even if the pool's numbers have since changed.
        if (threadPoolCoreApmInfoCache.containsKey(threadPoolName)) {
            return threadPoolCoreApmInfoCache[threadPoolName]!!
        }
        val currentThreadPool = XYThreadHelper.getThreadPool(threadPoolName) ?: return null
        val poolInfo = ThreadPoolCoreApmInfo().apply {
            this.threadPoolName = threadPoolName
            this.largestPoolSize = currentThreadPool.getLargestPoolSize()
            this.totalTaskNum = currentThreadPool.totalTaskNum
            this.avgWaitTime = currentThreadPool.averageInQueueDuration
            this.avgExeTime = currentThreadPool.averageExeTime
            this.largestQueueSize = currentThreadPool.largestQueueSize
            this.longWaitTaskNum = currentThreadPool.veryLongQueuedTaskNum
            this.longTaskRatio = currentThreadPool.longTaskRatio
        }
        // Stored only when the pool was found, so a missing name is looked up again on the next
        // call.
        threadPoolCoreApmInfoCache[threadPoolName] = poolInfo

        return poolInfo
    }

    /**
     * Drops every cached name at once; the next cached lookup rebuilds from the live pool.
     */
    fun clear() {
        threadPoolCoreApmInfoCache.clear()
    }
}
