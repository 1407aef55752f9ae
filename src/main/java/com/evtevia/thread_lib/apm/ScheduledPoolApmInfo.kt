/*
 * Holds the mutable wait statistics for one thread-pool name, shared by its MonitorPerformanceTask
 * instances and written only inside their run() under the companion lock.
 */
package com.evtevia.thread_lib.apm

import java.util.concurrent.atomic.AtomicInteger

//线程池采样
internal class ScheduledPoolApmInfo() {

        var mLargestWaitTimeInMs = 0 //存储历史上最大值即可,单位ms
        var mTotalWaitTimeInNs = 0L //入队等待总时间，单位ns
        var mLongWaitTaskCount = AtomicInteger() //入队等待超过20ms的任务数量
        var mVeryLongWaitTaskCount = AtomicInteger() //入队等待超过200ms的任务数量
        var mTotalCount = AtomicInteger() //总采样次数

    }
