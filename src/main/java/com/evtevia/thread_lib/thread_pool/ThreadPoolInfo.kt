/*
 * Holds one pool's figures as read-only values and turns them into text; nothing is computed or
 * checked here, so each figure is exactly what the constructor was given. completeInfo suits a
 * full dump of one pool, summaryInfo a line per pool in a list.
 */
package com.evtevia.thread_lib.thread_pool

/**
 * A snapshot of one pool's sizes and task statistics, filled by XYThreadHelper.getThreadPoolInfo
 * and printed through completeInfo (every figure) or summaryInfo (one short line). Times are in ms.
 */
class ThreadPoolInfo(
    val threadPoolName: String,
    val coreThreadNum: Int,
    val maxThreadNum: Int,
    val poolSize: Int,
    val largestPoolSize: Int,
    val keepAliveTime: Long,
    val avgWaitTime: Int,
    val latestAvgWaitTime: Int,
    val longestWaitTime: Int,
    val longWaitRatio: Float,
    val totalTaskNum: Int,
    val largestTaskNumInQueue: Int,
    val longWaitTaskNum: Int,
    val latelyLongWaitTaskNum: Int,
    val abortedTaskNum: Int,
    val avgExeTime: Int,
    val latestAvgExeTime: Int,
    val longestExeTime: Int,
    val taskNumInQueue: Int,
    val executingTaskNum: Int,
    val finishedTaskNum: Int,
    val canceledTaskNum: Int,
    val longExeTimeTaskNum: Int,
    val middleExeTimeTaskNum: Int,
    val shortExeTimeTaskNum: Int,
    val longTaskRatio: Float
) {

    /**
     * Names every constructor value in declaration order, like a data class string; a value added
     * to the constructor appears here only once it is added to this template by hand.
     */
    fun completeInfo(): String {
        return "ThreadPoolInfo(threadPoolName='$threadPoolName', coreThreadNum=$coreThreadNum, maxThreadNum=$maxThreadNum, " +
                "poolSize=$poolSize, largestPoolSize=$largestPoolSize, keepAliveTime=$keepAliveTime, " +
                "avgWaitTime=$avgWaitTime, latestAvgWaitTime=$latestAvgWaitTime, longestWaitTime=$longestWaitTime, " +
                "longWaitRatio=$longWaitRatio, totalTaskNum=$totalTaskNum, largestTaskNumInQueue=$largestTaskNumInQueue, " +
                "longWaitTaskNum=$longWaitTaskNum, latelyLongWaitTaskNum=$latelyLongWaitTaskNum, abortedTaskNum=$abortedTaskNum, " +
                "avgExeTime=$avgExeTime, latestAvgExeTime=$latestAvgExeTime, longestExeTime=$longestExeTime, " +
                "taskNumInQueue=$taskNumInQueue, executingTaskNum=$executingTaskNum, finishedTaskNum=$finishedTaskNum, " +
                "canceledTaskNum=$canceledTaskNum, longExeTimeTaskNum=$longExeTimeTaskNum, " +
                "middleExeTimeTaskNum=$middleExeTimeTaskNum, shortExeTimeTaskNum=$shortExeTimeTaskNum, longTaskRatio=$longTaskRatio)"
    }

    /**
     * Threads read as current/core/max, e.g. pool size 3, core 2 and max 8 give "threads 3/2/8";
     * wait and execution averages are printed without units.
     */
    fun summaryInfo(): String {
        return "$threadPoolName: threads $poolSize/$coreThreadNum/$maxThreadNum, queue $taskNumInQueue, " +
                "executing $executingTaskNum, tasks $totalTaskNum, avgWait $avgWaitTime, avgExe $avgExeTime, longTaskRatio $longTaskRatio"
    }
}
