/*
 * A reduced set of one pool's statistics that ThreadPoolInfoManager fills in a single pass. Its
 * longWaitTaskNum is filled from the pool's very-long-queued count.
 */
package com.evtevia.thread_lib.apm.thread_pool_info

/**
 * 线程池的核心信息
 */
class ThreadPoolCoreApmInfo {
    var threadPoolName = ""
    /**
     * 创建过的最大线程数
     */
    var largestPoolSize = 0
    /**
     * 总任务数量
     */
    var totalTaskNum = 0
    /**
     * 任务平均等待时间
     * 该时间越大，说明队列可能很堵
     */
    var avgWaitTime = 0
    /**
     * 平均执行时间
     */
    var avgExeTime = 0
    /**
     * 队列中最大任务数量
     */
    var largestQueueSize = 0
    /**
     * 等待时间很长的任务数目
     */
    var longWaitTaskNum = 0
    /**
     * 本次统计时间内，较长任务的占比
     */
    var longTaskRatio = 0f
}
