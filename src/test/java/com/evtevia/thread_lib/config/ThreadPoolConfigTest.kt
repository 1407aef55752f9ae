/*
 * Writes JSON config files and applies them through ThreadPoolConfigManager as the app would. It
 * then checks pool sizes, the task monitor threshold, and which configs are ignored. Applying the
 * config runs as a task on the new-thread pool, so the apply helper waits for that pool's
 * completed count to grow by one before any check. Builders are checked separately to keep the
 * defaults of parts left unset.
 */
package com.evtevia.thread_lib.config

import android.os.Looper
import com.evtevia.test.ConfigLoader
import com.evtevia.test.FilePathManager
import com.evtevia.thread_lib.apm.task_info.TaskMonitor
import com.evtevia.thread_lib.thread_pool.XYExecutors
import com.evtevia.thread_lib.thread_pool.XYThreadPools
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.initThreadLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** T7: pool parameters from the JSON config file (debug build) and the config rules. */
@RunWith(RobolectricTestRunner::class)
class ThreadPoolConfigTest {

    @Before
    fun setUp() {
        initThreadLib()
        // Drops the config cached by an earlier load, so each test reads the file it writes.
        ConfigLoader.localThreadPoolConfig = null
    }

    /** Applies the config as the app would, and waits for the config thread to finish. */
    private fun apply(json: String) {
        File(FilePathManager.configFilePath).apply { parentFile!!.mkdirs() }.writeText(json)
        val newThreadPool = XYThreadPools.THREAD_POOL_EXECUTOR_FOR_NEW_THREAD_TASK
        // One more than the current completed count marks the apply task as done.
        val done = newThreadPool.completedTaskCount + 1
        ThreadPoolConfigManager.applyThreadPoolConfig(true, null, null)
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 10 ms for up to 5 s; after the deadline the checks run anyway and fail on
        // the old values.
        while (newThreadPool.completedTaskCount < done && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun jsonConfigSizesThePoolForColdStartThenForLater() {
        // Named t7 here, while the config key below is t7-t, the suffixed name under which
        // dedicated pools are registered.
        val pool = XYExecutors.newThreadPoolOnlyForTest("t7", 1, 8)
        try {
            apply("""{"local_config_enable": true, "config_version_code": 3,
                "task_monitor_config": {"monitor_task_min_run_time": 25},
                "thread_pool_config_map": {"t7-t": {"cold_start_core_size": 4, "normal_core_size": 2, "max_pool_size": 6}}}""")
            // Right after applying, the core size is cold_start_core_size 4, not normal_core_size
            // 2.
            assertEquals(4, pool.corePoolSize)
            assertEquals(6, pool.maximumPoolSize)
            assertEquals(25, TaskMonitor.monitorTaskMinRunTime)
            // coldStartDuration (10 s) after the config, the pool drops to its normal core size
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertEquals(2, pool.corePoolSize)
        } finally {
            pool.mEnableShutDown = true
            pool.shutdown()
        }
    }

    @Test
    fun buildersKeepTheDefaultsOfPartsLeftUnset() {
        // Only the monitor run time is set, so the monitored pool set keeps its empty default.
        assertTrue(TaskMonitorConfigBuilder.instance().withMonitorTaskMinRunTime(20).build().monitorTaskThreadPoolSet.isEmpty())
        assertEquals(1, ThreadPoolConfigBuilder.instance().withConfigVersionCode(1).build().configVersionCode)
    }

    @Test
    fun configOlderThanTheLibraryOrDisabledIsNotApplied() {
        val before = LightExecutor.threadPoolConfig
        // Version 2 is older than the library, so the file is not applied and LightExecutor keeps
        // the very same config object.
        apply("""{"local_config_enable": true, "config_version_code": 2, "thread_pool_config_map": {"serial": {"normal_core_size": 3}}}""")
        assertTrue(before === LightExecutor.threadPoolConfig)
        // Cleared again so the next apply reads the new file, not the one cached just above.
        ConfigLoader.localThreadPoolConfig = null
        apply("""{"local_config_enable": false, "config_version_code": 3}""")
        assertTrue(before === LightExecutor.threadPoolConfig)
        // The serial pool keeps core size 1, not the 3 named in the refused file.
        assertEquals(1, XYThreadPools.THREAD_POOL_EXECUTOR_FOR_SERIAL.corePoolSize)
    }
}
