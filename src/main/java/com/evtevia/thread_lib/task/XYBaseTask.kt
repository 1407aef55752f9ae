/*
 * Wraps a Runnable or Callable in a FutureTask that tracks an XYTaskState lifecycle and reports
 * its result to optional callbacks. Unless the origin task is a MonitorPerformanceTask, the task
 * registers itself with ThreadPoolTaskManager when built, and set, setException and a successful
 * cancel unregister it. run() marks the task RUNNING and calls runTask(), which runs the
 * FutureTask body; that body ends in set or setException, which store mResult and pass it to the
 * result callback. A long-task check is posted to an internal handler with a delay and removed
 * when the task finishes, is cancelled or is refused a second run. State changes go through
 * synchronized methods on the task's own monitor.
 */
package com.evtevia.thread_lib.task

import android.util.Log

import com.evtevia.thread_lib.apm.MonitorPerformanceTask
import com.evtevia.thread_lib.apm.task_info.TaskMonitor
import com.evtevia.thread_lib.callback.ExceptionHandler
import com.evtevia.thread_lib.model.XYTaskInfo
import com.evtevia.thread_lib.model.XYTaskPriority
import com.evtevia.thread_lib.monitor.TaskCreateInfo
import com.evtevia.thread_lib.reject_policy.RejectTaskListener
import com.evtevia.thread_lib.thread_pool.LightScheduledThreadPoolExecutor
import com.evtevia.thread_lib.thread_pool.LightThreadPoolExecutor
import com.evtevia.thread_lib.thread_pool.ThreadPoolTaskException
import com.evtevia.thread_lib.utils.XYThreadHelper
import com.evtevia.thread_lib.utils.XYThreadUtils
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.async.run.task.UserBaseTask
import com.evtevia.utils.async.run.task.XYCallable
import com.evtevia.utils.async.run.task.XYCallableWrapper
import com.evtevia.utils.async.run.task.XYRunnable
import com.evtevia.utils.async.run.task.XYRunnableWrapper

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/**
 * 任务基类
 */
@Suppress("UNCHECKED_CAST")
open class XYBaseTask<V> : FutureTask<V> {
    /**
     * sEmptyRunnable is a placeholder so removeCallbacks always has a target. COMMON_RESULT (Unit)
     * stays in mResult for Runnable tasks, so their callbacks receive Unit cast to V.
     */
    companion object {
        val sEmptyRunnable = Runnable { }

        //默认情况下，5秒之内未完成的任务，才是耗时任务
        val DEFAULT_LONG_TASK_THRESHOLD = 5000L

        //mResult的默认值，以此来标记最基本的任务执行结果
        val COMMON_RESULT = Unit

    }

    //任务名称
    var mTaskName: String = ""
        private set

    //任务id
    var mTaskId: Int = -1
        /**
         * Stays -1 for MonitorPerformanceTask origins, because initTaskId returns before assigning
         * an id.
         */
        private set

    // 任务监控和性能分析
    var mMonitorTaskTime: Boolean = false

    //任务状态
    @Volatile
    internal var mState: XYTaskState = XYTaskState.INIT

    //任务调用栈
    internal var mTaskStackStr: String = "empty_stack"

    /*----------------------以下是必要信息----------------------*/
    //真正执行的任务
    internal val mOriginTask: Any

    //保存运行中任务的基本信息
    internal var mTaskInfo: XYTaskInfo

    /*----------------------以下是各种回调信息----------------------*/
    //任务正常完成的回调
    @Volatile
    private var mResultCallback: XYTaskCallback<V>? = null

    //任务执行时发生异常的回调
    private var mExceptionHandler: ExceptionHandler? = null

    //任务被拒绝时的回调
    internal var mRejectTaskListener: RejectTaskListener? = null

    //长任务的回调
    @Volatile
    private var mLongTaskCallbackRunnable: Runnable = sEmptyRunnable

    //任务被认为是耗时任务的时长阈值
    private var mLongTaskThresholdInMs: Long = DEFAULT_LONG_TASK_THRESHOLD

    /**
     * Chooses whether set and setException post notifyListener to the main thread or call it on
     * the thread that finishes the task.
     */
    private var mCallbackOnMainThread: Boolean = true

    /**
     * Only printTaskTime sets this, and run() records the time only when the debug flag is also
     * on.
     */
    private var mRecordTaskTime = false

    //最终执行结果
    internal var mResult: Any? = COMMON_RESULT

    private fun getTaskName(task: Any): String = if (task is UserBaseTask) {
        task.name
    } else {
        ""
    }

    //创建任务时指定的线程池
    private val mThreadPoolNameWhenCreate: String

    //实际运行任务的线程池
    private var mThreadPoolNameWhenExe: String

    //callable任务的标记，用于给result赋值时的判断
    private val mIsCallableTask: Boolean

    //任务创建时的信息
    internal var mTaskCreateInfo: TaskCreateInfo? = null

    /**
     * Clamps the threshold to at least 1000 ms: 300 becomes 1000, and 2500 stays 2500.
     */
    private fun setMLongTaskThresholdInMs(vaule: Long) {
        mLongTaskThresholdInMs =
            if (vaule < 1000) {
                1000
            } else {
                vaule
            }
    }

    /**
     * 初始化任务id，性能监控任务不分配id
     */
    fun initTaskId() {
        if (mOriginTask is MonitorPerformanceTask) {
            return
        }
        mTaskId = ThreadPoolTaskManager.nextTaskId()
    }

    val taskInfo: XYTaskInfo get() {
        return mTaskInfo
    }

    fun getThreadPoolNameWhenCreate(): String {
        return mThreadPoolNameWhenCreate
    }

    fun getThreadPoolNameWhenExe(): String {
        return mThreadPoolNameWhenExe
    }

    /**
     * The name written here is the pool that cancel() updates counters on and removes the task
     * from.
     */
    @Synchronized
    fun updateThreadPoolNameWhenExe(newExeThreadPoolName: String) {
        mThreadPoolNameWhenExe = newExeThreadPoolName
    }

    fun getTaskState(): XYTaskState {
        return mState
    }

    fun getTaskPriority(): XYTaskPriority {
        return XYTaskPriority.NORMAL
    }

    fun getOriginTask(): Any {
        return mOriginTask
    }

    /**
     * Updates mState and mTaskInfo.taskState together under the task lock so the two never
     * disagree for other synchronized readers.
     */
    @Synchronized
    internal fun setTaskState(taskState: XYTaskState) {
        mState = taskState
        mTaskInfo.taskState = taskState
    }

    /**
     * Finished means any one of the three terminal states; INIT, INQUEUE and RUNNING are not
     * finished.
     */
    @Synchronized
    fun hasFinished(): Boolean {
        val taskState = getTaskState()
        return taskState == XYTaskState.COMPLETE || taskState == XYTaskState.EXCEPTION || taskState == XYTaskState.CANCELED
    }

    @Synchronized
    fun isRunning(): Boolean {
        val taskState = getTaskState()
        return taskState == XYTaskState.RUNNING
    }

    /**
     * Compares against the pool named at creation, even if the task later ran on another pool.
     */
    fun isTaskForThreadPool(threadPoolName: String): Boolean {
        return mThreadPoolNameWhenCreate == threadPoolName
    }

    /**
     * The mState comparisons below rely on the declaration order of XYTaskState, with the terminal
     * states declared after RUNNING. XYScheduledFutureTask subclasses skip FutureTask.cancel and
     * count as cancelled.
     */
    @Synchronized
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        removeLongTaskCallbackRunnable()
        val isCancelled: Boolean =
            if (this !is XYScheduledFutureTask<*>) super.cancel(mayInterruptIfRunning)
            else true
        //已经执行结束的任务就不应该操作e.g.cancelled计数这些了
        if (mState > XYTaskState.RUNNING) {
            //ignore
            return isCancelled
        }
        // Only tasks that have not started (INIT or INQUEUE) add to a pool's canceled counter.
        // Both branches give the same value, mThreadPoolNameWhenExe.
        if (mState <= XYTaskState.INQUEUE) {
            val poolName =
                if (mThreadPoolNameWhenCreate == mThreadPoolNameWhenExe) mThreadPoolNameWhenCreate else mThreadPoolNameWhenExe
            val tp = XYThreadHelper.getThreadPool(poolName)
            // The counter is updated only for these two executor types; any other pool is left
            // alone.
            if (tp is LightThreadPoolExecutor<*>) tp.mCanceledTaskNum.incrementAndGet()
            else if (tp is LightScheduledThreadPoolExecutor) tp.mCanceledTaskNum.incrementAndGet()
        }
        // After a successful cancel the task becomes CANCELED, leaves the pool queue, tells an
        // ICancellable origin, and is unregistered.
        if (isCancelled) {
            setTaskState(XYTaskState.CANCELED)
            if (this is Runnable) {
                //任务已被取消，需要从线程池中移除这个任务
                XYThreadHelper.getThreadPool(getThreadPoolNameWhenExe())?.remove(this)
            }
            if (mOriginTask is ICancellable) {
                mOriginTask.onTaskCanceled()
            }
            ThreadPoolTaskManager.removeTask(mTaskId)
        }
        return isCancelled
    }

    override fun run() {
        synchronized(this) {
            // Refuses a second run: a task that is already RUNNING or finished, for example one
            // cancelled by maxWaitTime but still dequeued by its pool, returns without running the
            // body.
            if (mState >= XYTaskState.RUNNING) {
                removeLongTaskCallbackRunnable()
                return
            }
            setTaskState(XYTaskState.RUNNING)
        }
        // Wall-clock time around runTask(). When callbacks are not sent to the main thread, it
        // also includes the result callback, because set() calls it inside this run.
        val timeBegin = System.currentTimeMillis()
        runTask()
        val timeRun = (System.currentTimeMillis() - timeBegin).toInt()
        if (mRecordTaskTime && XYUtilsCenter.isDebug) {
            TaskMonitor.recordExeTimeInfoForDebug(mThreadPoolNameWhenCreate, mTaskName, timeRun)
        }
        // For example, with monitorTaskMinRunTime at 100, a task that ran 150 ms is recorded only
        // if mMonitorTaskTime is on and the task has a non-empty name.
        val isItemTimeExceed =
            timeRun > TaskMonitor.monitorTaskMinRunTime
        //只统计大于检测时间阈值的任务
        if (isItemTimeExceed && mMonitorTaskTime && null != mTaskName && mTaskName!!.isNotEmpty()) {
            TaskMonitor.recordExeTimeInfoForMonitor(mThreadPoolNameWhenCreate, mTaskName, timeRun)
        }
        //任务结束后，需要移除长任务回调
        removeLongTaskCallbackRunnable()
    }

    /**
     * If no long-task callback was set, this removes the shared empty runnable, which does
     * nothing.
     */
    private fun removeLongTaskCallbackRunnable() {
        LightExecutor.internalThreadHandler
            .removeCallbacks(mLongTaskCallbackRunnable)
    }

    /**
     * 该方法是为监听启动和结束时间而建议的，继承类请重载这个。本类重写了run()方法
     */
    open fun runTask() {
        // FutureTask.run calls the wrapped work and then set or setException, so the subclass
        // hooks below run inside this call.
        super.run()
    }

    @Synchronized
    override fun set(v: V) {
        // A result that arrives after cancel is dropped, so no COMPLETE state and no callback.
        if (isCancelled()) {
            return
        }
        // COMPLETE is set under the same lock setCalback uses. A callback is therefore either
        // stored before this point and notified here, or sees the task finished and is notified
        // right away.
        setTaskState(XYTaskState.COMPLETE)
        removeLongTaskCallbackRunnable()
        super.set(v)
        // Only Callable tasks store the value. Runnable tasks get null from FutureTask and keep
        // COMMON_RESULT.
        if (mIsCallableTask) {
            mResult = v
        }
        //判断是否开启了优化回调
        if (!XYUtilsCenter.callbackOpt || mResultCallback != null) {
            // With callbackOpt off, this dispatch happens even when no callback is stored, and
            // notifyListener then does nothing.
            if (mCallbackOnMainThread) {
                LightExecutor.runOnMainThread { notifyListener() }
            } else {
                notifyListener()
            }
        }
        // Unregistration happens right after dispatch, so a callback posted to the main thread may
        // run after the task is gone from the manager.
        ThreadPoolTaskManager.removeTask(mTaskId)
    }

    /**
     * Unlike set, this is not synchronized and has no cancel check. The throwable goes into
     * mResult, so notifyListener routes it to onError.
     */
    override fun setException(throwable: Throwable) {
        super.setException(throwable)
        removeLongTaskCallbackRunnable()
        setTaskState(XYTaskState.EXCEPTION)
        mResult = throwable
        ThreadPoolTaskManager.removeTask(mTaskId)
        //先处理拦截的事件
        mExceptionHandler?.let {
            mExceptionHandler?.handleException(throwable)
        }
            ?: run {
                //默认处理异常
                handleExceptionDefault(throwable)
            }
        //如果mExceptionHandler中拦截处理了异常，那么不会删除mResultCallback。意味着即使拦截了，但是还可能会继续执行结果回调
        if (mResultCallback != null) {
            // The result callback is notified even if the exception handler has already handled
            // the error.
            if (mCallbackOnMainThread) {
                LightExecutor.runOnMainThread { notifyListener() }
            } else {
                notifyListener()
            }
        }
    }

    private fun handleExceptionDefault(throwable: Throwable) {
        Log.e(
            "XhsThread",
            "------------- error ------------->  XYBaseTask.handleExceptionDefault, throwable = ${
                XYThreadUtils.throwableInfo(
                    throwable
                )
            }"
        )
        // In a debug app the RuntimeException is thrown from inside setException, which
        // FutureTask.run calls, so it leaves run() and skips the timing records there.
        if (XYUtilsCenter.isDebugApp) {
            throw RuntimeException(
                "线程池任务发生异常, taskName = $mTaskName, threadPoolName= $mThreadPoolNameWhenCreate",
                throwable
            )
        } else {
            // Otherwise the failure is wrapped with the task and pool names and reported through
            // threadLibCallback without being rethrown.
            LightExecutor.threadLibCallback.reportCustomExceptionToSentry(
                ThreadPoolTaskException(
                    "线程池任务发生异常, taskName = $mTaskName, threadPoolName= $mThreadPoolNameWhenCreate,"
                            + " 异常类型为${throwable.javaClass.canonicalName}", throwable
                )
            )
        }
    }

    open fun setCallbackOnMainThread(callbackOnMainThread: Boolean): XYBaseTask<V> {
        mCallbackOnMainThread = callbackOnMainThread
        return this
    }

    /**
     * 设置结果回调
     *
     * @param callback 结果回调
     * @return 链式调用
     */
    open fun setCalback(callback: XYTaskCallback<V>): XYBaseTask<V> {
        // Checks for finish and stores the callback under the task lock. If the task is already
        // finished, the callback is not stored and is notified here on the caller's thread,
        // whatever mCallbackOnMainThread says.
        val finished = synchronized(this) {
            val done = hasFinished()
            if (!done) mResultCallback = callback
            done
        }
        if (finished) {
            notifyListener(callback)
        }
        return this
    }

    /**
     * 设置结果回调
     *
     * @param callback 结果回调
     * @return 链式调用
     */
    open fun setCalback(callback: ((V) -> Unit)): XYBaseTask<V> {
        // Only onSuccess is forwarded to the lambda.
        val cb: XYTaskCallback<V> = object : XYTaskCallback<V> {
            override fun onSuccess(result: V) {
                callback(result)
            }
        }
        return setCalback(cb)
    }

    /**
     * 当任务被拒绝时，在这里可以感知。需要主动去设置，默认不设置。
     *
     */
    open fun setRejectTaskListener(rejectTaskListener: RejectTaskListener): XYBaseTask<V> {
        this.mRejectTaskListener = rejectTaskListener
        return this
    }

    /**
     * 当任务被拒绝时，在这里可以感知。需要主动去设置，默认不设置。
     *
     */
    open fun setRejectTaskListener(rejectTaskListener: ((Any) -> Unit)): XYBaseTask<V> {
        // Adapts the lambda; notifyRejectListener passes it the origin task, not this wrapper.
        mRejectTaskListener = object : RejectTaskListener {
            override fun onRejectTask(originTask: Any) {
                rejectTaskListener(originTask)
            }
        }
        return this
    }

    /**
     * 设置能拦截异常的类
     *
     * @param exceptionHandler 任务中有异常就会在这里被感知
     * @return 链式调用
     */
    open fun setExceptionHandler(exceptionHandler: ExceptionHandler): XYBaseTask<V> {
        mExceptionHandler = exceptionHandler
        return this
    }

    /**
     * 设置能拦截异常的类
     *
     * @param exceptionHandler 任务中有异常就会在这里被感知
     * @return 链式调用
     */
    open fun setExceptionHandler(exceptionHandler: ((Throwable) -> Unit)): XYBaseTask<V> {
        // Adapts the lambda, which then fully replaces default exception handling in setException.
        mExceptionHandler = object : ExceptionHandler {
            override fun handleException(throwable: Throwable) {
                exceptionHandler(throwable)
            }
        }
        return this
    }


    /**
     * 设置长任务回调，耗时阈值不小于1000ms时才有效
     *
     * @param longTaskCallback 长任务回调
     * @return 链式调用
     */
    fun setLongTaskCallback(longTaskCallback: ((taskName: String, longThresholdInMs: Int, waitTime: Int, exeTime: Int, stackStr: String) -> Unit)): XYBaseTask<V> {
        if (mLongTaskThresholdInMs >= 1000) {
            XhsThreadLog.d("XYBaseTask.setLongTaskCallback(), mLongTaskThresholdInMs = $mLongTaskThresholdInMs")
            // Removes any callback already posted before replacing the field, so at most one is
            // pending.
            removeLongTaskCallbackRunnable()
            mLongTaskCallbackRunnable = Runnable {
                // When it fires, it does nothing if the task has already finished. The wait and
                // run times are read from mTaskInfo at that moment.
                if (mState > XYTaskState.RUNNING) {
                    //ignore
                    return@Runnable
                }
                longTaskCallback(
                    mTaskName, mLongTaskThresholdInMs.toInt(),
                    mTaskInfo.getCurrentWaitTimeInMs(), mTaskInfo.getCurrentExeTimeInMs(),
                    mTaskStackStr
                )
            }
            // The delay starts now, not when execution starts. A 5000 ms threshold set at creation
            // fires 5 s later even if the task is still queued, so set the threshold before
            // calling this.
            LightExecutor.internalThreadHandler.postDelayed(
                mLongTaskCallbackRunnable,
                mLongTaskThresholdInMs
            )
        } else {
            XhsThreadLog.d("XYBaseTask.setLongTaskCallback(), mLongTaskThresholdInMs的值太小，因而longTaskCallback无效，mLongTaskThresholdInMs = $mLongTaskThresholdInMs")
        }
        return this
    }

    /**
     * 修改耗时任务的阈值，小于1000ms时按1000ms计
     *
     * @param longTaskThreshold 耗时任务的阈值，单位ms
     * @return 链式调用
     */
    fun setLongTaskThreshold(longTaskThreshold: Long): XYBaseTask<V> {
        setMLongTaskThresholdInMs(longTaskThreshold)
        return this
    }

    /**
     * Reads the current field; does nothing if no callback has been stored.
     */
    private fun notifyListener() {
        if (mResultCallback != null) {
            notifyListener(mResultCallback!!)
        }
    }

    /**
     * 这个会强制记录任务的调用栈
     *
     */
    fun recordTaskStack(): XYBaseTask<V> {
        // Captures the stack only once. Throwable() records the stack at this call, so the caller
        // of recordTaskStack appears in it.
        if (null == mTaskStackStr || mTaskStackStr!!.isEmpty() || mTaskStackStr == "empty_stack") {
            mTaskStackStr = XYThreadUtils.throwable2StrWithShrink(Throwable())
        }
        return this
    }

    /**
     * 设置任务的调用栈，方便发生耗时任务的时候，将调用栈带出来
     *
     * @param taskStackStr 调用栈字符串
     * @return 链式调用
     */
    fun setTaskStack(taskStackStr: String): XYBaseTask<V> {
        mTaskStackStr = taskStackStr
        return this
    }

    /**
     * A Throwable in mResult goes to onError; anything else is cast to V for onSuccess. If
     * onSuccess throws, onError gets that exception, but an exception thrown by onError itself is
     * not caught here.
     */
    private fun notifyListener(listener: XYTaskCallback<V>) {
        try {
            if (mResult is Throwable) {
                listener.onError(mResult as Throwable)
            } else {
                listener.onSuccess(mResult as V)
            }
        } catch (e: Throwable) {
            //回调中发生的异常也交给onError
            listener.onError(e)
            //为了防止发生异常往上抛，因此进行了处理
            val name = e.javaClass.canonicalName
            val c = e.cause
            val m = e.message
            XhsThreadLog.e("Exception occurs in notifyListener(), excepton = $name, cause: $c, message: $m")
        }
    }

    fun notifyRejectListener() {
        if (mRejectTaskListener == null) {
            return
        }
        // The listener always runs on the main thread: directly if already there, otherwise
        // posted.
        if (LightExecutor.isMainThread()) {
            mRejectTaskListener!!.onRejectTask(mOriginTask)
        } else {
            LightExecutor.runOnMainThread {
                mRejectTaskListener!!.onRejectTask(
                    mOriginTask
                )
            }
        }
    }

    open fun printTaskTime(): XYBaseTask<V> {
        mRecordTaskTime = true
        return this
    }

    /**
     * mOriginTask must be assigned before initTaskId, which checks its type, and the id must exist
     * before XYTaskInfo is built with it. The Runnable is wrapped with a null FutureTask result.
     */
    constructor(
        runnable: Runnable,
        originTask: Any,
        taskName: String,
        threadPoolName: String
    ) : super(runnable, null) {
        mOriginTask = originTask
        initTaskId()
        mTaskName = taskName
        mTaskInfo =
            XYTaskInfo(
                mTaskName,
                mTaskId,
                threadPoolName
            )
        mThreadPoolNameWhenCreate = threadPoolName
        mThreadPoolNameWhenExe = threadPoolName
        if (originTask !is MonitorPerformanceTask) {
            ThreadPoolTaskManager.addTask(this)
        }
        mIsCallableTask = false
    }

    /**
     * Same steps as the Runnable constructor, but it marks the task as a Callable so set() stores
     * the returned value.
     */
    constructor(
        callable: Callable<V>,
        originTask: Any,
        taskName: String,
        threadPoolName: String
    ) : super(callable) {
        mOriginTask = originTask
        initTaskId()
        mTaskName = taskName
        mTaskInfo =
            XYTaskInfo(
                mTaskName,
                mTaskId,
                threadPoolName
            )
        mThreadPoolNameWhenCreate = threadPoolName
        mThreadPoolNameWhenExe = threadPoolName
        if (originTask !is MonitorPerformanceTask) {
            ThreadPoolTaskManager.addTask(this)
        }
        mIsCallableTask = true
    }

    /**
     * Same as the Callable constructor, and it also keeps the creation info.
     */
    constructor(
        callable: Callable<V>,
        originTask: Any,
        taskName: String,
        threadPoolName: String,
        taskCreateInfo: TaskCreateInfo
    ) : super(callable) {
        mOriginTask = originTask
        initTaskId()
        mTaskName = taskName
        mTaskInfo =
            XYTaskInfo(
                mTaskName,
                mTaskId,
                threadPoolName
            )
        mThreadPoolNameWhenCreate = threadPoolName
        mThreadPoolNameWhenExe = threadPoolName
        mTaskCreateInfo = taskCreateInfo
        if (originTask !is MonitorPerformanceTask) {
            ThreadPoolTaskManager.addTask(this)
        }
        mIsCallableTask = true
    }

    open fun maxWaitTime(maxWaitTimeInMillis: Int): XYBaseTask<V> {
        var time = maxWaitTimeInMillis
        // Clamps to at least 500 ms, so 200 becomes 500. Int.MAX_VALUE turns the check off and
        // returns without scheduling.
        time = Math.max(time, 500)
        if (time <= 0 || time == Int.MAX_VALUE) {
            return this
        }
        LightExecutor.executeDelay("exeTaskInNewThreadDelayed", time.toLong()) {
            //首先confirm是否要执行。如果任务已经按时运行，则不需要可以直接return
            var needExe = false
            // The state check and cancel(true) run under the task lock, which cancel re-enters, so
            // the task cannot start between the check and the cancel. The task is run again only
            // if that cancel succeeded.
            synchronized(this@XYBaseTask) {
                if (mState < XYTaskState.RUNNING) {
                    //任务还未开始执行的话，取消后在另一个线程执行
                    needExe = cancel(true)
                }
            }
            if (!needExe) {
                return@executeDelay
            }
            // XYRunnable and XYCallable are checked first, so they are submitted as they are;
            // plain Runnable and Callable origins are wrapped with the task name.
            val task =
            when (mOriginTask) {
                is XYRunnable -> {
                    LightExecutor.executeOnNewThread(
                        mOriginTask
                    ) as XYBaseTask<V>?
                }
                is XYCallable<*> -> {
                    LightExecutor.executeOnNewThread(
                        mOriginTask
                    ) as XYBaseTask<V>?
                }
                is Runnable -> {
                    LightExecutor.executeOnNewThread(
                        XYRunnableWrapper(
                            mOriginTask, mTaskName
                        )
                    ) as XYBaseTask<V>?
                }
                is Callable<*> -> {
                    LightExecutor.executeOnNewThread(
                        XYCallableWrapper(
                            mOriginTask as Callable<V>,
                            mTaskName
                        )
                    ) as XYBaseTask<V>?
                }
                else -> {
                    // In debug builds an unknown origin type throws on the delayed executor's
                    // thread.
                    if (XYUtilsCenter.isDebug) {
                        throw RuntimeException("mOriginTask的类型未能识别")
                    } else {
                        XhsThreadLog.e("mOriginTask的类型未能识别")
                        null
                    }
                }
            }
            // The new task gets the result callback, reject listener, exception handler and
            // main-thread flag. The long-task callback, threshold and stack string are not copied.
            if (task != null) {
                if (mResultCallback != null) {
                    try {
                        task.setCalback(mResultCallback!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                mRejectTaskListener?.let {
                    task.setRejectTaskListener(it)
                }
                mExceptionHandler?.let {
                    task.setExceptionHandler(it)
                }
                task.setCallbackOnMainThread(mCallbackOnMainThread)
            }
        }
        return this
    }

    /**
     * 任务入队时调用，更新任务状态并记录入队信息
     *
     */
    open fun whenEnqueue(): XYBaseTask<V> {
        // Sets INQUEUE first, then lets the task info record the enqueue.
        setTaskState(XYTaskState.INQUEUE)
        mTaskInfo.whenEnqueue()
        return this
    }

    val taskName: String get() {
        return mTaskName
    }
}
