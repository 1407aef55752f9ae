/*
 * A ThreadLibCallback whose lifecycle, Sentry, APM and version-upgrade hooks all have empty
 * bodies; reportTaskRejected is the only method that does anything.
 */
package com.evtevia.thread_lib.callback

import android.app.Activity

import com.evtevia.thread_lib.apm.ThreadApmInfo
import com.evtevia.thread_lib.apm.ThreadLibCallback
import com.evtevia.thread_lib.apm.task_info.TaskExeTimeInfo
import com.evtevia.thread_lib.apm.thread_pool_info.ThreadPoolApmInfo
import com.evtevia.thread_lib.utils.XhsThreadLog

object DefaultThreadLibCallback : ThreadLibCallback {
    override fun onBackground(activity: Activity) {
    }

    override fun onForeground(activity: Activity) {
    }

    override fun onAppEnter() {
    }

    override fun onAppExit() {
    }

    override fun reportCustomExceptionToSentry(exception: Exception) {
    }

    override fun reportLongTaskExceptionToSentry(exception: Exception) {
    }

    override fun reportThreadApmInfo(threadApmInfo: ThreadApmInfo) {
    }

    override fun reportThreadPoolApmInfo(threadPoolApmInfo: ThreadPoolApmInfo, isColdStartApm: Boolean) {
    }

    override fun reportTopTask(taskExeTimeInfo: TaskExeTimeInfo, creatStack: String?) {
    }

    /**
     * Surfaces a rejection only as an info-level log line that names the task and its pool.
     */
    override fun reportTaskRejected(threadPoolName: String, taskName: String) {
        XhsThreadLog.i("jdoe, DefaultThreadLibCallback.reportTaskRejected, " +
                "taskName = [$taskName], threadPoolName = [$threadPoolName]")
    }

    override fun onThreadLibVersionUpgrade() {
    }
}
