/*
 * Wraps a scheduled thread pool so that tasks other than monitor tasks are decorated into
 * XYScheduledFutureTask and timed, and each call to the schedule methods also queues a
 * MonitorPerformanceTask that feeds per-pool queue-wait statistics. A submission passes through a
 * schedule override into whenAddTask, then into the base scheduler, whose decorateTask hook does
 * the wrapping. beforeExecute and afterExecute then record start, finish and duration buckets
 * under the executor's own lock. Pool sizing comes from a SingleThreadPoolConfig and is changed by
 * the apply and resume methods, which open the mEnableSetPoolSize gate around their setter calls.
 * Shutdown requests take effect only when mEnableShutDown is set.
 */
package com.evtevia.thread_lib.thread_pool

import com.evtevia.thread_lib.apm.MonitorPerformanceTask
import com.evtevia.thread_lib.config.DowngradeWaterLevel
import com.evtevia.thread_lib.config.SingleThreadPoolConfig
import com.evtevia.thread_lib.task.XYScheduledFutureTask
import com.evtevia.thread_lib.utils.XYThreadUtils
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.async.run.task.UserBaseTask
import java.util.concurrent.Callable
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

class LightScheduledThreadPoolExecutor :
    ScheduledThreadPoolExecutor, IThreadPool {
    val mThreadPoolName: String
    override val threadPoolName: String get() = mThreadPoolName
    /**
     * Assigned in every constructor through applyThreadPoolConfigInternal and replaced whenever
     * that method runs, so the later apply and resume methods read the most recently stored
     * config.
     */
    lateinit var mSingleThreadPoolConfig: SingleThreadPoolConfig // 当前线程池的配置
    override val threadPoolConfig: SingleThreadPoolConfig
        get() = mSingleThreadPoolConfig
    /**
     * Defaults to false, so until it is set, shutdown() does nothing and shutdownNow() returns an
     * empty list without stopping any task.
     */
    var mEnableShutDown: Boolean = false // 是否允许shutDown

    // 任务个数统计
    @Volatile
    var mTotalFinishedTaskCount = 0 // 总共完成的任务次数
    @Volatile
    var mTotalFinishedForegroundTaskCount = 0 // 总共完成的前台任务次数

    /**
     * Counted in whenAddTask: once per schedule call, plus once after each completed run of a
     * periodic task.
     */
    @Volatile
    var mTotalTaskNum = AtomicInteger(0)//总共提交的任务个数

    // 任务耗时统计
    @Volatile
    var mLongExeTaskCount = 0 //超过100ms的任务个数
    @Volatile
    var mMiddleExeTaskCount = 0 //20~100ms的任务个数
    @Volatile
    var mShortExeTaskCount = 0 //低于20ms的任务个数

    @Volatile
    var mTotalExeDurationInMs: Long = 0 // 总共的任务执行时长
    @Volatile
    var mLargestExeTimeInMs = 0 // 最长的一次任务耗时

    // 队列堆积
    @Volatile
    var mLargestQueueSize = 0 //记录队列的最大长度

    // 执行中与取消的任务个数
    @Volatile
    var mExecutingTaskNum = AtomicInteger(0)
    @Volatile
    var mCanceledTaskNum = AtomicInteger(0)

    /**
     * When false, beforeExecute and afterExecute return at once, so no timing or counting happens
     * and periodic runs no longer go through whenAddTask.
     */
    var mMonitorPerformance: Boolean = true //监控性能开关

    /**
     * Starts true, so the size setters work during construction. After the first apply or resume
     * method closes it, only those methods change core and maximum size, by setting it true around
     * their own calls.
     */
    @Volatile
    var mEnableSetPoolSize: Boolean = true // 是否可以配置corePoolSize

    /**
     * Uses AbortPolicy, so a task the pool rejects throws RejectedExecutionException to the
     * caller.
     */
    constructor(
        threadPoolName: String,
        corePoolSize: Int,
        keepAliveTimeSeconds: Int,
        threadFactory: ThreadFactory
    ) : super(corePoolSize, threadFactory, ThreadPoolExecutor.AbortPolicy()) {
        mThreadPoolName = threadPoolName
        // corePoolSize is used for all three size fields of the config. Its keep-alive is applied
        // to the executor before core timeout is enabled.
        mSingleThreadPoolConfig = SingleThreadPoolConfig(
            threadPoolName,
            corePoolSize,
            corePoolSize,
            corePoolSize,
            keepAliveTimeSeconds.toLong(),
            Int.MAX_VALUE
        )
        applyThreadPoolConfigInternal(mSingleThreadPoolConfig)
        // Must follow the keep-alive step. The override enables core timeout only when the
        // keep-alive in whole seconds is above zero, because the base class refuses core timeout
        // with a zero keep-alive.
        allowCoreThreadTimeOut(true)
    }

    constructor(
        threadPoolName: String,
        corePoolSize: Int,
        threadFactory: ThreadFactory
    ) : super(
        corePoolSize,
        threadFactory,
        ThreadPoolExecutor.AbortPolicy()
    ) {
        mThreadPoolName = threadPoolName
        // Same steps as the first constructor, but with a fixed 10-second keep-alive, which
        // setKeepAliveTime still passes through ThreadPoolManager.
        mSingleThreadPoolConfig = SingleThreadPoolConfig(
            threadPoolName,
            corePoolSize,
            corePoolSize,
            corePoolSize,
            10L,
            Int.MAX_VALUE
        )
        applyThreadPoolConfigInternal(mSingleThreadPoolConfig)
        allowCoreThreadTimeOut(true)
    }

    /**
     * Starts with the config's cold-start core size and the base class's default rejection
     * handler.
     */
    constructor(
        threadPoolName: String,
        threadPoolConfig: SingleThreadPoolConfig,
        threadFactory: ThreadFactory
    ) : super(threadPoolConfig.coldStartCoreSize, threadFactory) {

        mThreadPoolName = threadPoolName
        mSingleThreadPoolConfig = threadPoolConfig
        applyThreadPoolConfigInternal(threadPoolConfig)

        // This runs after the config's keep-alive is applied above, so it sees that keep-alive.
        allowCoreThreadTimeOut(true)
    }

    override fun beforeExecute(t: Thread, r: Runnable) {
        if (!mMonitorPerformance) return
        // Only decorated tasks are timed. Monitor tasks stay undecorated and are skipped here and
        // in afterExecute.
        if (r !is XYScheduledFutureTask<*>) return

        synchronized(this) {
            r.taskInfo.setExeStartTime()
        }

        mExecutingTaskNum.incrementAndGet()
    }

    override fun afterExecute(r: Runnable, t: Throwable?) {
        // 单次执行时长，总共执行时长，是否是前台执行
        if (!mMonitorPerformance) return

        if (r !is XYScheduledFutureTask<*>) return
        synchronized(this) {
            mTotalFinishedTaskCount++

            if (!LightExecutor.isAppBg) {
                mTotalFinishedForegroundTaskCount++
            }

            r.taskInfo.setExeFinishTime()

            // Dividing by 1,000,000 gives the millisecond figure used for the buckets. With this
            // split, 150 ms counts as long, exactly 100 ms or 20 ms counts as middle, and 19 ms
            // counts as short.
            val executeDurationInMs = (r.taskInfo.executeDuration / 1000000).toInt()
            if (executeDurationInMs > 100) {
                mLongExeTaskCount++
            } else if (executeDurationInMs < 20) {
                mShortExeTaskCount++
            } else {
                mMiddleExeTaskCount++
            }
            mTotalExeDurationInMs += executeDurationInMs

            if (executeDurationInMs > mLargestExeTimeInMs) {
                mLargestExeTimeInMs = executeDurationInMs
            }

            mExecutingTaskNum.decrementAndGet()
        }

        val finishedTask = r as XYScheduledFutureTask<*>
        // Each finished run of a periodic, uncancelled task counts as a fresh submission: another
        // monitor task is queued and mTotalTaskNum grows. A fixed-rate task that has run 5 times
        // has therefore added 6 in total.
        if (!finishedTask.isPeriodic || finishedTask.isCancelled) {
            return
        } else {
            whenAddTask(r)
        }
    }

    override fun <V : Any?> schedule(
        callable: Callable<V>,
        delay: Long,
        unit: TimeUnit
    ): XYScheduledFutureTask<V> {
        // whenAddTask runs before the task is queued, so the queue size it records includes its
        // new monitor task but not this callable. The cast holds because decorateTask wraps every
        // callable.
        whenAddTask(callable)
        return super.schedule(callable, delay, unit) as XYScheduledFutureTask<V>
    }

    override fun schedule(
        command: Runnable?,
        delay: Long,
        unit: TimeUnit
    ): XYScheduledFutureTask<Unit> {
        // The cast relies on decorateTask having wrapped this runnable into an
        // XYScheduledFutureTask.
        whenAddTask(command)
        return super.schedule(command, delay, unit) as XYScheduledFutureTask<Unit>
    }

    override fun scheduleAtFixedRate(
        command: Runnable?,
        initialDelay: Long,
        period: Long,
        unit: TimeUnit
    ): XYScheduledFutureTask<Unit> {
        whenAddTask(command)
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d(
                "LightScheduledThreadPoolExecutor.scheduleAtFixedRate, initialDelay = [" + initialDelay + "], period = [" + period + "], unit = [" + unit + "]"
            )
        }
        return super.scheduleAtFixedRate(command, initialDelay, period, unit) as XYScheduledFutureTask<Unit>
    }

    override fun scheduleWithFixedDelay(
        command: Runnable?,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit
    ): XYScheduledFutureTask<Unit> {
        whenAddTask(command)
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d(
                "LightScheduledThreadPoolExecutor.scheduleWithFixedDelay, initialDelay = [" + initialDelay + "], delay = [" + delay + "], unit = [" + unit + "]"
            )
        }
        return super.scheduleWithFixedDelay(command, initialDelay, delay, unit) as XYScheduledFutureTask<Unit>
    }

    override fun <V : Any?> decorateTask(
        callable: Callable<V>,
        task: RunnableScheduledFuture<V>
    ): RunnableScheduledFuture<V> {
        // The base scheduler calls this hook for each task it queues. Whatever is returned here is
        // what the queue and the worker threads see.
        return XYScheduledFutureTask(callable, task, getTaskName(callable), mThreadPoolName).whenEnqueue()
    }

    override fun <V : Any?> decorateTask(
        runnable: Runnable,
        task: RunnableScheduledFuture<V>
    ): RunnableScheduledFuture<V> {
        // 监控任务不做包装
        if (runnable is MonitorPerformanceTask) {
            // Returned as is, so the monitor task is not counted by the timing statistics in
            // beforeExecute and afterExecute.
            return task
        } else {
            println("robin, LightScheduledThreadPoolExecutor.decorateTask, runnable = [" + runnable + "], task = [" + task + "]")
            return XYScheduledFutureTask(
                runnable,
                task,
                getTaskName(runnable),
                mThreadPoolName
            ).whenEnqueue()
        }
    }

    /**
     * Calls the base schedule directly rather than this class's override, so queuing the monitor
     * task does not re-enter whenAddTask. The task argument is not read.
     */
    fun whenAddTask(task: Any?) {
        // 插入监听任务
        super.schedule(MonitorPerformanceTask(mThreadPoolName), 0L, TimeUnit.MILLISECONDS)

        // 更新队列最大长度
        updateTaskSize()
        // 总共提交次数
        mTotalTaskNum.incrementAndGet()
    }

    /**
     * Keeps a high-water mark of the queue length. The comparison and update run under the
     * executor's lock, so two callers cannot overwrite a larger value with a smaller one.
     */
    fun updateTaskSize() {
        val queue = queue ?: return
        val queueSize = queue.size
        synchronized(this) {
            if (queueSize > mLargestQueueSize) {
                mLargestQueueSize = queueSize
            }
        }
    }

    /**
     * Gated by mEnableShutDown: when it is false, no task is drained and the caller gets an empty
     * list.
     */
    override fun shutdownNow(): MutableList<Runnable> {
        return if (mEnableShutDown) {
            super.shutdownNow()
        } else {
            mutableListOf()
        }
    }

    override fun shutdown() {
        if (mEnableShutDown) {
            super.shutdown()
        }
    }

    override fun isShutdown(): Boolean {
        return false
    }

    override fun isTerminated(): Boolean {
        return false
    }

    override fun isTerminating(): Boolean {
        return false
    }

    @Throws(InterruptedException::class)
    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        return false
    }

    override fun prestartAllCoreThreads(): Int {
        return 0
    }

    override fun allowCoreThreadTimeOut(value: Boolean) {
        // Guards the base call, which throws when core timeout is enabled while the keep-alive is
        // zero. A sub-second keep-alive also reads as 0 here.
        if (getKeepAliveTime(TimeUnit.SECONDS) <= 0) return
        super.allowCoreThreadTimeOut(true)
    }

    override fun setCorePoolSize(corePoolSize: Int) {
        // Negative sizes, and calls made while the gate is closed, are ignored. Anything the base
        // class still rejects is logged instead of thrown.
        if (!mEnableSetPoolSize || corePoolSize < 0) return
        try {
            super.setCorePoolSize(corePoolSize)
        } catch (exception: Exception) {
            XhsThreadLog.e(exception)
        }
    }

    override fun setMaximumPoolSize(maximumPoolSize: Int) {
        val originalMaxPoolSize = super.getMaximumPoolSize()
        // Skipped when the new size is not positive or equals the current maximum. The value is
        // raised to the current core size so the maximum never drops below it: with core 4, a
        // request for 2 sets 4.
        if (!mEnableSetPoolSize || (maximumPoolSize <= 0 || originalMaxPoolSize == maximumPoolSize)) return
        try {
            super.setMaximumPoolSize(max(maximumPoolSize, corePoolSize))
        } catch (exception: Exception) {
            XhsThreadLog.e(exception)
        }
    }

    //记录线程池中最大线程个数
    override fun getLargestPoolSize(): Int {
        return super.getLargestPoolSize()
    }

    override val totalTaskNum: Int
        get() = mTotalTaskNum.get()

    override val totalFinishedTaskCount: Int
        /**
         * Read under the same lock that afterExecute uses to update the counter.
         */
        @Synchronized
        get() = mTotalFinishedTaskCount

    override val largestQueueSize: Int
        get() = mLargestQueueSize

    override val averageInQueueDuration: Int
        @Synchronized
        get() = MonitorPerformanceTask.getAverageInQueueDuration(mThreadPoolName)

    override val lastestAverageInQueueDuration: Int
        @Synchronized
        get() = MonitorPerformanceTask.getLastestAverageInQueueDuration(mThreadPoolName)

    override val longQueuedTaskNum: Int
        get() = MonitorPerformanceTask.getLongQueuedTaskNum(mThreadPoolName)
    override val veryLongQueuedTaskNum: Int
        get() = MonitorPerformanceTask.getVeryLongQueuedTaskNum(mThreadPoolName)

    override val longQueuedRatio: Float
        @Synchronized
        get() = MonitorPerformanceTask.getLongQueuedRatio(mThreadPoolName)

    override val veryLongQueuedRatio: Float
        @Synchronized
        get() = MonitorPerformanceTask.getVeryLongQueuedRatio(mThreadPoolName)

    override val largestInQueueDuration: Int
        get() = MonitorPerformanceTask.getLargestInQueueDuration(mThreadPoolName)

    override val averageExeTime: Int
        @Synchronized
        get() {
            // Average in whole milliseconds over finished decorated tasks: 300 ms over 4 tasks
            // gives 75. With no finished tasks it returns 0 instead of dividing by zero.
            return if (mTotalFinishedTaskCount == 0) 0 else (mTotalExeDurationInMs / mTotalFinishedTaskCount).toInt()
        }

    override val lastestAverageExeTime: Int
        @Synchronized
        get() = -1

    override val queueSize: Int
        get() = queue.size

    override val abortTaskNum: Int
        get() = 0

    override fun getTaskName(task: Any): String {
        return if (task is UserBaseTask) {
            task.name
        } else {
            ""
        }
    }

    /**
     * Opens the size gate, sets the normal core size from the given config (not the cold-start
     * size), then stores that config and applies its keep-alive. Finally it closes the gate to
     * outside callers.
     */
    override fun setThreadPoolConfigWhenCreateThreadPool(singleThreadPoolConfig: SingleThreadPoolConfig) {
        mEnableSetPoolSize = true

        // 创建时直接使用normal core size，不使用冷启动配置
        setCorePoolSize(singleThreadPoolConfig.normalCoreSize)
        applyThreadPoolConfigInternal(singleThreadPoolConfig)

        mEnableSetPoolSize = false
    }

    override fun setKeepAliveTime(time: Long, unit: TimeUnit) {
        // 将时间转换为秒
        val keepAliveTimeInSecond = TimeUnit.SECONDS.convert(time, unit)

        // 保活时间一定要大于0
        val threadPoolThreadLifeSeconds = ThreadPoolManager.getKeepAliveTimeInSecond(keepAliveTimeInSecond)
        // The base class rejects any negative keep-alive, and a zero one while core timeout is on,
        // so non-positive results are dropped here.
        if (threadPoolThreadLifeSeconds <= 0) return

        // 这里将策略写死 从SECOND进行设置
        super.setKeepAliveTime(threadPoolThreadLifeSeconds, TimeUnit.SECONDS)
    }

    override fun applyThreadPoolConfigWhenColdStart() {
        if (mSingleThreadPoolConfig == null) return

        mEnableSetPoolSize = true

        val singleThreadPoolConfig = mSingleThreadPoolConfig

        // 使用冷启动配置，未配置时使用常规配置
        setCorePoolSize(
            if (singleThreadPoolConfig.coldStartCoreSize > 0) singleThreadPoolConfig.coldStartCoreSize else singleThreadPoolConfig.normalCoreSize
        )

        applyThreadPoolConfigInternal(singleThreadPoolConfig)
        mEnableSetPoolSize = false
    }

    /**
     * Stores the config before touching the keep-alive so the later apply methods read it. The
     * check below keeps setKeepAliveTime from being given a zero or negative time.
     */
    private fun applyThreadPoolConfigInternal(singleThreadPoolConfig: SingleThreadPoolConfig) {
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("applyThreadPoolConfigInternal(), singleThreadPoolConfig = $singleThreadPoolConfig")
        }
        mSingleThreadPoolConfig = singleThreadPoolConfig

        //需要判断下[singleThreadPoolConfig.getKeepAliveTime()] 否则会出异常
        if (singleThreadPoolConfig.keepAliveTime > 0) {
            setKeepAliveTime(singleThreadPoolConfig.keepAliveTime, TimeUnit.SECONDS)
        }
    }

    /**
     * Unlike the other apply methods, this one leaves the stored config unchanged. It resets the
     * core size only when needResetCoreSizeAfterColdStart returns true.
     */
    override fun applyThreadPoolConfigAfterColdStart() {
        if (mSingleThreadPoolConfig == null) return
        mEnableSetPoolSize = true
        val threadPoolConfig = mSingleThreadPoolConfig
        //对于动态需要重设corePoolSize的配置, 除了需要重设corePoolSize，还要设置keepAliveTime
        if (threadPoolConfig.needResetCoreSizeAfterColdStart()) {
            setCorePoolSize(threadPoolConfig.normalCoreSize)
        }
        if (threadPoolConfig.keepAliveTime > 0) {
            setKeepAliveTime(threadPoolConfig.keepAliveTime, TimeUnit.SECONDS)
        }
        mEnableSetPoolSize = false
    }

    override val longTaskRatio: Float
        get() {
            if (mTotalFinishedTaskCount != 0) {
                // Gives the percentage of finished decorated tasks that took over 100 ms, passed
                // through floatWithOneDecimal. For example, 1 long task out of 3 gives about 33.33
                // before that call.
                return XYThreadUtils.floatWithOneDecimal(mLongExeTaskCount * 100.0f / mTotalFinishedTaskCount)
            }
            return 0f
        }

    override fun getExecutingTaskNum(): Int {
        return mExecutingTaskNum.get()
    }

    override fun getCanceledTaskNum(): Int {
        return mCanceledTaskNum.get()
    }

    override val latelyLongQueuedTaskNum: Int
        get() = -1

    /**
     * Uses the downgrade values recorded by setThreadPoolCoreSizeWhenThreadIncrease, so that
     * method has to run first; without a positive downgrade core size nothing changes. Core is
     * lowered before the maximum, so setMaximumPoolSize clamps against the new core.
     */
    override fun applyThreadPoolCoreSizeWhenThreadIncrease() {
        if (mSingleThreadPoolConfig == null) return
        mEnableSetPoolSize = true

        val singleThreadPoolConfig = mSingleThreadPoolConfig

        //降级配置有效
        if (singleThreadPoolConfig.downgradeCoreSize > 0) {
            setCorePoolSize(singleThreadPoolConfig.downgradeCoreSize)

            if (singleThreadPoolConfig.downgradeMaxPoolSize > 0) {
                setMaximumPoolSize(singleThreadPoolConfig.downgradeMaxPoolSize)
            }

            if (singleThreadPoolConfig.downgradeKeepAliveTime > 0) {
                setKeepAliveTime(singleThreadPoolConfig.downgradeKeepAliveTime, TimeUnit.SECONDS)
            }
        }

        mEnableSetPoolSize = false
    }

    /**
     * Only records the downgrade values on the stored config object itself. Nothing takes effect
     * until applyThreadPoolCoreSizeWhenThreadIncrease runs.
     */
    override fun setThreadPoolCoreSizeWhenThreadIncrease(
        corePoolSize: Int,
        maxPoolSize: Int,
        keepAliveTimeSeconds: Long,
        waterLevel: DowngradeWaterLevel
    ) {
        if (mSingleThreadPoolConfig == null) return
        val singleThreadPoolConfig = mSingleThreadPoolConfig
        singleThreadPoolConfig.downgradeCoreSize = corePoolSize
        singleThreadPoolConfig.downgradeMaxPoolSize = maxPoolSize
        singleThreadPoolConfig.downgradeKeepAliveTime = keepAliveTimeSeconds
        singleThreadPoolConfig.downgradelevel = waterLevel
    }

    /**
     * The maximum is raised before the core, so a larger core fits under it. For example, going
     * from core 2 and max 2 back to core 4 and max 8 sets max 8 first, then core 4. Nothing is
     * restored unless normalCoreSize is positive.
     */
    override fun resumeThreadPoolCoreSizeWhenThreadIncrease() {
        if (mSingleThreadPoolConfig == null) return
        mEnableSetPoolSize = true

        val singleThreadPoolConfig = mSingleThreadPoolConfig
        if (singleThreadPoolConfig.normalCoreSize > 0) {
            if (singleThreadPoolConfig.maxPoolSize > 0) {
                setMaximumPoolSize(singleThreadPoolConfig.maxPoolSize)
            }

            setCorePoolSize(singleThreadPoolConfig.normalCoreSize)

            if (singleThreadPoolConfig.keepAliveTime > 0) {
                setKeepAliveTime(singleThreadPoolConfig.keepAliveTime, TimeUnit.SECONDS)
            }
        }
        mEnableSetPoolSize = false
    }

    override fun toString(): String {
        return "LightScheduledThreadPoolExecutor{" +
                "threadPoolName = " + threadPoolName +
                '}'
    }
}
