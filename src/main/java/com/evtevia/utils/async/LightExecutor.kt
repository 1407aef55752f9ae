/*
 * Routes work to the shared pools in XYThreadPools, to the main thread, to a scheduled pool and to
 * two private HandlerThreads. Calls pass through layers. Overloads that take a task name with a
 * Runnable or lambda wrap it into an XYRunnable or XYCallable and forward to one core overload per
 * pool. The TaskType methods choose among those cores with a when. The first access to the object
 * starts both HandlerThreads, and init must then run once to store the flags, the callback and the
 * main message queue before idle posting or the callback is used. Tasks can also wait for first
 * screen or app background, and Runnables posted by postOnThread are mapped to task ids so they
 * can be cancelled.
 */
package com.evtevia.utils.async

import android.app.Application
import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.util.Log

import com.evtevia.thread_lib.apm.ThreadLibCallback
import com.evtevia.thread_lib.apm.task_info.TaskMonitor
import com.evtevia.thread_lib.callback.AppLifecycle
import com.evtevia.thread_lib.callback.FirstScreenManager
import com.evtevia.thread_lib.config.ThreadPoolConfig
import com.evtevia.thread_lib.config.ThreadPoolConfigManager
import com.evtevia.thread_lib.model.XYTaskPriority
import com.evtevia.thread_lib.rxjava_compat.XhsExecutorScheduler
import com.evtevia.thread_lib.task.TaskType
import com.evtevia.thread_lib.task.ThreadPoolTaskManager
import com.evtevia.thread_lib.task.XYBaseTask
import com.evtevia.thread_lib.task.XYFutureTask
import com.evtevia.thread_lib.task.XYFutureTaskConfig
import com.evtevia.thread_lib.task.XYScheduledFutureTask
import com.evtevia.thread_lib.task.XYTaskCallback
import com.evtevia.thread_lib.thread_pool.LightThreadPoolExecutor
import com.evtevia.thread_lib.thread_pool.XYExecutors
import com.evtevia.thread_lib.thread_pool.XYThreadPools
import com.evtevia.thread_lib.utils.ThreadLibSp
import com.evtevia.thread_lib.utils.XYThreadHelper
import com.evtevia.thread_lib.utils.XYThreadUtils
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.ThreadLibInitParams
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.conts.RunType
import com.evtevia.utils.async.run.task.XYCallable
import com.evtevia.utils.async.run.task.XYCallableWrapper
import com.evtevia.utils.async.run.task.XYLambdaCallable
import com.evtevia.utils.async.run.task.XYLambdaRunnable
import com.evtevia.utils.async.run.task.XYRunnable
import com.evtevia.utils.async.run.task.XYRunnableWrapper

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Kotlin object, so all state here is process-wide; its property initializers and init block run
 * in source order on first access, on whatever thread touches it first.
 */
object LightExecutor {
    /**
     * Started in the init block; its Handler times the delays of executeDelay(task, taskType,
     * delay) and executeDelayOnNewThread, so those tasks wait on this one thread before reaching
     * any pool, and a slow callback on it holds up every later one.
     */
    @JvmStatic
    private val internalHandlerThread: HandlerThread = HandlerThread(
        "internal_handlerthread"
    )
    /**
     * Started together with the internal thread and reachable only through commonThreadHandler;
     * every caller shares this single thread, so its messages run one at a time.
     */
    @JvmStatic
    private val commonHandlerThread = HandlerThread("common_handlerthread")
    /**
     * Bound to the main Looper as soon as the object initializes, so it works even before init();
     * the main-thread post, postDelayed, idle-delay and ui methods all send through this instance.
     */
    @JvmStatic
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Same instance as mainHandler, not a second Handler, so a callback posted through one can be
     * removed through the other.
     */
    @JvmStatic
    val UIHandler = mainHandler
    /**
     * A val with no initializer, assigned exactly once in the init block after its thread has
     * started.
     */
    @JvmStatic
    internal val internalThreadHandler: Handler
    @JvmStatic
    val commonThreadHandler: Handler

    /**
     * Both postIdleOnMainThread overloads read this, so postIdle and the postIdleDelayed methods
     * also depend on init having run before their callbacks fire.
     */
    lateinit var mainThreadQueue: MessageQueue

    init {
        // start() has to come before reading looper: HandlerThread.getLooper returns null for a
        // thread that is not alive, and building a Handler on a null Looper throws.
        internalHandlerThread.start()
        internalThreadHandler = Handler(internalHandlerThread.looper)
        // Same start-then-bind order; getLooper blocks until the new thread has prepared its
        // Looper, so the Handler is never bound to a thread that is half ready.
        commonHandlerThread.start()
        commonThreadHandler = Handler(commonHandlerThread.looper)
        (AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor).apply {
            // The shared AsyncTask pool is cast to ThreadPoolExecutor here.
            // allowCoreThreadTimeOut(true) throws IllegalArgumentException when keep-alive is not
            // positive, hence the guard. The time is read in whole seconds, so a 500 ms keep-alive
            // reads as 0 and the call is skipped as well.
            if (getKeepAliveTime(TimeUnit.SECONDS) > 0L) {
                allowCoreThreadTimeOut(true)
            }
        }
    }

    /**
     * Returns the calling thread's queue, falling back to the main queue on threads without a
     * Looper. It is read again on every access, so subscribeIdle reads it once and removes from
     * the same queue it added to.
     */
    private val queue: MessageQueue
        get() {
            return Looper.myLooper()?.queue ?: mainHandler.looper.queue
        }

    /**
     * Call once at startup; a second call registers AppLifecycle a second time and overwrites
     * every stored value. Order matters inside: the Application is stored before lifecycle
     * callbacks are registered through XYUtilsCenter, and TaskMonitor.init runs last.
     */
    fun init(application: Application, threadLibInitParams: ThreadLibInitParams) {
        XYUtilsCenter.isDebug = threadLibInitParams.isDebugMode
        XYUtilsCenter.isDebugApp = threadLibInitParams.isDebugApp
        if (XYUtilsCenter.isDebug) {
            // These locals shadow the fields of the same name and read the params directly; the
            // fields are not assigned until further down, so on a first call they still hold 0 at
            // this point.
            var configFlag = threadLibInitParams.configFlag
            var expFlag = threadLibInitParams.expFlag
            XhsThreadLog.d(
                "LightExecutor.init(), threadLibInitParams = $threadLibInitParams, configFlag = $configFlag, expFlag = $expFlag")
        }else{
            XhsThreadLog.i("XYUtilsCenter.isDebugApp = ${XYUtilsCenter.isDebugApp}, XYUtilsCenter.isDebug = ${XYUtilsCenter.isDebug}")
        }

        // threadLibInitParams and threadLibCallback are lateinit; any read of either before this
        // point throws UninitializedPropertyAccessException.
        this.threadLibInitParams = threadLibInitParams
        threadLibCallback = threadLibInitParams.callback
        // The main Looper's queue is stored, whichever thread calls init. The
        // postIdleOnMainThread methods register on this queue. Until init runs they fail,
        // because mainThreadQueue is lateinit.
        mainThreadQueue = Looper.getMainLooper().queue
        // Copied once from the params; changing the params object afterwards does not reach these
        // fields.
        configFlag = threadLibInitParams.configFlag
        expFlag = threadLibInitParams.expFlag
        // Computed from expFlag: any positive value turns it on, e.g. expFlag 0 or -1 gives false
        // and 2 gives true.
        useThreadOpt = expFlag > 0
        XYUtilsCenter.application = application
        // Registers through XYUtilsCenter.application, which was set on the line above, so these
        // two lines must keep this order.
        XYUtilsCenter.application.registerActivityLifecycleCallbacks(AppLifecycle)
        XYUtilsCenter.callbackOpt = threadLibInitParams.expOptCallback
        AppLifecycle.mMainActivityFullName = threadLibInitParams.mainActivityFullName
        // Opens the app-private SharedPreferences file thread_lib and hands it to ThreadLibSp for
        // the rest of the library to use.
        ThreadLibSp.threadLibSp = application.getSharedPreferences("thread_lib", Context.MODE_PRIVATE)

        // Logs again once useThreadOpt has been derived, so that value is included; release builds
        // log only the info line at the start of the method.
        if (XYUtilsCenter.isDebug) {
            var configFlag = threadLibInitParams.configFlag
            var expFlag = threadLibInitParams.expFlag
            XhsThreadLog.d(
                "LightExecutor.init(), threadLibInitParams = $threadLibInitParams, configFlag = $configFlag, expFlag = $expFlag, useThreadOpt = $useThreadOpt"
            )
        }

        // Runs after the fields, the Application and the preferences are all in place.
        TaskMonitor.init()
    }


    @JvmField
    @Volatile
    var configFlag = 0
    /**
     * useThreadOpt is derived from this only inside init, so a later write to expFlag leaves
     * useThreadOpt unchanged.
     */
    @JvmField
    @Volatile
    var expFlag = 0
    @JvmField
    @Volatile
    var useThreadOpt = false
    lateinit var threadLibCallback: ThreadLibCallback


    @Volatile
    var reportThreadApm = false
    @Volatile
    var reportThreadPoolApm = false
    @JvmField
    @Volatile
    var mainProcessPid = 0
    var THREAD_LIB_VERSION_CODE = 3
    lateinit var threadLibInitParams: ThreadLibInitParams
    @JvmField
    @Volatile
    var isMainProcess = false
    @JvmField
    @Volatile
    var use_new_thread_lib = true
    @JvmField
    @Volatile
    var isAppBg = false
    /**
     * Read from SystemClock.uptimeMillis when the object first initializes, not when init() runs;
     * uptime stops during deep sleep, so differences taken against it exclude sleep time.
     */
    var appStartTime = SystemClock.uptimeMillis()
    /**
     * Weak keys let an entry vanish once the caller's Runnable is no longer strongly reachable, so
     * recording a Runnable here never keeps it alive on its own.
     */
    private val weakTaskIdMap = WeakHashMap<Runnable, Int>()
    /**
     * postOnThread and cancelTask can run on different threads, and WeakHashMap is not
     * thread-safe, so every access in this object goes through this synchronized view and never
     * through weakTaskIdMap directly.
     */
    private val safeTaskIdMap: MutableMap<Runnable, Int> = Collections.synchronizedMap(weakTaskIdMap)

    internal var enableThreadRename = true
    internal var threadPoolConfig: ThreadPoolConfig = ThreadPoolConfig()


    /**
     * The idle handler is registered when this method is called, not when someone subscribes;
     * PublishSubject delivers only to current subscribers, so if the queue goes idle before
     * subscription the single signal is lost.
     */
    @Deprecated("subscribeIdle方法已过时，不要使用，否则无法通过lint检测")
    @JvmStatic
    fun subscribeIdle(): Observable<Unit> {
        val subject = PublishSubject.create<Unit>()
        val r = Runnable { subject.onNext(Unit) }
        val idleHandler: MessageQueue.IdleHandler =
            MessageQueue.IdleHandler {
                r.run()
                // Returning false removes the idle handler after its first run, so the Observable
                // emits at most one Unit and never completes.
                false
            }
        // On a thread without a Looper this falls back to the main queue, and the signal is then
        // emitted on the main thread rather than the caller's.
        val idleQueue = queue
        idleQueue.addIdleHandler(idleHandler)
        // Disposing after the handler has already run is harmless, because removeIdleHandler
        // ignores a handler that is not registered.
        return subject.doOnDispose { idleQueue.removeIdleHandler(idleHandler) }
    }

    @Deprecated("execute方法已过时，不要使用，否则无法通过lint检测。请使用LightExecutor.executeXxx()方法替换，比如使用LightExecutor.executeComputation()，明确指明任务类型")
    @JvmStatic
    fun execute(task: XYRunnable, runType: RunType = RunType.IO) {
        // Picks the pool for runType through XYThreadHelper and submits with no callback at NORMAL
        // priority; the returned future is discarded, so the task cannot be cancelled through it.
        XYThreadHelper.getThreadPool(runType).execute(task, null, XYTaskPriority.NORMAL)
    }

    @Deprecated("executeIO方法已过时，不要使用，否则无法通过lint检测。请使用LightExecutor.executeShortIO()/LightExecutor.executeLongIO()方法替换")
    @JvmStatic
    fun executeIO(task: XYRunnable) {
        execute(task, RunType.IO)
    }


    @Deprecated("submit方法已过时，不要使用，否则无法通过lint检测。请使用LightExecutor.executeXxx()方法替换")
    @JvmStatic
    fun submit(runnable: XYRunnable, runType: RunType): XYFutureTask<Unit> {
        // Same lookup and arguments as execute, but the future is returned to the caller.
        return XYThreadHelper.getThreadPool(runType).execute(runnable, null, XYTaskPriority.NORMAL)
    }

    @Deprecated("submit方法已过时，不要使用，否则无法通过lint检测。请使用LightExecutor.executeXxx()方法替换")
    @JvmStatic
    fun <V> submit(callable: XYCallable<V>, runType: RunType): XYFutureTask<V> {
        // Uses the pool's single-argument execute, so callback, priority and main-thread delivery
        // follow that overload's own defaults rather than the values used by the Runnable form.
        return XYThreadHelper.getThreadPool(runType).execute(callable)
    }

    @JvmStatic
    fun createHandlerThread(threadName: String, priority: Int = 10): HandlerThread {
        // The thread is returned unstarted; the caller must start() it before using its looper and
        // quit it when finished, as this object keeps no reference to it.
        return HandlerThread(threadName, priority)
    }


    @Deprecated("single()方法已过时，不要使用，否则无法通过lint检测")
    @JvmStatic
    fun single(): Scheduler {
        // RxJava's own shared single-thread scheduler, outside this library's pools.
        return Schedulers.single()
    }

    /**
     * 仅仅用于串行任务
     */
    @JvmStatic
    fun serial(): Scheduler {
        // Each scheduler factory here builds a new XhsExecutorScheduler per call but wraps a
        // shared pool from XYThreadPools, so schedulers obtained separately still compete for the
        // same threads.
        return XhsExecutorScheduler(XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SERIAL, false)
    }

    @JvmStatic
    fun bg(): Scheduler {
        // Wraps the background pool, the same one executeBackground submits to.
        return XhsExecutorScheduler(XYThreadPools.THREAD_POOL_EXECUTOR_FOR_BG, false)
    }

    @Deprecated("io()方法已过时，不要使用，否则无法通过lint检测。可以用shortIo()或者longIo()代替")
    @JvmStatic
    fun io(): Scheduler {
        // Wraps the same short-IO pool as shortIo(), so the two are interchangeable.
        return XhsExecutorScheduler(XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SHORT_IO, false)
    }

    @JvmStatic
    fun shortIo(): Scheduler {
        // Same pool as executeShortIO and postOnThread.
        return XhsExecutorScheduler(XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SHORT_IO, false)
    }

    @JvmStatic
    fun longIo(): Scheduler {
        // Same pool as executeLongIO.
        return XhsExecutorScheduler(XYThreadPools.THREAD_POOL_EXECUTOR_FOR_LONG_IO, false)
    }

    @JvmStatic
    fun computation(): Scheduler {
        // Same pool as executeCompute.
        return XhsExecutorScheduler(XYThreadPools.THREAD_POOL_EXECUTOR_FOR_COMPUTE, false)
    }

    @JvmStatic
    fun immediate(): Scheduler {
        // Same pool as executeImmediate, apart from executeImmediate(command), which looks its
        // pool up through XYThreadHelper.
        return XhsExecutorScheduler(XYThreadPools.THREAD_POOL_EXECUTOR_FOR_IMMEDIATE, false)
    }

    @JvmStatic
    fun newThread(): Scheduler {
        // Same pool as executeOnNewThread and the delayed new-thread methods.
        return XhsExecutorScheduler(XYThreadPools.THREAD_POOL_EXECUTOR_FOR_NEW_THREAD_TASK, false)
    }

    @JvmStatic
    fun network(): Scheduler {
        // Wraps THREAD_POOL_EXECUTOR_FOR_SKYNET, which no execute* method in this object submits
        // to directly.
        return XhsExecutorScheduler(XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SKYNET, false)
    }

    @JvmStatic
    fun createScheduler(threadPool: LightThreadPoolExecutor<*>): Scheduler {
        // Lets Rx work run on a pool of the caller's choosing, such as one also used with
        // executeOnThreadPool.
        return XhsExecutorScheduler(threadPool, false)
    }

    /**
     * 此方法已经过时，不要使用。
     */
    @Deprecated("createScheduler()方法已过时，不要使用，否则无法通过lint检测")
    @JvmStatic
    fun createScheduler(): Scheduler {
        // Returns a scheduler on the short-IO pool, identical to shortIo().
        return XhsExecutorScheduler(XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SHORT_IO, false)
    }

    /**
     * 此方法已经过时，不要使用。
     */
    @Deprecated("createHighScheduler()方法已过时，不要使用，否则无法通过lint检测")
    @JvmStatic
    fun createHighScheduler(): Scheduler {
        // Identical to immediate(): both wrap the immediate pool.
        return XhsExecutorScheduler(XYThreadPools.THREAD_POOL_EXECUTOR_FOR_IMMEDIATE, false)
    }




    /**
     * Name-plus-Runnable form: XYRunnableWrapper attaches taskName to the Runnable and the call
     * lands in the XYRunnable overload, which submits to the serial pool. The other pool families
     * below follow the same wrap-then-delegate shape.
     */
    @JvmStatic
    fun executeSerial(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeSerial(
            XYRunnableWrapper(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    /**
     * callback, priority and callbackOnMainThread are passed through unchanged to the background
     * pool's four-argument execute.
     */
    @JvmStatic
    fun executeBackground(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeBackground(
            XYRunnableWrapper(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    /**
     * Short-IO pool; postOnThread submits through this overload and keeps the returned task id.
     */
    @JvmStatic
    fun executeShortIO(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeShortIO(
            XYRunnableWrapper(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun executeLongIO(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeLongIO(
            XYRunnableWrapper(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun executeCompute(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeCompute(
            XYRunnableWrapper(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun executeImmediate(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeImmediate(
            XYRunnableWrapper(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun executeOnNewThread(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeOnNewThread(
            XYRunnableWrapper(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    /**
     * Goes to the scheduled pool with the delay in milliseconds and returns an
     * XYScheduledFutureTask, unlike executeDelay(task, taskType, delay), which times the delay on
     * the internal handler thread and returns nothing.
     */
    @JvmStatic
    fun executeDelay(
        taskName: String,
        task: Runnable,
        delayMillis: Long
    ): XYScheduledFutureTask<Unit> {
        return executeDelay(XYRunnableWrapper(task, taskName), delayMillis)
    }

    /**
     * Both values are passed to the scheduled pool as milliseconds.
     */
    @JvmStatic
    fun executeAtFixedRate(
        taskName: String,
        task: Runnable,
        initialDelayMillis: Long,
        periodMillis: Long
    ): XYScheduledFutureTask<Unit> {
        return executeAtFixedRate(XYRunnableWrapper(task, taskName), initialDelayMillis, periodMillis)
    }

    /**
     * delayMillis defaults to 0, so unless it is given the gap between runs passed to the
     * scheduled pool is zero.
     */
    @JvmStatic
    fun executeWithFixedDelay(
        taskName: String,
        task: Runnable,
        initialDelayMillis: Long,
        delayMillis: Long = 0
    ): XYScheduledFutureTask<Unit> {
        return executeWithFixedDelay(XYRunnableWrapper(task, taskName), initialDelayMillis, delayMillis)
    }

    /**
     * Lambda shortcut that forwards to the five-argument lambda overload with a null callback,
     * NORMAL priority and callbackOnMainThread true.
     */
    @JvmStatic
    fun executeSerial(
        taskName: String,
        task: () -> Unit
    ): XYFutureTask<Unit> {
        return executeSerial(taskName, task, null, XYTaskPriority.NORMAL, true)
    }

    /**
     * XYLambdaCallable keeps the lambda's return value, so the future is typed R; the Unit
     * overloads use XYLambdaRunnable instead.
     */
    @JvmStatic
    fun <R> executeSerialWithResult(
        taskName: String,
        task: () -> R
    ): XYFutureTask<R> {
        return executeSerial(
            XYLambdaCallable(task, taskName),
            null,
            XYTaskPriority.NORMAL,
            true
        )
    }

    /**
     * XYLambdaRunnable adapts the lambda and carries taskName, and the XYRunnable core overload
     * then submits it to the serial pool.
     */
    @JvmStatic
    fun executeSerial(
        taskName: String,
        task: () -> Unit,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeSerial(
            XYLambdaRunnable(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun executeBackground(
        taskName: String,
        task: () -> Unit
    ): XYFutureTask<Unit> {
        return executeBackground(taskName, task, null, XYTaskPriority.NORMAL, true)
    }

    @JvmStatic
    fun executeBackground(
        taskName: String,
        task: () -> Unit,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeBackground(
            XYLambdaRunnable(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }


    /**
     * Result-carrying form on the background pool, built the same way as executeSerialWithResult.
     */
    @JvmStatic
    fun <R> executeBackgroundlWithResult(
        taskName: String,
        task: () -> R
    ): XYFutureTask<R> {
        return executeBackground(
            XYLambdaCallable(task, taskName),
            null,
            XYTaskPriority.NORMAL, true
        )
    }

    @JvmStatic
    fun executeShortIO(
        taskName: String,
        task: () -> Unit
    ): XYFutureTask<Unit> {
        return executeShortIO(
            taskName, task,
            null, XYTaskPriority.NORMAL, true
        )
    }

    @JvmStatic
    fun executeShortIO(
        taskName: String,
        task: () -> Unit,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {

        return executeShortIO(
            XYLambdaRunnable(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun <R> executeShortIOWithResult(
        taskName: String,
        task: () -> R
    ): XYFutureTask<R> {
        return executeShortIO(
            XYLambdaCallable(task, taskName),
            null,
            XYTaskPriority.NORMAL, true
        )
    }

    @JvmStatic
    fun executeLongIO(
        taskName: String,
        task: () -> Unit
    ): XYFutureTask<Unit> {
        return executeLongIO(
            taskName, task,
            null, XYTaskPriority.NORMAL, true
        )
    }


    @JvmStatic
    fun executeLongIO(
        taskName: String,
        task: () -> Unit,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeLongIO(
            XYLambdaRunnable(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun <R> executeLongIOWithResult(
        taskName: String,
        task: () -> R
    ): XYFutureTask<R> {
        return executeLongIO(
            XYLambdaCallable(task, taskName),
            null,
            XYTaskPriority.NORMAL, true
        )
    }

    @JvmStatic
    fun executeCompute(
        taskName: String,
        task: () -> Unit
    ): XYFutureTask<Unit> {
        return executeCompute(
            taskName, task,
            null, XYTaskPriority.NORMAL, true
        )
    }

    @JvmStatic
    fun executeCompute(
        taskName: String,
        task: () -> Unit,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeCompute(
            XYLambdaRunnable(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun <R> executeComputeWithResult(
        taskName: String,
        task: () -> R
    ): XYFutureTask<R> {
        return executeCompute(
            XYLambdaCallable(task, taskName),
            null,
            XYTaskPriority.NORMAL,
            true
        )
    }

    @JvmStatic
    fun executeImmediate(
        taskName: String,
        task: () -> Unit
    ): XYFutureTask<Unit> {
        return executeImmediate(
            taskName, task,
            null, XYTaskPriority.NORMAL, true
        )
    }

    @JvmStatic
    fun executeImmediate(
        taskName: String,
        task: () -> Unit,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeImmediate(
            XYLambdaRunnable(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun <R> executeImmediateWithResult(
        taskName: String,
        task: () -> R
    ): XYFutureTask<R> {
        return executeImmediate(
            XYLambdaCallable(task, taskName),
            null,
            XYTaskPriority.NORMAL,
            true
        )
    }

    @JvmStatic
    fun executeOnNewThread(
        taskName: String,
        task: () -> Unit
    ): XYFutureTask<Unit> {
        return executeOnNewThread(
            taskName,
            task,
            null,
            XYTaskPriority.NORMAL,
            true
        )
    }

    @JvmStatic
    fun executeOnNewThread(
        taskName: String,
        task: () -> Unit,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return executeOnNewThread(
            XYLambdaRunnable(task, taskName),
            callback, priority, callbackOnMainThread
        )
    }

    /**
     * Result-carrying form on the new-thread pool; because it goes through the XYCallable core,
     * every call also writes a verbose log line.
     */
    @JvmStatic
    fun <R> executeOnNewThreadWithResult(
        taskName: String,
        task: () -> R
    ): XYFutureTask<R> {
        return executeOnNewThread(
            XYLambdaCallable(task, taskName),
            null,
            XYTaskPriority.NORMAL,
            true
        )
    }

    /**
     * The lambda is the last parameter so it can be passed as a trailing block; the delay is
     * handled by the scheduled pool.
     */
    @JvmStatic
    fun executeDelay(
        taskName: String,
        delayMillis: Long,
        task: () -> Unit
    ): XYScheduledFutureTask<Unit> {
        return executeDelay(XYLambdaRunnable(task, taskName), delayMillis)
    }

    @JvmStatic
    fun executeAtFixedRate(
        taskName: String,
        initialDelayMillis: Long,
        periodMillis: Long, task: () -> Unit
    ): XYScheduledFutureTask<Unit> {
        return executeAtFixedRate(
            XYLambdaRunnable(task, taskName),
            initialDelayMillis,
            periodMillis
        )
    }

    /**
     * delayMillis defaults to 0L and sits before the lambda, so a trailing block with only
     * initialDelayMillis gets a zero gap between runs.
     */
    @JvmStatic
    fun executeWithFixedDelay(
        taskName: String,
        initialDelayMillis: Long,
        delayMillis: Long = 0L,
        task: () -> Unit
    ): XYScheduledFutureTask<Unit> {
        return executeWithFixedDelay(
            XYLambdaRunnable(task, taskName),
            initialDelayMillis, delayMillis
        )
    }


    /**
     * Submits to a pool supplied by the caller with no callback and NORMAL priority; the
     * three-argument execute is used, so main-thread callback delivery is left to that pool
     * method.
     */
    fun executeOnThreadPool(
        taskName: String,
        threadPool: LightThreadPoolExecutor<*>,
        task: () -> Unit
    ): XYFutureTask<Unit> {
        return threadPool.execute(
            XYLambdaRunnable(task, taskName),
            null,
            XYTaskPriority.NORMAL
        )
    }

    /**
     * Runnable variant; XYRunnableWrapper attaches taskName before submission.
     */
    fun executeOnThreadPool(
        taskName: String,
        threadPool: LightThreadPoolExecutor<*>,
        r: Runnable
    ): XYFutureTask<Unit> {
        return threadPool.execute(XYRunnableWrapper(r, taskName), null, XYTaskPriority.NORMAL)
    }


    /**
     * Callable variant, the only executeOnThreadPool form that forwards a callback;
     * XYCallableWrapper attaches taskName, and the future carries the callable's V.
     */
    fun <V> executeOnThreadPool(
        taskName: String,
        threadPool: LightThreadPoolExecutor<*>,
        callable: Callable<V>, callback: XYTaskCallback<V>? = null
    ): XYFutureTask<V> {
        return threadPool.execute(XYCallableWrapper(callable, taskName), callback, XYTaskPriority.NORMAL)
    }

    /**
     * Builds a fresh fixed pool on every call, named by the literal shown rather than by taskName,
     * with coreThreadPoolSize core threads, then submits one task to it.
     */
    fun executeOnFixedThreadPoolOnlyForTest(
        taskName: String,
        coreThreadPoolSize: Int,
        task: () -> Unit
    ): XYFutureTask<Unit> {
        val threadPool =
            XYExecutors.newFixedThreadPoolOnlyForTest("aaaa", coreThreadPoolSize)
        return threadPool.execute(
            XYLambdaRunnable(task, taskName),
            null,
            XYTaskPriority.NORMAL
        )
    }

    @Deprecated("executeSerial方法已过时，不要使用，否则无法通过lint检测。可以使用其它LightExecutor.executeSerial()方法替换")
    @JvmStatic
    fun executeSerial(taskName: String, task: XYRunnable) {
        executeSerial(task, null, XYTaskPriority.NORMAL, true)
    }

    /**
     * Core serial entry for Runnable tasks: the name, lambda and Java-facing serial overloads all
     * end here and pass their four arguments straight to the serial pool.
     */
    @JvmStatic
    fun executeSerial(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SERIAL.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    /**
     * Core background entry for Runnable tasks; executeWhenAppBg and TaskType.BG reach the
     * background pool through here.
     */
    @JvmStatic
    fun executeBackground(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_BG.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    /**
     * Core short-IO entry for Runnable tasks; TaskType.SHORT_IO and postOnThread both end here.
     */
    @JvmStatic
    fun executeShortIO(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SHORT_IO.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    /**
     * Returns nothing, so the future from the pool is dropped; TaskType.LONG_IO resolves to this
     * overload, and executeLongIO_2 is the one-argument form that returns the future.
     */
    @JvmStatic
    fun executeLongIO(task: XYRunnable) {
        executeLongIO(task, null, XYTaskPriority.NORMAL, true)
    }


    @JvmStatic
    fun executeLongIO(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_LONG_IO.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun executeCompute(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_COMPUTE.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    /**
     * Unlike executeImmediate_2, this goes through the deprecated execute with RunType.IMMEDIATE,
     * so the pool comes from XYThreadHelper and no future is returned; TaskType.IMMEDIATE in
     * execute(task, taskType) lands here.
     */
    @JvmStatic
    fun executeImmediate(command: XYRunnable) {
        execute(command, RunType.IMMEDIATE)
    }

    @JvmStatic
    fun executeImmediate(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_IMMEDIATE.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    /**
     * Core new-thread entry for Runnable tasks; executeDelayOnNewThread and TaskType.NEW_THREAD
     * end up here.
     */
    @JvmStatic
    fun executeOnNewThread(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<Unit> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_NEW_THREAD_TASK.execute(
            task, callback,
            priority, callbackOnMainThread
        )
    }

    /**
     * delayMillis defaults to 0, so a call without it still passes through the scheduled pool
     * rather than an ordinary one.
     */
    @JvmStatic
    fun executeDelay(
        task: XYRunnable,
        delayMillis: Long = 0,
    ): XYScheduledFutureTask<Unit> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SCHEDULED.schedule(
            task,
            delayMillis, TimeUnit.MILLISECONDS
        )
    }

    /**
     * Repeating schedule on the same scheduled pool; both times are in milliseconds.
     */
    @JvmStatic
    fun executeAtFixedRate(
        task: XYRunnable,
        initialDelayMillis: Long,
        periodMillis: Long
    ): XYScheduledFutureTask<Unit> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SCHEDULED.scheduleAtFixedRate(
            task,
            initialDelayMillis,
            periodMillis,
            TimeUnit.MILLISECONDS
        )
    }

    @JvmStatic
    fun executeWithFixedDelay(
        task: XYRunnable,
        initialDelayMillis: Long,
        delayMillis: Long
    ): XYScheduledFutureTask<Unit> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SCHEDULED.scheduleWithFixedDelay(
            task,
            initialDelayMillis, delayMillis, TimeUnit.MILLISECONDS)
    }


    /**
     * 当APP退到后台时执行退出一次这个任务。
     * 如果APP已经处于后台，则不会重复执行
     */
    @JvmStatic
    fun executeWhenAppBg(taskName: String, task: () -> Unit) {
        // isAppBg is read once. When it is already true, the lambda goes to the background pool at
        // once and nothing is registered. Otherwise a one-shot XYRunnable is registered whose
        // execute only hands the lambda to the background pool, so the thread that triggers it
        // does not run the work itself.
        if (isAppBg) {
            executeBackground(taskName, task)
        } else {
            ThreadPoolTaskManager.addAppBackgroundTaskOnce(object : XYRunnable(taskName) {
                override fun execute() {
                    executeBackground(taskName, task)
                }
            })
        }
    }

    /**
     * 当APP退到后台时执行退出一次这个任务。
     * 如果APP已经处于后台，则不会重复执行
     */
    @JvmStatic
    fun executeWhenAppBg(taskName: String, taskType: TaskType, task: () -> Unit) {
        if (isAppBg) {
            // Routed through execute(task, taskType), so TaskType.MAIN_THREAD posts to the main
            // thread and an unsupported type throws here, on the caller's thread.
            execute(XYRunnableWrapper(task, taskName), taskType)
        } else {
            ThreadPoolTaskManager.addAppBackgroundTaskOnce(object : XYRunnable(taskName) {
                override fun execute() {
                    // Qualified with LightExecutor so the call reaches this object's TaskType
                    // dispatcher rather than the anonymous XYRunnable's own execute member.
                    LightExecutor.execute(XYRunnableWrapper(task, taskName), taskType)
                }
            })
        }
    }

    /**
     * 当APP退到后台时执行退出一次这个任务。
     * 如果APP已经处于后台，则会马上执行一次
     */
    @JvmStatic
    fun executeWhenAppBgForever(taskName: String, task: () -> Unit) {
        // There is no else branch: when already in background the task runs now and is also
        // registered for every later background transition. For example, called while backgrounded
        // it runs once immediately, then once more each time the app goes to background again.
        if (isAppBg) {
            executeBackground(taskName, task)
        }
        ThreadPoolTaskManager.addAppBackgroundTaskForever(object : XYRunnable(taskName) {
            override fun execute() {
                executeBackground(taskName, task)
            }
        })
    }

    /**
     * 当APP退到后台时执行退出一次这个任务。
     * 如果APP已经处于后台，则会马上执行一次
     */
    @JvmStatic
    fun executeWhenAppBgForever(taskName: String, taskType: TaskType, task: () -> Unit) {
        // Same run-now-and-register pattern, with the target chosen by taskType; if execute
        // rejects taskType while backgrounded, the throw happens before registration, so nothing
        // is registered.
        if (isAppBg) {
            execute(XYRunnableWrapper(task, taskName), taskType)
        }
        ThreadPoolTaskManager.addAppBackgroundTaskForever(object : XYRunnable(taskName) {
            override fun execute() {
                LightExecutor.execute(XYRunnableWrapper(task, taskName), taskType)
            }
        })
    }


    /**
     * Callable core for the serial pool; every XYCallable serial overload and
     * executeSerialWithResult end here.
     */
    @JvmStatic
    fun <V> executeSerial(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<V> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SERIAL.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun <V> executeBackground(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<V> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_BG.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun <V> executeShortIO(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<V> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SHORT_IO.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun <V> executeLongIO(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<V> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_LONG_IO.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun <V> executeCompute(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<V> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_COMPUTE.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun <V> executeImmediate(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<V> {
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_IMMEDIATE.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }

    @JvmStatic
    fun <V> executeOnNewThread(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>? = null,
        priority: XYTaskPriority = XYTaskPriority.NORMAL,
        callbackOnMainThread: Boolean = true
    ): XYFutureTask<V> {
        // Writes a verbose log line on every submission through this overload, including every
        // call of executeOnNewThreadWithResult.
        Log.v("XhsThread", "executeOnNewThread-1")
        return XYThreadPools.THREAD_POOL_EXECUTOR_FOR_NEW_THREAD_TASK.execute(
            task,
            callback, priority, callbackOnMainThread
        )
    }


    /**
     * post, postDelayed and postIdle are aliases that always target the main thread, not the
     * calling thread's Looper.
     */
    @JvmStatic
    fun post(r: Runnable) {
        postOnMainThread(r)
    }

    @JvmStatic
    fun postDelayed(r: Runnable, delayMillis: Long) {
        postDelayedOnMainThread(r, delayMillis)
    }

    @JvmStatic
    fun postIdle(r: Runnable) {
        postIdleOnMainThread(r)
    }

    /**
     * mainHandler.post returns false when the main Looper is quitting; that result is dropped
     * here.
     */
    @JvmStatic
    fun postOnMainThread(r: Runnable) {
        mainHandler.post(r)
    }

    @JvmStatic
    fun postDelayedOnMainThread(r: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(r, delayMillis)
    }

    /**
     * The lambda is wrapped in a new Runnable on each call, so it cannot later be removed with
     * mainHandler.removeCallbacks; the Runnable overload posts the caller's own object, which can
     * be.
     */
    @JvmStatic
    fun postDelayedOnMainThread(delayMillis: Long, r: () -> Unit) {
        mainHandler.postDelayed(
            {
                r.invoke()
            },
            delayMillis
        )
    }

    /**
     * If the first screen has shown, this posts to the main thread now. Otherwise it wraps r as a
     * task named mainTask and queues it with FirstScreenManager as MAIN_THREAD with zero delay,
     * leaving the release timing to that manager.
     */
    @JvmStatic
    fun postAfterFirstScreen(r: Runnable) {
        if (FirstScreenManager.hasFirstScreenShown) {
            postOnMainThread(r)
        } else {
            val mainTask = XYRunnableWrapper(r,"mainTask")
            FirstScreenManager.addPendingTask(mainTask, TaskType.MAIN_THREAD, 0)
        }
    }

    /**
     * Wraps the lambda in XYLambdaRunnable on both branches, so the posted object is a new one
     * either way.
     */
    @JvmStatic
    fun postAfterFirstScreen(r: () -> Unit) {
        if (FirstScreenManager.hasFirstScreenShown) {
            postOnMainThread(XYLambdaRunnable(r, "mainTask"))
        } else {
            val mainTask = XYLambdaRunnable(r, "mainTask")
            FirstScreenManager.addPendingTask(mainTask, TaskType.MAIN_THREAD, 0)
        }
    }

    /**
     * After first screen the delay starts now, on the main handler; before it, delayMillis travels
     * with the pending task to FirstScreenManager.
     */
    @JvmStatic
    fun postDelayedAfterFirstScreen(r: () -> Unit, delayMillis: Long) {
        if (FirstScreenManager.hasFirstScreenShown) {
            postDelayedOnMainThread(XYLambdaRunnable(r, "mainTask"), delayMillis)
        } else {
            val mainTask = XYLambdaRunnable(r, "mainTask")
            FirstScreenManager.addPendingTask(mainTask, TaskType.MAIN_THREAD, delayMillis)
        }
    }

    @JvmStatic
    fun postDelayedAfterFirstScreen(r: Runnable, delayMillis: Long) {
        if (FirstScreenManager.hasFirstScreenShown) {
            postDelayedOnMainThread(r, delayMillis)
        } else {
            val mainTask = XYRunnableWrapper(r,"mainTask")
            FirstScreenManager.addPendingTask(mainTask, TaskType.MAIN_THREAD, delayMillis)
        }
    }


    /**
     * Registers on the main queue whichever thread calls it. Returning false makes the handler
     * one-shot, so it runs once on the main thread the next time that queue has no ready messages.
     * The returned handler can be passed to mainThreadQueue.removeIdleHandler to drop it before it
     * runs.
     */
    @JvmStatic
    fun postIdleOnMainThread(r: () -> Unit):MessageQueue.IdleHandler {
        val queue: MessageQueue = mainThreadQueue
        val idleHandler: MessageQueue.IdleHandler =
            MessageQueue.IdleHandler {
                r.invoke()
                false
            }
        queue.addIdleHandler(idleHandler)
        return idleHandler
    }

    /**
     * Runnable form with the same one-shot behaviour; MessageQueue.addIdleHandler synchronizes on
     * the queue, so this can be called from any thread.
     */
    @JvmStatic
    fun postIdleOnMainThread(r:  Runnable):MessageQueue.IdleHandler{
        val queue: MessageQueue = mainThreadQueue
        val idleHandler: MessageQueue.IdleHandler =
            MessageQueue.IdleHandler {
                r.run()
                false
            }
        queue.addIdleHandler(idleHandler)
        return idleHandler
    }

    /**
     * Works in two stages: after delayMillis on the main handler an idle handler is registered,
     * and r runs at the next idle point after that. For example, a delay of 500 means no earlier
     * than 500 ms and possibly later under load. The IdleHandler is discarded and the delayed
     * Runnable is anonymous, so the call cannot be cancelled.
     */
    @JvmStatic
    fun postIdleDelayedOnMainThread(delayMillis: Long, r: () -> Unit) {
        mainHandler.postDelayed( object : Runnable{
            override fun run() {
                postIdleOnMainThread(r)
            }
        }, delayMillis)
    }

    /**
     * Alias that resolves to the Runnable overload of postIdleDelayedOnMainThread.
     */
    @JvmStatic
    fun postIdleDelayed(r: Runnable, delayMillis: Long){
        postIdleDelayedOnMainThread(r, delayMillis)
    }

    /**
     * Same two-stage delay-then-idle as the lambda form.
     */
    @JvmStatic
    fun postIdleDelayedOnMainThread(r: Runnable, delayMillis: Long) {
        mainHandler.postDelayed( object : Runnable{
            override fun run() {
                postIdleOnMainThread(r)
            }
        }, delayMillis)
    }

    /**
     * Submits r to the short-IO pool and records r against the returned task id so removeTask or
     * cancelTask(r) can find it; posting the same r twice keeps only the later id, so the earlier
     * task can no longer be cancelled through r.
     */
    fun postOnThread(taskName: String, r: Runnable) {
        var task = executeShortIO(taskName, r)
        safeTaskIdMap[r] = task.mTaskId
    }

    /**
     * Scheduled-pool variant; the id is recorded the same way, so a delayed task can be cancelled
     * by its Runnable before it runs.
     */
    fun postDelayedOnThread(taskName: String, r: Runnable, delayMillis: Long) {
        var task = executeDelay(taskName, r, delayMillis)
        safeTaskIdMap[r] = task.mTaskId
    }

    /**
     * Alias of cancelTask(r).
     */
    fun removeTask(r: Runnable) {
        cancelTask(r)
    }

    /**
     * Looks up and removes the mapping, then cancels by id without interrupting a running task. If
     * there is no entry, because r was never posted through postOnThread or postDelayedOnThread,
     * was already cancelled, or has been collected, nothing happens. Mappings are removed only
     * here, not when a task finishes.
     */
    fun cancelTask(r: Runnable) {
        val taskId = safeTaskIdMap[r]
        // The get and the remove are two separate calls on the synchronized map, each locked on
        // its own.
        safeTaskIdMap.remove(r)
        if (taskId != null) {
            cancelTask(taskId)
        }
    }
    /**
     * Builds an XYFutureTaskConfig that names the serial pool by its config name; nothing is
     * submitted until the config is used. The other new*Task helpers differ only in the pool name.
     */
    fun newSerialTask(taskName: String):XYFutureTaskConfig{
        return XYFutureTaskConfig(taskName, ThreadPoolConfigManager.SERIAL_THREADPOOL_NAME)
    }

    fun newBgTask(taskName: String):XYFutureTaskConfig{
        return XYFutureTaskConfig(taskName, ThreadPoolConfigManager.BG_THREADPOOL_NAME)
    }

    fun newComputeTask(taskName: String):XYFutureTaskConfig{
        return XYFutureTaskConfig(taskName, ThreadPoolConfigManager.COMPUTE_THREADPOOL_NAME)
    }

    fun newShortIOTask(taskName: String):XYFutureTaskConfig{
        return XYFutureTaskConfig(taskName, ThreadPoolConfigManager.SHORT_IO_THREADPOOL_NAME)
    }

    fun newLongIOTask(taskName: String):XYFutureTaskConfig{
        return XYFutureTaskConfig(taskName, ThreadPoolConfigManager.LONG_IO_THREADPOOL_NAME)
    }

    fun newImmediateTask(taskName: String):XYFutureTaskConfig{
        return XYFutureTaskConfig(taskName, ThreadPoolConfigManager.IMMEDIATE_THREADPOOL_NAME)
    }

    fun newThreadTask(taskName: String):XYFutureTaskConfig{
        return XYFutureTaskConfig(taskName, ThreadPoolConfigManager.NEW_THREAD_THREADPOOL_NAME)
    }

    /**
     * Takes the pool object itself instead of a configured pool name.
     */
    fun newTaskOnThreadPool(taskName: String, threadPool: LightThreadPoolExecutor<*>):XYFutureTaskConfig{
        return XYFutureTaskConfig(taskName, threadPool)
    }


    /**
     * Cancels by id through ThreadPoolTaskManager; when getTask returns null the call does
     * nothing. With mayInterruptIfRunning false a task that is already running is not interrupted.
     */
    @JvmStatic
    fun cancelTask(taskId: Int, mayInterruptIfRunning: Boolean = false) {
        val task = ThreadPoolTaskManager.getTask(taskId)
        task?.cancel(mayInterruptIfRunning)
    }

    /**
     * Uses the task's own mTaskId and never interrupts it.
     */
    @JvmStatic
    fun cancelTask(task: XYBaseTask<*>){
        cancelTask(task.mTaskId, false)
    }

    /**
     * A thread without a Looper gets null from myLooper(), so this reports false there.
     */
    fun isMainThread():Boolean{
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * 切换到主线程执行
     */
    @JvmStatic
    fun ui(body:()->Unit) {
        // Runs body inline when already on the main Looper and posts it through mainHandler
        // otherwise, so on the main thread it completes before this call returns.
        val looper = Looper.myLooper()
        val mainLooper = Looper.getMainLooper()
        if(looper != mainLooper){
            mainHandler.post {
                body.invoke()
            }
        }else {
            body.invoke()
        }
    }


    /**
     * Same inline-or-post rule as ui, but it posts through XYThreadUtils.mainThreadHandler instead
     * of mainHandler.
     */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        if(isMainThread()){
            runnable.run()
        }else {
            XYThreadUtils.mainThreadHandler.post(runnable)
        }
    }

    /**
     * result is captured at call time and handed to task, inline on the main thread or inside the
     * posted lambda otherwise.
     */
    @JvmStatic
    fun <T> runOnMainThread(result: T, task: (T)->Unit) {
        if(isMainThread()){
            task.invoke(result)
        }else {
            XYThreadUtils.mainThreadHandler.post {
                task.invoke(result)
            }
        }
    }

    @JvmStatic
    fun executeOnMainThread(runnable: Runnable) {
        runOnMainThread(runnable)
    }

    @JvmStatic
    fun <T> executeOnMainThread(result: T, task: (T)->Unit) {
        runOnMainThread(result, task)
    }



    /**
     * The delay is timed on the internal handler thread and only then is the task submitted to the
     * new-thread pool, so it takes no pool slot while waiting; the posted lambda is not kept, so
     * the wait cannot be cancelled.
     */
    @JvmStatic
    fun executeDelayOnNewThread(runnable: XYRunnable, delayMillis: Long) {
        internalThreadHandler.postDelayed({
            executeOnNewThread(runnable)
        }, delayMillis)
    }

    /**
     * Same as the other delayed new-thread forms; this overload and the next differ only in the
     * order of delayMillis and taskName.
     */
    @JvmStatic
    fun executeDelayOnNewThread(delayMillis: Long, taskName: String, block: () -> Unit) {
        internalThreadHandler.postDelayed({
            executeOnNewThread(taskName, block)
        }, delayMillis)
    }

    @JvmStatic
    fun executeDelayOnNewThread(taskName: String, delayMillis: Long, block: () -> Unit) {
        internalThreadHandler.postDelayed({
            executeOnNewThread(taskName, block)
        }, delayMillis)
    }

    /**
     * Runnable form; the XYRunnableWrapper is built when the delay expires, not at call time.
     */
    @JvmStatic
    fun executeDelayOnNewThread(taskName: String, delayMillis: Long, runnable: Runnable) {
        internalThreadHandler.postDelayed({
            executeOnNewThread(XYRunnableWrapper(runnable, taskName))
        }, delayMillis)
    }


    fun execute(taskName: String, taskType: TaskType, task: () -> Unit) {
        execute(XYLambdaRunnable(task, taskName), taskType)
    }

    /**
     * Maps each TaskType to its pool through the one-argument overloads, always with no callback
     * and NORMAL priority. No future is returned, and MAIN_THREAD posts the task to the main
     * handler instead of a pool.
     */
    fun execute(task: XYRunnable, taskType: TaskType) {
        when (taskType) {
            TaskType.SERIAL -> {
                executeSerial(task)
            }
            TaskType.BG -> {
                executeBackground(task)
            }
            TaskType.SHORT_IO -> {
                executeShortIO(task)
            }
            TaskType.LONG_IO -> {
                executeLongIO(task)
            }
            TaskType.COMPUTE -> {
                executeCompute(task)
            }
            TaskType.IMMEDIATE -> {
                executeImmediate(task)
            }
            TaskType.NEW_THREAD -> {
                executeOnNewThread(task)
            }
            TaskType.MAIN_THREAD -> {
                postOnMainThread(task)
            }
            else -> {
                // Any TaskType value not matched by the branches above throws on the calling
                // thread.
                throw IllegalArgumentException("taskType = $taskType, 不是指定的7种taskType中的一种，不符合要求")
            }
        }
    }

    fun executeDelay(taskName: String, taskType: TaskType, delayTimeInMs: Long, task: () -> Unit) {
        executeDelay(XYLambdaRunnable(task, taskName), taskType, delayTimeInMs)
    }

    /**
     * A delay of zero or less dispatches at once on the caller's thread, e.g. 0 or -5 behave like
     * execute. A positive delay such as 300 parks a Runnable on the internal handler thread for
     * 300 ms before it calls execute, so a rejected taskType then throws on that thread instead.
     */
    fun executeDelay(task: XYRunnable, taskType: TaskType, delayTimeInMs: Long) {
        if(delayTimeInMs <= 0){
            execute(task, taskType)
            return
        }
        // dispatch to the target pool once the delay has elapsed
        val r = object : Runnable {
            override fun run() {
                execute(task, taskType)
            }
        }
        LightExecutor.internalThreadHandler.postDelayed(r , delayTimeInMs)
    }


    /**
     * Before first screen the lambda is wrapped and queued with FirstScreenManager under taskType;
     * afterwards it is dispatched through execute at once.
     */
    @JvmStatic
    fun executeAfterFirstScreen(taskName: String, taskType: TaskType, task: () -> Unit) {
        if (FirstScreenManager.hasFirstScreenShown) {
            execute(taskName, taskType, task)
        } else {
            var mainTask = XYLambdaRunnable(task, taskName)
            FirstScreenManager.addPendingTask(mainTask, taskType)
        }
    }

    @JvmStatic
    fun executeAfterFirstScreen(task: XYRunnable, taskType: TaskType) {
        if (FirstScreenManager.hasFirstScreenShown) {
            execute(task, taskType)
        } else {
            FirstScreenManager.addPendingTask(task, taskType)
        }
    }

    /**
     * Before first screen, delayTimeInMs goes with the pending task to FirstScreenManager;
     * afterwards executeDelay applies it, so a delay of 0 or less then runs immediately.
     */
    @JvmStatic
    fun executeDelayedAfterFirstScreen(taskName: String, taskType: TaskType, delayTimeInMs: Long, task: () -> Unit) {
        if (FirstScreenManager.hasFirstScreenShown) {
            executeDelay(taskName, taskType, delayTimeInMs, task)
        } else {
            var mainTask = XYLambdaRunnable(task, taskName)
            FirstScreenManager.addPendingTask(mainTask, taskType, delayTimeInMs)
        }
    }

    @JvmStatic
    fun executeDelayedAfterFirstScreen(task: XYRunnable, taskType: TaskType, delayTimeInMs: Long) {
        if (FirstScreenManager.hasFirstScreenShown) {
            executeDelay(task, taskType, delayTimeInMs)
        } else {
            FirstScreenManager.addPendingTask(task, taskType, delayTimeInMs)
        }
    }


    @JvmStatic
    fun addFirstScreenCallback(callback: () -> Unit) {
        FirstScreenManager.addFirstScreenCallback(callback)
    }

    /**
     * The Runnable is wrapped in a lambda, so the manager never holds the caller's Runnable object
     * directly.
     */
    @JvmStatic
    fun addFirstScreenCallback(runnable: Runnable) {
        FirstScreenManager.addFirstScreenCallback {
            runnable.run()
        }
    }

    /**
     * Kotlin picks this one-argument form over the defaulted overload, so cancelTask(Runnable)
     * reaches it and never interrupts.
     */
    @JvmStatic
    fun cancelTask(taskId: Int) {
        cancelTask(taskId, false)
    }

    //java
    @JvmStatic
    fun <V> executeBackground(task: XYCallable<V>): XYFutureTask<V> {
        // Java-facing shortcuts: each fills the missing arguments with a null callback, NORMAL
        // priority and callbackOnMainThread true, then calls the full overload of the same family.
        return executeBackground(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeBackground(task: XYCallable<V>, callback: XYTaskCallback<V>?): XYFutureTask<V> {
        return executeBackground(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeBackground(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>?,
        priority: XYTaskPriority
    ): XYFutureTask<V> {
        return executeBackground(task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun executeBackground(task: XYRunnable): XYFutureTask<Unit> {
        return executeBackground(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeBackground(task: XYRunnable, callback: XYTaskCallback<Unit>?): XYFutureTask<Unit> {
        return executeBackground(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeBackground(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeBackground(task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun executeBackground(taskName: String, task: Runnable): XYFutureTask<Unit> {
        return executeBackground(taskName, task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeBackground(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?
    ): XYFutureTask<Unit> {
        return executeBackground(taskName, task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeBackground(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeBackground(taskName, task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun <V> executeCompute(task: XYCallable<V>): XYFutureTask<V> {
        return executeCompute(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeCompute(task: XYCallable<V>, callback: XYTaskCallback<V>?): XYFutureTask<V> {
        return executeCompute(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeCompute(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>?,
        priority: XYTaskPriority
    ): XYFutureTask<V> {
        return executeCompute(task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun executeCompute(task: XYRunnable): XYFutureTask<Unit> {
        return executeCompute(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeCompute(task: XYRunnable, callback: XYTaskCallback<Unit>?): XYFutureTask<Unit> {
        return executeCompute(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeCompute(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeCompute(task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun executeCompute(taskName: String, task: Runnable): XYFutureTask<Unit> {
        return executeCompute(taskName, task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeCompute(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?
    ): XYFutureTask<Unit> {
        return executeCompute(taskName, task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeCompute(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeCompute(taskName, task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun executeDelay(task: XYRunnable): XYScheduledFutureTask<Unit> {
        // Zero delay, but still submitted through the scheduled pool.
        return executeDelay(task, 0)
    }


    //java
    @JvmStatic
    fun <V> executeImmediate(task: XYCallable<V>): XYFutureTask<V> {
        return executeImmediate(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeImmediate(task: XYCallable<V>, callback: XYTaskCallback<V>?): XYFutureTask<V> {
        return executeImmediate(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeImmediate(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>?,
        priority: XYTaskPriority
    ): XYFutureTask<V> {
        return executeImmediate(task, callback, priority, true)
    }


    //java
    @JvmStatic
    fun executeImmediate_2(task: XYRunnable): XYFutureTask<Unit> {
        // Returns the future, unlike executeImmediate(command), which goes through the deprecated
        // execute and returns nothing.
        return executeImmediate(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeImmediate(task: XYRunnable, callback: XYTaskCallback<Unit>?): XYFutureTask<Unit> {
        return executeImmediate(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeImmediate(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeImmediate(task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun executeImmediate(taskName: String, task: Runnable): XYFutureTask<Unit> {
        return executeImmediate(taskName, task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeImmediate(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?
    ): XYFutureTask<Unit> {
        return executeImmediate(taskName, task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeImmediate(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeImmediate(taskName, task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun <V> executeLongIO(task: XYCallable<V>): XYFutureTask<V> {
        return executeLongIO(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeLongIO(task: XYCallable<V>, callback: XYTaskCallback<V>?): XYFutureTask<V> {
        return executeLongIO(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeLongIO(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>?,
        priority: XYTaskPriority
    ): XYFutureTask<V> {
        return executeLongIO(task, callback, priority, true)
    }


    @JvmStatic
    fun executeLongIO_2(task: XYRunnable): XYFutureTask<Unit> {
        // Returns the future, unlike the one-argument executeLongIO(XYRunnable), which drops it.
        return executeLongIO(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeLongIO(task: XYRunnable, callback: XYTaskCallback<Unit>?): XYFutureTask<Unit> {
        return executeLongIO(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeLongIO(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeLongIO(task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun executeLongIO(taskName: String, task: Runnable): XYFutureTask<Unit> {
        return executeLongIO(taskName, task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeLongIO(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?
    ): XYFutureTask<Unit> {
        return executeLongIO(taskName, task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeLongIO(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeLongIO(taskName, task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun <V> executeOnNewThread(task: XYCallable<V>): XYFutureTask<V> {
        return executeOnNewThread(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeOnNewThread(task: XYCallable<V>, callback: XYTaskCallback<V>?): XYFutureTask<V> {
        return executeOnNewThread(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeOnNewThread(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>?,
        priority: XYTaskPriority
    ): XYFutureTask<V> {
        return executeOnNewThread(task, callback, priority, true)
    }


    //java
    @JvmStatic
    fun executeOnNewThread(task: XYRunnable): XYFutureTask<Unit> {
        return executeOnNewThread(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeOnNewThread(task: XYRunnable, callback: XYTaskCallback<Unit>?): XYFutureTask<Unit> {
        return executeOnNewThread(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeOnNewThread(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeOnNewThread(task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun executeOnNewThread(taskName: String, task: Runnable): XYFutureTask<Unit> {
        return executeOnNewThread(taskName, task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeOnNewThread(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?
    ): XYFutureTask<Unit> {
        return executeOnNewThread(taskName, task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeOnNewThread(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeOnNewThread(taskName, task, callback, priority, true)
    }


    //java
    @JvmStatic
    fun <V> executeSerial(task: XYCallable<V>): XYFutureTask<V> {
        return executeSerial(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeSerial(task: XYCallable<V>, callback: XYTaskCallback<V>?): XYFutureTask<V> {
        return executeSerial(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeSerial(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>?,
        priority: XYTaskPriority
    ): XYFutureTask<V> {
        return executeSerial(task, callback, priority, true)
    }


    //java
    @JvmStatic
    fun executeSerial(task: XYRunnable): XYFutureTask<Unit> {
        return executeSerial(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeSerial(task: XYRunnable, callback: XYTaskCallback<Unit>?): XYFutureTask<Unit> {
        return executeSerial(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeSerial(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeSerial(task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun executeSerial(taskName: String, task: Runnable): XYFutureTask<Unit> {
        return executeSerial(taskName, task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeSerial(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?
    ): XYFutureTask<Unit> {
        return executeSerial(taskName, task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeSerial(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeSerial(taskName, task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun <V> executeShortIO(task: XYCallable<V>): XYFutureTask<V> {
        return executeShortIO(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeShortIO(task: XYCallable<V>, callback: XYTaskCallback<V>?): XYFutureTask<V> {
        return executeShortIO(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun <V> executeShortIO(
        task: XYCallable<V>,
        callback: XYTaskCallback<V>?,
        priority: XYTaskPriority
    ): XYFutureTask<V> {
        return executeShortIO(task, callback, priority, true)
    }


    //java
    @JvmStatic
    fun executeShortIO(task: XYRunnable): XYFutureTask<Unit> {
        return executeShortIO(task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeShortIO(task: XYRunnable, callback: XYTaskCallback<Unit>?): XYFutureTask<Unit> {
        return executeShortIO(task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeShortIO(
        task: XYRunnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeShortIO(task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun executeShortIO(taskName: String, task: Runnable): XYFutureTask<Unit> {
        return executeShortIO(taskName, task, null, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeShortIO(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?
    ): XYFutureTask<Unit> {
        return executeShortIO(taskName, task, callback, XYTaskPriority.NORMAL, true)
    }

    //java
    @JvmStatic
    fun executeShortIO(
        taskName: String,
        task: Runnable,
        callback: XYTaskCallback<Unit>?,
        priority: XYTaskPriority
    ): XYFutureTask<Unit> {
        return executeShortIO(taskName, task, callback, priority, true)
    }

    //java
    @JvmStatic
    fun executeWithFixedDelay(
        taskName: String,
        l: Long,
        task: () -> Unit
    ): XYScheduledFutureTask<Unit> {
        // Resolves to the lambda executeWithFixedDelay with delayMillis 0, so l is only the
        // initial delay.
        return executeWithFixedDelay(taskName, l, 0, task)
    }


    //java
    @JvmStatic
    fun executeWithFixedDelay(
        taskName: String,
        task: Runnable,
        l: Long
    ): XYScheduledFutureTask<Unit> {
        // Runnable counterpart: l becomes initialDelayMillis and the gap between runs is 0.
        return executeWithFixedDelay(taskName, task, l, 0)
    }

}
