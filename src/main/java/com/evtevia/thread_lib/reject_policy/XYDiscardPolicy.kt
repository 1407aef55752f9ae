/*
 * Reject policy that drops the rejected task. XYBaseTask instances are marked REJECTED and removed
 * from ThreadPoolTaskManager, and XYFutureTask instances also notify their reject listeners. Any
 * other runnable is only counted and reported by the base handler.
 */
package com.evtevia.thread_lib.reject_policy

import com.evtevia.thread_lib.task.ThreadPoolTaskManager
import com.evtevia.thread_lib.task.XYBaseTask
import com.evtevia.thread_lib.task.XYFutureTask
import com.evtevia.thread_lib.task.XYTaskState
import java.util.concurrent.ThreadPoolExecutor

/**
 * 任务队列满了，线程池无法处理新的任务，拒绝策略，丢弃被拒绝的任务
 */
class XYDiscardPolicy(threadPoolName: String) :
    BaseRejectHandler(threadPoolName) {

    override fun rejectedExecution(discardedRunnable: Runnable?, executor: ThreadPoolExecutor?) {
        if (executor == null || discardedRunnable == null) return
        super.rejectedExecution(discardedRunnable, executor)

        // The checks are independent, so a runnable that is both types is marked, removed and then
        // notified.
        if (discardedRunnable is XYBaseTask<*>) {
            val rejectedTask = discardedRunnable as XYBaseTask<*>
            rejectedTask.setTaskState(XYTaskState.REJECTED)
            ThreadPoolTaskManager.removeTask(rejectedTask.mTaskId)
        }
        if (discardedRunnable is XYFutureTask<*>) {
            discardedRunnable.notifyRejectListener()
        }
    }
}
