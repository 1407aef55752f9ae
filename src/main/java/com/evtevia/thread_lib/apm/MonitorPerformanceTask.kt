/*
 * Times how long each task waits between its construction and its run() call, and pools those
 * waits per thread-pool name in a static map of ScheduledPoolApmInfo. Construction binds the
 * instance to the pool's shared record and stamps the start time. run() then adds the wait to the
 * totals, bumps the threshold counters and raises the recorded maximum. The companion getters read
 * those records by name without locking, and return 0 for an unknown pool or for one with no
 * samples.
 */
package com.evtevia.thread_lib.apm

import com.evtevia.thread_lib.utils.XYThreadUtils

import java.util.concurrent.ConcurrentHashMap

internal class MonitorPerformanceTask(val mThreadPoolName: String) : Runnable {

    companion object{
        const val LONG_WAIT_THRESHOLD = 20        // 等待了多少毫秒算longWait
        const val VERY_LONG_WAIT_THRESHOLD = 200 // 等待了多少毫秒算veryLongWait

        private val sApmInfoMap = ConcurrentHashMap<String, ScheduledPoolApmInfo>()

        /**
         * Replaces any existing record; tasks built earlier keep the instance they already
         * captured.
         */
        fun addApmInfo(threadPoolName: String, scheduledPoolApmInmfo: ScheduledPoolApmInfo) {
            sApmInfoMap[threadPoolName] = scheduledPoolApmInmfo
        }

        fun getLastestAverageInQueueDuration(threadPoolName: String): Int {
            return -1
        }

        fun getAverageInQueueDuration(threadPoolName: String): Int {
            val apmInfo = sApmInfoMap[threadPoolName] ?: return 0
            if (apmInfo.mTotalCount.get() == 0) {
                return 0
            }
            // Gives the average wait in whole milliseconds, truncated: 45,000,000 ns total over 3
            // tasks gives 45,000,000 / 3,000,000 = 15.
            return (apmInfo.mTotalWaitTimeInNs / (apmInfo.mTotalCount.get() * 1000000L)).toInt()
        }

        fun getLongQueuedRatio(threadPoolName: String): Float {
            val apmInfo = sApmInfoMap[threadPoolName] ?: return 0F
            if (apmInfo.mTotalCount.get() == 0) {
                return 0F
            }

            // Gives the percentage of sampled tasks whose wait exceeded LONG_WAIT_THRESHOLD, so 3
            // of 12 gives 25.
            val ratio = apmInfo.mLongWaitTaskCount.get() * 100F / apmInfo.mTotalCount.get()
            return XYThreadUtils.floatWithOneDecimal(ratio)
        }

        fun getVeryLongQueuedRatio(threadPoolName: String): Float {
            val apmInfo = sApmInfoMap[threadPoolName] ?: return 0F
            if (apmInfo.mTotalCount.get() == 0) {
                return 0F
            }

            val ratio = apmInfo.mVeryLongWaitTaskCount.get() * 100F / apmInfo.mTotalCount.get()
            return XYThreadUtils.floatWithOneDecimal(ratio)
        }

        fun getLargestInQueueDuration(threadPoolName: String): Int {
            val apmInfo = sApmInfoMap[threadPoolName] ?: return 0
            return apmInfo.mLargestWaitTimeInMs
        }

        fun getLongQueuedTaskNum(threadPoolName: String): Int {
            val apmInfo = sApmInfoMap[threadPoolName] ?: return 0
            return apmInfo.mLongWaitTaskCount.get()
        }

        fun getVeryLongQueuedTaskNum(threadPoolName: String): Int {
            val apmInfo = sApmInfoMap[threadPoolName] ?: return 0
            return apmInfo.mVeryLongWaitTaskCount.get()
        }
    }

    // 同一个ScheduledThreadPool里面的多个任务共享一个apmInfo
    lateinit var mApmInfo: ScheduledPoolApmInfo
    @Volatile
    var mStartTime = 0L

    init{
        // Locking the check and the insert together keeps two tasks of the same pool from each
        // creating a record and splitting the statistics.
        synchronized(Companion){
            if (null == sApmInfoMap[mThreadPoolName]) {
                sApmInfoMap[mThreadPoolName] = ScheduledPoolApmInfo()
            }
            mApmInfo = sApmInfoMap[mThreadPoolName]!!
        }
        // The wait that run() measures starts here, so it covers everything from construction
        // onwards.
        mStartTime = System.nanoTime()
    }
    override fun run() {
        val startToRunInQueueTime = System.nanoTime() - mStartTime //任务入队等待的时间
        // mTotalWaitTimeInNs and mLargestWaitTimeInMs are plain fields, so their read-modify-write
        // steps take the same Companion lock that init uses.
        synchronized(Companion) {
            mApmInfo.mTotalWaitTimeInNs += startToRunInQueueTime
            mApmInfo.mTotalCount.incrementAndGet()
            if (startToRunInQueueTime > LONG_WAIT_THRESHOLD * 1000000) {
                mApmInfo.mLongWaitTaskCount.incrementAndGet()
            }
            // A wait over 200 ms also passed the 20 ms check above, so it is counted in both
            // counters.
            if (startToRunInQueueTime > VERY_LONG_WAIT_THRESHOLD * 1000000) {
                mApmInfo.mVeryLongWaitTaskCount.incrementAndGet()
            }
            // Whatever floatWithOneDecimal returns is truncated by toInt, so 37.8 becomes 37.
            val waitTimeInMs = XYThreadUtils.floatWithOneDecimal(startToRunInQueueTime * 1F / 1000000).toInt() //取一位小数
            if (waitTimeInMs > mApmInfo.mLargestWaitTimeInMs) {
                mApmInfo.mLargestWaitTimeInMs = waitTimeInMs
            }
        }
    }
}
