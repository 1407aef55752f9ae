/*
 * Reject policy that moves a rejected task to an idle pool instead of discarding it. After the
 * base handler counts and reports the task, the target pool is chosen by this handler's fixed
 * priority. An XYFutureTask is reset before the handoff, so the target pool treats it as freshly
 * submitted. If no idle pool exists, the task is simply dropped, with no state change and no
 * listener call.
 */
package com.evtevia.thread_lib.reject_policy

import com.obrato.utils_library.utils.XYUtilsCenter
import com.evtevia.thread_lib.model.XYTaskPriority
import com.evtevia.thread_lib.task.XYFutureTask
import com.evtevia.thread_lib.task.XYTaskState
import com.evtevia.thread_lib.thread_pool.LightThreadPoolExecutor
import com.evtevia.thread_lib.thread_pool.XYThreadPools
import com.evtevia.thread_lib.utils.XhsThreadLog
import java.util.concurrent.ThreadPoolExecutor

/**
 * 任务被拒绝的时候，将任务转接到空闲的线程池
 *
 */
class TaskTransferRejectHandler(
    val srcThreadPoolName: String,
    val taskPriority: XYTaskPriority
) : BaseRejectHandler(srcThreadPoolName) {


    override fun rejectedExecution(discardedRunnable: Runnable?, executor: ThreadPoolExecutor?) {
        if (executor == null || discardedRunnable == null) return
        super.rejectedExecution(discardedRunnable, executor)

        // 尝试将当前线程池的任务转接到相同优先级任务对应的空闲的线程池
        val targetThreadPool: LightThreadPoolExecutor<*>? = if (taskPriority.ordinal >= XYTaskPriority.HIGH.ordinal) {
            // The comparison uses enum ordinals, so it relies on HIGH and more urgent priorities
            // being declared after the lower ones in XYTaskPriority.
            XYThreadPools.findIdleThreadPoolForImportantTask()
        } else {
            XYThreadPools.findIdleThreadPoolForNormalTask()
        }
        // The log is built only in debug builds, which avoids string work on the reject path.
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("TaskTransferRejectHandler.rejectedExecution(), srcThreadPoolName = $srcThreadPoolName, targetThreadPoolName = ${targetThreadPool?.getMThreadPoolName()}")
        }
        // With no idle pool, the method returns and the task is lost silently.
        if (targetThreadPool == null) return
        if (discardedRunnable is XYFutureTask<*>) {
            val futureTask: XYFutureTask<*> = discardedRunnable
            // The priority, the INIT state and the new pool name are set before the handoff, so
            // tracking reflects the target pool.
            futureTask.setPriority(taskPriority)
            futureTask.setTaskState(XYTaskState.INIT)
            futureTask.updateThreadPoolNameWhenExe(targetThreadPool.getMThreadPoolName())
        }
        // The task goes through the target pool's reject-handler entry point rather than plain
        // execute.
        targetThreadPool.executeFromRejectHandler(discardedRunnable)
    }

}
