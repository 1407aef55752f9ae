/*
 * A task wrapping a Runnable or Callable that adds a priority and a creation sequence so tasks can
 * be ordered, higher priority ordinal first and, at equal priority, earlier-created first. The
 * builder overrides only call the superclass and return this typed as XYFutureTask so calls can be
 * chained. checkTaskWaitTimeOut schedules a delayed check that raises a pool's core size if this
 * task still has not started.
 */
package com.evtevia.thread_lib.task

import com.evtevia.thread_lib.callback.ExceptionHandler
import com.evtevia.thread_lib.model.XYTaskPriority
import com.evtevia.thread_lib.monitor.TaskCreateInfo
import com.evtevia.thread_lib.reject_policy.RejectTaskListener
import com.evtevia.thread_lib.thread_pool.LightThreadPoolExecutor
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicLong

class XYFutureTask<V> : XYBaseTask<V>, Comparable<XYFutureTask<V>> {
    var mPriority = XYTaskPriority.NORMAL
    /**
     * Assigned from the shared sLastSequence counter in every constructor, so it grows with
     * creation order.
     */
    private var sequence: Long = 0

    @JvmOverloads
    constructor(
        runnable: Runnable,
        taskName: String,
        threadPoolName: String,
        result: V? = null
    ) : super(runnable, runnable, taskName, threadPoolName) {
        // With no result given, the shared COMMON_RESULT is cast to V unchecked.
        mResult = result ?: XYBaseTask.COMMON_RESULT as V
        sequence = nextSequence
    }

    /**
     * Creates a `XYFutureTask` that will, upon running, execute the
     * given `Callable`.
     *
     * @param callable the callable task
     * @throws NullPointerException if the callable is null
     */
    constructor(callable: Callable<V>, taskName: String, threadPoolName: String)
            : super(callable, callable, taskName, threadPoolName) {
        this.sequence = this.nextSequence
    }


    constructor(callable: Callable<V>, taskName: String, threadPoolName: String, taskCreateInfo: TaskCreateInfo) :
            super(callable, callable, taskName, threadPoolName, taskCreateInfo) {
        this.sequence = this.nextSequence
    }

    override fun whenEnqueue(): XYFutureTask<V> {
        super.whenEnqueue()
        return this
    }

    override fun printTaskTime(): XYFutureTask<V> {
        super.printTaskTime()
        return this
    }

    override fun maxWaitTime(maxWaitTimeInMillis: Int): XYFutureTask<V> {
        super.maxWaitTime(maxWaitTimeInMillis)
        return this
    }

    /**
     * Set a callback to be run when the job completes.
     */
    override fun setCalback(callback: XYTaskCallback<V>): XYFutureTask<V> {
        super.setCalback(callback)
        return this
    }

    /**
     * Set a callback to be run when the job completes.
     */
    override fun setCalback(callback: (V) -> Unit): XYFutureTask<V> {
        super.setCalback(callback)
        return this
    }

    /**
     * Whether to run the callback of this task on UI thread or not
     */
    override fun setCallbackOnMainThread(callbackOnMainThread: Boolean): XYFutureTask<V> {
        super.setCallbackOnMainThread(callbackOnMainThread)
        return this
    }

    /**
     * 设置异常处理器
     */
    override fun setExceptionHandler(exceptionHandler: ExceptionHandler): XYFutureTask<V> {
        super.setExceptionHandler(exceptionHandler)
        return this
    }

    override fun setExceptionHandler(exceptionHandler: (Throwable) -> Unit): XYFutureTask<V> {
        super.setExceptionHandler(exceptionHandler)
        return this
    }

    /**
     * 设置拒绝任务监听器
     */
    override fun setRejectTaskListener(rejectTaskListener: RejectTaskListener): XYFutureTask<V> {
        super.setRejectTaskListener(rejectTaskListener)
        return this
    }

    override fun setRejectTaskListener(rejectTaskListener: (Any) -> Unit): XYFutureTask<V> {
        super.setRejectTaskListener(rejectTaskListener)
        return this
    }

    /**
     * 设置优先级
     */
    fun setPriority(priority: XYTaskPriority): XYFutureTask<V> {
        this.mPriority = priority
        // Priority is stored both in mPriority, which compareTo reads, and in mTaskInfo.
        mTaskInfo.priority = priority
        return this
    }

    override fun compareTo(other: XYFutureTask<V>): Int {
        // A negative result sorts this first, so the higher ordinal wins: with this at ordinal 2
        // and other at 0, diff = 0 - 2 = -2 and this sorts ahead.
        var diff = other.mPriority.ordinal - this.mPriority.ordinal
        if (diff == 0) { //这里相等的话，保证是 先提交先执行（FIFO）
            // The sequence difference is cast to Int, so sequences 5 and 9 give -4 and the
            // earlier-created task sorts first.
            diff = (this.sequence - other.sequence).toInt()
        }
        return diff
    }

    /**
     * Each read advances the shared counter, so reading this property also consumes a number.
     */
    val nextSequence: Long
        get() = sLastSequence.incrementAndGet()

    /**
     * 检查任务等待多少时间，会去调整 corePoolSize
     */
    fun checkTaskWaitTimeOut(threadPool: LightThreadPoolExecutor<*>, timeOutInMs: Long) {
        // This check runs now and again when the delay fires, because another task may have raised
        // the core size in the meantime.
        if (threadPool.getMCorePoolSizeWhenTimeOut() > threadPool.corePoolSize) {
            LightExecutor.internalThreadHandler.postDelayed(Runnable {
                // States below RUNNING mean the task has not started, so it has waited the whole
                // timeout.
                if (mState < XYTaskState.RUNNING) { // Runnable has not been run yet
                    if (XYUtilsCenter.isDebug) {
                        XhsThreadLog.d("checkTaskWaitTimeOut, 1, mState = $mState")
                    }
                    if (threadPool.getMCorePoolSizeWhenTimeOut() > threadPool.corePoolSize) {
                        threadPool.setCorePoolSizeWhenTaskWaitTimeOut(threadPool.getMCorePoolSizeWhenTimeOut())
                        if (XYUtilsCenter.isDebug) {
                            XhsThreadLog.d("checkTaskWaitTimeOut, 2, mState = $mState, threadPool.corePoolSize = ${threadPool.corePoolSize}")
                        }
                    }
                }
            }, timeOutInMs.toLong())
        }
    }

    companion object {
        /**
         * Shared across all XYFutureTask instances of any V, giving one global creation order.
         */
        var sLastSequence: AtomicLong = AtomicLong(0)
    }
}
