/*
 * Holds a fixed set of named executors, each built on first access inside a Kotlin lazy delegate,
 * whose default synchronized mode runs the block once even when several threads read the property
 * at the same time. Every block follows the same three steps. It constructs a
 * LightThreadPoolExecutor whose queue receives LightThreadPoolExecutor.mTaskEnqueueCallback,
 * registers it with XYThreadPools under its ThreadPoolConfigManager name, then calls
 * tryApplyDownloadConfig with that same name before returning it. The pools differ in core and max
 * thread counts, keep-alive seconds, queue type and capacity, thread priority, and whether their
 * rejection handler is XYDiscardPolicy or XYDiscardOldestPolicy.
 */
package com.evtevia.thread_lib.thread_pool

import com.evtevia.thread_lib.config.ThreadPoolConfigManager
import com.evtevia.thread_lib.data_structure.BoundedPriorityBlockingQueue
import com.evtevia.thread_lib.data_structure.XhsSynchronousQueue
import com.evtevia.thread_lib.reject_policy.XYDiscardOldestPolicy
import com.evtevia.thread_lib.reject_policy.XYDiscardPolicy

object BusinessThreadPools {

    /* ================================== 业务线程池开始 ================================= */
    /* ================= SocketTask START ================= */
    /**
     * 负责IP拨测的单个探活任务的线程池
     */
    val THREAD_POOL_EXECUTOR_FOR_IP_DIAL: LightThreadPoolExecutor<Runnable> by lazy {
        // Unlike the single-thread pools below, this pool and the socket pool allow several
        // threads (here 2 core, 10 max). They use XhsSynchronousQueue instead of
        // BoundedPriorityBlockingQueue and pair it with XYDiscardPolicy rather than
        // XYDiscardOldestPolicy.
        val threadPool = LightThreadPoolExecutor(
            threadPoolName = ThreadPoolConfigManager.IP_DIAL_THREADPOOL_NAME,
            corePoolSize = 2,
            maxPoolSize = 10,
            keepAliveTimeSeconds = 5,
            workQueue = XhsSynchronousQueue(LightThreadPoolExecutor.mTaskEnqueueCallback),
            threadFactory = XYThreadPools.DefaultThreadFactory(ThreadPoolConfigManager.IP_DIAL_THREADPOOL_NAME, Thread.NORM_PRIORITY),
            rejectedHandler = XYDiscardPolicy(ThreadPoolConfigManager.IP_DIAL_THREADPOOL_NAME)
        )
        // Registration comes before tryApplyDownloadConfig, so the pool is already added to
        // XYThreadPools under this name when the config step for the same name runs; every pool in
        // this object keeps that order.
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.IP_DIAL_THREADPOOL_NAME, threadPool, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(ThreadPoolConfigManager.IP_DIAL_THREADPOOL_NAME)
        // return@lazy makes the constructed pool the delegate's cached value, so later reads of
        // the property get this same instance and never build or register a second one.
        return@lazy threadPool
    }

    /**
     * Socket 连接线程池，核心线程10，最大线程20，使用同步队列，满时丢弃新任务
     */
    val THREAD_POOL_EXECUTOR_FOR_SOCKET_CONN: LightThreadPoolExecutor<Runnable> by lazy {
        // Same shape as the IP-dial pool but with 10 core and 20 max threads; both use
        // Thread.NORM_PRIORITY and a 5-second keep-alive.
        val threadPool = LightThreadPoolExecutor(
            threadPoolName = ThreadPoolConfigManager.SOCKET_CONN_THREADPOOL_NAME,
            corePoolSize = 10,
            maxPoolSize = 20,
            keepAliveTimeSeconds = 5,
            workQueue = XhsSynchronousQueue(LightThreadPoolExecutor.mTaskEnqueueCallback),
            threadFactory = XYThreadPools.DefaultThreadFactory(ThreadPoolConfigManager.SOCKET_CONN_THREADPOOL_NAME, Thread.NORM_PRIORITY),
            rejectedHandler = XYDiscardPolicy(
                ThreadPoolConfigManager.SOCKET_CONN_THREADPOOL_NAME
            )
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.SOCKET_CONN_THREADPOOL_NAME, threadPool, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(ThreadPoolConfigManager.SOCKET_CONN_THREADPOOL_NAME)
        return@lazy threadPool
    }
    /* ================================== SocketTask END =================================*/

    /* ================================== 业务线程池结束 ================================= */

    /* ================================== 特殊线程池开始 ================================= */

    /**
     * DiskCache 单线程池，限制等待队列长度为128，丢弃最旧的等待请求
     */
    val THREAD_POOL_EXECUTOR_FOR_DISKCACHE: LightThreadPoolExecutor<Runnable> by lazy {
        // The priority argument 1 equals Thread.MIN_PRIORITY, so this single worker runs at the
        // lowest Java thread priority. Its 1-second keep-alive is the shortest explicit value in
        // this object, and the queue holds at most 128 waiting tasks.
        val threadPool = LightThreadPoolExecutor(
            threadPoolName = ThreadPoolConfigManager.DISKCACHE_THREADPOOL_NAME,
            corePoolSize = 1,
            maxPoolSize = 1,
            keepAliveTimeSeconds = 1,
            workQueue = BoundedPriorityBlockingQueue<Runnable>(128, LightThreadPoolExecutor.mTaskEnqueueCallback),
            threadFactory = XYThreadPools.DefaultThreadFactory(ThreadPoolConfigManager.DISKCACHE_THREADPOOL_NAME, 1),
            rejectedHandler = XYDiscardOldestPolicy(ThreadPoolConfigManager.DISKCACHE_THREADPOOL_NAME)
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.DISKCACHE_THREADPOOL_NAME, threadPool, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(ThreadPoolConfigManager.DISKCACHE_THREADPOOL_NAME)
        return@lazy threadPool
    }

    /**
     * 轨迹包存库线程池，使用单线程池，限制等待队列长度为128，丢弃最旧的等待请求
     */
    val THREAD_POOL_EXECUTOR_FOR_TRACK_STORAGE: LightThreadPoolExecutor<Runnable> by lazy {
        // Identical to the disk-cache pool except for its name and a 5-second keep-alive. It has
        // one thread at priority 1, a 128-slot BoundedPriorityBlockingQueue and
        // XYDiscardOldestPolicy.
        val threadPool = LightThreadPoolExecutor(
            threadPoolName = ThreadPoolConfigManager.TRACK_STORAGE_THREADPOOL_NAME,
            corePoolSize = 1,
            maxPoolSize = 1,
            keepAliveTimeSeconds = 5,
            workQueue = BoundedPriorityBlockingQueue<Runnable>(128, LightThreadPoolExecutor.mTaskEnqueueCallback),
            threadFactory = XYThreadPools.DefaultThreadFactory(ThreadPoolConfigManager.TRACK_STORAGE_THREADPOOL_NAME, 1),
            rejectedHandler = XYDiscardOldestPolicy(ThreadPoolConfigManager.TRACK_STORAGE_THREADPOOL_NAME)
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.TRACK_STORAGE_THREADPOOL_NAME, threadPool, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(ThreadPoolConfigManager.TRACK_STORAGE_THREADPOOL_NAME)
        return@lazy threadPool
    }

    /**
     * Fresco APM 单线程池，等待队列不限长，丢弃最旧的等待请求
     */
    val THREAD_POOL_EXECUTOR_FOR_FRESCO_APM: LightThreadPoolExecutor<Runnable> by lazy {
        // A capacity of Int.MAX_VALUE (2,147,483,647) means the count bound on this queue is not
        // what limits waiting tasks in practice. The thread priority is 1 and the keep-alive is 8
        // seconds.
        val threadPool = LightThreadPoolExecutor(
            threadPoolName = ThreadPoolConfigManager.FRESCO_APM_THREADPOOL_NAME,
            corePoolSize = 1,
            maxPoolSize = 1,
            keepAliveTimeSeconds = 8,
            workQueue = BoundedPriorityBlockingQueue<Runnable>(Int.MAX_VALUE, LightThreadPoolExecutor.mTaskEnqueueCallback),
            threadFactory = XYThreadPools.DefaultThreadFactory(ThreadPoolConfigManager.FRESCO_APM_THREADPOOL_NAME, 1),
            rejectedHandler = XYDiscardOldestPolicy(ThreadPoolConfigManager.FRESCO_APM_THREADPOOL_NAME)
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.FRESCO_APM_THREADPOOL_NAME, threadPool, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(ThreadPoolConfigManager.FRESCO_APM_THREADPOOL_NAME)
        return@lazy threadPool
    }

    /**
     * Dina 截屏线程池，线程数和队列长度取自 ThreadPoolConfigManager 中的配置
     */
    val THREAD_POOL_EXECUTOR_FOR_DINA_SCREEN: LightThreadPoolExecutor<Runnable> by lazy {
        // Uses the constructor that takes a config object instead of explicit sizes and names. The
        // queue capacity is read from mThreadPoolConfigForDinaScreen.queueSize only once, when
        // this lazy block first runs.
        val threadPool = LightThreadPoolExecutor(
            ThreadPoolConfigManager.DINA_SCREEN_THREADPOOL_NAME,
            ThreadPoolConfigManager.mThreadPoolConfigForDinaScreen,
            BoundedPriorityBlockingQueue<Runnable>(
                ThreadPoolConfigManager.mThreadPoolConfigForDinaScreen.queueSize,
                LightThreadPoolExecutor.mTaskEnqueueCallback
            ),
            XYThreadPools.DefaultThreadFactory(ThreadPoolConfigManager.DINA_SCREEN_THREADPOOL_NAME, Thread.NORM_PRIORITY),
            XYDiscardOldestPolicy(ThreadPoolConfigManager.DINA_SCREEN_THREADPOOL_NAME)
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.DINA_SCREEN_THREADPOOL_NAME, threadPool, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(ThreadPoolConfigManager.DINA_SCREEN_THREADPOOL_NAME)
        return@lazy threadPool
    }

    /**
     * RV 预加载线程池
     */
    val THREAD_POOL_EXECUTOR_FOR_RV_PRELOAD: LightThreadPoolExecutor<Runnable> by lazy {
        // The priority argument 10 equals Thread.MAX_PRIORITY. With one thread, this pool has the
        // smallest bounded queue in the object (32 slots) and the longest keep-alive (15 seconds).
        val threadPool = LightThreadPoolExecutor(
            threadPoolName = ThreadPoolConfigManager.RV_PRELOAD_THREADPOOL_NAME,
            corePoolSize = 1,
            maxPoolSize = 1,
            keepAliveTimeSeconds = 15,
            workQueue = BoundedPriorityBlockingQueue<Runnable>(32, LightThreadPoolExecutor.mTaskEnqueueCallback),
            threadFactory = XYThreadPools.DefaultThreadFactory(ThreadPoolConfigManager.RV_PRELOAD_THREADPOOL_NAME, 10),
            rejectedHandler = XYDiscardOldestPolicy(ThreadPoolConfigManager.RV_PRELOAD_THREADPOOL_NAME)
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.RV_PRELOAD_THREADPOOL_NAME, threadPool, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(ThreadPoolConfigManager.RV_PRELOAD_THREADPOOL_NAME)
        return@lazy threadPool
    }

    /**
     * 串行下载分发线程池，等待队列不限长
     * */
    val THREAD_POOL_EXECUTOR_FOR_DISPATCHER_SERIAL_DOWNLOAD: LightThreadPoolExecutor<Runnable> by lazy {
        // With maxPoolSize 1, tasks submitted here run one at a time on a single thread at
        // priority 10 (Thread.MAX_PRIORITY), behind a queue of Int.MAX_VALUE capacity.
        val threadPool = LightThreadPoolExecutor(
            threadPoolName = ThreadPoolConfigManager.DISPATCHER_SERIAL_DOWNLOAD,
            corePoolSize = 1,
            maxPoolSize = 1,
            keepAliveTimeSeconds = 5,
            workQueue = BoundedPriorityBlockingQueue<Runnable>(Int.MAX_VALUE, LightThreadPoolExecutor.mTaskEnqueueCallback),
            threadFactory = XYThreadPools.DefaultThreadFactory(ThreadPoolConfigManager.DISPATCHER_SERIAL_DOWNLOAD, 10),
            rejectedHandler = XYDiscardOldestPolicy(ThreadPoolConfigManager.DISPATCHER_SERIAL_DOWNLOAD)
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.DISPATCHER_SERIAL_DOWNLOAD, threadPool, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(ThreadPoolConfigManager.DISPATCHER_SERIAL_DOWNLOAD)
        return@lazy threadPool
    }

    /**
     * Configured exactly like THREAD_POOL_EXECUTOR_FOR_DISPATCHER_SERIAL_DOWNLOAD, with one
     * thread, an Int.MAX_VALUE queue and priority 10. It is a separate executor registered and
     * configured under ThreadPoolConfigManager.DISPATCHER_DOWNLOAD, so the two dispatch pools
     * never share a worker thread.
     */
    val THREAD_POOL_EXECUTOR_FOR_DISPATCHER: LightThreadPoolExecutor<Runnable> by lazy {
        val threadPool = LightThreadPoolExecutor(
            threadPoolName = ThreadPoolConfigManager.DISPATCHER_DOWNLOAD,
            corePoolSize = 1,
            maxPoolSize = 1,
            keepAliveTimeSeconds = 5,
            workQueue = BoundedPriorityBlockingQueue<Runnable>(Int.MAX_VALUE, LightThreadPoolExecutor.mTaskEnqueueCallback),
            threadFactory = XYThreadPools.DefaultThreadFactory(ThreadPoolConfigManager.DISPATCHER_DOWNLOAD, 10),
            rejectedHandler = XYDiscardOldestPolicy(ThreadPoolConfigManager.DISPATCHER_DOWNLOAD)
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.DISPATCHER_DOWNLOAD, threadPool, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(ThreadPoolConfigManager.DISPATCHER_DOWNLOAD)
        return@lazy threadPool
    }

    /* ================================== 特殊线程池结束 ================================= */
}
