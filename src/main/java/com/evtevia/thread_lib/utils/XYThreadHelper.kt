/*
 * Hands out thread pools by name or by run type, turns each pool's counters into ThreadPoolInfo or
 * ThreadPoolApmInfo snapshots, and logs or concatenates those snapshots. The list builders read
 * the four registry lists in XYThreadPools (normal and scheduled, business and common) and feed
 * each pool into the matching getThreadPoolInfo or getThreadPoolApmInfo overload. The object also
 * owns a one-thread scheduler for delayed internal work and pool-name sets, one of which decides
 * whether makeTaskCreateInfo captures a creation stack. Smaller helpers size core thread counts,
 * match stacks against a whitelist, build long-task messages and show toasts.
 */
package com.evtevia.thread_lib.utils

import android.os.SystemClock
import android.widget.Toast

import com.evtevia.thread_lib.apm.task_info.TaskCreateStackThrowable
import com.evtevia.thread_lib.apm.thread_pool_info.ThreadPoolApmInfo
import com.evtevia.thread_lib.callback.AppLifecycle
import com.evtevia.thread_lib.config.ThreadPoolConfigManager
import com.evtevia.thread_lib.config.ThreadPoolConst
import com.evtevia.thread_lib.monitor.TaskCreateInfo
import com.evtevia.thread_lib.thread_pool.IThreadPool
import com.evtevia.thread_lib.thread_pool.LightScheduledThreadPoolExecutor
import com.evtevia.thread_lib.thread_pool.LightThreadPoolExecutor
import com.evtevia.thread_lib.thread_pool.ThreadPoolInfo
import com.evtevia.thread_lib.thread_pool.XYThreadPools
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.async.conts.RunType

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

object XYThreadHelper {

    /**
     * Built on first use by executeDelayedInternal. It has one core thread, and core timeout is
     * allowed with a 3-second keep-alive, so the thread exits after 3 idle seconds and a new one
     * starts on the next schedule. Delayed tasks run one after another on that thread, so a slow
     * task holds back the ones due after it.
     */
    internal val scheduledThreadPool: ScheduledThreadPoolExecutor by lazy {
        (Executors.newScheduledThreadPool(1) as ScheduledThreadPoolExecutor).apply {
            setKeepAliveTime(3L, TimeUnit.SECONDS)
            allowCoreThreadTimeOut(true)
        }
    }

    /**
     * Runs the task once after the delay in milliseconds. The returned ScheduledFuture is dropped,
     * so callers cannot cancel it. A zero or negative delay runs it as soon as the scheduler
     * thread is free.
     */
    internal fun executeDelayedInternal(delayedTimeInMs: Long, runnable: Runnable) {
        scheduledThreadPool.schedule(runnable, delayedTimeInMs, TimeUnit.MILLISECONDS)
    }

    /**
     * Lambda overload: wraps the task in a Runnable and schedules it on the same single-thread
     * scheduler.
     */
    internal fun executeDelayedInternal(delayedTimeInMs: Long, task: () -> Unit) {
        scheduledThreadPool.schedule(Runnable { task() }, delayedTimeInMs, TimeUnit.MILLISECONDS)
    }

    /**
     * threadPoolName->reportStackSwitch
     */
    val reportStackSwitchMap = ConcurrentHashMap<String, Boolean>()

    /**
     * True for any name not in printStackThreadPoolNameBlackSet, including names no pool uses.
     * makeTaskCreateInfo calls it to skip stack capture for blacklisted pools.
     */
    internal fun needReportVeryLongTaskToSentry(threadPoolName: String): Boolean {
        return !printStackThreadPoolNameBlackSet.contains(threadPoolName)
    }
    /**
     * 不需要执行任务监控的线程池
     */
    val excludedThreadPoolNameSet: MutableSet<String> = mutableSetOf<String>(
        ThreadPoolConfigManager.NETWORK_THREADPOOL_NAME,
        ThreadPoolConfigManager.FRESCO_THREADPOOL_NAME,
        ThreadPoolConfigManager.CONNECTION_THREADPOOL_NAME,
        ThreadPoolConfigManager.SKYNET_THREADPOOL_NAME
    )
    /**
     * 收集执行超时的堆栈时线程池名称也不应该在该集合中
     */
    val printStackThreadPoolNameBlackSet: HashSet<String> = hashSetOf<String>().apply {
        // Tasks of pools named here get null from makeTaskCreateInfo, so no creation Throwable is
        // built for them.
        add(ThreadPoolConfigManager.CONNECTION_THREADPOOL_NAME)
        add(ThreadPoolConfigManager.SKYNET_THREADPOOL_NAME)
        add(ThreadPoolConfigManager.FRESCO_THREADPOOL_NAME)
        add(ThreadPoolConfigManager.NEW_THREAD_THREADPOOL_NAME)
        add(ThreadPoolConfigManager.IP_DIAL_THREADPOOL_NAME)
        add(ThreadPoolConfigManager.SOCKET_CONN_THREADPOOL_NAME)
    }

    @JvmStatic
    fun getThreadPool(threadPoolName: String): IThreadPool? {
        // A plain map lookup that never creates a pool. Unregistered names give null.
        return XYThreadPools.mThreadPoolMap[threadPoolName]
    }

    @JvmStatic
    fun getThreadPool(runType: RunType): LightThreadPoolExecutor<*> {
        // An exhaustive when over RunType with no else branch, so a new RunType constant will not
        // compile until it is mapped here. IO and SHORT_IO share the short-IO pool.
        return when (runType) {
            RunType.SERIAL -> XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SERIAL
            RunType.BG -> XYThreadPools.THREAD_POOL_EXECUTOR_FOR_BG
            RunType.IO, RunType.SHORT_IO -> XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SHORT_IO
            RunType.LONG_IO -> XYThreadPools.THREAD_POOL_EXECUTOR_FOR_LONG_IO
            RunType.COMPUTATION -> XYThreadPools.THREAD_POOL_EXECUTOR_FOR_COMPUTE
            RunType.IMMEDIATE -> XYThreadPools.THREAD_POOL_EXECUTOR_FOR_IMMEDIATE
            RunType.NEW_THREAD -> XYThreadPools.THREAD_POOL_EXECUTOR_FOR_NEW_THREAD_TASK
        }
    }

    @JvmStatic
    fun getWorkQueue(threadPoolName: String): BlockingQueue<*>? {
        // Unknown pool names return null before any type check.
        val threadPool: IThreadPool = getThreadPool(threadPoolName) ?: return null

        var queue: BlockingQueue<*>? = null
        // Only the two Light executor types expose a queue here. Any other IThreadPool
        // implementation gives null, as an unknown name does.
        if (threadPool is LightThreadPoolExecutor<*>) {
            queue = threadPool.getMWorkQueue()
        } else if (threadPool is LightScheduledThreadPoolExecutor) {
            queue = threadPool.queue
        }
        return queue
    }

    @Synchronized
    fun getAllThreadPoolApmInfoList(): MutableList<ThreadPoolApmInfo> {
        val list = mutableListOf<ThreadPoolApmInfo>()

        // The order is business normal, business scheduled, common normal, then common scheduled.
        // A null entry makes !! throw. The catch logs it and the method returns the entries
        // gathered so far. Only Exception is caught, so Errors still propagate.
        try {
            for (threadPool in XYThreadPools.mNormalBusinessThreadPoolList) {
                list.add(getThreadPoolApmInfo(threadPool!!, threadPool.getMThreadPoolName()))
            }
            for (threadPool in XYThreadPools.mScheduledBusinessThreadPoolList) {
                list.add(getThreadPoolApmInfo(threadPool!!, threadPool.mThreadPoolName))
            }

            for (threadPool in XYThreadPools.mNormalCommonThreadPoolList) {
                list.add(getThreadPoolApmInfo(threadPool!!, threadPool.getMThreadPoolName()))
            }
            for (threadPool in XYThreadPools.mScheduledCommonThreadPoolList) {
                list.add(getThreadPoolApmInfo(threadPool!!, threadPool.mThreadPoolName))
            }

        } catch (e: Exception) {
            XhsThreadLog.e(e)
        }
        return list
    }

    /**
     * Same as the first two loops of getAllThreadPoolApmInfoList, but not synchronized.
     */
    fun getBusinessThreadPoolApmInfoList(): MutableList<ThreadPoolApmInfo> {
        val list = mutableListOf<ThreadPoolApmInfo>()
        try {
            for (threadPool in XYThreadPools.mNormalBusinessThreadPoolList) {
                list.add(getThreadPoolApmInfo(threadPool!!, threadPool.getMThreadPoolName()))
            }
            for (threadPool in XYThreadPools.mScheduledBusinessThreadPoolList) {
                list.add(getThreadPoolApmInfo(threadPool!!, threadPool.mThreadPoolName))
            }
        } catch (e: Exception) {
            XhsThreadLog.e(e)
        }
        return list
    }


    /**
     * Common pools only, normal then scheduled. A failure part way returns a partial list.
     */
    @Synchronized
    fun getCommonThreadPoolApmInfoList(): MutableList<ThreadPoolApmInfo> {
        val list = mutableListOf<ThreadPoolApmInfo>()
        try {
            for (threadPool in XYThreadPools.mNormalCommonThreadPoolList) {
                list.add(getThreadPoolApmInfo(threadPool!!, threadPool.getMThreadPoolName()))
            }
            for (threadPool in XYThreadPools.mScheduledCommonThreadPoolList) {
                list.add(getThreadPoolApmInfo(threadPool!!, threadPool.mThreadPoolName))
            }
        } catch (e: Exception) {
            XhsThreadLog.e(e)
        }
        return list
    }

    /**
     * Catches Throwable, not Exception, so even an Error from a pool's counters yields a partial
     * list instead of propagating.
     */
    fun getBusinessThreadPoolInfoList(): MutableList<ThreadPoolInfo> {
        val list = mutableListOf<ThreadPoolInfo>()
        try {
            for (threadPool in XYThreadPools.mNormalBusinessThreadPoolList) {
                list.add(getThreadPoolInfo(threadPool!!, threadPool.getMThreadPoolName()))
            }
            for (threadPool in XYThreadPools.mScheduledBusinessThreadPoolList) {
                list.add(getThreadPoolInfo(threadPool!!, threadPool.mThreadPoolName))
            }
        } catch (e: Throwable) {
            XhsThreadLog.e(e)
        }
        return list
    }

    /**
     * Synchronized on the object like getAllThreadPoolApmInfoList. The order is normal common
     * pools, then scheduled ones.
     */
    @Synchronized
    fun getCommonThreadPoolInfoList(): MutableList<ThreadPoolInfo> {
        val list = mutableListOf<ThreadPoolInfo>()
        try {
            for (threadPool in XYThreadPools.mNormalCommonThreadPoolList) {
                list.add(getThreadPoolInfo(threadPool!!, threadPool.getMThreadPoolName()))
            }
            for (threadPool in XYThreadPools.mScheduledCommonThreadPoolList) {
                list.add(getThreadPoolInfo(threadPool!!, threadPool.mThreadPoolName))
            }
        } catch (e: Exception) {
            XhsThreadLog.e(e)
        }
        return list
    }

    fun printAllThreadPoolInfo() {
        // Integer division truncates, for example 125999 ms since LightExecutor.appStartTime gives
        // 125 seconds.
        val useTime = (SystemClock.uptimeMillis() - LightExecutor.appStartTime) / 1000
        val javaThread = XYThreadUtils.getJavaThreadCount()
        val threadInDevice = XYThreadUtils.getThreadCount1(XYThreadUtils.getCurrentPid())
        // Native threads are taken as the process thread count minus the Java thread count read
        // one line earlier. The two reads are not atomic, so the difference can be slightly off.
        val nativeThread = threadInDevice - javaThread
        val threadInPool = getTotalThreadCountInThreadPool()

        // First block: tagged lines with each pool's completeInfo, common pools before business
        // pools.
        XhsThreadLog.d(
            "Xhs_Thread", "--------------------------------------------" +
                    " 使用时长：$useTime" + "秒, javaThread: $javaThread, nativeThread: $nativeThread" +
                    ", totalThread = $threadInDevice, threadInPool: $threadInPool" +
                    "--------------------------------------------"
        )
        for (poolInfo in getCommonThreadPoolInfoList()) {
            XhsThreadLog.d("Xhs_Thread", poolInfo.completeInfo())
        }
        XhsThreadLog.d("Xhs_Thread", "------------------------------------------------------")
        for (poolInfo in getBusinessThreadPoolInfoList()) {
            XhsThreadLog.d("Xhs_Thread", poolInfo.completeInfo())
        }
        XhsThreadLog.d("Xhs_Thread", "-----------------------------------------------------------------------------------------------------------------------------------------------------------------------")


        // Second block repeats the header through the untagged log overload and prints
        // summaryInfo. It rebuilds the info lists and recounts pool threads, so its numbers can
        // differ from the first block.
        XhsThreadLog.d("-------------------------------------------- 使用时长：$useTime" +
                "秒, javaThread: $javaThread, nativeThread: $nativeThread, totalThread = $threadInDevice, threadInPool: ${getTotalThreadCountInThreadPool()}" +
                "--------------------------------------------")

        for (poolInfo in getCommonThreadPoolInfoList()) {
            XhsThreadLog.d(poolInfo.summaryInfo())
        }
        XhsThreadLog.d("------------------------------------------------------")

        for (poolInfo in getBusinessThreadPoolInfoList()) {
            XhsThreadLog.d(poolInfo.summaryInfo())
        }
        XhsThreadLog.d("-----------------------------------------------------------------------------------------------------------------------------------------------------------------------")
    }

    fun getAllThreadPoolInfoStr(): String {
        // Common pools come first, then business pools, one completeInfo per line. The header is
        // always present, even with no pools.
        val sb = StringBuilder().append("------------------------------------------------------------- ThreadPoolInfo -------------------------------------------------------------\n")
        for (poolInfo in getCommonThreadPoolInfoList()) {
            sb.append(poolInfo.completeInfo()).append("\n")
        }
        for (poolInfo in getBusinessThreadPoolInfoList()) {
            sb.append(poolInfo.completeInfo()).append("\n")
        }

        return sb.toString()
    }

    fun <T : Runnable> getThreadPoolInfo(threadPool: LightThreadPoolExecutor<T>, threadPoolName: String): ThreadPoolInfo {
        // -1 marks a missing queue, keeping it apart from an empty queue of size 0.
        var queueSize = -1

        val queue = threadPool.queue
        if (queue != null) {
            queueSize = queue.size
        }
        // Core and max sizes are capped at 999 for display, so a pool whose max is Int.MAX_VALUE
        // reports 999. Pool size and largest pool size are passed uncapped.
        return ThreadPoolInfo(
            threadPoolName,
            if (threadPool.corePoolSize > 999) 999 else threadPool.corePoolSize,
            if (threadPool.maximumPoolSize > 999) 999 else threadPool.maximumPoolSize,
            threadPool.poolSize, threadPool.largestPoolSize,
            threadPool.getKeepAliveTime(TimeUnit.SECONDS),
            threadPool.averageInQueueDuration, threadPool.lastestAverageInQueueDuration,
            threadPool.largestInQueueDuration, threadPool.longQueuedRatio,
            threadPool.totalTaskNum,
            threadPool.largestQueueSize, threadPool.longQueuedTaskNum, threadPool.latelyLongQueuedTaskNum,
            threadPool.abortTaskNum, threadPool.averageExeTime, threadPool.lastestAverageExeTime,
            threadPool.mLargestExeTimeInMs, queueSize, threadPool.getExecutingTaskNum(),
            threadPool.mTotalFinishedTaskCount, threadPool.getCanceledTaskNum(),
            threadPool.mLongExeTaskCount, threadPool.mMiddleExeTaskCount, threadPool.mShortExeTaskCount,
            threadPool.longTaskRatio
        )
    }

    /**
     * Scheduled-pool variant. corePoolSize fills both the core and the max slot, and the abort
     * count is passed as a constant 0. substring(0) yields the same text as the name.
     */
    fun getThreadPoolInfo(threadPool: LightScheduledThreadPoolExecutor, threadPoolName: String): ThreadPoolInfo {
        var queueSize = -1
        // The cast keeps the null check working, so queueSize stays -1 when no queue is returned.
        val queue = threadPool.queue as BlockingQueue<*>?
        if (queue != null) {
            queueSize = queue.size
        }
        return ThreadPoolInfo(
            threadPoolName.substring(0),
            threadPool.corePoolSize, threadPool.corePoolSize, threadPool.poolSize,
            threadPool.largestPoolSize, threadPool.getKeepAliveTime(TimeUnit.SECONDS),
            threadPool.averageInQueueDuration, threadPool.lastestAverageInQueueDuration,
            threadPool.largestInQueueDuration, threadPool.longQueuedRatio,
            threadPool.mTotalTaskNum.get(),
            threadPool.mLargestQueueSize, threadPool.longQueuedTaskNum, threadPool.latelyLongQueuedTaskNum,
            0, threadPool.averageExeTime, threadPool.lastestAverageExeTime,
            threadPool.mLargestExeTimeInMs, queueSize, threadPool.getExecutingTaskNum(),
            threadPool.mTotalFinishedTaskCount, threadPool.getCanceledTaskNum(),
            threadPool.mLongExeTaskCount, threadPool.mMiddleExeTaskCount, threadPool.mShortExeTaskCount,
            threadPool.longTaskRatio
        )
    }

    /**
     * isBusinessThreadPool comes from the global LightExecutor.useThreadOpt, not from this pool,
     * so every entry built in one call carries the same value.
     */
    fun <T : Runnable> getThreadPoolApmInfo(threadPool: LightThreadPoolExecutor<T>, threadPoolName: String): ThreadPoolApmInfo {
        val info = ThreadPoolApmInfo()
        info.isBusinessThreadPool = LightExecutor.useThreadOpt
        info.threadPoolName = threadPoolName

        // Same 999 display cap as getThreadPoolInfo. The largest thread count is left uncapped.
        info.coreThreadNum = if (threadPool.corePoolSize > 999) 999 else threadPool.corePoolSize
        info.maxThreadNum = if (threadPool.maximumPoolSize > 999) 999 else threadPool.maximumPoolSize
        info.largestThreadNum = threadPool.largestPoolSize
        info.avgWaitTime = threadPool.averageInQueueDuration
        info.longestWaitTime = threadPool.largestInQueueDuration
        info.longWaitRatio = threadPool.longQueuedRatio
        info.veryLongWaitRatio = threadPool.veryLongQueuedRatio
        info.totalTaskNum = threadPool.totalTaskNum
        info.totalFgTaskNum = threadPool.mTotalFinishedForegroundTaskCount
        info.largestTaskNumInQueue = threadPool.largestQueueSize
        info.longWaitTaskNum = threadPool.longQueuedTaskNum
        info.veryLongWaitTaskNum = threadPool.veryLongQueuedTaskNum
        info.abortedTaskNum = threadPool.abortTaskNum
        info.avgExeTime = threadPool.averageExeTime
        info.longestExeTime = threadPool.mLargestExeTimeInMs
        info.longExeTimeTaskNum = threadPool.mLongExeTaskCount
        info.middleExeTimeTaskNum = threadPool.mMiddleExeTaskCount
        info.shortExeTimeTaskNum = threadPool.mShortExeTaskCount
        info.longTaskRatio = threadPool.longTaskRatio
        return info
    }

    /**
     * Scheduled-pool APM variant. It reads the same counter set as the LightThreadPoolExecutor
     * overload.
     */
    fun getThreadPoolApmInfo(threadPool: LightScheduledThreadPoolExecutor, threadPoolName: String): ThreadPoolApmInfo {
        val info = ThreadPoolApmInfo()
        info.isBusinessThreadPool = LightExecutor.useThreadOpt
        info.threadPoolName = threadPoolName

        // Unlike the other overload, the core size is not capped, while the max size on the next
        // line is capped at 999.
        info.coreThreadNum = threadPool.corePoolSize
        info.maxThreadNum = if (threadPool.maximumPoolSize > 999) 999 else threadPool.maximumPoolSize
        info.largestThreadNum = threadPool.largestPoolSize
        info.avgWaitTime = threadPool.averageInQueueDuration
        info.longestWaitTime = threadPool.largestInQueueDuration
        info.longWaitRatio = threadPool.longQueuedRatio
        info.veryLongWaitRatio = threadPool.veryLongQueuedRatio
        info.totalTaskNum = threadPool.totalTaskNum
        info.totalFgTaskNum = threadPool.mTotalFinishedForegroundTaskCount
        info.largestTaskNumInQueue = threadPool.largestQueueSize
        info.longWaitTaskNum = threadPool.longQueuedTaskNum
        info.veryLongWaitTaskNum = threadPool.veryLongQueuedTaskNum
        info.abortedTaskNum = threadPool.abortTaskNum
        info.avgExeTime = threadPool.averageExeTime
        info.longestExeTime = threadPool.mLargestExeTimeInMs
        info.longExeTimeTaskNum = threadPool.mLongExeTaskCount
        info.middleExeTimeTaskNum = threadPool.mMiddleExeTaskCount
        info.shortExeTimeTaskNum = threadPool.mShortExeTaskCount
        info.longTaskRatio = threadPool.longTaskRatio
        return info
    }

    /**
     * An unregistered name returns silently without printing anything.
     */
    fun printThreadPoolInfo(threadPoolName: String) {
        val threadPool: IThreadPool = XYThreadPools.mThreadPoolMap[threadPoolName] ?: return

        var info: ThreadPoolInfo? = null
        if (threadPool is LightThreadPoolExecutor<*>) {
            info = getThreadPoolInfo(threadPool, threadPoolName)
        } else if (threadPool is LightScheduledThreadPoolExecutor) {
            info = getThreadPoolInfo(threadPool, threadPoolName)
        } else {
            // A pool of any other type throws only in debug builds. In release, info stays null
            // and println prints "null".
            if (XYUtilsCenter.isDebug) {
                throw RuntimeException("in printThreadPoolInfo(), threadPool is null or other type")
            }
        }
        println(info?.completeInfo())
    }

    fun getAppUseTimeInSeconds(): Long {
        // Foreground time in seconds: time gathered up to the last background switch plus time
        // since the current foreground start. For example, 60000 + (500000 − 470000) = 90000 ms
        // gives 90.
        return (AppLifecycle.mAppUsedTimeToLastBg + SystemClock.uptimeMillis() - AppLifecycle.mAppFgStartTime) / 1000
    }

    /**
     * Returns null for blacklisted pools. Otherwise the Throwable is built at call time, so it
     * records the calling thread's stack, and its message carries the task id (-1 by default) and
     * the current and last activity names.
     */
    fun makeTaskCreateInfo(threadPoolName: String, taskId: Int = -1): TaskCreateInfo? {
        if (!needReportVeryLongTaskToSentry(threadPoolName)) return null
        return TaskCreateInfo(Throwable("XhsThread, taskId = $taskId, activity = ${AppLifecycle.mCurrentActivityName}" +
                ", , lastActivity = ${AppLifecycle.mLastActivitySimpleName}, threadPoolName = $threadPoolName"))
    }

    fun getStackStr(threadPoolName: String, taskName: String): String {
        // Builds a Throwable at call time so its stack shows where the task was created. The
        // message carries pool, task and activity names. The result is the shrunk string form, not
        // the Throwable.
        val t = TaskCreateStackThrowable("--------------> threadPoolName = " +
                "$threadPoolName, taskName = $taskName, " + "activity = ${AppLifecycle.mCurrentActivitySimpleName},"
                + " lastActivity = ${AppLifecycle.mLastActivitySimpleName}")
        return XYThreadUtils.throwable2StrWithShrink(t)
    }

    fun getCoreThreadCount(maxCoreThreadCount: Int): Int {
        // A non-positive limit throws in debug builds. In release it becomes 0, which stays 0
        // through the scaling below.
        var count = when {
            maxCoreThreadCount <= 0 -> {
                if (XYUtilsCenter.isDebug) {
                    throw IllegalArgumentException("maxCoreThreadCount must greater than 0")
                }
                0
            }
            else -> {
                maxCoreThreadCount
            }
        }
        // With integer division, a limit of 8 gives 6 on 4 CPUs and 8 on 8 CPUs, while on 12 CPUs
        // cpuScaledCount is 12 and the limit of 8 is kept. A limit of 1 becomes 0 on 4 CPUs.
        val threeQuarterCount = 3 * count / 4
        // 3/4 of the limit acts as a floor on devices with few CPUs. With a limit of 8, 2 CPUs
        // give cpuScaledCount 2 but threeQuarterCount 6, so 6 is returned. 6 CPUs give 6 either
        // way.
        val cpuScaledCount = ThreadPoolConst.CPU_COUNT * count / 8
        // 不超过上限时，取 CPU 比例值与 3/4 上限中的较大者
        if (cpuScaledCount <= count) {
            count = if (cpuScaledCount < threeQuarterCount) threeQuarterCount else cpuScaledCount
        }
        return count
    }

    /**
     * 计算池中的总线程数量
     */
    fun getTotalThreadCountInThreadPool(): Int {
        // Sums the current live thread count of every pool in mThreadPoolMap. Pools missing from
        // the map are not counted, and the total can change while the loop runs.
        var total = 0
        for (iThreadPool in XYThreadPools.mThreadPoolMap.values) {
            total += iThreadPool.getPoolSize()
        }
        return total
    }

    fun isStackInWhiteList(throwable: Throwable): Boolean {
        // Checks every frame against every whitelist entry by substring. The first match returns
        // true, so one frame is enough. An empty stack trace returns false.
        throwable.stackTrace.let {
            if (it.isNotEmpty()) {
                for (ste in it) {
                    val stackClsName = ste.className
                    for (whiteClsName in LightThreadPoolExecutor.mReportStackWhiteSet) {
                        if (stackClsName.contains(whiteClsName)) {
                            XhsThreadLog.d("isStackInWhiteList, 2, return true")
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    fun showToast(text: String) {
        // Returns without a toast when no Application is available yet. The Toast is created on
        // the main thread through runOnMainThread, so callers on any thread can use this.
        if (XYUtilsCenter.getApplication() == null) return
        LightExecutor.runOnMainThread {
            Toast.makeText(XYUtilsCenter.getApplication(), text, Toast.LENGTH_LONG).show()
        }
    }

    fun getLongTaskExceptionMessage(exeTime: Int, threadPoolName: String, throwable: Throwable): String {
        // For example, exeTime 1200 in pool "bg" gives "exeTime = 1200, threadPoolName = bg"
        // followed by a newline and the shrunk stack text.
        return "exeTime = $exeTime, threadPoolName = $threadPoolName" +
                "\n${XYThreadUtils.throwable2StrWithShrink(throwable)}"
    }
}
