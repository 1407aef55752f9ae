/*
 * Holds Gson-mapped task-monitoring settings: a ratio, a minimum app use time, a minimum run time,
 * a per-pool task cap and a set of pool names. toString prints them as pretty JSON through
 * GsonUtils.
 */
package com.evtevia.thread_lib.config

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.utils.GsonUtils

class TaskMonitorConfig {

    @SerializedName(value = "monitor_task_ratio")
    var monitorTaskRatio = 0

    @SerializedName(value = "min_app_use_time_in_sec_for_task_monitor")
    var minAppUseTimeInSecForTaskMonitor = 10 * 60
    get() = Math.max(10 * 60, field)

    @SerializedName(value = "monitor_task_min_run_time")
    var monitorTaskMinRunTime = 10

    @SerializedName(value = "max_monitor_task_num_for_one_thread_pool")
    var maxMonitorTaskNumForOneThreadPool = 500

    @SerializedName(value = "monitor_task_thread_pool_set")
    var monitorTaskThreadPoolSet = HashSet<String>()

    override fun toString(): String {
        return GsonUtils.gsonPretty.toJson(
            this,
            object : TypeToken<TaskMonitorConfig>() {}.type
        )
    }

}
