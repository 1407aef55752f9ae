/*
 * Runs tasks through LightExecutor's entry points and checks which pool and thread they run on,
 * when their callbacks fire, and how delayed, repeating and cancelled work behaves. Callbacks and
 * main-thread posts go to the main looper, which runs only when the test idles it. So each check
 * that depends on them first idles that looper by hand. Rx work goes through the library's
 * schedulers and is checked by the name of the thread it ran on.
 */
package com.evtevia.utils.async

import android.os.Looper
import com.evtevia.thread_lib.task.XYTaskCallback
import com.evtevia.thread_lib.task.XYTaskState
import com.evtevia.utils.initThreadLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import io.reactivex.Single
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import java.util.concurrent.atomic.AtomicInteger

/** T2 (work by kind, delayed, fixed rate, cancel), T3 (Rx schedulers on the pools), T4 (main-thread posting). */
@RunWith(RobolectricTestRunner::class)
class LightExecutorTest {

    @Before
    fun setUp() = initThreadLib()

    @Test
    fun runsOnThePoolOfItsKindAndCallsBackOnMain() {
        // Written on the pool thread, and read only after get() and the callback wait.
        var ranOn = ""
        var callbackOnMain = false
        val calledBack = CountDownLatch(1)
        val task = LightExecutor.executeLongIO("t2_io", { ranOn = Thread.currentThread().name }, object : XYTaskCallback<Unit> {
            override fun onSuccess(result: Unit) {
                callbackOnMain = Looper.myLooper() == Looper.getMainLooper()
                calledBack.countDown()
            }
        })
        task.get(5, SECONDS)
        // the callback is posted to the main looper after get() returns
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calledBack.await(10, MILLISECONDS)) break
        }
        assertEquals("longIO", task.getThreadPoolNameWhenExe())
        assertEquals("t2_io_", ranOn) // the worker carries the task's name while it runs
        assertTrue(callbackOnMain)

        // A task that returns a value through executeWithResult runs on the serial pool.
        val serial = LightExecutor.newSerialTask("t2_serial").executeWithResult { 7 }
        assertEquals(7, serial.get(5, SECONDS))
        assertEquals("serial", serial.getThreadPoolNameWhenExe())
    }

    @Test
    fun delayedFixedRateAndCancelled() {
        val delayed = CountDownLatch(1)
        LightExecutor.executeDelay("t2_delay", 30L) { delayed.countDown() }
        assertTrue(delayed.await(5, SECONDS))

        val threeRuns = CountDownLatch(3)
        // The first run starts at once, then one runs every 20 ms; three runs end the wait.
        val rate = LightExecutor.executeAtFixedRate("t2_rate", 0L, 20L) { threeRuns.countDown() }
        assertTrue(threeRuns.await(5, SECONDS))
        // false lets a run already in progress finish.
        rate.cancel(false)

        val cancelledRuns = AtomicInteger()
        val r = Runnable { cancelledRuns.incrementAndGet() }
        LightExecutor.postDelayedOnThread("t2_cancel", r, 100L)
        // Removed before its 100 ms delay. Waiting 300 ms on another task then shows that the
        // removed runnable never ran.
        LightExecutor.removeTask(r)
        val later = CountDownLatch(1)
        LightExecutor.executeDelay("t2_later", 300L) { later.countDown() }
        assertTrue(later.await(5, SECONDS))
        assertEquals(0, cancelledRuns.get())

        // a task cancelled while it runs stays cancelled and reports no success
        val started = CountDownLatch(1)
        val finish = CountDownLatch(1)
        val successes = AtomicInteger()
        val running = LightExecutor.executeLongIO("t2_cancel_run", { started.countDown(); finish.await(5, SECONDS) }, object : XYTaskCallback<Unit> {
            override fun onSuccess(result: Unit) { successes.incrementAndGet() }
        })
        assertTrue(started.await(5, SECONDS))
        // Cancelled while it blocks on finish; finish is released after that, so the body still
        // returns normally.
        running.cancel(false)
        finish.countDown()
        // Gives the body time to end and any callback time to be posted before the main looper
        // runs.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(XYTaskState.CANCELED, running.getTaskState())
        assertEquals(0, successes.get())
    }

    @Test
    fun rxSchedulersRunOnThePools() {
        // the app's own use: subscribeOn(LightExecutor.io())
        val io = Single.fromCallable { Thread.currentThread().name }.subscribeOn(LightExecutor.io()).blockingGet()
        val compute = Single.fromCallable { Thread.currentThread().name }
            .delaySubscription(10, MILLISECONDS, LightExecutor.computation()).subscribeOn(LightExecutor.computation()).blockingGet()
        // The first argument is the failure message, so a failed check prints the thread name.
        assertTrue(io, io.startsWith("shortIO"))
        assertTrue(compute, compute.startsWith("compute"))
    }

    @Test
    fun postsToTheMainThread() {
        val seen = mutableListOf<String>()
        LightExecutor.postDelayed(Runnable { seen += "delayed" }, 1000L)
        LightExecutor.postIdle(Runnable { seen += "idle" })
        LightExecutor.post(Runnable { seen += "post" })
        LightExecutor.runOnMainThread(Runnable { seen += "inline" })
        // Only runOnMainThread runs at once, since the test runs on the main thread; post and
        // postIdle wait for the looper.
        assertEquals(listOf("inline"), seen)
        shadowOf(Looper.getMainLooper()).idle()
        // post runs before idle, and the 1000 ms post is not yet due until the looper is advanced
        // 1 s.
        assertEquals(listOf("inline", "post", "idle"), seen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("inline", "post", "idle", "delayed"), seen)
    }
}
