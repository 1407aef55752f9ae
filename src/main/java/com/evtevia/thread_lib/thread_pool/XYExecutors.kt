/*
 * Builds thread pools for unit tests and registers each one under a name ending in "-t". Every
 * construction path does the same three steps. It derives the suffixed name, builds a
 * LightThreadPoolExecutor or LightScheduledThreadPoolExecutor with a DefaultThreadFactory carrying
 * that name, registers the pool through XYThreadPools.addThreadPool(name, pool, true), and then
 * calls ThreadPoolConfigManager.tryApplyDownloadConfig with the same name. The fixed and
 * single-thread helpers build nothing themselves; they forward fixed argument sets to the general
 * builders. Every non-scheduled pool gets an XYDiscardPolicy for the same name and a queue wired
 * to the shared LightThreadPoolExecutor.mTaskEnqueueCallback.
 */
package com.evtevia.thread_lib.thread_pool

import com.evtevia.thread_lib.config.ThreadPoolConfigManager
import com.evtevia.thread_lib.data_structure.BoundedPriorityBlockingQueue
import com.evtevia.thread_lib.data_structure.XhsSynchronousQueue
import com.evtevia.thread_lib.reject_policy.XYDiscardPolicy

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.JvmStatic

object XYExecutors {

    /**
     * 单元测试时创建单个缓存线程池
     *
     * @param threadPoolName : 线程池名称
     * @return 返回线程池
     */
    @JvmStatic
    fun newCachedThreadPoolOnlyForTest(threadPoolName: String): LightThreadPoolExecutor<Runnable> {
        // The suffixed name is used everywhere below, including the executor, the thread factory,
        // the reject policy, registration and config lookup. A caller passing "io" therefore gets
        // a pool known as "io-t", and must use that name with XYThreadPools or
        // ThreadPoolConfigManager.
        val testThreadPoolName = makeTestPoolName(threadPoolName)

        //缓存线程池使用SynchronousQueue作为等待队列.
        val newTpe =
            LightThreadPoolExecutor<Runnable>(
                testThreadPoolName,
                0,  // 核心线程数为0
                Int.MAX_VALUE,  // 最大线程数
                8L,  // 线程空闲等待最大时间
                XhsSynchronousQueue(LightThreadPoolExecutor.mTaskEnqueueCallback),
                XYThreadPools.DefaultThreadFactory(testThreadPoolName, 5),
                XYDiscardPolicy(testThreadPoolName) // 线程打开失败时，不抛异常
            )
        // Registration happens after construction and before the config call. It uses the suffixed
        // name, so two tests that ask for the same base name register under the same key.
        XYThreadPools.addThreadPool(testThreadPoolName, newTpe, true)
        // The config step is keyed by the same suffixed name the pool was just registered under.
        // Passing the base name here instead would look up a different entry than the registered
        // pool.
        ThreadPoolConfigManager.tryApplyDownloadConfig(testThreadPoolName)
        return newTpe
    }

    /**
     * 这个newCachedThreadPoolOnlyForTest()方法已过时，仅为兼容旧的XYExecutors而添加，不要使用，否则无法通过lint检测
     */
    @Deprecated(message = "这个newCachedThreadPoolOnlyForTest()方法已过时，仅为兼容旧的XYExecutors而添加，不要使用，否则无法通过lint检测")
    @JvmStatic
    fun newCachedThreadPoolOnlyForTest(
        threadPoolName: String,
        maxThreadNum: Int
    ): LightThreadPoolExecutor<Runnable> {
        // Same build as the one-argument cached variant except that the thread ceiling comes from
        // maxThreadNum rather than Int.MAX_VALUE. For example, maxThreadNum = 4 gives core 0, max
        // 4 and keep-alive 8.
        val testThreadPoolName = makeTestPoolName(threadPoolName)
        val newTpe =
            LightThreadPoolExecutor<Runnable>(
                testThreadPoolName,
                0,  // 核心线程数为0
                maxThreadNum,  // 最大线程数
                8L,  // 新线程创建后空闲等待最大时间
                XhsSynchronousQueue(LightThreadPoolExecutor.mTaskEnqueueCallback),
                XYThreadPools.DefaultThreadFactory(testThreadPoolName, 5),
                XYDiscardPolicy(testThreadPoolName) // 线程打开失败时，不抛异常
            )
        XYThreadPools.addThreadPool(testThreadPoolName, newTpe, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(testThreadPoolName)
        return newTpe
    }

    /**
     * 单元测试时创建有固定线程数的线程池
     *
     * @param threadPoolName : 线程池名称
     * @param threadNum      : 线程个数
     * @return 返回线程池
     */
    @JvmStatic
    fun newFixedThreadPoolOnlyForTest(
        threadPoolName: String,
        threadNum: Int
    ): LightThreadPoolExecutor<Runnable> {
        // Core and max are both threadNum, keep-alive is 8 and queue capacity is 128. Either
        // five-argument newThreadPoolOnlyForTest overload yields thread priority 5, so threadNum =
        // 3 produces a pool of exactly 3 threads with 128 queue slots.
        return newThreadPoolOnlyForTest(
            threadPoolName,
            threadNum,
            threadNum,
            8,
            128
        )
    }

    /**
     * 创建一个新的固定线程池数的线程池, 并且设置了向消息队列投递消息的回调. 测试时使用
     *
     * @param threadPoolName         : 线程池名称
     * @param threadNum              : 线程个数
     * @param corePoolSizeWhenTimeOut : 当timeOutDurationInMs这么长时间（毫秒）线程池不使用后，这时线程池中线程总数剩下corePoolSizeWhenTimeOut个。 剩下的线程会忙等着，从而减少因为创建新线程带来的系统开销
     * @param timeOutDurationInMs    : 和corePoolSizeWhenTimeOut组合使用，同上
     * @return 返回线程池
     */
    @JvmStatic
    fun newFixedThreadPoolWithTimeOutConfigOnlyForTest(
        threadPoolName: String,
        threadNum: Int,
        corePoolSizeWhenTimeOut: Int,
        timeOutDurationInMs: Long
    ): LightThreadPoolExecutor<Runnable> {
        // Forwards seven positional arguments, with core and max both set to threadNum, keep-alive
        // 8 and capacity 128. The two timeout values go through unchanged. Either matching
        // overload ends with priority 5.
        return newThreadPoolWithTimeOutConfigOnlyForTest(
            threadPoolName,
            threadNum,
            threadNum,
            8,
            corePoolSizeWhenTimeOut,
            timeOutDurationInMs,
            128
        )
    }


    /**
     * 创建単线程池,仅测试使用
     *
     * @param threadPoolName : 线程池名称
     * @return 返回创建的线程池
     */
    @JvmStatic
    fun newSingleThreadPoolOnlyForTest(threadPoolName: String): LightThreadPoolExecutor<Runnable> {
        // Core and max are 1 with keep-alive 8. The queue capacity is Int.MAX_VALUE rather than
        // the 128 used by the other defaulted builders.
        return newThreadPoolOnlyForTest(
            threadPoolName,
            1,
            1,
            8,
            Int.MAX_VALUE
        )
    }

    /**
     * 创建単线程池,仅测试使用
     *
     * @param threadPoolName : 线程池名称
     * @return 返回创建的线程池
     */
    @JvmStatic
    fun newSingleThreadPoolOnlyForTest(
        threadPoolName: String,
        queueCapacity: Int
    ): LightThreadPoolExecutor<Runnable> {
        // Same single-thread shape as the one-argument version, but the caller chooses the queue
        // capacity. For example, queueCapacity = 16 gives one thread with 16 queue slots.
        return newThreadPoolOnlyForTest(threadPoolName, 1, 1, 8, queueCapacity)
    }

    /**
     * Builds a scheduled pool whose second constructor argument is 1, with thread priority 5. It
     * is registered and configured under the suffixed name just like the other builders.
     */
    @JvmStatic
    fun newSingleThreadScheduledThreadPoolOnlyForTest(threadPoolName: String): LightScheduledThreadPoolExecutor {
        val testThreadPoolName = makeTestPoolName(threadPoolName)
        val newTpe = LightScheduledThreadPoolExecutor(
            testThreadPoolName,
            1,
            XYThreadPools.DefaultThreadFactory(testThreadPoolName, 5)
        )
        XYThreadPools.addThreadPool(testThreadPoolName, newTpe, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(testThreadPoolName)
        return newTpe
    }

    /**
     * 创建线程池
     *
     * @param threadPoolName    : 线程池名称
     * @param corePoolSize      : 核心线程个数
     * @param maxPoolSize       : 最大线程个数
     * @param keepAliveTimeSeconds : 非核心线程在没有工作可做的时候存活多久，单位：秒
     * @return 返回新创建的线程池
     */
    @JvmStatic
    @JvmOverloads
    fun newThreadPoolOnlyForTest(
        threadPoolName: String,
        corePoolSize: Int,
        maxPoolSize: Int,
        keepAliveTimeSeconds: Int = 6,
        queueCapacity: Int = 128
    ): LightThreadPoolExecutor<Runnable> {
        // Every parameter of this builder is passed straight through. keepAliveTimeSeconds is only
        // widened to Long, and queueCapacity sizes a new BoundedPriorityBlockingQueue. With the
        // defaults, newThreadPoolOnlyForTest("db", 2, 4) gives "db-t" with core 2, max 4,
        // keep-alive 6, capacity 128 and priority 5.
        val testThreadPoolName = makeTestPoolName(threadPoolName)
        val newTpe =
            LightThreadPoolExecutor<Runnable>(
                testThreadPoolName,
                corePoolSize,
                maxPoolSize,
                keepAliveTimeSeconds.toLong(),
                BoundedPriorityBlockingQueue(queueCapacity, LightThreadPoolExecutor.mTaskEnqueueCallback),
                XYThreadPools.DefaultThreadFactory(testThreadPoolName, 5),
                XYDiscardPolicy(testThreadPoolName) // 线程打开失败时，不抛异常
            )
        XYThreadPools.addThreadPool(testThreadPoolName, newTpe, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(testThreadPoolName)
        return newTpe
    }

    /**
     * 创建线程池
     *
     * @param threadPoolName         : 线程池名称
     * @param corePoolSize           : 核心线程个数
     * @param maxPoolSize            : 最大线程个数
     * @param keepAliveTimeSeconds      : 非核心线程在没有工作可做的时候存活多久，单位：秒
     * @param corePoolSizeWhenTimeOut : 当timeOutDurationInMs这么长时间（毫秒）线程池不使用后，这时线程池中线程总数剩下corePoolSizeWhenTimeOut个。 剩下的线程会忙等着，从而减少因为创建新线程带来的系统开销
     * @param timeOutDurationInMs    : 和corePoolSizeWhenTimeOut组合使用，同上
     * @return 返回新创建的线程池
     */
    @JvmStatic
    @JvmOverloads
    fun newThreadPoolWithTimeOutConfigOnlyForTest(
        threadPoolName: String,
        corePoolSize: Int,
        maxPoolSize: Int,
        keepAliveTimeSeconds: Int = 8,
        corePoolSizeWhenTimeOut: Int,
        timeOutDurationInMs: Long,
        queueCapacity: Int = 128
    ): LightThreadPoolExecutor<Runnable> {
        // keepAliveTimeSeconds has a default but is followed by required parameters. A positional
        // Kotlin call therefore cannot skip it; to omit it, callers must name
        // corePoolSizeWhenTimeOut and timeOutDurationInMs. The two timeout values become the
        // trailing constructor arguments.
        val testThreadPoolName = makeTestPoolName(threadPoolName)
        val newTpe =
            LightThreadPoolExecutor<Runnable>(
                testThreadPoolName,
                corePoolSize,
                maxPoolSize,
                keepAliveTimeSeconds.toLong(),
                BoundedPriorityBlockingQueue(queueCapacity, LightThreadPoolExecutor.mTaskEnqueueCallback),
                XYThreadPools.DefaultThreadFactory(testThreadPoolName, 5),
                XYDiscardPolicy(testThreadPoolName), // 线程打开失败时，不抛异常
                corePoolSizeWhenTimeOut, timeOutDurationInMs
            ) // 当长时间没有任选可执行时， 线程池中只保留corePoolSizeWhenTimeOout个线程
        XYThreadPools.addThreadPool(testThreadPoolName, newTpe, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(testThreadPoolName)
        return newTpe
    }

    /**
     * 创建一个新的线程池
     *
     * @param threadPoolName    : 线程池名称
     * @param corePoolSize      : 核心线程个数
     * @param maxPoolSize       : 最大线程个数
     * @param keepAliveTimeSeconds : 非核心线程在没有工作可做的时候存活多久，单位：秒
     * @param workQueue         : 线程池任务等待Queue
     * @param threadPriority    : 线程优先级
     * @return 返回新创建的线程池
     */
    @Deprecated(message = "newThreadPoolOnlyForTest()方法已过时，仅为兼容旧的XYExecutors而添加，不要使用，否则无法通过lint检测")
    @JvmStatic
    @JvmOverloads
    fun newThreadPoolOnlyForTest(
        threadPoolName: String,
        corePoolSize: Int,
        maxPoolSize: Int,
        keepAliveTimeSeconds: Int,
        workQueue: BlockingQueue<Runnable>,
        threadPriority: Int = 5
    ): ExecutorService {
        // Only the remaining capacity of workQueue is read; the queue object itself is not handed
        // to the executor. Capacity is floored at 128. A fresh ArrayBlockingQueue(50) reports 50,
        // so 128 is used, while an unbounded LinkedBlockingQueue reports Int.MAX_VALUE, which is
        // carried over unchanged.
        var queueCapacity = 128
        if (workQueue.remainingCapacity() >= 128) {
            queueCapacity = workQueue.remainingCapacity()
        }

        // From here the build matches the capacity-based builder, except that threadPriority
        // reaches the thread factory. The result is returned typed as ExecutorService rather than
        // LightThreadPoolExecutor.
        val testThreadPoolName = makeTestPoolName(threadPoolName)
        val newPool =
            LightThreadPoolExecutor<Runnable>(
                testThreadPoolName,
                corePoolSize,
                maxPoolSize,
                keepAliveTimeSeconds.toLong(),
                BoundedPriorityBlockingQueue(queueCapacity, LightThreadPoolExecutor.mTaskEnqueueCallback),
                XYThreadPools.DefaultThreadFactory(testThreadPoolName, threadPriority),
                XYDiscardPolicy(testThreadPoolName) // 线程打开失败时，不抛异常
            )
        XYThreadPools.addThreadPool(testThreadPoolName, newPool, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(testThreadPoolName)
        return newPool
    }

    /**
     * 创建一个新的线程池
     *
     * @param threadPoolName         : 线程池名称
     * @param corePoolSize           : 核心线程个数
     * @param maxPoolSize            : 最大线程个数
     * @param keepAliveTimeSeconds      : 非核心线程在没有工作可做的时候存活多久，单位：秒
     * @param corePoolSizeWhenTimeOut : 当timeOutDurationInMs这么长时间（毫秒）线程池不使用后，这时线程池中线程总数剩下corePoolSizeWhenTimeOut个。 剩下的线程会忙等着，从而减少因为创建新线程带来的系统开销
     * @param timeOutDurationInMs    : 和corePoolSizeWhenTimeOut组合使用，同上
     * @param workQueue              : 线程池任务等待Queue
     * @param threadPriority         : 线程优先级
     * @return 返回新创建的线程池
     */
    @Deprecated(message = "newThreadPoolOnlyForTest()方法已过时，仅为兼容旧的XYExecutors而添加，不要使用，否则无法通过lint检测")
    @JvmStatic
    @JvmOverloads
    fun newThreadPoolWithTimeOutConfigOnlyForTest(
        threadPoolName: String,
        corePoolSize: Int,
        maxPoolSize: Int,
        keepAliveTimeSeconds: Int,
        corePoolSizeWhenTimeOut: Int,
        timeOutDurationInMs: Long,
        workQueue: BlockingQueue<Runnable>,
        threadPriority: Int = 5
    ): ExecutorService {
        // Same derivation as the deprecated newThreadPoolOnlyForTest: take the queue's remaining
        // capacity when it is at least 128, otherwise use 128. Any elements already in workQueue
        // lower that figure and are not carried into the new pool.
        var queueCapacity = 128
        if (workQueue.remainingCapacity() >= 128) {
            queueCapacity = workQueue.remainingCapacity()
        }

        // The build adds the two timeout arguments after the reject policy. The return type is
        // again ExecutorService.
        val testThreadPoolName = makeTestPoolName(threadPoolName)
        val newTpe =
            LightThreadPoolExecutor<Runnable>(
                testThreadPoolName,
                corePoolSize,
                maxPoolSize,
                keepAliveTimeSeconds.toLong(),
                BoundedPriorityBlockingQueue(queueCapacity, LightThreadPoolExecutor.mTaskEnqueueCallback),
                XYThreadPools.DefaultThreadFactory(testThreadPoolName, threadPriority),
                XYDiscardPolicy(testThreadPoolName), // 线程打开失败时，不抛异常
                corePoolSizeWhenTimeOut, timeOutDurationInMs
            ) // 当长时间没有任选可执行时， 线程池中只保留corePoolSizeWhenTimeOout个线程
        XYThreadPools.addThreadPool(testThreadPoolName, newTpe, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(testThreadPoolName)
        return newTpe
    }

    /**
     * 新建一个线程池
     *
     * @param threadPoolName    : 线程池名称
     * @param corePoolSize      : 核心线程个数
     * @param maxPoolSize       : 最大线程个数
     * @param keepAliveTimeSeconds : 非核心线程在没有工作可做的时候存活多久，单位：秒
     * @param queueCapacity     : 线程池任务等待Queue的容量
     * @param threadPriority    : 线程优先级
     * @return 新创建的线程池对象
     */
    @JvmStatic
    fun newThreadPoolOnlyForTest(
        threadPoolName: String,
        corePoolSize: Int,
        maxPoolSize: Int,
        keepAliveTimeSeconds: Int,
        queueCapacity: Int = 128,
        threadPriority: Int = 5
    ): LightThreadPoolExecutor<Runnable> {
        // This is the only LightThreadPoolExecutor builder without defaulted keep-alive that also
        // takes a thread priority. The priority goes into DefaultThreadFactory together with the
        // suffixed name.
        val testThreadPoolName = makeTestPoolName(threadPoolName)
        val newPool =
            LightThreadPoolExecutor<Runnable>(
                testThreadPoolName,
                corePoolSize,
                maxPoolSize,
                keepAliveTimeSeconds.toLong(),
                BoundedPriorityBlockingQueue(queueCapacity, LightThreadPoolExecutor.mTaskEnqueueCallback),
                XYThreadPools.DefaultThreadFactory(testThreadPoolName, threadPriority),
                XYDiscardPolicy(testThreadPoolName)
            )
        XYThreadPools.addThreadPool(testThreadPoolName, newPool, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(testThreadPoolName)
        return newPool
    }

    /**
     * 创建一个新的线程池
     *
     * @param threadPoolName         : 线程池名称
     * @param corePoolSize           : 核心线程个数
     * @param maxPoolSize            : 最大线程个数
     * @param keepAliveTimeSeconds   : 非核心线程在没有工作可做的时候存活多久，单位：秒
     * @param corePoolSizeWhenTimeOut : 当timeOutDurationInMs这么长时间（毫秒）线程池不使用后，这时线程池中线程总数剩下corePoolSizeWhenTimeOut个。 剩下的线程会忙等着，从而减少因为创建新线程带来的系统开销
     * @param timeOutDurationInMs    : 和corePoolSizeWhenTimeOut组合使用，同上
     * @param queueCapacity          : 线程池队列容量大小
     * @param threadPriority         : 线程优先级
     * @return 返回新创建的线程池
     */
    @JvmStatic
    fun newThreadPoolWithTimeOutConfigOnlyForTest(
        threadPoolName: String,
        corePoolSize: Int,
        maxPoolSize: Int,
        keepAliveTimeSeconds: Int,
        corePoolSizeWhenTimeOut: Int,
        timeOutDurationInMs: Long,
        queueCapacity: Int = 128,
        threadPriority: Int = 5
    ): LightThreadPoolExecutor<Runnable> {
        // This is the fullest builder. It passes the core and max counts, keep-alive, queue
        // capacity, thread priority and both timeout values, and fixes nothing itself. The
        // capacity-based fixed-with-timeout helper may forward to this overload.
        val testThreadPoolName = makeTestPoolName(threadPoolName)
        val newTpe =
            LightThreadPoolExecutor<Runnable>(
                testThreadPoolName,
                corePoolSize,
                maxPoolSize,
                keepAliveTimeSeconds.toLong(),
                BoundedPriorityBlockingQueue(queueCapacity, LightThreadPoolExecutor.mTaskEnqueueCallback),
                XYThreadPools.DefaultThreadFactory(testThreadPoolName, threadPriority),
                XYDiscardPolicy(testThreadPoolName), // 线程打开失败时，不抛异常
                corePoolSizeWhenTimeOut, timeOutDurationInMs
            ) // 当长时间没有任选可执行时， 线程池中只保留corePoolSizeWhenTimeOout个线程
        XYThreadPools.addThreadPool(testThreadPoolName, newTpe, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(testThreadPoolName)
        return newTpe
    }

    /**
     * 创建定时调度线程池
     *
     * @param threadPoolName : 线程池名称
     * @param threadNum      : 线程个数
     * @return 返回创建的线程池
     */
    @JvmStatic
    fun newScheduledThreadPoolOnlyForTest(
        threadPoolName: String,
        threadNum: Int
    ): LightScheduledThreadPoolExecutor {
        // The thread count is passed as the scheduled pool's second constructor argument with
        // priority 5. A two-argument Kotlin call reaches this overload rather than the priority
        // one, because Kotlin prefers the candidate that uses no defaults.
        val testThreadPoolName = makeTestPoolName(threadPoolName)
        val newTpe = LightScheduledThreadPoolExecutor(
            testThreadPoolName, threadNum,
            XYThreadPools.DefaultThreadFactory(testThreadPoolName, 5)
        )
        XYThreadPools.addThreadPool(testThreadPoolName, newTpe, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(testThreadPoolName)
        return newTpe
    }

    /**
     * 创建定时调度线程池
     *
     * @param threadPoolName : 线程池名称
     * @param threadNum      : 线程个数
     * @param threadPriority : 线程优先级
     * @return 返回创建的线程池
     */
    @JvmStatic
    @JvmOverloads
    fun newScheduledThreadPoolOnlyForTest(
        threadPoolName: String,
        threadNum: Int,
        threadPriority: Int = 5
    ): ScheduledExecutorService {
        // This overload is reached when a priority is given, and it returns the pool typed as
        // ScheduledExecutorService. Otherwise it builds, registers and configures the same way as
        // the two-argument version.
        val testThreadPoolName = makeTestPoolName(threadPoolName);
        val newTpe = LightScheduledThreadPoolExecutor(
            testThreadPoolName, threadNum,
            XYThreadPools.DefaultThreadFactory(testThreadPoolName, threadPriority)
        )
        XYThreadPools.addThreadPool(testThreadPoolName, newTpe, true)
        ThreadPoolConfigManager.tryApplyDownloadConfig(testThreadPoolName)
        return newTpe
    }

    /**
     * 给configPoolName添加上-t
     * @param configPoolName
     * @return 返回一个拼接的线程名称
     */
    private fun makeTestPoolName(configPoolName: String): String {
        // Appends "-t" with no check for an existing suffix. "io" becomes "io-t", and passing
        // "io-t" yields "io-t-t".
        return "$configPoolName-t"
    }
}
