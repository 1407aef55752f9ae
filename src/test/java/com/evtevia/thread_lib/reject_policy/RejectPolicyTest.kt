/*
 * Builds small pools of one thread and a bounded queue, keeps the thread busy on a latch, fills
 * the queue, then submits one more task to see what each reject handler does with it. Every task
 * records its name in a shared synchronized list, and latches tell the test when a chosen task has
 * run. Counting down the shared release latch frees every busy thread. tearDown counts it down
 * again and shuts down each pool made, so no busy thread stays blocked after a failed check.
 */
package com.evtevia.thread_lib.reject_policy

import android.os.Looper
import com.evtevia.thread_lib.data_structure.BoundedPriorityBlockingQueue
import com.evtevia.thread_lib.model.XYTaskPriority
import com.evtevia.thread_lib.task.XYTaskState
import com.evtevia.thread_lib.thread_pool.LightThreadPoolExecutor
import com.evtevia.thread_lib.thread_pool.XYThreadPools
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.initThreadLib
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.TimeUnit.SECONDS

/** T6: what each reject policy does with a task that a full pool (1 thread, 1 queued task) refuses. */
@RunWith(RobolectricTestRunner::class)
class RejectPolicyTest {
    /**
     * Each pool made by fullPool, shut down in tearDown.
     */
    private val pools = mutableListOf<LightThreadPoolExecutor<Runnable>>()
    /**
     * Synchronized, as pool threads add to it while the test thread reads it.
     */
    private val ran: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * One latch per test: counting it down frees the busy task in every pool at once.
     */
    private val release = CountDownLatch(1)

    @Before
    fun setUp() = initThreadLib()

    @After
    fun tearDown() {
        release.countDown()
        // mEnableShutDown is set before shutdown, as it is for every pool these tests shut down.
        pools.forEach { it.mEnableShutDown = true; it.shutdown() }
    }

    /** A pool whose one thread is busy until release and whose queue holds [queue] tasks. */
    private fun fullPool(name: String, handler: RejectedExecutionHandler, queue: Int = 1): LightThreadPoolExecutor<Runnable> {
        // Core and maximum size 1 and keep-alive 1, with the queue bounded to queue entries.
        val pool = LightThreadPoolExecutor(name, 1, 1, 1L, BoundedPriorityBlockingQueue<Runnable>(queue, LightThreadPoolExecutor.mTaskEnqueueCallback),
            XYThreadPools.DefaultThreadFactory(name, 5), handler)
        pools += pool
        val started = CountDownLatch(1)
        pool.execute("busy") { started.countDown(); release.await(5, SECONDS) }
        // Waiting until the busy task runs means the thread has taken it and the queue is empty,
        // so the test's next queue tasks fill it exactly.
        assertTrue(started.await(5, SECONDS))
        return pool
    }

    /**
     * Records its name when run, then counts down the latch if one was given.
     */
    private fun task(name: String, done: CountDownLatch? = null) = Runnable { ran += name; done?.countDown() }

    @Test
    fun discardOldestDropsTheWaitingTaskAndRunsTheNewOne() {
        val policy = XYDiscardOldestPolicy("t6_oldest")
        val pool = fullPool("t6_oldest", policy)
        val rejected = mutableListOf<Any>()
        // Fills the single queue slot; the listener collects this task if a policy drops it.
        val oldest = pool.execute(task("oldest"), rejectTaskListener = object : RejectTaskListener {
            override fun onRejectTask(originTask: Any) { rejected += originTask }
        })
        val newest = CountDownLatch(1)
        // The queue is full, so the policy drops the queued oldest task and takes this one.
        pool.execute(task("newest", newest))
        release.countDown()
        assertTrue(newest.await(5, SECONDS))
        // Runs pending main-looper messages before the state and listener checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("newest"), ran)
        assertEquals(XYTaskState.REJECTED, oldest.getTaskState())
        assertEquals(1, rejected.size)
        // The one dropped task is counted as aborted.
        assertEquals(1, pool.abortTaskNum)
    }

    @Test
    fun discardDropsTheNewTask() {
        val pool = fullPool("t6_discard", XYDiscardPolicy("t6_discard"))
        val waiting = CountDownLatch(1)
        pool.execute(task("waiting", waiting))
        // The queue already holds the waiting task, so this one is refused and never runs.
        val refused = pool.execute(task("refused"), resultCallback = null)
        release.countDown()
        assertTrue(waiting.await(5, SECONDS))
        assertEquals(XYTaskState.REJECTED, refused.getTaskState())
        assertEquals(listOf("waiting"), ran)
    }

    @Test
    fun transferRunsTheRefusedTaskOnAnIdleCommonPool() {
        val pool = fullPool("t6_transfer", TaskTransferRejectHandler("t6_transfer", XYTaskPriority.NORMAL))
        pool.execute(task("waiting"))
        val moved = CountDownLatch(1)
        val refused = pool.execute(task("moved", moved), resultCallback = null)
        assertTrue(moved.await(5, SECONDS)) // while this pool's thread is still busy
        // Its recorded pool name is another pool's, not the one it was submitted to.
        assertTrue(refused.getThreadPoolNameWhenExe() != "t6_transfer")
    }

    @Test
    fun autoAdaptGrowsThePoolAndRetriesTheRefusedTask() {
        // The handler's 10 and 40 act as the thread cap and the queue cap. Here threads grow from
        // 1 to 5, under 10, and the queue from 1 to 11.
        val pool = fullPool("t6_adapt", AutoAdaptRejectHandler("t6_adapt", 10, 40))
        pool.execute(task("waiting"))
        val retried = CountDownLatch(1)
        pool.execute(task("retried", retried))
        assertEquals(5, pool.maximumPoolSize) // 4 more threads and 10 more queue slots
        assertEquals(11, pool.maxQueueSize)

        // growing up to the thread cap still retries the refused task
        val capped = fullPool("t6_cap", AutoAdaptRejectHandler("t6_cap", 4, 40))
        capped.execute(task("waiting at cap"))
        val retriedAtCap = CountDownLatch(1)
        capped.execute(task("retried at cap", retriedAtCap))
        assertEquals(4, capped.maximumPoolSize)
        assertEquals(40, capped.maxQueueSize)

        // a pool that starts with other sizes goes back to its own once idle
        val roomy = fullPool("t6_roomy", AutoAdaptRejectHandler("t6_roomy", 10, 40), queue = 12)
        // Fills all 12 queue slots, so the 13th task is refused and goes to the handler.
        repeat(12) { roomy.execute(task("waiting $it")) }
        val retriedRoomy = CountDownLatch(1)
        roomy.execute(task("retried roomy", retriedRoomy))
        release.countDown()
        assertTrue(retried.await(5, SECONDS))
        assertTrue(retriedAtCap.await(5, SECONDS))
        assertTrue(retriedRoomy.await(5, SECONDS))
        // Waits until all three queues are drained before letting the internal handler's delayed
        // work run.
        while (listOf(pool, capped, roomy).any { it.queueSize > 0 }) Thread.sleep(10)
        // Advances the internal handler's looper by 5 s; after that, the checks below find the
        // pools back at their own sizes.
        shadowOf(LightExecutor.internalThreadHandler.looper).idleFor(Duration.ofSeconds(5))
        // Each pool is back to its single thread.
        assertEquals(listOf(1, 1, 1), listOf(pool, capped, roomy).map { it.maximumPoolSize })
        assertEquals(12, roomy.maxQueueSize) // queues under 11 keep their grown size
    }
}
