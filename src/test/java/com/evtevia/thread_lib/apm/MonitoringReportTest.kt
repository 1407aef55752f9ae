/*
 * Runs one slow named task on the shortIO pool and checks that the task monitor records its time.
 * It then drives the pool and thread report steps by hand and catches what they pass to the app's
 * callback. Each report takes two calls in order: an update or save step, then a report step that
 * sends what was saved. The callback, the main-process flag and the real pid are set on
 * LightExecutor before any task runs.
 */
package com.evtevia.thread_lib.apm

import android.app.Activity
import com.evtevia.thread_lib.apm.task_info.TaskExeTimeInfo
import com.evtevia.thread_lib.apm.task_info.TaskMonitor
import com.evtevia.thread_lib.apm.thread_pool_info.ThreadPoolApmInfo
import com.evtevia.thread_lib.apm.thread_pool_info.ThreadPoolApmReport
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.initThreadLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit.SECONDS

/** T8: task monitoring, and thread and pool reports handed to the app's ThreadLibCallback. */
@RunWith(RobolectricTestRunner::class)
class MonitoringReportTest {

    /**
     * Keeps only the thread and pool reports, and every other callback does nothing, so the test
     * can count reports by pool name.
     */
    private class Recorder : ThreadLibCallback {
        val threadApm = mutableListOf<ThreadApmInfo>()
        val poolApm = mutableListOf<ThreadPoolApmInfo>()
        override fun reportLongTaskExceptionToSentry(exception: Exception) {}
        override fun reportCustomExceptionToSentry(exception: Exception) {}
        override fun reportTaskRejected(threadPoolName: String, taskName: String) {}
        override fun onAppEnter() {}
        override fun onAppExit() {}
        override fun onForeground(activity: Activity) {}
        override fun onBackground(activity: Activity) {}
        override fun reportThreadApmInfo(threadApmInfo: ThreadApmInfo) { threadApm += threadApmInfo }
        override fun reportThreadPoolApmInfo(threadPoolApmInfo: ThreadPoolApmInfo, isColdStartApm: Boolean) { poolApm += threadPoolApmInfo }
        override fun onThreadLibVersionUpgrade() {}
        override fun reportTopTask(taskExeTimeInfo: TaskExeTimeInfo, creatStack: String?) {}
    }

    @Test
    fun monitorsSlowTasksAndReportsThreadAndPoolFigures() {
        initThreadLib()
        val recorder = Recorder()
        LightExecutor.threadLibCallback = recorder
        LightExecutor.isMainProcess = true
        // This JVM's real pid, so the /proc/<pid>/status read for the thread report finds an
        // existing file.
        LightExecutor.mainProcessPid = ProcessHandle.current().pid().toInt()

        // a slow named task on a monitored pool is recorded by the task monitor
        LightExecutor.executeShortIO("t8_slow") { Thread.sleep(60) }.get(5, SECONDS)
        // the time is recorded once run() is over, just after the result is set
        val deadline = System.currentTimeMillis() + 5000
        // Re-read on each poll: null until the shortIO entry holds exactly one record named
        // t8_slow.
        fun slowInfo() = TaskMonitor.getAllTaskExeTimeMapForMonitorTask()["shortIO"]?.singleOrNull { it.taskName == "t8_slow" }
        // Polls every 10 ms for up to 5 s, because get() can return before the record is written;
        // if the deadline passes, the !! below fails the test.
        while (slowInfo() == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val slow = slowInfo()!!
        assertEquals(1, slow.totalTaskNum)
        // The task sleeps 60 ms, so its longest run time is at least that.
        assertTrue(slow.maxExeTimeMillis >= 60)

        // pool figures are saved, then reported once from what was saved
        ThreadPoolApmReport.updateThreadPoolApmInfo()
        ThreadPoolApmReport.reportSavedThreadPoolApmInfo()
        assertTrue(recorder.poolApm.single { it.threadPoolName == "shortIO" }.totalTaskNum >= 1)
        // A second report after the first adds no shortIO entry, so saved pool figures are not
        // sent twice.
        ThreadPoolApmReport.reportSavedThreadPoolApmInfo()
        assertEquals(1, recorder.poolApm.count { it.threadPoolName == "shortIO" })

        // thread figures of this process come from /proc/<pid>/status
        ThreadApmReport.tryUpdateAndSaveThreadApmInfo()
        ThreadApmReport.reportSavedThreadApmInfo()
        // single() also checks that exactly one thread report was sent.
        val thread = recorder.threadApm.single()
        assertTrue(thread.totalThreadCount > 0 && thread.VmRss > 0)
    }
}
