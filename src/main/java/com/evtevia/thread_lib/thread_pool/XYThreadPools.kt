/*
 * Builds a fixed set of shared executors on first access to the object and keeps registries of
 * them by name and by kind. The init block builds each pool, mostly from ThreadPoolConfigManager
 * settings and in one case from literal sizes. It gives each pool its own DefaultThreadFactory
 * priority and a reject handler, then passes the pool to addThreadPool. addThreadPool files it in
 * the name map, the all-pools list and one of four sorted lists, split into normal versus
 * scheduled and common versus business. DefaultThreadFactory reads the stack-crop flag, size and
 * white list that setThreadPoolExp sets, so a call only affects threads created after it. The two
 * findIdle helpers scan a fixed order of these pools for one whose queueSize is 0.
 */
package com.evtevia.thread_lib.thread_pool

import com.evtevia.thread_lib.config.ThreadPoolConfigManager
import com.evtevia.thread_lib.data_structure.BoundedPriorityBlockingQueue
import com.evtevia.thread_lib.data_structure.SortedArrayList
import com.evtevia.thread_lib.data_structure.XhsSynchronousQueue
import com.evtevia.thread_lib.model.XYTaskPriority
import com.evtevia.thread_lib.reject_policy.TaskTransferRejectHandler
import com.evtevia.thread_lib.reject_policy.XYDiscardOldestPolicy
import com.evtevia.thread_lib.reject_policy.XYDiscardPolicy
import com.evtevia.thread_lib.utils.XhsThreadLog

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Property initializers and the init block of a Kotlin object run top to bottom on first access,
 * so the registries above must stay declared before init, because init calls addThreadPool, which
 * writes into them.
 */
object XYThreadPools {

    /***************************** start--- 公共线程池 start ---***************************/

    val mThreadPoolMap = ConcurrentHashMap<String, IThreadPool>()
    /**
     * Gets every pool passed to addThreadPool, including ones matching neither typed branch, so it
     * can hold more entries than the four sorted lists combined.
     */
    val mAllThreadPoolList = Collections.synchronizedList(ArrayList<IThreadPool>())
    /**
     * From init, COMPUTE, SHORT_IO, LONG_IO, IMMEDIATE, BG, SERIAL, NETWORK, SKYNET, SKYNET_CORE
     * and NEW_THREAD_TASK land here, since each is a LightThreadPoolExecutor registered with
     * isBusinessThreadPool false.
     */
    val mNormalCommonThreadPoolList = SortedArrayList<LightThreadPoolExecutor<*>>()
    /**
     * From init, only SCHEDULED lands here.
     */
    val mScheduledCommonThreadPoolList = SortedArrayList<LightScheduledThreadPoolExecutor>()
    /**
     * From init, FRESCO and OKHTTP_CONNECTION are the two pools registered with
     * isBusinessThreadPool true.
     */
    val mNormalBusinessThreadPoolList = SortedArrayList<LightThreadPoolExecutor<*>>()
    /**
     * init registers no pool here, so it fills only from later addThreadPool calls that pass a
     * scheduled pool with the business flag set.
     */
    val mScheduledBusinessThreadPoolList = SortedArrayList<LightScheduledThreadPoolExecutor>()

    /**
     * 所有公共线程池的名称。
     */
    val mCommonThreadPoolNameSet = Collections.synchronizedSet(HashSet<String>())

    // ### 4大类线程池：[COMPUTE, SHORT_IO, LONG_IO, IMMEDIATE] ###

    // CPU 密集型计算任务

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_COMPUTE: LightThreadPoolExecutor<Runnable>

    // 短时间的 IO 任务

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_SHORT_IO: LightThreadPoolExecutor<Runnable>

    // 长时间的 IO 任务

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_LONG_IO: LightThreadPoolExecutor<Runnable>

    // 立即要执行的任务

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_IMMEDIATE: LightThreadPoolExecutor<Runnable>

    // 后台任务线程池

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_BG: LightThreadPoolExecutor<Runnable>

    // 串行任务线程池

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_SERIAL: LightThreadPoolExecutor<Runnable>

    // 网络相关任务线程池

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_NETWORK: LightThreadPoolExecutor<Runnable>

    // Fresco 线程池

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_FRESCO: LightThreadPoolExecutor<Runnable>

    // Skynet 线程池

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_SKYNET: LightThreadPoolExecutor<Runnable>

    // Skynet Core 线程池

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_SKYNET_CORE: LightThreadPoolExecutor<Runnable>

    // okhttp 的线程池

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_OKHTTP_CONNECTION: LightThreadPoolExecutor<Runnable>

    // 用于替代新建线程的任务

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_NEW_THREAD_TASK: LightThreadPoolExecutor<Runnable>

    // 延迟定时器线程池

    @JvmField
    val THREAD_POOL_EXECUTOR_FOR_SCHEDULED: LightScheduledThreadPoolExecutor

    /***************************** end--- 公共线程池 end ---***************************/

    var mThreadStackSizeParam: Long = 0

    /**
     * Locks on the XYThreadPools object, so the map write, the typed-list insert and the all-list
     * append of one registration never interleave with another registration.
     */
    @Synchronized
    fun addThreadPool(threadPoolName: String, threadPool: IThreadPool, isBusinessThreadPool: Boolean) {
        // A second registration under the same name replaces the map entry, while the earlier pool
        // stays in every list it was added to.
        mThreadPoolMap[threadPoolName] = threadPool
        if (isBusinessThreadPool) {
            if (threadPool is LightThreadPoolExecutor<*>) {
                mNormalBusinessThreadPoolList.add(threadPool)
            } else if (threadPool is LightScheduledThreadPoolExecutor) {
                System.out.println("-------call SortedArrayList.add(), threadPool = $threadPool")
                mScheduledBusinessThreadPoolList.add(threadPool)
            } else {
                // A pool of any other IThreadPool type is only logged here, yet it still ends up
                // in the map and in mAllThreadPoolList.
                XhsThreadLog.e("错误的线程池类型，threadPool = threadPool.javaClass.canonicalName = ${threadPool.javaClass.canonicalName}")
            }
        } else {
            // Only common pools have their name recorded, so a business pool's name is in the map
            // but not in mCommonThreadPoolNameSet.
            mCommonThreadPoolNameSet.add(threadPoolName)
            if (threadPool is LightThreadPoolExecutor<*>) {
                mNormalCommonThreadPoolList.add(threadPool)
            } else if (threadPool is LightScheduledThreadPoolExecutor) {
                mScheduledCommonThreadPoolList.add(threadPool)
            } else {
                XhsThreadLog.e("错误的线程池类型，threadPool = threadPool.javaClass.canonicalName = ${threadPool.javaClass.canonicalName}")
            }
        }
        // Runs on every branch, so registering the same pool twice puts it in this list twice.
        mAllThreadPoolList.add(threadPool)
    }

    /**
     * Thread factory used by every pool built in init; it names threads from a simplified tag plus
     * a counter and applies a fixed priority.
     */
    class DefaultThreadFactory(
        val threadPoolTag: String,
        val threadPriority: Int,
    ) : ThreadFactory {

        /**
         * Each factory has its own counter, so each pool numbers its threads on its own, starting
         * at 1; the second thread gets the simplified tag followed by 2.
         */
        private val mCount: AtomicInteger

        override fun newThread(runnable: Runnable): Thread {
            val threadTag = ThreadNameManager.getSimplifiedThreadPoolName(threadPoolTag)
            val name = threadTag + mCount.getAndIncrement()
            // A white-listed tag always gets a thread with no stack size argument; otherwise the
            // object-level flag decides. Both are read on every call, so a setThreadPoolExp change
            // applies to the next new thread.
            val enablePrune = if (mStackCropWhiteList.contains(threadPoolTag)) false else mEnableThreadStackCrop
            val thread = createThread(runnable, name, enablePrune, mThreadStackSize)

            val currentPriority = thread.priority
            val newPriority = threadPriority
            // The priority changes only when it differs from the inherited one and lies in 1..10.
            // For example, BG passes MIN_PRIORITY 1 and COMPUTE passes NORM_PRIORITY - 1, which is
            // 4, while a value such as 0 or 11 would leave the inherited priority unchanged.
            if (currentPriority != newPriority &&
                    newPriority >= Thread.MIN_PRIORITY &&
                    newPriority <= Thread.MAX_PRIORITY) {
                thread.priority = newPriority
            }
            return thread
        }

        init {
            // Runs after the constructor properties are set and gives the counter its start value
            // of 1.
            mCount = AtomicInteger(1)
        }
    }

    /**
     * thread exp
     */
    var mEnableThreadStackCrop = false
    /**
     * Passed to createThread as size, which multiplies it by -1024. It is used only when the crop
     * flag is on and the pool tag is not white-listed.
     */
    var mThreadStackSize: Long = 0
    /**
     * Entries are compared with the raw threadPoolTag given to DefaultThreadFactory, not with the
     * simplified name used in thread names.
     */
    var mStackCropWhiteList: List<String> = Collections.synchronizedList(ArrayList<String>())

    // 先在普通任务线程池中寻找空闲的，找不到再看 IMMEDIATE 线程池
    fun findIdleThreadPoolForImportantTask(): LightThreadPoolExecutor<*>? {
        // An important task first takes any idle normal pool, so IMMEDIATE is offered only when
        // SERIAL, BG, SHORT_IO, LONG_IO and COMPUTE all have queued work.
        val candidate = findIdleThreadPoolForNormalTask()
        if (candidate != null) {
            return candidate
        }
        val threadPoolExecutor = THREAD_POOL_EXECUTOR_FOR_IMMEDIATE
        if (threadPoolExecutor.queueSize == 0) {
            return threadPoolExecutor
        }
        // Null when IMMEDIATE also has a nonempty queue, so callers must handle having no idle
        // pool.
        return null
    }

    fun setThreadPoolExp(enable: Boolean, threadStackSize: Long, whiteList: ArrayList<String>?) {
        mThreadStackSize = threadStackSize
        mEnableThreadStackCrop = enable
        // A null list keeps the previous white list. A non-null one replaces the reference, so
        // newThread sees later edits the caller makes to that ArrayList.
        if (whiteList != null) {
            mStackCropWhiteList = whiteList
        }
    }


    /**
     * 创建线程
     */
    fun createThread(runnable: Runnable, threadName: String, enablePrune: Boolean, size: Long): Thread {
        // For example, size 256 gives -262144 as the stackSize argument; the value is computed
        // even when the branch below does not use it.
        val threadSize: Long = -size * 1024
        if (enablePrune) {
            return Thread(null, runnable, threadName, threadSize)
        }
        // With pruning off, the three-argument constructor is used and no stack size is passed at
        // all.
        return Thread(null, runnable, threadName)
    }

    // 依次查找任务队列为空的线程池
    internal fun findIdleThreadPoolForNormalTask(): LightThreadPoolExecutor<*>? {
        // Pools are checked in the fixed order SERIAL, BG, SHORT_IO, LONG_IO, COMPUTE, and the
        // first with queueSize 0 wins. IMMEDIATE, NETWORK and the other pools are never returned
        // here.
        val threadPoolExecutor = THREAD_POOL_EXECUTOR_FOR_SERIAL
        if (threadPoolExecutor.queueSize == 0) {
            return threadPoolExecutor
        }

        val bgPoolExecutor = THREAD_POOL_EXECUTOR_FOR_BG
        if (bgPoolExecutor.queueSize == 0) {
            return bgPoolExecutor
        }

        val shortIo = THREAD_POOL_EXECUTOR_FOR_SHORT_IO
        if (shortIo.queueSize == 0) {
            return shortIo
        }

        val longIo = THREAD_POOL_EXECUTOR_FOR_LONG_IO
        if (longIo.queueSize == 0) {
            return longIo
        }

        val compute = THREAD_POOL_EXECUTOR_FOR_COMPUTE
        if (compute.queueSize == 0) {
            return compute
        }

        // Each queueSize is read once, one pool at a time, so a returned pool may have received
        // work by the time the caller submits, and null only means all five were busy when
        // checked.
        return null
    }

    // 用于标记哪些线程池无需从配置文件中读取配置信息
    val mNonconfigThreadPoolNameSet = mutableSetOf(
        ThreadPoolConfigManager.COMPUTE_THREADPOOL_NAME,
        ThreadPoolConfigManager.SHORT_IO_THREADPOOL_NAME,
        ThreadPoolConfigManager.LONG_IO_THREADPOOL_NAME,
        ThreadPoolConfigManager.IMMEDIATE_THREADPOOL_NAME,
        ThreadPoolConfigManager.BG_THREADPOOL_NAME,
        ThreadPoolConfigManager.SERIAL_THREADPOOL_NAME,
        ThreadPoolConfigManager.NETWORK_THREADPOOL_NAME,
        ThreadPoolConfigManager.FRESCO_THREADPOOL_NAME,
        ThreadPoolConfigManager.CONNECTION_THREADPOOL_NAME,
        ThreadPoolConfigManager.NEW_THREAD_THREADPOOL_NAME
    )

    /**
     * Each pool is built and registered at once, so the order of entries in mAllThreadPoolList
     * follows the order of this block.
     */
    init {
        // COMPUTE, SHORT_IO and LONG_IO share one shape: a config object, a
        // BoundedPriorityBlockingQueue sized by that config's queueSize and given the shared
        // enqueue callback, priority 4, and a transfer reject handler tagged NORMAL.
        THREAD_POOL_EXECUTOR_FOR_COMPUTE = LightThreadPoolExecutor(
            ThreadPoolConfigManager.COMPUTE_THREADPOOL_NAME,
            ThreadPoolConfigManager.mComputeThreadPoolConfig,
            BoundedPriorityBlockingQueue(ThreadPoolConfigManager.mComputeThreadPoolConfig.queueSize, LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(ThreadPoolConfigManager.COMPUTE_THREADPOOL_NAME, Thread.NORM_PRIORITY - 1),
            TaskTransferRejectHandler(
                ThreadPoolConfigManager.COMPUTE_THREADPOOL_NAME,
                XYTaskPriority.NORMAL
            )
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.COMPUTE_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_COMPUTE, false)

        THREAD_POOL_EXECUTOR_FOR_SHORT_IO = LightThreadPoolExecutor(
            ThreadPoolConfigManager.SHORT_IO_THREADPOOL_NAME,
            ThreadPoolConfigManager.mShortIoThreadPoolConfig,
            BoundedPriorityBlockingQueue(ThreadPoolConfigManager.mShortIoThreadPoolConfig.queueSize, LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(ThreadPoolConfigManager.SHORT_IO_THREADPOOL_NAME, Thread.NORM_PRIORITY - 1),
            TaskTransferRejectHandler(
                ThreadPoolConfigManager.SHORT_IO_THREADPOOL_NAME,
                XYTaskPriority.NORMAL
            )
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.SHORT_IO_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_SHORT_IO, false)

        THREAD_POOL_EXECUTOR_FOR_LONG_IO = LightThreadPoolExecutor(
            ThreadPoolConfigManager.LONG_IO_THREADPOOL_NAME,
            ThreadPoolConfigManager.mLongIoThreadPoolConfig,
            BoundedPriorityBlockingQueue(ThreadPoolConfigManager.mLongIoThreadPoolConfig.queueSize, LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(ThreadPoolConfigManager.LONG_IO_THREADPOOL_NAME, Thread.NORM_PRIORITY - 1),
            TaskTransferRejectHandler(
                ThreadPoolConfigManager.LONG_IO_THREADPOOL_NAME,
                XYTaskPriority.NORMAL
            )
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.LONG_IO_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_LONG_IO, false)

        // IMMEDIATE differs from the three above by running at NORM_PRIORITY 5 and tagging its
        // reject handler HIGH.
        THREAD_POOL_EXECUTOR_FOR_IMMEDIATE = LightThreadPoolExecutor(
            ThreadPoolConfigManager.IMMEDIATE_THREADPOOL_NAME,
            ThreadPoolConfigManager.mImmediateThreadPoolConfig,
            BoundedPriorityBlockingQueue(ThreadPoolConfigManager.mImmediateThreadPoolConfig.queueSize, LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(
                ThreadPoolConfigManager.IMMEDIATE_THREADPOOL_NAME,
                Thread.NORM_PRIORITY
            ),
            TaskTransferRejectHandler(
                ThreadPoolConfigManager.IMMEDIATE_THREADPOOL_NAME,
                XYTaskPriority.HIGH
            )
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.IMMEDIATE_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_IMMEDIATE, false)

        // BG threads run at MIN_PRIORITY 1, the lowest value the factory accepts.
        THREAD_POOL_EXECUTOR_FOR_BG = LightThreadPoolExecutor(
            ThreadPoolConfigManager.BG_THREADPOOL_NAME,
            ThreadPoolConfigManager.mBgThreadPoolConfig,
            BoundedPriorityBlockingQueue(ThreadPoolConfigManager.mBgThreadPoolConfig.queueSize, LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(ThreadPoolConfigManager.BG_THREADPOOL_NAME, Thread.MIN_PRIORITY),
            TaskTransferRejectHandler(
                ThreadPoolConfigManager.BG_THREADPOOL_NAME,
                XYTaskPriority.NORMAL
            )
        )
        // BG 线程池以自身名称放入 map，再以 SERIAL 的名称登记
        XYThreadPools.mThreadPoolMap[ThreadPoolConfigManager.BG_THREADPOOL_NAME] = THREAD_POOL_EXECUTOR_FOR_BG
        // Registering under the SERIAL name puts SERIAL's name, not BG's, into
        // mCommonThreadPoolNameSet. The map entry written here is then replaced by the SERIAL
        // registration below, so BG stays reachable by name only through the direct map write
        // above.
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.SERIAL_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_BG, false)

        // SERIAL is the only pool here with XYDiscardOldestPolicy instead of
        // TaskTransferRejectHandler.
        THREAD_POOL_EXECUTOR_FOR_SERIAL = LightThreadPoolExecutor(
            ThreadPoolConfigManager.SERIAL_THREADPOOL_NAME,
            ThreadPoolConfigManager.mSerialThreadPoolConfig,
            BoundedPriorityBlockingQueue(ThreadPoolConfigManager.mSerialThreadPoolConfig.queueSize, LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(ThreadPoolConfigManager.SERIAL_THREADPOOL_NAME, Thread.MIN_PRIORITY),
            XYDiscardOldestPolicy(ThreadPoolConfigManager.SERIAL_THREADPOOL_NAME)
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.SERIAL_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_SERIAL, false)

        // NETWORK is the only pool whose reject handler is tagged EXTRA_HIGH.
        THREAD_POOL_EXECUTOR_FOR_NETWORK = LightThreadPoolExecutor(
            ThreadPoolConfigManager.NETWORK_THREADPOOL_NAME,
            ThreadPoolConfigManager.mNetworkThreadPoolConfig,
            BoundedPriorityBlockingQueue(ThreadPoolConfigManager.mNetworkThreadPoolConfig.queueSize, LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(
                ThreadPoolConfigManager.NETWORK_THREADPOOL_NAME,
                Thread.NORM_PRIORITY
            ),
            TaskTransferRejectHandler(
                ThreadPoolConfigManager.NETWORK_THREADPOOL_NAME,
                XYTaskPriority.EXTRA_HIGH
            )
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.NETWORK_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_NETWORK, false)

        THREAD_POOL_EXECUTOR_FOR_FRESCO = LightThreadPoolExecutor(
            ThreadPoolConfigManager.FRESCO_THREADPOOL_NAME,
            ThreadPoolConfigManager.mFrescoThreadPoolConfig,
            BoundedPriorityBlockingQueue(ThreadPoolConfigManager.mFrescoThreadPoolConfig.queueSize, LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(
                ThreadPoolConfigManager.FRESCO_THREADPOOL_NAME,
                Thread.NORM_PRIORITY
            ), TaskTransferRejectHandler(
                ThreadPoolConfigManager.FRESCO_THREADPOOL_NAME,
                XYTaskPriority.HIGH
            )
        )
        // Registered as a business pool, so FRESCO goes to mNormalBusinessThreadPoolList and its
        // name stays out of mCommonThreadPoolNameSet.
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.FRESCO_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_FRESCO, true)

        // SKYNET and SKYNET_CORE use the same priority and HIGH reject tag as FRESCO but register
        // as common pools.
        THREAD_POOL_EXECUTOR_FOR_SKYNET = LightThreadPoolExecutor(
            ThreadPoolConfigManager.SKYNET_THREADPOOL_NAME,
            ThreadPoolConfigManager.mSkynetThreadPoolConfig,
            BoundedPriorityBlockingQueue(ThreadPoolConfigManager.mSkynetThreadPoolConfig.queueSize, LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(
                ThreadPoolConfigManager.SKYNET_THREADPOOL_NAME,
                Thread.NORM_PRIORITY
            ),
            TaskTransferRejectHandler(
                ThreadPoolConfigManager.SKYNET_THREADPOOL_NAME,
                XYTaskPriority.HIGH
            )
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.SKYNET_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_SKYNET, false)

        THREAD_POOL_EXECUTOR_FOR_SKYNET_CORE = LightThreadPoolExecutor(
            ThreadPoolConfigManager.SKYNET_CORE_THREADPOOL_NAME,
            ThreadPoolConfigManager.mSkynetCoreThreadPoolConfig,
            BoundedPriorityBlockingQueue(ThreadPoolConfigManager.mSkynetCoreThreadPoolConfig.queueSize, LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(
                ThreadPoolConfigManager.SKYNET_CORE_THREADPOOL_NAME,
                Thread.NORM_PRIORITY
            ),
            TaskTransferRejectHandler(
                ThreadPoolConfigManager.SKYNET_CORE_THREADPOOL_NAME,
                XYTaskPriority.HIGH
            )
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.SKYNET_CORE_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_SKYNET_CORE, false)

        // Uses the numeric-size constructor instead of a config object, with core 0, maximum
        // Int.MAX_VALUE, an XhsSynchronousQueue and XYDiscardPolicy.
        THREAD_POOL_EXECUTOR_FOR_OKHTTP_CONNECTION = LightThreadPoolExecutor(
            ThreadPoolConfigManager.CONNECTION_THREADPOOL_NAME,
            0, Int.MAX_VALUE, 2, XhsSynchronousQueue(LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(
                ThreadPoolConfigManager.CONNECTION_THREADPOOL_NAME,
                Thread.NORM_PRIORITY
            ),
            XYDiscardPolicy(ThreadPoolConfigManager.CONNECTION_THREADPOOL_NAME)
        )
        // The second business pool, so it is not counted among the common pool names.
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.CONNECTION_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_OKHTTP_CONNECTION, true)

        // Sizes are literals: core 25, maximum 50 and a queue capacity of 256. Nothing in
        // ThreadPoolConfigManager is read to size this pool.
        THREAD_POOL_EXECUTOR_FOR_NEW_THREAD_TASK = LightThreadPoolExecutor(
            ThreadPoolConfigManager.NEW_THREAD_THREADPOOL_NAME,
            25,
            50,
            1,
            BoundedPriorityBlockingQueue(256, LightThreadPoolExecutor.mTaskEnqueueCallback),
            DefaultThreadFactory(
                ThreadPoolConfigManager.NEW_THREAD_THREADPOOL_NAME,
                Thread.NORM_PRIORITY
            ),
            TaskTransferRejectHandler(
                ThreadPoolConfigManager.NEW_THREAD_THREADPOOL_NAME,
                XYTaskPriority.NORMAL
            )
        )
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.NEW_THREAD_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_NEW_THREAD_TASK, false)

        // SCHEDULED receives only a name, a config object and a factory with priority 4; no queue
        // or reject handler is passed here.
        THREAD_POOL_EXECUTOR_FOR_SCHEDULED = LightScheduledThreadPoolExecutor(
            ThreadPoolConfigManager.SCHEDULED_THREADPOOL_NAME,
            ThreadPoolConfigManager.mScheduledThreadPoolConfig,
            DefaultThreadFactory(
                ThreadPoolConfigManager.SCHEDULED_THREADPOOL_NAME,
                Thread.NORM_PRIORITY - 1
            )
        )
        // After init, this is the only entry in mScheduledCommonThreadPoolList.
        XYThreadPools.addThreadPool(ThreadPoolConfigManager.SCHEDULED_THREADPOOL_NAME, THREAD_POOL_EXECUTOR_FOR_SCHEDULED, false)
    }

}
