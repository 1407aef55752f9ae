package com.evtevia.thread_lib.reject_policy

import com.evtevia.thread_lib.thread_pool.LightThreadPoolExecutor
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.async.LightExecutor
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object AutoAdaptThreadPoolManager {


    /**
     * 自适应线程池，最小的最大线程数, per pool
     */
    val minMaxPoolSize: MutableMap<LightThreadPoolExecutor<*>, Int> = ConcurrentHashMap()

    /**
     * 自适应线程池，最小的队列最大容量, per pool
     */
    val minMaxQueueSize: MutableMap<LightThreadPoolExecutor<*>, Int> = ConcurrentHashMap()

    /**
     * True while any delayed check is pending; further calls for the same pool return without posting another.
     */
    val isInChecking: Boolean
        get() = checkingExecutors.isNotEmpty()

    /**
     * Pools that currently have a delayed check pending.
     */
    private val checkingExecutors: MutableSet<LightThreadPoolExecutor<*>> =
        Collections.newSetFromMap(ConcurrentHashMap<LightThreadPoolExecutor<*>, Boolean>())

    fun restoreThreadAndQueueSize(executor: LightThreadPoolExecutor<*>) {
        XhsThreadLog.d("restoreThreadAndQueueSize(), 1, isInChecking = $isInChecking")
        if (!checkingExecutors.add(executor)) {
            return
        }
        // Every 5 s, once the queue is empty, sizes drop back to this pool's recorded floors;
        // otherwise it reschedules itself.
        LightExecutor.internalThreadHandler.postDelayed({
            // Cleared first so the recursive call below can post the next check.
            checkingExecutors.remove(executor)
            XhsThreadLog.d("restoreThreadAndQueueSize(), 2, executor.getQueueSize() = " + executor.queueSize)
            if (executor.queueSize == 0) {
                val poolFloor = minMaxPoolSize[executor] ?: 0
                val queueFloor = minMaxQueueSize[executor] ?: 0
                if (poolFloor > 0 && queueFloor > 0) {
                    executor.maximumPoolSize = poolFloor
                    executor.setMaxQueueSize(queueFloor)
                    return@postDelayed
                }
            }
            // 说明还没恢复，继续检测
            restoreThreadAndQueueSize(executor)
        }, 5000L)
    }

}
