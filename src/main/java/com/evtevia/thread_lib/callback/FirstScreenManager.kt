/*
 * Holds work and callbacks until the first screen is reported, then releases them through
 * LightExecutor. Before notifyFirstScreenCallback, addPendingTask files each task into one of four
 * queues (main thread or pool, immediate or delayed), and addFirstScreenCallback queues lambdas;
 * afterwards both dispatch at once. notifyFirstScreenCallback sets the volatile flag, then drains
 * in a fixed order: main-thread immediate, main-thread delayed, callbacks, pool immediate, pool
 * delayed. AppLifecycle calls it on the main activity's first resume.
 */
package com.evtevia.thread_lib.callback

import com.evtevia.thread_lib.task.TaskType
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.async.run.task.PendingTask
import com.evtevia.utils.async.run.task.XYRunnable

import java.util.concurrent.ConcurrentLinkedQueue

object FirstScreenManager{
    /**
     * Volatile, so a thread adding work sees the switch made on the notifying thread. Only this
     * object can set it, and nothing sets it back to false.
     */
    @Volatile
    var hasFirstScreenShown:Boolean = false
        private set;

    private val mPendingTaskListForMainThread = ConcurrentLinkedQueue<PendingTask>()
    private val mDelayedPendingTaskListForMainThread = ConcurrentLinkedQueue<PendingTask>()
    private val mPendingTaskList = ConcurrentLinkedQueue<PendingTask>()
    private val mDelayedPendingTaskList = ConcurrentLinkedQueue<PendingTask>()

    private val firstScreenCallbackList = ConcurrentLinkedQueue<()->Unit>()

    fun addFirstScreenCallback(callback:()->Unit){
        if (hasFirstScreenShown) {
            // After the first screen, the callback runs synchronously on the caller's thread.
            callback.invoke()
            return
        }
       firstScreenCallbackList.add(callback)
    }

    fun addPendingTask(task: XYRunnable, taskType: TaskType, delayedInMs: Long = 0){
        if (hasFirstScreenShown) {
            if(taskType == TaskType.MAIN_THREAD){
                // A delay of 0 or less means dispatch now, so -5 behaves like 0.
                if (delayedInMs <= 0) {
                    LightExecutor.postOnMainThread(task)
                } else {
                    LightExecutor.postDelayedOnMainThread(task, delayedInMs)
                }
            }else{
                if (delayedInMs <= 0) {
                    LightExecutor.execute(task, taskType)
                } else {
                    LightExecutor.executeDelay(task, taskType, delayedInMs)
                }
            }
            return
        }
        if(taskType == TaskType.MAIN_THREAD ) {
            if (delayedInMs <= 0) {
                // Queued entries keep their task type and delay for the drain.
                mPendingTaskListForMainThread.add(PendingTask(task, taskType))
            } else {
                mDelayedPendingTaskListForMainThread.add(PendingTask(task, taskType, delayedInMs))
            }
        }else {
            if (delayedInMs <= 0) {
                mPendingTaskList.add(PendingTask(task, taskType))
            } else {
                mDelayedPendingTaskList.add(PendingTask(task, taskType, delayedInMs))
            }
        }
    }

    fun notifyFirstScreenCallback(){
        XhsThreadLog.d("FirstScreenManager.notifyFirstScreenCallback()")
        // Set before flushing so tasks or callbacks added from inside a callback are dispatched
        // directly instead of entering queues that are being drained.
        hasFirstScreenShown = true

        mPendingTaskListForMainThread.drain { LightExecutor.postOnMainThread(it.task) }

        mDelayedPendingTaskListForMainThread.drain {
            if (it.delayedTimeInMs > 0) {
                // Delays count from this flush, not from when the task was queued.
                LightExecutor.postDelayedOnMainThread(it.task, it.delayedTimeInMs)
            } else {
                LightExecutor.postOnMainThread(it.task)
            }
        }

        // Callbacks run synchronously on the thread that called notifyFirstScreenCallback, which
        // is the main thread when AppLifecycle.onActivityResumed triggers it.
        firstScreenCallbackList.drain { it.invoke() }

        mPendingTaskList.drain { LightExecutor.execute(it.task, it.taskType) }

        mDelayedPendingTaskList.drain { LightExecutor.executeDelay(it.task, it.taskType, it.delayedTimeInMs) }
    }

    /** Polls until the queue is empty, so an entry added while it is flushed is handled too. */
    private inline fun <T> ConcurrentLinkedQueue<T>.drain(action: (T) -> Unit) {
        // poll removes each entry as it reads it, so every entry reaches action once and the queue
        // ends empty.
        var item = poll()
        while (item != null) {
            action(item)
            item = poll()
        }
    }
}
