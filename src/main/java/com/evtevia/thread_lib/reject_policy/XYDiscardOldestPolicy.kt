/*
 * Reject policy that makes room for a new task by evicting the oldest queued one. The evicted task
 * is marked REJECTED, dropped from ThreadPoolTaskManager, and its reject listeners are notified
 * when it is an XYFutureTask. The new task is then resubmitted.
 */
package com.evtevia.thread_lib.reject_policy

import com.evtevia.thread_lib.task.ThreadPoolTaskManager
import com.evtevia.thread_lib.task.XYBaseTask
import com.evtevia.thread_lib.task.XYFutureTask
import com.evtevia.thread_lib.task.XYTaskState
import java.util.concurrent.ThreadPoolExecutor

/**
 * 任务队列满了，线程池无法处理新的任务，拒绝策略，结束掉最老的任务
 */
class XYDiscardOldestPolicy(threadPoolName: String) :
    BaseRejectHandler(threadPoolName) {

    override fun rejectedExecution(r: Runnable?, e: ThreadPoolExecutor?) {
        if (e == null || r == null) return
        super.rejectedExecution(r, e)

        // On a shut-down pool the new task is counted by super but never queued.
        if (!e.isShutdown) {
            // On an empty queue poll returns null, so no task is evicted and the new task is
            // simply resubmitted.
            val waitingRunnable = e.queue.poll()
            if (waitingRunnable is XYBaseTask<*>) {
                val waitingTask = waitingRunnable as XYBaseTask<*>
                waitingTask.setTaskState(XYTaskState.REJECTED)
                ThreadPoolTaskManager.removeTask(waitingTask.mTaskId)
            }
            if (waitingRunnable is XYFutureTask<*>) {
                waitingRunnable.notifyRejectListener()
            }
            // If the resubmit is rejected again, this handler runs again and evicts the next
            // oldest task.
            e.execute(r)
        }

    }

}
