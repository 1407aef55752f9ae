/*
 * Reject policy that grows a LightThreadPoolExecutor instead of dropping work. On each rejection
 * the base handler first counts and reports the task. The pool's starting sizes are then recorded
 * as floors in AutoAdaptThreadPoolManager, and the max thread count and queue capacity grow in
 * steps up to the constructor limits. The task is resubmitted, and the manager is asked to shrink
 * the pool back once its queue drains.
 */
package com.evtevia.thread_lib.reject_policy

import com.evtevia.thread_lib.thread_pool.LightThreadPoolExecutor
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import java.util.concurrent.ThreadPoolExecutor

class AutoAdaptRejectHandler(
    threadPoolName: String,
    val maxThreadSize: Int,
    val maxQueueSize: Int
) : BaseRejectHandler(threadPoolName) {

    override fun rejectedExecution(discardedRunnable: Runnable?, executor: ThreadPoolExecutor?) {
        XhsThreadLog.d("AutoAdaptRejectHandler.rejectedExecution(), 1")
        // The null check comes before super, so null inputs are neither counted nor reported.
        if (executor == null || discardedRunnable == null) return
        super.rejectedExecution(discardedRunnable, executor)

        // Other executor types cannot be resized here, so outside debug builds the task stays
        // counted and dropped.
        if (executor !is LightThreadPoolExecutor<*>) {
            if (XYUtilsCenter.isDebug) {
                throw RuntimeException("in AutoAdaptRejectHandler.rejectedExecution(), executor is not LightThreadPoolExecutor")
            }
            return
        }

        // The pool's first rejection records its starting sizes as the floor to restore it to.
        AutoAdaptThreadPoolManager.minMaxPoolSize.putIfAbsent(executor, executor.maximumPoolSize)
        AutoAdaptThreadPoolManager.minMaxQueueSize.putIfAbsent(executor, executor.maxQueueSize)

        // 线程数增加，队列容量增加
        val currentMaxThreadSize: Int = executor.maximumPoolSize
        // Growth is +4 threads and +10 queue slots per rejection. For example, a pool at 8 threads
        // and 20 slots with limits 16/64 becomes 12/30.
        var nextMaxThreadSize = currentMaxThreadSize + 4
        if (nextMaxThreadSize > maxThreadSize) {
            nextMaxThreadSize = maxThreadSize
        }

        val currentMaxQueueSize = executor.maxQueueSize
        var nextMaxQueueSize = currentMaxQueueSize + 10
        if (nextMaxQueueSize > maxQueueSize) {
            nextMaxQueueSize = maxQueueSize
        }

        // 线程数已达到上限，队列容量直接设为上限
        if (nextMaxThreadSize == maxThreadSize) {
            // Once threads hit the cap, the queue jumps straight to its cap. For example, 14
            // threads with a limit of 16 gives 16 threads and 64 slots, not 16 threads and 34
            // slots.
            nextMaxQueueSize = maxQueueSize
        }
        XhsThreadLog.d("AutoAdaptRejectHandler.rejectedExecution(), 2, nextMaxThreadSize = $nextMaxThreadSize, nextMaxQueueSize = $nextMaxQueueSize")

        // The standard setter throws IllegalArgumentException if the new value is below the core
        // pool size.
        executor.maximumPoolSize = nextMaxThreadSize
        executor.setMaxQueueSize(nextMaxQueueSize)

        // The task is retried whenever capacity actually grew; with no room left to grow it stays dropped.
        if (executor.maximumPoolSize > currentMaxThreadSize || executor.maxQueueSize > currentMaxQueueSize) {
            // 【注意】重新执行任务
            executor.execute(discardedRunnable)
        }

        // 线程池不忙时，恢复线程数和队列容量
        AutoAdaptThreadPoolManager.restoreThreadAndQueueSize(executor)
    }
}
