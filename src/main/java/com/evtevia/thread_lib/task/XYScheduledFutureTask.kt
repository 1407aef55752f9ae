/*
 * Wraps a RunnableScheduledFuture in XYBaseTask so that a scheduled or periodic task gets the same
 * state tracking, callbacks and timing options as other tasks. Delay, ordering, periodicity and
 * the Future queries are delegated to the wrapped future. Running the task executes that wrapped
 * future, and cancellation reaches the base state only when the wrapped future really cancels. The
 * builder overrides only narrow their return type so that chaining keeps the scheduled type.
 */
package com.evtevia.thread_lib.task

import com.evtevia.thread_lib.callback.ExceptionHandler
import com.evtevia.thread_lib.reject_policy.RejectTaskListener
import java.util.concurrent.Delayed
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.TimeUnit

class XYScheduledFutureTask<V> : XYBaseTask<V>, RunnableScheduledFuture<V> {
    /**
     * The same object is passed to super as the future, so the base class and this field refer to
     * one scheduled future.
     */
    val mRealTask: RunnableScheduledFuture<V>

    constructor(originTask: Any, scheduledFuture: RunnableScheduledFuture<V>, taskName: String, threadPoolName: String) : super(
        scheduledFuture, originTask, taskName, threadPoolName
    ) {
        mRealTask = scheduledFuture
    }

    /**
     * Null or the same object compares as 0. Two wrappers compare their wrapped futures, keeping
     * the scheduler's own ordering. Any other Delayed is compared by remaining nanoseconds: 5 ms
     * against 8 ms gives a negative diff and returns -1, and the sign is reduced to keep the Long
     * difference out of the Int result.
     */
    override fun compareTo(other: Delayed?): Int {
        if (other == null || this == other) {
            return 0
        }
        if (other is XYScheduledFutureTask<*>) {
            return mRealTask.compareTo(other.mRealTask)
        }
        val diff = getDelay(TimeUnit.NANOSECONDS) - other.getDelay(TimeUnit.NANOSECONDS)
        return if (diff < 0) -1 else if (diff > 0) 1 else 0
    }

    override fun getDelay(unit: TimeUnit): Long {
        return mRealTask.getDelay(unit)
    }

    override fun isPeriodic(): Boolean {
        return mRealTask.isPeriodic
    }

    /**
     * If the wrapped future cannot be cancelled, for example because it has already completed,
     * this returns false and the base state is left unchanged.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val result = mRealTask.cancel(mayInterruptIfRunning)
        if (result) {
            super.cancel(mayInterruptIfRunning)
        }
        return result
    }

    override fun isCancelled(): Boolean {
        return mRealTask.isCancelled
    }

    override fun isDone(): Boolean {
        return mRealTask.isDone
    }

    override fun get(): V? {
        return mRealTask.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): V? {
        return mRealTask.get(timeout, unit)
    }

    /**
     * A task already marked CANCELED does nothing. For a periodic task the state is set to
     * PERIOD_RUNNING after each pass through super.run.
     */
    override fun run() {
        if (mState === XYTaskState.CANCELED) {
            return
        }
        super.run()
        if (this.isPeriodic) {
            setTaskState(XYTaskState.PERIOD_RUNNING)
        }

    }

    override fun runAndReset(): Boolean {
        return super.runAndReset()
    }

    /**
     * Executes the wrapped scheduled future, which holds the actual work.
     */
    override fun runTask() {
        mRealTask.run()
    }

    /**
     * This and the following overrides only delegate to super and return this typed as
     * XYScheduledFutureTask.
     */
    override fun whenEnqueue(): XYScheduledFutureTask<V> {
        super.whenEnqueue()
        return this
    }

    override fun printTaskTime(): XYScheduledFutureTask<V> {
        super.printTaskTime()
        return this
    }

    override fun maxWaitTime(maxWaitTimeInMillis: Int): XYScheduledFutureTask<V> {
        super.maxWaitTime(maxWaitTimeInMillis)
        return this
    }

    override fun setCalback(callback: XYTaskCallback<V>): XYScheduledFutureTask<V> {
        super.setCalback(callback)
        return this
    }

    override fun setCalback(callback: (v: V) -> Unit): XYScheduledFutureTask<V> {
        super.setCalback(callback)
        return this
    }

    override fun setCallbackOnMainThread(callbackOnMainThread: Boolean): XYScheduledFutureTask<V> {
        super.setCallbackOnMainThread(callbackOnMainThread)
        return this
    }

    override fun setExceptionHandler(exceptionHandler: ExceptionHandler): XYScheduledFutureTask<V> {
        super.setExceptionHandler(exceptionHandler)
        return this
    }

    override fun setExceptionHandler(exceptionHandler: (throwable: Throwable) -> Unit): XYScheduledFutureTask<V> {
        super.setExceptionHandler(exceptionHandler)
        return this
    }

    override fun setRejectTaskListener(rejectTaskListener: RejectTaskListener): XYScheduledFutureTask<V> {
        super.setRejectTaskListener(rejectTaskListener)
        return this
    }

    override fun setRejectTaskListener(rejectTaskListener: (originTask: Any) -> Unit): XYScheduledFutureTask<V> {
        super.setRejectTaskListener(rejectTaskListener)
        return this
    }
}
