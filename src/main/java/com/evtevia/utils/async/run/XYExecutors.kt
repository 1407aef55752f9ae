/*
 * Builds named thread pools and scheduled executors by handing each request to the thread_lib
 * factory object of the same name and casting the result to the executor interface the caller
 * expects. Each family (fixed, cached, single-thread, single-thread scheduled, scheduled, custom)
 * has one full overload that does the forwarding. Shorter overloads fill in defaults and chain
 * down to it: NORMAL priority, DISCARD_OLDEST policy, a null reject callback, or a queue capacity
 * of 32. The object keeps no state, so calls can come in any order. Every member is deprecated,
 * and the message points callers to the shared pools in XYThreadPools.
 */
package com.evtevia.utils.async.run

import com.evtevia.utils.async.conts.PolicyType
import com.evtevia.utils.async.run.task.RunnableElement
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.JvmStatic

/**
 * <pre>
 *     desc   : 线程池工厂，用于生产自定义线程池
 * </pre>
 */
@Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
object XYExecutors {

    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newFixedThreadPool(
        nThreads: Int,
        capacity: Int,
        name: String,
        threadPriority: XYThreadPriority = XYThreadPriority.NORMAL,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ): ExecutorService {
        // Passes only the name and thread count, in that order, to the library factory. The cast
        // is unchecked at compile time, so a factory result that is not an ExecutorService fails
        // here with ClassCastException.
        return com.evtevia.thread_lib.thread_pool.XYExecutors.newFixedThreadPoolOnlyForTest(name,nThreads) as ExecutorService
    }

    /**
     * Omits priority and pins it to NORMAL, then forwards the caller's policy and callback to the
     * full overload.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newFixedThreadPool(
        nThreads: Int,
        capacity: Int,
        name: String,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ) = newFixedThreadPool(nThreads,capacity,name,XYThreadPriority.NORMAL,policyType,rejectCallback)

    /**
     * Takes an explicit priority but fixes the policy to DISCARD_OLDEST and the callback to null.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newFixedThreadPool(
        nThreads: Int,
        capacity: Int,
        name: String,
        threadPriority: XYThreadPriority = XYThreadPriority.NORMAL
    ) = newFixedThreadPool(nThreads,capacity,name,threadPriority,PolicyType.DISCARD_OLDEST,null)

    /**
     * Shortest form: routes through the priority overload above with NORMAL, so it picks up the
     * same DISCARD_OLDEST and null defaults.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newFixedThreadPool(
        nThreads: Int,
        capacity: Int,
        name: String
    ) = newFixedThreadPool(nThreads,capacity,name,XYThreadPriority.NORMAL)

    /**
     * Full cached-pool overload; maximumPoolSize is the only sizing input, and no queue capacity
     * is taken.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newCachedThreadPool(
        maximumPoolSize: Int,
        name: String,
        threadPriority: XYThreadPriority = XYThreadPriority.NORMAL,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ): ExecutorService {
        // Forwards name first and maximumPoolSize second, the reverse of this function's parameter
        // order. Any reordering here must keep the library's (name, size) order.
        return com.evtevia.thread_lib.thread_pool.XYExecutors.newCachedThreadPoolOnlyForTest(name,maximumPoolSize) as ExecutorService
    }

    /**
     * NORMAL-priority variant that keeps the caller's policy and callback.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newCachedThreadPool(
        maximumPoolSize: Int,
        name: String,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ) = newCachedThreadPool(maximumPoolSize,name,XYThreadPriority.NORMAL,policyType,rejectCallback)

    /**
     * Fixes the policy to DISCARD_OLDEST and the callback to null while keeping the caller's
     * priority.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newCachedThreadPool(
        maximumPoolSize: Int,
        name: String,
        threadPriority: XYThreadPriority = XYThreadPriority.NORMAL
    ) = newCachedThreadPool(maximumPoolSize,name,threadPriority,PolicyType.DISCARD_OLDEST,null)

    /**
     * Chains through the policy overload above rather than the priority one, so it reaches the
     * full overload with NORMAL, DISCARD_OLDEST and null.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newCachedThreadPool(
        maximumPoolSize: Int,
        name: String
    ) = newCachedThreadPool(maximumPoolSize,name,PolicyType.DISCARD_OLDEST,null)


    /**
     * Full single-thread overload; unlike the other families, name comes before capacity in its
     * parameters.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newSingleThreadExecutor(
        name: String, capacity: Int,
        threadPriority: XYThreadPriority = XYThreadPriority.NORMAL,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ): ExecutorService {
        // Forwards name and capacity to the single-thread library factory and casts the result to
        // ExecutorService.
        return com.evtevia.thread_lib.thread_pool.XYExecutors.newSingleThreadPoolOnlyForTest(name,
            capacity) as ExecutorService
    }

    /**
     * Pins priority to NORMAL and forwards capacity, policy and callback unchanged.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newSingleThreadExecutor(
        name: String,
        capacity: Int,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ) = newSingleThreadExecutor(name,capacity,XYThreadPriority.NORMAL,policyType,rejectCallback)

    /**
     * No capacity parameter: passes 32. For example, newSingleThreadExecutor("io", DISCARD_OLDEST,
     * null) goes to the overload above with capacity 32 and then to the full one with NORMAL
     * priority.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newSingleThreadExecutor(
        name: String,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ) = newSingleThreadExecutor(name,32,policyType,rejectCallback)

    /**
     * Same fixed capacity of 32, but this form also accepts a priority. Its parameter order is
     * policy before priority, while the full overload it calls takes priority before policy.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newSingleThreadExecutor(
        name: String,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        threadPriority: XYThreadPriority = XYThreadPriority.NORMAL,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ) = newSingleThreadExecutor(name,32,threadPriority,policyType,rejectCallback)

    /**
     * Explicit capacity and priority, with DISCARD_OLDEST and a null callback.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newSingleThreadExecutor(
        name: String,
        capacity: Int,
        xyThreadPriority: XYThreadPriority
    ) = newSingleThreadExecutor(name,capacity,xyThreadPriority,PolicyType.DISCARD_OLDEST,null)

    /**
     * The capacity default of 32 matches the fixed value used by the two capacity-less overloads
     * above, so every path without an explicit capacity gets 32.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newSingleThreadExecutor(
        name: String,
        capacity: Int = 32
    ) = newSingleThreadExecutor(name,capacity,XYThreadPriority.NORMAL)


    /**
     * Full single-thread scheduled overload. It has no capacity parameter, and the result is typed
     * as ScheduledExecutorService.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newSingleThreadScheduledExecutor(
        name: String,
        threadPriority: XYThreadPriority = XYThreadPriority.NORMAL,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ): ScheduledExecutorService {
        // Only the name reaches the library factory, and the result is cast to
        // ScheduledExecutorService.
        return com.evtevia.thread_lib.thread_pool.XYExecutors.newSingleThreadScheduledThreadPoolOnlyForTest(name) as ScheduledExecutorService
    }

    /**
     * NORMAL-priority variant that keeps the caller's policy and callback.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newSingleThreadScheduledExecutor(
        name: String,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ) = newSingleThreadScheduledExecutor(name,XYThreadPriority.NORMAL,policyType,rejectCallback)

    /**
     * Keeps the caller's priority; sets the policy to DISCARD_OLDEST and the callback to null.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newSingleThreadScheduledExecutor(
        name: String,
        threadPriority: XYThreadPriority = XYThreadPriority.NORMAL
    ) = newSingleThreadScheduledExecutor(name,threadPriority,PolicyType.DISCARD_OLDEST,null)

    /**
     * Name-only form: goes through the priority overload with NORMAL.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newSingleThreadScheduledExecutor(
        name: String
    ) = newSingleThreadScheduledExecutor(name,XYThreadPriority.NORMAL)


    /**
     * Full scheduled-pool overload, the only fixed-size family with an isDaemon flag.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newScheduledThreadPool(
        nThreads: Int,
        name: String,
        isDaemon: Boolean = false,
        threadPriority: XYThreadPriority = XYThreadPriority.NORMAL,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ): ScheduledExecutorService {
        // Forwards name and nThreads, in that order, and casts the result to
        // ScheduledExecutorService.
        return com.evtevia.thread_lib.thread_pool.XYExecutors.newScheduledThreadPoolOnlyForTest(name,
            nThreads) as ScheduledExecutorService
    }

    /**
     * Pins priority to NORMAL and passes isDaemon, policy and callback through.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newScheduledThreadPool(
        nThreads: Int,
        name: String,
        isDaemon: Boolean = false,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ) = newScheduledThreadPool(nThreads,name,isDaemon,XYThreadPriority.NORMAL,policyType,rejectCallback)

    /**
     * Keeps isDaemon and priority; the policy becomes DISCARD_OLDEST and the callback null.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newScheduledThreadPool(
        nThreads: Int,
        name: String,
        isDaemon: Boolean = false,
        threadPriority: XYThreadPriority = XYThreadPriority.NORMAL
    ) = newScheduledThreadPool(nThreads,name,isDaemon,threadPriority,PolicyType.DISCARD_OLDEST,null)

    /**
     * Goes through the overload above with NORMAL priority, keeping the caller's isDaemon.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newScheduledThreadPool(
        nThreads: Int,
        name: String,
        isDaemon: Boolean = false
    ) = newScheduledThreadPool(nThreads,name,isDaemon,XYThreadPriority.NORMAL)

    /**
     * Priority without a daemon flag: sets isDaemon to false, then continues through the isDaemon
     * and priority overload.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newScheduledThreadPool(
        nThreads: Int,
        name: String,
        threadPriority: XYThreadPriority
    ) = newScheduledThreadPool(nThreads,name,false,threadPriority)

    /**
     * Sizing comes entirely from the caller: core count, maximum size, the queue instance and
     * keep-alive in whole seconds. There are no shorter overloads for this family.
     */
    @Deprecated("XYExecutors不应该直接使用，否则lint检查不通过。" + "请使用XYThreadPools中的公共线程池，如果有必要使用独立线程池，请咨询李明")
    @JvmStatic
    fun newCustomThreadPool(
        nThreads: Int,
        maximumPoolSize: Int,
        workQueue: BlockingQueue<Runnable>,
        keepAliveTimeSeconds: Int,
        name: String,
        isDaemon: Boolean = false,
        xyThreadPriority: XYThreadPriority = XYThreadPriority.NORMAL,
        isPrivileged: Boolean = false,
        policyType: PolicyType = PolicyType.DISCARD_OLDEST,
        rejectCallback: ((runnable: Runnable, threadPoolExecutor: ThreadPoolExecutor, waitToAddList: MutableList<RunnableElement>, remainingQueueList: MutableList<RunnableElement>) -> Unit)? = null
    ): ExecutorService {
        // The only factory call without a cast, so its return type must already satisfy
        // ExecutorService. The priority reaches the library as xyThreadPriority.tId rather than as
        // the enum value. The arguments are reordered to name, nThreads, maximumPoolSize,
        // keepAliveTimeSeconds, workQueue, tId, so that order must be kept if the library
        // signature is matched.
        return com.evtevia.thread_lib.thread_pool.XYExecutors.newThreadPoolOnlyForTest(name,
            nThreads,
            maximumPoolSize,
            keepAliveTimeSeconds,
            workQueue,
            xyThreadPriority.tId)
    }
}
