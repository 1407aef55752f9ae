/*
 * Wraps every submission in an XYFutureTask, counts it, can record its creation stack, and then
 * either offers it straight to the work queue or hands it to the ThreadPoolExecutor it extends.
 * beforeExecute and afterExecute share the instance lock and time each XYBaseTask, building the
 * wait and execution statistics that the IThreadPool getters read. Core and max sizes change
 * mainly through the config methods, which open mEnableSetPoolSize only around their own size
 * calls. mCorePoolSize keeps the base core size while the wait-timeout path can raise the
 * executor's real core size for a while. beforeExecute restores the base once the queue is empty
 * and then blocks further raises for one second.
 */
package com.evtevia.thread_lib.thread_pool

import android.util.Log

import com.evtevia.thread_lib.apm.task_info.TaskMonitor
import com.evtevia.thread_lib.callback.ExceptionHandler
import com.evtevia.thread_lib.config.DowngradeWaterLevel
import com.evtevia.thread_lib.config.SingleThreadPoolConfig
import com.evtevia.thread_lib.data_structure.BoundedPriorityBlockingQueue
import com.evtevia.thread_lib.data_structure.ConcurrentHashSet
import com.evtevia.thread_lib.data_structure.IBlockingQueue
import com.evtevia.thread_lib.model.XYTaskInfo
import com.evtevia.thread_lib.model.XYTaskPriority
import com.evtevia.thread_lib.monitor.TaskCreateInfo
import com.evtevia.thread_lib.reject_policy.IRejectPolicy
import com.evtevia.thread_lib.reject_policy.RejectTaskListener
import com.evtevia.thread_lib.task.XYBaseTask
import com.evtevia.thread_lib.task.XYFutureTask
import com.evtevia.thread_lib.task.XYTaskCallback
import com.evtevia.thread_lib.utils.XYThreadHelper
import com.evtevia.thread_lib.utils.XYThreadUtils
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.async.run.task.UserBaseTask
import com.evtevia.utils.async.run.task.XYLambdaRunnable
import com.evtevia.utils.async.run.task.XYRunnableWrapper

import java.util.concurrent.BlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.RunnableFuture
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 带任务统计、按配置调整核心线程数的线程池
 */

class LightThreadPoolExecutor<T : Runnable> : ThreadPoolExecutor, IThreadPool {


    // 线程池名字
    fun getMThreadPoolName(): String {
        return mThreadPoolName
    }



    // 当前设置的核心线程数
    @Volatile
    var mCorePoolSize = 0

    /**
     * The same queue object given to the super constructor, kept with its element type so the
     * class can test its concrete kind and can offer tasks to it directly in doExecute.
     */
    private val mWorkQueue: BlockingQueue<T>
    var mEnableShutDown: Boolean = false //是否允许主动shutdown
    /**
     * Gate read by setCorePoolSize and setMaximumPoolSize. It starts true, and each config method
     * sets it true, makes its size calls, then sets it false, so size calls made elsewhere are
     * dropped after the first config method has run.
     */
    var mEnableSetPoolSize = true // 是否允许设置核心线程数和最大线程数
    /**
     * Only pools over a SynchronousQueue may get a core size of 0; setCorePoolSize,
     * setCorePoolSizeForce and the cold-start methods all check this flag.
     */
    val mIsSynchronousQueue: Boolean //是否是SynchronousQueue


    // 总任务数，包括等待队列的任务数
    @Volatile
    private var mTotalTaskNum: AtomicInteger = AtomicInteger(0)

    /**
     * Sum in ms of wait times, counting only tasks that waited 20 ms or more;
     * averageInQueueDuration divides it by mLongQueuedTaskNum.
     */
    var mTotalLongWaitTimeInMs: Long = 0 //queue timespan if very long
    @Volatile
    var mLargestWaitTimeInMs = 0 //the largest queue waiting time


    /**
     * Summed only for tasks created for this pool that have a nonzero duration; averageExeTime
     * divides it by every finished task.
     */
    @Volatile
    var mTotalExeDurationInMs = 0 // total execution time
    @Volatile
    var mLargestExeTimeInMs = 0

    /**
     * Buckets filled in afterExecute: long is above 100 ms, short is below 20 ms, and middle is 20
     * to 100 ms inclusive.
     */
    @Volatile
    var mLongExeTaskCount = 0
    @Volatile
    var mMiddleExeTaskCount = 0
    @Volatile
    var mShortExeTaskCount = 0
    /**
     * Number of tasks that waited 20 ms or more; a task counted in mVeryLongQueuedTaskNum is
     * counted here as well.
     */
    @Volatile
    private var mLongQueuedTaskNum = 0
    @Volatile
    var mVeryLongQueuedTaskNum = 0 // 等待队列时间非常长的任务数,>=200ms


    //当前正在执行的Task
    @Volatile
    var mExecutingTaskNum: AtomicInteger = AtomicInteger(0)

    //取消的Task数
    @Volatile
    var mCanceledTaskNum: AtomicInteger = AtomicInteger(0)


    /**
     * Counts every finished XYBaseTask, including tasks of other pools and tasks with zero
     * duration; it is the divisor of the ratio getters and of averageExeTime.
     */
    @Volatile
    var mTotalFinishedTaskCount = 0  //cur finished task num

    /**
     * Counted like mTotalFinishedTaskCount, but only when LightExecutor.isAppBg is false at finish
     * time.
     */
    @Volatile
    var mTotalFinishedForegroundTaskCount = 0 //前台时完成的任务数

    //是否是Fresco线程池
    private var isFrescoThreadPool: Boolean = false


    /**
     * Set from TaskMonitor.defaultMonitorTaskThreadPoolSet by the constructors and read again from
     * TaskMonitor.monitorTaskThreadPoolSet whenever applyThreadPoolConfigInternal runs; doExecute
     * marks tasks for time monitoring only while it is true.
     */
    private var isMonitorTaskThreadPool: Boolean = false

    //当前线程池的配置
    private var mSingleThreadPoolConfig: SingleThreadPoolConfig? = null


    /**
     * Raised core size used by the wait-timeout path. It stays 0 unless the timeout constructor
     * accepted it or the internal setter wrote it, and beforeExecute compares it with the
     * executor's current core size to detect a raise.
     */
    private var mCorePoolSizeWhenTimeOut = 0
    /**
     * A value of 0 turns off the wait-timeout check in doExecute.
     */
    private var mTaskWaitTimeOutDurationInMs: Long = 0
    /**
     * While true, setCorePoolSizeWhenTaskWaitTimeOut ignores requests. beforeExecute sets it after
     * restoring the base core size and clears it 1000 ms later.
     */
    @Volatile
    private var mFrozenPoolCoreSize = false





    internal fun getMCorePoolSizeWhenTimeOut(): Int {
        return mCorePoolSizeWhenTimeOut
    }

    internal fun setMCorePoolSizeWhenTimeOut(mCorePoolSizeWhenTimeOut: Int) {
        this.mCorePoolSizeWhenTimeOut = mCorePoolSizeWhenTimeOut
    }

    internal fun getMTaskWaitTimeOutDurationInMs(): Long {
        return mTaskWaitTimeOutDurationInMs
    }

    internal fun setMTaskWaitTimeOutDurationInMs(mTaskWaitTimeOutDurationInMs: Long) {
        this.mTaskWaitTimeOutDurationInMs = mTaskWaitTimeOutDurationInMs
    }

    internal fun getMFrozenPoolCoreSize(): Boolean {
        return mFrozenPoolCoreSize
    }

    internal fun setMFrozenPoolCoreSize(mFrozenPoolCoreSize: Boolean) {
        this.mFrozenPoolCoreSize = mFrozenPoolCoreSize
    }

    fun getMWorkQueue(): BlockingQueue<T> {
        return mWorkQueue
    }


    private val mThreadPoolName: String

    fun isFrescoThreadPool(): Boolean {
        return isFrescoThreadPool
    }

    fun setFrescoThreadPool(isFrescoThreadPool: Boolean) {
        this.isFrescoThreadPool = isFrescoThreadPool
    }

    fun isMonitorTaskThreadPool(): Boolean {
        return isMonitorTaskThreadPool
    }

    fun setMonitorTaskThreadPool(isMonitorTaskThreadPool: Boolean) {
        this.isMonitorTaskThreadPool = isMonitorTaskThreadPool
    }

    fun getMSingleThreadPoolConfig(): SingleThreadPoolConfig? {
        return mSingleThreadPoolConfig
    }

    fun setMSingleThreadPoolConfig(mSingleThreadPoolConfig: SingleThreadPoolConfig) {
        this.mSingleThreadPoolConfig = mSingleThreadPoolConfig
    }


    /**
     * 线程池的基础构造函数
     * @param threadPoolName  线程池名字
     * @param corePoolSize    核心线程数
     * @param maxPoolSize     最大线程数
     * @param keepAliveTimeSeconds 核心池线程空闲等待时间，超时将被回收
     * @param workQueue       任务队列
     * @param threadFactory   线程工厂
     * @param rejectedHandler 拒绝机制
     */

    @Suppress("UNCHECKED_CAST")
    constructor(threadPoolName: String,
                corePoolSize: Int,
                maxPoolSize : Int ,
                keepAliveTimeSeconds : Long ,
                workQueue : BlockingQueue<T>,
                threadFactory: ThreadFactory,
                rejectedHandler: RejectedExecutionHandler): super(corePoolSize,
            if (maxPoolSize >= corePoolSize) maxPoolSize else corePoolSize,
            ThreadPoolManager.getKeepAliveTimeInSecond(keepAliveTimeSeconds), TimeUnit.SECONDS,
            workQueue as BlockingQueue<Runnable>, threadFactory, rejectedHandler) {
        //workQueue,该队列存放待执行任务的队列
        mThreadPoolName = threadPoolName
        // mCorePoolSize records the base core size. The executor's own corePoolSize can later be
        // raised for a while without changing this field.
        mCorePoolSize = corePoolSize
        mWorkQueue = workQueue
        mIsSynchronousQueue = mWorkQueue is SynchronousQueue<*>
        // The match is case-sensitive, so only names containing lowercase "fresco" always take the
        // plain super.execute path in doExecute.
        isFrescoThreadPool = threadPoolName.contains("fresco")

        isMonitorTaskThreadPool = TaskMonitor.defaultMonitorTaskThreadPoolSet.contains(threadPoolName)

        // ThreadPoolExecutor throws when core timeout is enabled with a non-positive keep-alive;
        // the allowCoreThreadTimeOut override checks again against the converted value.
        if (keepAliveTimeSeconds > 0) {
            allowCoreThreadTimeOut(true)
        }

        // Default config that uses corePoolSize as both the cold-start and the normal core size,
        // with the same clamped max as super (core 4, max 2 gives max 4). It reads maxQueueSize,
        // which needs mWorkQueue assigned above and is 0 unless the queue is a
        // BoundedPriorityBlockingQueue.
        val config = SingleThreadPoolConfig(threadPoolName, corePoolSize, corePoolSize, if (maxPoolSize >= corePoolSize) maxPoolSize else corePoolSize, keepAliveTimeSeconds, maxQueueSize)
        mSingleThreadPoolConfig = config



    }


    /**
     * The initial core size is coldStartCoreSize and the max is at least that. The config object
     * is stored by reference, so setThreadPoolCoreSizeWhenThreadIncrease later writes into the
     * caller's instance.
     */
    constructor(threadPoolName: String, singleThreadPoolConfig: SingleThreadPoolConfig, workQueue: BoundedPriorityBlockingQueue<T>, threadFactory: ThreadFactory, rejectPolicy: RejectedExecutionHandler)
        : super(singleThreadPoolConfig.coldStartCoreSize,
            Math.max(singleThreadPoolConfig.maxPoolSize, singleThreadPoolConfig.coldStartCoreSize),
            ThreadPoolManager.getKeepAliveTimeInSecond(singleThreadPoolConfig.keepAliveTime),
            TimeUnit.SECONDS, workQueue as BlockingQueue<Runnable>, threadFactory, rejectPolicy) {
        mThreadPoolName = threadPoolName
        // corePoolSize here reads the value super just set, which is coldStartCoreSize.
        mCorePoolSize = corePoolSize
        mWorkQueue = workQueue
        mIsSynchronousQueue = mWorkQueue is SynchronousQueue<*>
        isFrescoThreadPool = threadPoolName.contains("fresco")
        isMonitorTaskThreadPool = TaskMonitor.defaultMonitorTaskThreadPoolSet.contains(threadPoolName)
        if (singleThreadPoolConfig.keepAliveTime > 0) {
            allowCoreThreadTimeOut(true)
        }
        mSingleThreadPoolConfig = singleThreadPoolConfig
    }

    /**
     * 任务等待超时后，核心线程数可临时提升到corePoolSizeWhenTimeOut
     */
    constructor(threadPoolName: String,
                corePoolSize: Int,
                maximumPoolSize : Int ,
                keepAliveTime : Long ,
                workQueue : BlockingQueue<T>,
                threadFactory: ThreadFactory,
                rejectPolicy: RejectedExecutionHandler,
                corePoolSizeWhenTimeOut : Int,
                timeOutDurationInMs : Long) : this(threadPoolName, corePoolSize, maximumPoolSize, keepAliveTime, workQueue, threadFactory, rejectPolicy) {


        // Example: core 2, whenTimeOut 4 and 300 ms fails the 500 ms minimum. Debug builds throw;
        // other builds return with both fields still 0, so the wait-timeout feature stays off.
        if (corePoolSizeWhenTimeOut <= corePoolSize || timeOutDurationInMs < MIN_WAIT_TIME_OUT_DURATION) {
            if (XYUtilsCenter.isDebug) {
                throw IllegalArgumentException("corePoolSizeWhenTimeOut必须大于" + corePoolSize + ", " +
                        "corePoolSizeWhenTimeOut = " + corePoolSizeWhenTimeOut + ", " +
                        "timeOutDurationInMs = " + timeOutDurationInMs)
            }
            return
        }

        mCorePoolSizeWhenTimeOut = corePoolSizeWhenTimeOut
        mTaskWaitTimeOutDurationInMs = timeOutDurationInMs

    }



    /**
     * Runs on the worker thread under the instance lock, which it shares with afterExecute and the
     * synchronized getters.
     */
    @Synchronized
    override fun beforeExecute(t: Thread, r: Runnable) {
        // Incremented before any check, so the decrement on each of afterExecute's return paths
        // keeps the count balanced in non-debug builds.
        mExecutingTaskNum.incrementAndGet()

        // Marks the end of the queue wait and the start of execution; updateQueuedInfo and
        // afterExecute later read both durations from taskInfo.
        if (r is XYBaseTask<*>) {
            r.taskInfo.setExeStartTime()

        } else {
            if (XYUtilsCenter.isDebug) {
                throw RuntimeException("LightThreadPoolExecutor.beforeExecute, runnable is not ITaskInfo")
            }
        }

        //如果队列没有堆积，有部分线程是空闲的，那么就让还原corePoolSize到mCorePoolSize
        if (mCorePoolSizeWhenTimeOut == corePoolSize
                && mCorePoolSizeWhenTimeOut != mCorePoolSize
                && mWorkQueue.size == 0) {
            // Reached only when the executor's core size equals the raised value, the base differs
            // from it, and nothing is queued; for example base 2, raised 4 and an empty queue
            // restores 2. Freezing first stops a wait-timeout check from raising it again at once.
            mFrozenPoolCoreSize = true

            // The force variant skips the mEnableSetPoolSize gate, which is false outside the
            // config methods; it writes the same base value back into mCorePoolSize.
            setCorePoolSizeForce(mCorePoolSize)
            if (XYUtilsCenter.isDebug) {
                XhsThreadLog.d("------------> LightThreadPoolExecutor.beforeExecute(), " +
                        "恢复原来的mCorePoolSize, " +
                        "corePoolSize = " + corePoolSize +
                        ", mCorePoolSizeWhenTimeOut = " + mCorePoolSizeWhenTimeOut)
            }

            //1秒后解除冻结，允许任务等待超时时再次调整核心线程数
            LightExecutor.internalThreadHandler.postDelayed(Runnable {
                mFrozenPoolCoreSize = false
            }, 1000)
        }
    }

    /**
     * Records queue-wait statistics for one finished task and runs inside afterExecute's lock. A
     * wait under 20 ms leaves every counter unchanged.
     */
    private fun updateQueuedInfo(taskInfo: XYTaskInfo) {

        if (taskInfo.waitTimeInNs < java.lang.Long.valueOf(20000000)!!) {//<20ms,返回
            return
        }
        // Example: 25_300_000 ns becomes 25.3 ms through floatWithOneDecimal and is then truncated
        // to 25.
        val waitTime = XYThreadUtils.floatWithOneDecimal(taskInfo.waitTimeInNs * 1.0f / 1000000).toInt()

        // 200_000_000 ns is 200 ms; such a task also falls through to the 20 ms counters below.
        if (taskInfo.waitTimeInNs >= java.lang.Long.valueOf(200000000)!!) {
            ++mVeryLongQueuedTaskNum
        }

        ++mLongQueuedTaskNum
        mTotalLongWaitTimeInMs += waitTime.toLong()

        if (waitTime > mLargestWaitTimeInMs) {
            mLargestWaitTimeInMs = waitTime
        }
    }



    @Synchronized
    override fun afterExecute(r: Runnable, t: Throwable?) {
        // A task that is not an XYBaseTask is not counted as finished; in non-debug builds only
        // the executing count is lowered.
        if (r !is XYBaseTask<*>) {
            if (XYUtilsCenter.isDebug) {
                throw RuntimeException("LightThreadPoolExecutor.afterExecute, runnable is not ITaskInfo")
            }
            mExecutingTaskNum.decrementAndGet()
            return
        }
        r.taskInfo.setExeFinishTime()
        // Counted before the zero-duration check, so a task with no recorded duration still counts
        // as finished but adds nothing to the durations or buckets.
        mTotalFinishedTaskCount++
        if (!LightExecutor.isAppBg) {
            mTotalFinishedForegroundTaskCount++
        }

        val exeTimeInNs = r.taskInfo.executeDuration  //excuteTime

        if (exeTimeInNs == 0L) {
            mExecutingTaskNum.decrementAndGet()
            return
        }


        // Integer division truncates, so 19_999_999 ns gives 19 ms and falls in the short bucket.
        var exeTimeInMs = (exeTimeInNs / 1000000).toInt()//time cosume int ms

        // A task whose create-time pool name belongs to another pool counts as finished but stays
        // out of the duration, bucket and queue-wait statistics.
        if (r.isTaskForThreadPool(mThreadPoolName)) {

            if (exeTimeInMs > 100) {
                mLongExeTaskCount++
            } else if (exeTimeInMs < 20) {
                mShortExeTaskCount++
            } else {
                mMiddleExeTaskCount++
            }



            updateQueuedInfo(r.taskInfo)

            mTotalExeDurationInMs += exeTimeInMs

            if (exeTimeInMs > mLargestExeTimeInMs) {
                mLargestExeTimeInMs = exeTimeInMs
            }
        } else {


            if (XYUtilsCenter.isDebug) {
                XhsThreadLog.d("LightThreadPoolExecutor.afterExecute(), 非本线程池任务，不统计，" +
                        "threadPoolName = " + r.getThreadPoolNameWhenCreate() + ", " +
                        "mThreadPoolName = " + mThreadPoolName)
            }
        }
        mExecutingTaskNum.decrementAndGet()

    }







    override val threadPoolName: String get() {
        return mThreadPoolName
    }

    // ------ statistics for control start ---------

    override fun getLargestPoolSize(): Int {
        return super.getLargestPoolSize()
    }

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        return false
    }

    /**
     * Counts submissions made through whenAddTask, including tasks that are still queued or that
     * were later rejected.
     */
    override val totalTaskNum: Int get() {
        return mTotalTaskNum.get()
    }

    @get:Synchronized
    override val totalFinishedTaskCount: Int get() {
        return mTotalFinishedTaskCount
    }

    /**
     * -1 signals a queue type that reports no peak size; a SynchronousQueue holds no tasks, so it
     * reports 0.
     */
    override val largestQueueSize: Int get() {
        return if (mWorkQueue is IBlockingQueue) {
            (mWorkQueue as IBlockingQueue).getLargestTaskNum()
        } else if (mWorkQueue is SynchronousQueue<*>) {
            0
        } else {
            -1
        }
    }

    /**
     * Averages only over tasks that waited 20 ms or more: waits of 30, 50 and 250 ms give 330 / 3
     * = 110.
     */
    @get:Synchronized
    override val averageInQueueDuration: Int get() {
        if (mLongQueuedTaskNum == 0) {
            return 0
        }
        return (mTotalLongWaitTimeInMs / mLongQueuedTaskNum).toInt()
    }

    @get:Synchronized
    override val lastestAverageInQueueDuration: Int get() {
        return -1
    }

    /**
     * Percentage with one decimal: 5 long-queued tasks out of 40 finished gives 12.5.
     */
    @get:Synchronized
    override val longQueuedRatio: Float get() {
        if (mTotalFinishedTaskCount == 0) {
            return 0f
        }
        return XYThreadUtils.floatWithOneDecimal(mLongQueuedTaskNum * 100.0f / mTotalFinishedTaskCount)
    }

    @get:Synchronized
    override val veryLongQueuedRatio: Float get() {
        if (mTotalFinishedTaskCount == 0) {
            return 0f
        }
        return XYThreadUtils.floatWithOneDecimal(mVeryLongQueuedTaskNum * 100.0f / mTotalFinishedTaskCount)
    }

    override val largestInQueueDuration: Int get() {
        return mLargestWaitTimeInMs
    }

    override val longQueuedTaskNum: Int get() {
        return mLongQueuedTaskNum
    }

    override val latelyLongQueuedTaskNum: Int get() {
        return -1
    }

    override val veryLongQueuedTaskNum: Int get() {
        return mVeryLongQueuedTaskNum
    }

    /**
     * Only a handler that implements IRejectPolicy reports a count; any other handler gives 0.
     */
    override val abortTaskNum: Int get() {
        return if (rejectedExecutionHandler is IRejectPolicy) {
            (rejectedExecutionHandler as IRejectPolicy).getRejectedTaskNum()
        } else {
            0
        }
    }

    /**
     * Values below 1 are ignored, and so is any queue that is not a BoundedPriorityBlockingQueue.
     */
    @Synchronized
    fun setMaxQueueSize(maxQueueSize: Int) {
        if (maxQueueSize < 1) {
            return
        }
        if (mWorkQueue is BoundedPriorityBlockingQueue<*>) {
            (mWorkQueue as BoundedPriorityBlockingQueue<*>).maxSize = maxQueueSize
        }
    }

    val maxQueueSize: Int
        get() {
            return if (mWorkQueue is BoundedPriorityBlockingQueue<*>) {
                (mWorkQueue as BoundedPriorityBlockingQueue<*>).maxSize
            } else 0
        }

    override val queueSize: Int get() {
        return mWorkQueue.size
    }

    /**
     * Example: 900 ms summed over 30 finished tasks gives 30 by integer division. The divisor also
     * includes tasks that were left out of the sum.
     */
    override val averageExeTime: Int get() {
        return if (mTotalFinishedTaskCount == 0) {
            0
        } else mTotalExeDurationInMs / mTotalFinishedTaskCount
    }

    /**
     * 启动完成后，最终配置好的设置核心线程的方法
     */
    override fun applyThreadPoolConfigAfterColdStart() {
        if (mSingleThreadPoolConfig == null) {
            return
        }

        val needResetCoreSize = mSingleThreadPoolConfig!!.needResetCoreSizeAfterColdStart()

        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("applyThreadPoolConfigAfterColdStart, 1, threadPoolName = " + mSingleThreadPoolConfig!!.threadPoolName + ", needResetCoreSizeAfterColdStart = " + needResetCoreSize)
        }

        // Does nothing unless the config asks for a reset. The gate is opened so that the size
        // calls below take effect, and it is closed again at the end.
        if (mSingleThreadPoolConfig!!.needResetCoreSizeAfterColdStart()) {
            mEnableSetPoolSize = true

            val normalCoreSize = mSingleThreadPoolConfig!!.normalCoreSize
            if (normalCoreSize >= 0 && corePoolSize != normalCoreSize) {
                if (XYUtilsCenter.isDebug) {
                    XhsThreadLog.d("applyThreadPoolConfigAfterColdStart, 2, " +
                            "threadPoolName = " + mSingleThreadPoolConfig!!.threadPoolName + ", " +
                            "normalCoreSize = " + normalCoreSize + ", corePoolSize = " + corePoolSize)
                }
                // A core size of 0 is passed on only for a SynchronousQueue, the same rule that
                // setCorePoolSize enforces; normalCoreSize 0 with a bounded queue keeps the
                // current core size.
                if (mIsSynchronousQueue || normalCoreSize > 0) {

                    setCorePoolSize(normalCoreSize)
                }
            }


            // Queue bound, keep-alive and the monitor flag are not reapplied on this path, unlike
            // in applyThreadPoolConfigWhenColdStart.
            if (mSingleThreadPoolConfig!!.maxPoolSize > 0) {
                setMaximumPoolSize(mSingleThreadPoolConfig!!.maxPoolSize)
            }

            mEnableSetPoolSize = false
        }
    }

    /**
     * 冷启动的时候，设置核心线程数
     */
    override fun applyThreadPoolConfigWhenColdStart() {
        if (mSingleThreadPoolConfig == null) {
            return
        }

        mEnableSetPoolSize = true

        // A coldStartCoreSize of 0 or less falls back to normalCoreSize: cold 0 and normal 3 gives
        // 3.
        val coldStartCoreSize = if (mSingleThreadPoolConfig!!.coldStartCoreSize > 0)
            mSingleThreadPoolConfig!!.coldStartCoreSize
        else
            mSingleThreadPoolConfig!!.normalCoreSize

        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("applyThreadPoolConfigWhenColdStart, threadPoolName = " + mSingleThreadPoolConfig!!.threadPoolName + ", coldStartCoreSize = " + coldStartCoreSize + ", corePoolSize = " + corePoolSize)

        }


        if (coldStartCoreSize >= 0 && corePoolSize != coldStartCoreSize) {
            if (mIsSynchronousQueue || coldStartCoreSize > 0) {
                setCorePoolSize(coldStartCoreSize)
            }
        }

        // Runs while the gate is still open, so the max size set inside takes effect; it also
        // stores the config again and applies the monitor flag, queue bound and keep-alive.
        applyThreadPoolConfigInternal(mSingleThreadPoolConfig!!)

        mEnableSetPoolSize = false

    }

    /**
     * Applies a config supplied when the pool is created: first the normal core size, then the
     * shared max, queue and keep-alive steps, replacing mSingleThreadPoolConfig. A core size of 0
     * still passes only for a SynchronousQueue, because setCorePoolSize filters it.
     */
    override fun setThreadPoolConfigWhenCreateThreadPool(singleThreadPoolConfig: SingleThreadPoolConfig) {
        XhsThreadLog.d("setThreadPoolConfig, 1, threadPoolName = " + singleThreadPoolConfig.threadPoolName)

        mEnableSetPoolSize = true
        Log.d("XhsThread", "setThreadPoolConfig, 2, singleThreadPoolConfig = $singleThreadPoolConfig")
        val normalCoreSize = singleThreadPoolConfig.normalCoreSize
        if (normalCoreSize >= 0 && corePoolSize != normalCoreSize) {

            setCorePoolSize(normalCoreSize)
        }

        applyThreadPoolConfigInternal(singleThreadPoolConfig)

        mEnableSetPoolSize = false
    }

    /**
     * Applies the downgrade values stored by setThreadPoolCoreSizeWhenThreadIncrease; without a
     * positive downgradeCoreSize, neither max nor keep-alive changes. Core is set first so the
     * clamp in setMaximumPoolSize sees the new core: core 8 lowered to 2, then max 3, gives max(2,
     * 3) = 3, where the reverse order would give max(8, 3) = 8.
     */
    override fun applyThreadPoolCoreSizeWhenThreadIncrease() {
        if (mSingleThreadPoolConfig == null) {
            return
        }
        mEnableSetPoolSize = true
        if (mSingleThreadPoolConfig!!.downgradeCoreSize > 0) {
            setCorePoolSize(mSingleThreadPoolConfig!!.downgradeCoreSize)

            if (mSingleThreadPoolConfig!!.downgradeMaxPoolSize > 0) {
                setMaximumPoolSize(mSingleThreadPoolConfig!!.downgradeMaxPoolSize)
            }

            if (mSingleThreadPoolConfig!!.downgradeKeepAliveTime > 0) {
                setKeepAliveTime(mSingleThreadPoolConfig!!.downgradeKeepAliveTime, TimeUnit.SECONDS)
            }
        }

        mEnableSetPoolSize = false
    }

    /**
     * Only stores the values in the shared config object; the executor does not change until
     * applyThreadPoolCoreSizeWhenThreadIncrease runs.
     */
    override fun setThreadPoolCoreSizeWhenThreadIncrease(corePoolSize: Int, maxPoolSize: Int, keepAliveTimeSeconds: Long, waterLevel: DowngradeWaterLevel) {
        if (mSingleThreadPoolConfig == null) {
            return
        }
        mSingleThreadPoolConfig!!.downgradeCoreSize = corePoolSize
        mSingleThreadPoolConfig!!.downgradeMaxPoolSize = maxPoolSize
        mSingleThreadPoolConfig!!.downgradeKeepAliveTime = keepAliveTimeSeconds
        mSingleThreadPoolConfig!!.downgradelevel = waterLevel
    }

    /**
     * Restores the normal sizes. Max is raised before core, so the core size is never set above
     * the current max; for example, downgraded max 3 is first raised to 10 and then core goes to
     * 6.
     */
    override fun resumeThreadPoolCoreSizeWhenThreadIncrease() {
        if (mSingleThreadPoolConfig == null) {
            return
        }
        mEnableSetPoolSize = true
        if (mSingleThreadPoolConfig!!.normalCoreSize > 0) {
            if (mSingleThreadPoolConfig!!.maxPoolSize > 0) {
                setMaximumPoolSize(mSingleThreadPoolConfig!!.maxPoolSize)
            }

            setCorePoolSize(mSingleThreadPoolConfig!!.normalCoreSize)

            if (mSingleThreadPoolConfig!!.keepAliveTime > 0) {
                setKeepAliveTime(mSingleThreadPoolConfig!!.keepAliveTime, TimeUnit.SECONDS)
            }
        }
        mEnableSetPoolSize = false
    }

    override fun getExecutingTaskNum(): Int {
        return mExecutingTaskNum.get()
    }

    override fun getCanceledTaskNum(): Int {
        return mCanceledTaskNum.get()
    }

    // ----- statistics for control end ----------


    override val lastestAverageExeTime: Int get() {
        return -1
    }

    /**
     * Percentage of finished tasks that ran over 100 ms, to one decimal: 3 out of 60 gives 5.0.
     */
    override val longTaskRatio: Float get() {
        if (mTotalFinishedTaskCount == 0) {
            return 0f
        }
        return XYThreadUtils.floatWithOneDecimal(mLongExeTaskCount * 100.0f / mTotalFinishedTaskCount)
    }



    /**
     * Counts the submission, reuses an XYFutureTask or wraps the runnable, attaches the optional
     * callback, reject listener and exception handler, and passes the task to doExecute. When an
     * XYFutureTask is passed in, these setters change that same object, which is also the one
     * returned.
     */
    fun execute(task: Runnable,
                resultCallback: XYTaskCallback<Unit>? = null,
                priority: XYTaskPriority = XYTaskPriority.NORMAL,
                callbackOnMainThread: Boolean = true,
               rejectTaskListener: RejectTaskListener? = null,
                exceptionHandler: ExceptionHandler? = null): XYFutureTask<Unit> {
        whenAddTask()

        var taskWrapper: XYFutureTask<Unit>? = null

        if (task is XYFutureTask<*>) {

            taskWrapper = (task as XYFutureTask<Unit>)

        } else {
            taskWrapper = XYFutureTask(task, getTaskName(task), mThreadPoolName)
        }

        if (resultCallback != null) {
            taskWrapper.setCalback(resultCallback)
        }



        if (rejectTaskListener != null) {
            taskWrapper.setRejectTaskListener(rejectTaskListener)
        }



        if (exceptionHandler != null) {
            taskWrapper.setExceptionHandler(exceptionHandler)
        }

        taskWrapper.setCallbackOnMainThread(callbackOnMainThread)
        taskWrapper.setPriority(priority)
        // Runs on the submitting thread before the task is handed off.
        tryRecordTaskCreateStack(taskWrapper.taskName)
        doExecute(taskWrapper)

        return taskWrapper
    }

    /**
     * Only a UserBaseTask supplies a name; any other task gets an empty name.
     */
    override fun getTaskName(task: Any): String {
        if (task is UserBaseTask) {
            return (task as UserBaseTask).name
        }

        return ""
    }

    /**
     * Same flow as the Runnable overload, except that the creation stack is recorded before the
     * callbacks are attached.
     */
    public fun <V> execute(task: Callable<V>,
                           resultCallback: XYTaskCallback<V>? = null,
                           priority: XYTaskPriority = XYTaskPriority.NORMAL,
                           callbackOnMainThread: Boolean = true,
                           rejectTaskListener: RejectTaskListener? = null,
                           exceptionHandler: ExceptionHandler? = null): XYFutureTask<V> {

        whenAddTask()
        var taskWrapper: XYFutureTask<V>? = null
        val taskName = getTaskName(task)

        if (task is XYFutureTask<*>) {
            taskWrapper = (task as XYFutureTask<V>)

        } else {
            taskWrapper = XYFutureTask(task, taskName, mThreadPoolName)
        }
        tryRecordTaskCreateStack(taskWrapper.taskName)

        if (resultCallback != null) {
            taskWrapper?.setCalback(resultCallback)
        }
        if (rejectTaskListener != null) {
            taskWrapper?.setRejectTaskListener(rejectTaskListener)
        }

        if (exceptionHandler != null) {
            taskWrapper?.setExceptionHandler(exceptionHandler)
        }
        taskWrapper!!.setCallbackOnMainThread(callbackOnMainThread)
        taskWrapper.setPriority(priority)
        doExecute(taskWrapper)
        return taskWrapper
    }

    /**
     * Records a creation stack at most once per listed name and pool. The name must be in
     * TaskMonitor.needRecordCreateStackTaskMap for this pool; the stack goes into
     * currentProcessTaskCreateStackMap, and the name is then removed so that later submissions
     * skip this work.
     */
    fun tryRecordTaskCreateStack(taskName: String) {

        val needRecordTaskSet = TaskMonitor.needRecordCreateStackTaskMap[mThreadPoolName] as ConcurrentHashSet<String>?

        if (needRecordTaskSet != null && needRecordTaskSet.contains(taskName)) {
            //拿指定线程池的任务创建栈Map
            var taskCreateStackList: ConcurrentHashMap<String, String>? = null
            taskCreateStackList = TaskMonitor.currentProcessTaskCreateStackMap[mThreadPoolName] as ConcurrentHashMap<String, String>?
            if (taskCreateStackList == null) {
                taskCreateStackList = ConcurrentHashMap()
                // putIfAbsent settles a race in which two threads create the per-pool map
                // together; the thread that loses adopts the map that was stored, so no entry is
                // lost.
                val prev = TaskMonitor.currentProcessTaskCreateStackMap.putIfAbsent(mThreadPoolName, taskCreateStackList)
                if (prev != null) {
                    taskCreateStackList = prev as ConcurrentHashMap<String, String>
                }
            }



            // The lookup avoids building a stack string when one already exists; putIfAbsent still
            // keeps the first string if two threads get past the check together.
            if (taskCreateStackList[taskName] == null) {
                val stackStr = XYThreadHelper.getStackStr(mThreadPoolName, taskName)
                taskCreateStackList.putIfAbsent(taskName, stackStr) // 设置创建stack字符串
            }

            //删除set中指定的key,后续不需要再记录了
            val needRecordTaskSet = TaskMonitor.needRecordCreateStackTaskMap[mThreadPoolName] as ConcurrentHashSet<String>?
            if (needRecordTaskSet != null) {
                needRecordTaskSet.remove(taskName)
            }
        }
    }


    /**
     * Chooses between super.execute and a direct queue offer. The offer is tried only when the
     * pool has more than one thread but fewer than mCorePoolSize, and fewer tasks are running than
     * threads exist, so some thread is idle; in that state super.execute would start a new core
     * thread, while the offer lets the idle thread take the task. Example: mCorePoolSize 4, 3
     * threads, 1 running and an empty queue leads to an offer.
     */
    @Suppress("UNCHECKED_CAST")
    fun doExecute(task: XYFutureTask<*>) {

        if (isFrescoThreadPool || mCorePoolSize <= 1 || mWorkQueue.size != 0) {
            //如果是fresco线程池,或者线程池大小<=1,
            //或者workQueue中已有任务等待，直接交给线程池执行
            super.execute(task)
            // Wait-timeout checks are set up only on this path and on the fallback below; a task
            // offered straight to the queue is never checked.
            if (LightExecutor.configFlag < 9999
                    && mTaskWaitTimeOutDurationInMs > 0) {
                //说明命中了需要自动增加核心线程的线程池策略
                task.checkTaskWaitTimeOut(this, mTaskWaitTimeOutDurationInMs)
            }
        }

        else {
            //有空闲的核心线程时优先塞入队列，塞不进去再交给线程池执行

            val activeNum = mExecutingTaskNum.get()

            //当前的线程Count
            val currPoolSize = poolSize
            // The conditions are checked left to right, so offer runs only when all earlier checks
            // fail. A failed offer, such as one into a full bounded queue, also falls back to
            // super.execute.
            if (activeNum < 0
                    || activeNum >= mCorePoolSize
                    || currPoolSize <= 1
                    || currPoolSize >= mCorePoolSize
                    || activeNum >= currPoolSize
                    || !(mWorkQueue as BlockingQueue<Runnable>).offer(task)) {
                super.execute(task)
                if (LightExecutor.configFlag < 9999
                        && mTaskWaitTimeOutDurationInMs > 0) {
                    //说明命中了需要自动增加核心线程的线程池策略
                    task.checkTaskWaitTimeOut(this, mTaskWaitTimeOutDurationInMs)
                }
            }
        }

        //标记需要监控的任务
        if (isMonitorTaskThreadPool
                && LightExecutor.isMainProcess
                && TaskMonitor.needMonitorTask) {

            // Only named tasks are marked, and the mark is set after the task has already been
            // handed to the pool.
            if (!task.taskName.isNullOrEmpty()) {

                task.mMonitorTaskTime = true
            }
        }


    }

    /**
     * Skips wrapping, counting and the queue-offer choice; super.execute still applies the
     * rejected-execution handler.
     */
    fun executeFromRejectHandler(task: Runnable) {
        super.execute(task)
    }



    /**
     * Sends plain Executor.execute calls, including those reached from the JDK submit methods,
     * through the wrapping path with default options.
     */
    override fun execute(command: Runnable) {
        execute(command, null, XYTaskPriority.NORMAL, true, null,null)
    }

    fun execute(taskName: String, command: Runnable) {
        execute(XYRunnableWrapper(command, taskName), null, XYTaskPriority.NORMAL, true, null,null)
    }

    fun execute(taskName: String, command: () -> Unit) {
        execute(XYLambdaRunnable(command, taskName), null, XYTaskPriority.NORMAL, true, null,null)
    }


    /**
     * Carries TaskCreateInfo into the wrapper; no callback, listener or priority is set on this
     * path.
     */
    fun  execute(task: Runnable, taskCreateInfo: TaskCreateInfo? = null) {
        whenAddTask()
        var taskWrapper: XYFutureTask<*>? = null
        if (task is XYFutureTask<*>) {

            taskWrapper = (task as XYFutureTask<*>)

        } else {
            taskWrapper = XYFutureTask(task, getTaskName(task), mThreadPoolName, taskCreateInfo)
        }

        tryRecordTaskCreateStack(taskWrapper.taskName)


        doExecute(taskWrapper)
    }


    /**
     * Returning an existing RunnableFuture unchanged lets an XYFutureTask pass through
     * AbstractExecutorService.submit without a second wrapper, so it reaches execute(Runnable) and
     * doExecute as the same object.
     */
    override fun <T> newTaskFor(callable: Callable<T>): RunnableFuture<T> {

        if (callable is RunnableFuture<*>) {

            return (callable as RunnableFuture<T>)
        }
        return super.newTaskFor(callable)
    }

    override fun <T> newTaskFor(runnable: Runnable, value: T): RunnableFuture<T> {

        if (runnable is RunnableFuture<*>) {
            return (runnable as RunnableFuture<T>)
        }
        return super.newTaskFor(runnable, value)
    }



    @Deprecated("不要直接使用ExecutorService.submit()方法，而是应该使用LightExecutor.executeXxx()方法")
    override fun submit(task: Runnable): Future<*> {
        // The wrapper goes through newTaskFor unchanged and is counted by whenAddTask on the
        // execute path.
        val futureTask = XYFutureTask<Unit>(task, getTaskName(task),mThreadPoolName);
        return super.submit(futureTask)
    }


    @Deprecated("不要直接使用ExecutorService.submit()方法，而是应该使用LightExecutor.executeXxx()方法")
    override fun <V> submit(task: Callable<V>): Future<V> {
        val futureTask = XYFutureTask(task , getTaskName(task), mThreadPoolName);
        return super.submit(futureTask) as Future<V>
    }

    @Deprecated("不要直接使用ExecutorService.submit()方法，而是应该使用LightExecutor.executeXxx()方法")
    fun <V> submit(task: Callable<V>, taskCreateInfo: TaskCreateInfo): Future<V> {
        val futureTask = XYFutureTask(task, getTaskName(task), mThreadPoolName, taskCreateInfo);
        return super.submit(futureTask) as Future<V>
    }

    @Deprecated("不要直接使用ExecutorService.submit()方法，而是应该使用LightExecutor.executeXxx()方法")
    override fun <V> submit(task: Runnable, result: V): Future<V> {
        val futureTask = XYFutureTask(task, getTaskName(task), mThreadPoolName, result);
        return super.submit(futureTask) as Future<V>
    }




    /**
     * Called by each wrapping execute overload before it wraps the task, so the total also counts
     * tasks that are rejected later.
     */
    fun whenAddTask() {
        mTotalTaskNum.incrementAndGet()
    }

    /**
     * Does nothing unless mEnableShutDown is true, and in that case returns an empty list without
     * touching queued tasks.
     */
    override fun shutdownNow(): MutableList<Runnable> {
        if (mEnableShutDown) {
            return super.shutdownNow()
        }

        return ArrayList()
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


    /**
     * Returns 0 without starting any thread.
     */
    override fun prestartAllCoreThreads(): Int {
        return 0
    }

    /**
     * The argument is ignored. Core timeout is turned on whenever the keep-alive in seconds is
     * positive and is never turned off here; the guard avoids ThreadPoolExecutor's exception for a
     * non-positive keep-alive.
     */
    override fun allowCoreThreadTimeOut(value: Boolean) {
        if (getKeepAliveTime(TimeUnit.SECONDS) <= 0) {
            return
        }

        super.allowCoreThreadTimeOut(true)

    }



    /**
     * Dropped while the gate is closed, for negative values, and for 0 unless the queue is a
     * SynchronousQueue. mCorePoolSize changes only if super accepts the value; otherwise the
     * exception is logged.
     */
    override fun setCorePoolSize(corePoolSize: Int) {
        if (!mEnableSetPoolSize
                || corePoolSize < 0
                || corePoolSize == 0 && !mIsSynchronousQueue) {
            return
        }

        try {
            super.setCorePoolSize(corePoolSize)
            mCorePoolSize = corePoolSize
        } catch (e: Exception) {
            XhsThreadLog.e(e)
        }

    }

    /**
     * Applies the same value rules as setCorePoolSize but ignores the gate; beforeExecute uses it
     * to restore the base size.
     */
    internal fun setCorePoolSizeForce(corePoolSize: Int) {

        if ( corePoolSize < 0
                || corePoolSize == 0 && !mIsSynchronousQueue) {
            return
        }

        try {
            super.setCorePoolSize(corePoolSize)
            mCorePoolSize = corePoolSize
        } catch (e: Exception) {
            XhsThreadLog.e(e)
        }

    }

    /**
     * Ignores the gate and leaves mCorePoolSize unchanged, so the base stays recorded for
     * beforeExecute to restore.
     */
    internal fun setCorePoolSizeWhenTaskWaitTimeOut(corePoolSize: Int) {
        XhsThreadLog.i("------------> setCorePoolSizeWhenTaskWaitTimeOut(), mFrozenPoolCoreSize = " + mFrozenPoolCoreSize)
        if (mFrozenPoolCoreSize) {
            return
        }

        try {
            super.setCorePoolSize(corePoolSize)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The requested value is clamped to at least the current core size: core 4 and a request of 2
     * sets max 4. The equality skip compares the current max with the unclamped request.
     */
    override fun setMaximumPoolSize(maximumPoolSize: Int) {
        val maxPoolSize = super.getMaximumPoolSize()
        if (!mEnableSetPoolSize
                || maximumPoolSize <= 0
                || maxPoolSize == maximumPoolSize) {
            return
        }

        try {
            super.setMaximumPoolSize(Math.max(corePoolSize, maximumPoolSize))

        } catch (e: Exception) {
            XhsThreadLog.e(e!!)
        }

    }

    /**
     * Converts to whole seconds, so 1500 ms becomes 1 s.
     * ThreadPoolManager.getKeepAliveTimeInSecond then adjusts the value, and a non-positive result
     * is dropped.
     */
    override fun setKeepAliveTime(time: Long, unit: TimeUnit) {
        if (time <= 0) {
            return
        }



        val delaySeconds = TimeUnit.SECONDS.convert(time, unit)
        val delaySecondsTemp = ThreadPoolManager.getKeepAliveTimeInSecond(delaySeconds)
        if (delaySecondsTemp <= 0) {
            return
        }
        super.setKeepAliveTime(delaySecondsTemp, TimeUnit.SECONDS)
    }

    /**
     * Stores the config first, so getters see it before the sizes change. Its callers open the
     * gate first so the max size applies; the queue bound changes only for a
     * BoundedPriorityBlockingQueue and only for sizes of 1 or more.
     */
    private fun applyThreadPoolConfigInternal(threadPoolConfig: SingleThreadPoolConfig) {

        mSingleThreadPoolConfig = threadPoolConfig

        if (threadPoolConfig.maxPoolSize > 0) {
            setMaximumPoolSize(threadPoolConfig.maxPoolSize)
        }

        isMonitorTaskThreadPool = TaskMonitor.monitorTaskThreadPoolSet.contains(mThreadPoolName)

        setMaxQueueSize(threadPoolConfig.queueSize)

        if (threadPoolConfig.keepAliveTime > 0) {
            setKeepAliveTime(threadPoolConfig.keepAliveTime, TimeUnit.SECONDS)
        }

        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("applyThreadPoolConfigInternal(), " +
                    "isMonitorTaskThreadPool = " + isMonitorTaskThreadPool +
                    ", singleThreadPoolConfig = " + threadPoolConfig)
        }

    }

    override val threadPoolConfig: SingleThreadPoolConfig? get() {
        return mSingleThreadPoolConfig
    }

    override fun toString(): String {
        return "LightThreadPoolExecutor{" +
                "threadPoolName = " + threadPoolName +
                '}'.toString()
    }


    companion object {
        /**
         * Smallest wait timeout in ms that the timeout constructor accepts.
         */
        const val MIN_WAIT_TIME_OUT_DURATION: Long = 500

        /**
         * Calls whenEnqueue on XYFutureTask instances under the companion lock, so calls from all
         * pools are serialized; other runnables are ignored.
         */
        val mTaskEnqueueCallback: (Runnable) -> Unit = { task: Runnable ->
            if (task is XYFutureTask<*>) {
                synchronized(LightThreadPoolExecutor.Companion) {
                    task.whenEnqueue()

                }
            }
        }



        val mReportStackWhiteSet = HashSet<String>().also {
            it.add("BufferedDiskCache")
            it.add("AsyncCall.executeOn")
        }


    }



}
