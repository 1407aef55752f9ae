/*
 * Looks up thread pools by name in XYThreadPools.mThreadPoolMap for debugging and reports their
 * waiting and executing task counts. Both counters return -1 when no pool is registered under the
 * name, so callers can tell a missing pool from a zero count.
 */
package com.evtevia.thread_lib.debug

import com.evtevia.thread_lib.thread_pool.IThreadPool
import com.evtevia.thread_lib.thread_pool.XYThreadPools

internal object ThreadPoolDebugger {
    val emptyList: List<String> = listOf<String>()

    @JvmStatic
    fun getThreadPool(threadPoolName: String): IThreadPool? =
        XYThreadPools.mThreadPoolMap[threadPoolName]

    @JvmStatic
    fun getWaitingTaskNum(threadPoolName: String): Int {
        val threadPool = XYThreadPools.mThreadPoolMap[threadPoolName]
        if (threadPool == null) {
            return -1
        }

        return threadPool.queueSize
    }

    @JvmStatic
    fun getExecutingTaskNum(threadPoolName: String): Int {
        val threadPool = XYThreadPools.mThreadPoolMap[threadPoolName]
        if (threadPool == null) {
            return -1
        }
        return threadPool.getExecutingTaskNum()
    }
}
