/*
 * Records one task's timing and state. whenEnqueue stamps the enqueue time and the current queue
 * size, setExeStartTime derives the wait, and setExeFinishTime derives the execution duration, all
 * in nanoseconds. The getters report milliseconds: they use the stored durations once these are
 * set and otherwise measure live from the recorded timestamps. Timestamps use -1 to mark a step
 * that has not happened yet.
 */
package com.evtevia.thread_lib.model

import com.evtevia.thread_lib.task.XYTaskState
import com.evtevia.thread_lib.thread_pool.IThreadPool
import com.evtevia.thread_lib.thread_pool.XYThreadPools
import com.evtevia.thread_lib.utils.XYThreadHelper

class XYTaskInfo(
    val taskName: String,
    val taskId: Int,
    var threadPoolName: String
) {

    /**
     * 任务的执行时长(ns)
     */
    @Volatile
    var executeDuration: Long = 0

    /**
     * 任务入队时，所在线程池队列的大小，它可能不准确
     */
    @Volatile
    var queueSize = 0

    /**
     * 任务的等待时长(ns)
     * 如果大于0，则任务已执行。如果等于0，则任务等待的时长，需要实时计算
     */
    @Volatile
    var waitTimeInNs: Long = 0

    /**
     * 任务的优先级
     */
    @Volatile
    var priority: XYTaskPriority = XYTaskPriority.NORMAL

    /**
     * 任务的状态
     */
    @Volatile
    var taskState: XYTaskState = XYTaskState.INIT

    /**
     * Nanosecond timestamps from System.nanoTime(); -1 means the step has not happened.
     */
    @Volatile
    @Transient
    var enqueueTimeInNs = -1L
    @Volatile
    @Transient
    var exeStartTimeInNs = -1L
    @Volatile
    @Transient
    var finishTimeInNs = -1L

    /** 任务所在的线程池 */
    val threadPool: IThreadPool? by lazy {
        // Resolved once on first access, so a later change to threadPoolName does not change it.
        XYThreadPools.mThreadPoolMap[threadPoolName]
    }

    /** 记录任务开始执行时间 */
    fun setExeStartTime() {
        exeStartTimeInNs = System.nanoTime()
        // Without an enqueue stamp the wait stays 0, so getCurrentWaitTimeInMs falls back to 0.
        if (enqueueTimeInNs != -1L) {
            waitTimeInNs = exeStartTimeInNs - enqueueTimeInNs
        }
    }

    fun getCurrentWaitTimeInMs(): Int {
        return when {
            // A finished wait of 2,500,000 ns reports 2 ms because integer division truncates.
            waitTimeInNs > 0 -> ((waitTimeInNs) / 1000000).toInt()
            enqueueTimeInNs > 0 -> (((System.nanoTime() - enqueueTimeInNs) / 1000000)).toInt()
            else -> 0
        }
    }

    fun getCurrentExeTimeInMs(): Int {
        return when {
            executeDuration > 0 -> ((executeDuration / 1000000)).toInt()
            exeStartTimeInNs > 0 -> (((System.nanoTime() - exeStartTimeInNs) / 1000000)).toInt()
            else -> 0
        }
    }

    /** 记录任务结束执行时间 */
    fun setExeFinishTime() {
        // Finishing without a recorded start leaves executeDuration at 0.
        if (exeStartTimeInNs == -1L) {
            return
        }
        finishTimeInNs = System.nanoTime()
        executeDuration = finishTimeInNs - exeStartTimeInNs
    }

    fun whenEnqueue() {
        enqueueTimeInNs = System.nanoTime()
        val queue = XYThreadHelper.getWorkQueue(threadPoolName)
        // Stores -1 when no work queue is found for the pool name.
        queueSize = queue?.size ?: -1
    }

    fun isTaskForThreadPool(threadPoolName: String): Boolean {
        return threadPoolName == this.threadPoolName
    }

    override fun toString(): String {
        return "XYTaskInfo(taskId=$taskId, threadPoolName=$threadPoolName, priority=$priority, " +
            "enqueueSize=$queueSize, inQueueDurationInNs=$waitTimeInNs, inQueueDurationInNs=$waitTimeInNs, " +
            "taskState=$taskState)"
    }

}
