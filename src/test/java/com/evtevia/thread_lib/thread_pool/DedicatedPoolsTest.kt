/*
 * Makes a fixed pool through the deprecated XYExecutors entry in utils.async.run and a scheduled
 * pool through the test-only factory. It runs one value-returning task on each and checks how each
 * is registered by name. Both are shut down in finally, so a failing check still stops their
 * threads. Last, a task runs on the shared disk cache pool, which is found under its own name with
 * no suffix.
 */
package com.evtevia.thread_lib.thread_pool

import com.evtevia.thread_lib.utils.XYThreadHelper
import com.evtevia.utils.initThreadLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

/** T5: dedicated pools from both XYExecutors and from BusinessThreadPools. */
@RunWith(RobolectricTestRunner::class)
class DedicatedPoolsTest {

    @Suppress("DEPRECATION")
    @Test
    fun createRunAndRegisterDedicatedPools() {
        initThreadLib()
        // The fully qualified name reaches the deprecated entry point, which the suppression on
        // this test covers.
        val fixed = com.evtevia.utils.async.run.XYExecutors.newFixedThreadPool(2, 16, "t5_fixed")
        val scheduled = XYExecutors.newScheduledThreadPoolOnlyForTest("t5_sched", 1)
        try {
            // submit with a Callable returns its value through the Future, here 42.
            assertEquals(42, fixed.submit(Callable { 42 }).get(5, SECONDS))
            assertEquals("done", scheduled.schedule(Callable { "done" }, 10, MILLISECONDS).get(5, SECONDS))
            // each is registered under its name with the "-t" suffix, as a business pool
            assertSame(fixed, XYThreadHelper.getThreadPool("t5_fixed-t"))
            assertTrue(XYThreadHelper.getThreadPool("t5_sched-t")!!.isBusinessThreadPool())
        } finally {
            (fixed as LightThreadPoolExecutor<*>).mEnableShutDown = true
            fixed.shutdown()
            scheduled.mEnableShutDown = true
            scheduled.shutdown()
        }

        val ran = CountDownLatch(1)
        BusinessThreadPools.THREAD_POOL_EXECUTOR_FOR_DISKCACHE.execute("t5_disk") { ran.countDown() }
        assertTrue(ran.await(5, SECONDS))
        assertSame(BusinessThreadPools.THREAD_POOL_EXECUTOR_FOR_DISKCACHE, XYThreadHelper.getThreadPool("disk_cache"))
    }
}
