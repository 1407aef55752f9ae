/*
 * Builds and submits one task: chained setters collect the pool, callbacks, priority and timing
 * options, and an execute method turns a lambda into a pooled task. execute and executeWithResult
 * resolve the pool from either the instance given to the constructor or a name looked up in
 * XYThreadHelper. They hand the wrapped lambda to LightThreadPoolExecutor.execute and then copy
 * the remaining per-task options onto the returned task in configTask. The delayed and background
 * variants only postpone that same call, so the pool lookup and the reads of the config happen
 * when the task is finally executed.
 */
package com.evtevia.thread_lib.task

import com.evtevia.thread_lib.callback.ExceptionHandler
import com.evtevia.thread_lib.model.XYTaskPriority
import com.evtevia.thread_lib.reject_policy.RejectTaskListener
import com.evtevia.thread_lib.thread_pool.LightThreadPoolExecutor
import com.evtevia.thread_lib.utils.XYThreadHelper
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.async.run.task.XYLambdaCallable
import com.evtevia.utils.async.run.task.XYLambdaRunnable
import java.util.concurrent.Callable
import kotlin.math.max

@Suppress("unused")
class XYFutureTaskConfig {

    /**
     * Binds directly to a pool instance, which execute prefers over any pool name.
     */
    constructor(taskName: String, threadPool: LightThreadPoolExecutor<*>) {
        mTaskName = taskName
        mThreadPool = threadPool
    }

    /**
     * The pool is looked up by this name each time a task is executed, not once here.
     */
    constructor(taskName: String, threadPoolName: String) {
        mTaskName = taskName
        mThreadPoolName = threadPoolName
    }

    private var mTaskName: String = ""
    private var mThreadPoolName: String = ""
    private var mTaskPriority: XYTaskPriority = XYTaskPriority.NORMAL
    private var mCallbackOnMainThread = true
    /**
     * Int.MAX_VALUE acts as "no limit": configTask forwards only values in 1 until Int.MAX_VALUE,
     * so an untouched config leaves the task's own default.
     */
    private var mMaxWaitTimeMillis = Integer.MAX_VALUE
    private var mPrintStackTime = false
    private var mRejectTaskListener: RejectTaskListener? = null
    private var mInitialDelayMillis: Int = 0
    private var mPeriodMillis: Int = 0
    private var mFixedDelayMillis: Int = 0
    private var mTaskCallback: XYTaskCallback<*>? = null
    private var mExceptionHandler: ExceptionHandler? = null
    private var mLongTaskCallback: ((
        taskName: String,
        startExecuteTime: Int,
        startTime2ExecuteTime: Int,
        totalTime: Int,
        taskStack: String
    ) -> Unit)? = null
    private var mRecordTaskStack: Boolean = false

    /**
     * Sentinel for "no explicit stack"; configTask treats it and the empty string as unset.
     */
    private var mTaskStackStr = "empty_stack"


    private var mLongTaskThresholdInMs: Long = XYBaseTask.DEFAULT_LONG_TASK_THRESHOLD

    /**
     * Zero and negative inputs are also raised to 1000, so once this has run the value always
     * passes configTask's > 0 check; for example 1500 is kept as is.
     */
    private fun setMLongTaskThresholdInMs(vaule: Long) {
        if (vaule < 1000L) {
            mLongTaskThresholdInMs = 1000L
        } else {
            mLongTaskThresholdInMs = vaule
        }
    }


    /**
     * When non-null this wins over mThreadPoolName in execute and executeWithResult.
     */
    private var mThreadPool: LightThreadPoolExecutor<*>? = null

    /**
     * Every setter returns this so options can be chained before an execute call.
     */
    fun setCallback(taskCallback: XYTaskCallback<*>): XYFutureTaskConfig {
        mTaskCallback = taskCallback
        return this
    }

    /**
     * Only onSuccess is forwarded; onError keeps the empty default from XYTaskCallback.
     */
    fun <V> setCallback(callback: (v: V) -> Unit): XYFutureTaskConfig {
        mTaskCallback = object : XYTaskCallback<V> {
            override fun onSuccess(result: V) {
                callback(result)
            }
        }
        return this
    }

    fun setExceptionHandler(exceptionHandler: ExceptionHandler): XYFutureTaskConfig {
        mExceptionHandler = exceptionHandler
        return this
    }

    fun setExceptionHandler(exceptionHandler: (throwable: Throwable) -> Unit): XYFutureTaskConfig {
        mExceptionHandler = object : ExceptionHandler {
            override fun handleException(throwable: Throwable) {
                exceptionHandler(throwable)
            }
        }
        return this
    }

    fun setRejectTaskListener(rejectTaskListener: RejectTaskListener): XYFutureTaskConfig {
        mRejectTaskListener = rejectTaskListener
        return this
    }

    fun setRejectTaskListener(rejectTaskListener: (originTask: Any) -> Unit): XYFutureTaskConfig {
        mRejectTaskListener = object : RejectTaskListener {
            override fun onRejectTask(originTask: Any) {
                rejectTaskListener.invoke(originTask)
            }
        }
        return this
    }

    fun setCallbackOnMainThread(callbackOnMainThread: Boolean): XYFutureTaskConfig {
        mCallbackOnMainThread = callbackOnMainThread
        return this
    }

    fun setTaskPriority(taskPriority: XYTaskPriority): XYFutureTaskConfig {
        mTaskPriority = taskPriority
        return this
    }

    fun setLongTaskCallback(longTaskCallback: (
        taskName: String,
        startExecuteTime: Int,
        startTime2ExecuteTime: Int,
        totalTime: Int,
        taskStack: String
    ) -> Unit): XYFutureTaskConfig {
        mLongTaskCallback = longTaskCallback
        return this
    }

    /**
     * @param longTaskThresholdInMs less than 1000ms will be change to 1000ms
     */
    fun setLongTaskThresholdInMs(longTaskThresholdInMs: Long): XYFutureTaskConfig {
        setMLongTaskThresholdInMs(longTaskThresholdInMs)
        return this
    }


    /**
     * Negative values are clamped to 0, for example -50 becomes 0; the two setters below clamp the
     * same way.
     */
    fun setInitialDelayTimeMillis(delayTimeMillis: Int): XYFutureTaskConfig {
        mInitialDelayMillis = max(0, delayTimeMillis)
        return this
    }

    /**
     * unit: millis
     */
    fun setPeriodMillis(periodMillis: Int): XYFutureTaskConfig {
        mPeriodMillis = max(0, periodMillis)
        return this
    }

    fun setDelayTimeInMillis(fixedDelayMillis: Int): XYFutureTaskConfig {
        mFixedDelayMillis = max(0, fixedDelayMillis)
        return this
    }

    fun recordTaskStack(): XYFutureTaskConfig {
        mRecordTaskStack = true
        return this
    }

    /**
     * set task stack
     */
    fun setTaskStack(taskStackStr: String): XYFutureTaskConfig {
        mTaskStackStr = taskStackStr
        return this
    }

    fun printTaskTime(): XYFutureTaskConfig {
        mPrintStackTime = true
        return this
    }

    /**
     * Zero or negative input is ignored and keeps the previous value; for example 200 becomes 500.
     */
    fun maxWaitTime(maxWaitTimeInMillis: Int): XYFutureTaskConfig {
        if (maxWaitTimeInMillis > 0) {
            // positive values below 500ms are raised to 500ms
            mMaxWaitTimeMillis = max(maxWaitTimeInMillis, 500)
        }
        return this
    }


    /**
     * A delay of zero or less runs execute at once on the calling thread; otherwise execute runs
     * when internalThreadHandler fires, so config changes made before then still apply. The
     * resulting task handle is not returned to the caller.
     */
    fun executeDelayed(delayedTimeMs: Long, task: (() -> Unit)) {
        if (delayedTimeMs <= 0) {
            execute(task)
        } else {
            LightExecutor.internalThreadHandler.postDelayed(
                {
                    execute(task)
                },
                delayedTimeMs
            )
        }
    }


    /**
     * 指定延迟多少毫秒执行任务
     */
    fun <V> executeDelayedWithResult(delayedTimeMs: Long, task: (() -> V)) {
        // Same timing rule as executeDelayed, but goes through executeWithResult.
        if (delayedTimeMs <= 0) {
            executeWithResult(task)
        } else {
            LightExecutor.internalThreadHandler.postDelayed(
                {
                    executeWithResult(task)
                },
                delayedTimeMs
            )
        }
    }


    /**
     * Wraps the lambda with the task name and priority and submits it together with the callback,
     * main-thread flag, reject listener and exception handler. A null pool lookup also fails the
     * is-check below and reaches the RuntimeException.
     */
    fun execute(task: () -> Unit): XYFutureTask<Unit> {
        val realThreadPool =
            mThreadPool ?: XYThreadHelper.getThreadPool(mThreadPoolName)
        if (realThreadPool is LightThreadPoolExecutor<*>) {
            val runnable = XYLambdaRunnable(task, mTaskName, mTaskPriority)
            // The callback is cast only when present, because casting null to the non-null
            // callback type would throw.
            val xyTask = if (mTaskCallback == null) {
                realThreadPool.execute(
                    runnable,
                    null,
                    mTaskPriority,
                    mCallbackOnMainThread,
                    mRejectTaskListener,
                    mExceptionHandler
                )
            } else {
                realThreadPool.execute(
                    runnable,
                    mTaskCallback as XYTaskCallback<Unit>,
                    mTaskPriority,
                    mCallbackOnMainThread,
                    mRejectTaskListener,
                    mExceptionHandler
                )
            }
            // Per-task options are applied to the task object the pool returned, after submission.
            configTask(xyTask)
            return xyTask
        } else {
            throw RuntimeException("in execute(), threadPool with name \"${mThreadPoolName}\" is not instance of LightThreadPoolExecutor, threadPool = $realThreadPool")
        }
    }

    /**
     * Same path as execute, but through a Callable, so the returned task carries the lambda's
     * result of type V.
     */
    fun <V> executeWithResult(task: () -> V): XYFutureTask<V> {
        val realThreadPool =
            mThreadPool ?: XYThreadHelper.getThreadPool(mThreadPoolName)
        if (realThreadPool is LightThreadPoolExecutor<*>) {
            val callable: Callable<V> = XYLambdaCallable(task, mTaskName, mTaskPriority)
            val xyTask = if (mTaskCallback == null) {
                realThreadPool.execute(
                    callable,
                    null,
                    mTaskPriority,
                    mCallbackOnMainThread,
                    mRejectTaskListener,
                    mExceptionHandler
                )
            } else {
                realThreadPool.execute(
                    callable,
                    mTaskCallback as XYTaskCallback<V>,
                    mTaskPriority,
                    mCallbackOnMainThread,
                    mRejectTaskListener,
                    mExceptionHandler
                )
            }
            configTask(xyTask)
            return xyTask
        } else {
            throw RuntimeException("in executeWithResult(), threadPool with name \"${mThreadPoolName}\" is not instance of LightThreadPoolExecutor, threadPool = $realThreadPool")
        }
    }


    /**
     * 若App在前台，则当App第一次进入后台时，把任务放到子线程执行；
     * 若App在后台，则直接放到子线程执行。
     */
    fun executeWhenAppBg(task: (() -> Unit)) {
        // isAppBg is read once here; if the app is in the foreground the action is registered with
        // ThreadPoolTaskManager instead of running.
        if (LightExecutor.isAppBg) {
            execute(task)
        } else {
            //若App在前台，则当App第一次进入后台时，把任务放到子线程执行
            ThreadPoolTaskManager.addAppBackgroundTaskOnce(this) {
                execute(task)
            }
        }
    }

    /**
     * Copies only the options that differ from their defaults onto the task.
     */
    private fun <V> configTask(xyTask: XYBaseTask<V>) {
        if (mPrintStackTime) {
            xyTask.printTaskTime()
        }

        // For example 800 is forwarded, while the default Int.MAX_VALUE is not.
        if (mMaxWaitTimeMillis in 1 until Int.MAX_VALUE) {
            xyTask.maxWaitTime(mMaxWaitTimeMillis)
        }

        if (mLongTaskThresholdInMs > 0) {
            xyTask.setLongTaskThreshold(mLongTaskThresholdInMs)
        }

        mLongTaskCallback?.let {
            xyTask.setLongTaskCallback(it)
        }
        // An explicit stack string takes precedence, so recordTaskStack is applied only when no
        // such string has been set.
        if (mTaskStackStr != "empty_stack" && mTaskStackStr.isNotEmpty()) {
            xyTask.setTaskStack(mTaskStackStr)
        } else if (mRecordTaskStack) {
            xyTask.recordTaskStack()
        }
    }


}
