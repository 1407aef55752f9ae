/*
 * Holds Gson-mapped thresholds for monitoring a pool's recent tasks, defaulting to 10000 and 1000
 * for run times, 100 tasks and a 0.05 ratio.
 */
package com.evtevia.thread_lib.config

import com.google.gson.annotations.SerializedName

class SingleThreadPoolTaskMonitorConfig {

    // 近期任务的最大执行时长
    @SerializedName(value = "min_max_task_run_time")
    var minMaxTaskRunTime = 10000

    // 近期任务的平均执行时长
    @SerializedName(value = "min_avg_task_run_time")
    var minAvgTaskRunTime = 1000

    // 近期任务数量
    @SerializedName(value = "min_task_num")
    var minTaskNum = 100

    // 任务占比
    @SerializedName(value = "min_task_ratio")
    var minTaskRatio = 0.05f

}
