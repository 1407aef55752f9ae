/*
 * Base reject handler that subclasses call first, via super, before applying their own policy. It
 * atomically counts every rejection and remembers the latest task's name. Each rejection is
 * reported to LightExecutor.threadLibCallback and logged. The debug-only throw helper reuses that
 * remembered name.
 */
package com.evtevia.thread_lib.reject_policy

import com.evtevia.thread_lib.task.XYBaseTask
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

/**
 * 任务队列满了，线程池无法处理新的任务，通过拒绝策略来通知
 * 注意不能阻塞线程
 */
open class BaseRejectHandler(val threadPoolName: String) :
    RejectedExecutionHandler, IRejectPolicy {

    /**
     * 被拒绝的任务数量
     */
    val rejectedTaskNum_2 = AtomicInteger(0)
    /**
     * 最近被拒绝的任务名
     */
    var taskName = ""


    override fun rejectedExecution(r: Runnable?, executor: ThreadPoolExecutor?) {
        rejectedTaskNum_2.incrementAndGet()
        // Null runnables and runnables that are not XYBaseTask are reported as "unknown".
        var rejectedName = "unknown"
        r?.let {
            if (r is XYBaseTask<*>) {
                rejectedName = r.mTaskName
            }
        }
        // The name is overwritten on every rejection, so only the most recent one is kept.
        taskName = rejectedName
        LightExecutor.threadLibCallback.reportTaskRejected(threadPoolName, rejectedName)
        XhsThreadLog.i(
            "${javaClass.name}.rejectedExecution, taskName: $rejectedName, threadPoolName = $threadPoolName, rejectedTaskNum = ${rejectedTaskNum_2.get()}"
        )
    }

    /**
     * The counter is only incremented here and is returned unchanged.
     */
    override fun getRejectedTaskNum(): Int {
        return rejectedTaskNum_2.get()
    }

    @Throws(TaskRejectedException::class)
    fun throwExceptionWhenTaskRejected() {
        // Outside debug apps this is a no-op. The message names the latest rejected task, which
        // may differ from the caller's.
        if (XYUtilsCenter.isDebugApp) {
            throw TaskRejectedException("Task rejected in thread pool: $threadPoolName, taskName = $taskName")
        }
    }

}
