/*
 * A plain mutable record of one thread pool's reported statistics: its name, configured and peak
 * thread counts, queue wait times, execution times, and task counts and ratios by wait or run
 * length. ThreadPoolApmReport stores lists of it as Gson JSON between launches and passes each
 * instance to the report callback. Renaming a field can therefore stop previously saved JSON from
 * filling it.
 */
package com.evtevia.thread_lib.apm.thread_pool_info

/**
 * 上报的线程池信息
 */
class ThreadPoolApmInfo {
    var threadPoolName = ""
    /**
     * 核心线程数
     */
    var coreThreadNum = 0
    /**
     * 设置的最大线程数
     */
    var maxThreadNum = 0
    /**
     * 创建过的最大线程数
     */
    var largestThreadNum = 0
    /**
     * 任务平均等待时间
     * 该时间越大，说明队列可能堵的很厉害
     */
    var avgWaitTime = 0
    /**
     * 任务最大等待时间
     */
    var longestWaitTime = 0
    /**
     * 本次统计时间内，等待时间较长的任务占比
     */
    var longWaitRatio = 0f
    /**
     * 本次统计时间内，等待时间很长的任务占比
     */
    var veryLongWaitRatio = 0f
    /**
     * 总任务数量
     */
    var totalTaskNum = 0
    /**
     * fg线程池总任务数量
     */
    var totalFgTaskNum = 0
    /**
     * 队列中最大任务数量
     */
    var largestTaskNumInQueue = 0
    /**
     * 等待时间较长的任务数量
     */
    var longWaitTaskNum = 0
    /**
     * 等待时间很长的任务数量
     */
    var veryLongWaitTaskNum = 0
    /**
     * 被拒绝的任务数量
     */
    var abortedTaskNum = 0
    /**
     * 平均执行时间
     */
    var avgExeTime = 0
    /**
     * 最长执行时间
     */
    var longestExeTime = 0
    /**
     * 执行时间较长的任务数量
     */
    var longExeTimeTaskNum = 0
    /**
     * 执行时间中等的任务数量
     */
    var middleExeTimeTaskNum = 0
    /**
     * 执行时间较短的任务数量
     */
    var shortExeTimeTaskNum = 0
    /**
     * 执行时间较长的任务占比
     */
    var longTaskRatio = 0f

    /**
     * Defaults to true. Gson builds this class through its no-arg constructor, so saved JSON
     * without this key still loads as true.
     */
    var isBusinessThreadPool = true

    override fun toString(): String {
        // Prints isBusinessThreadPool under the key useThreadOpt, so searches of logged output
        // must use that label.
        return "ThreadPoolApmInfo(threadPoolName='$threadPoolName', coreThreadNum=$coreThreadNum, maxThreadNum=$maxThreadNum, largestThreadNum=$largestThreadNum, avgWaitTime=$avgWaitTime, longestWaitTime=$longestWaitTime, longWaitRatio=$longWaitRatio, veryLongWaitRatio=$veryLongWaitRatio, totalTaskNum=$totalTaskNum, totalFgTaskNum=$totalFgTaskNum, largestTaskNumInQueue=$largestTaskNumInQueue, longWaitTaskNum=$longWaitTaskNum, veryLongWaitTaskNum=$veryLongWaitTaskNum, abortedTaskNum=$abortedTaskNum, avgExeTime=$avgExeTime, longestExeTime=$longestExeTime, longExeTimeTaskNum=$longExeTimeTaskNum, middleExeTimeTaskNum=$middleExeTimeTaskNum, shortExeTimeTaskNum=$shortExeTimeTaskNum, useThreadOpt=$isBusinessThreadPool)"
    }
}
