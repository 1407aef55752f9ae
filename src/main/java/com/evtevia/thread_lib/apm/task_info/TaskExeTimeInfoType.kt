/*
 * The two kinds of monitored task: debug-build tasks and monitor tasks.
 */
package com.evtevia.thread_lib.apm.task_info

/**
 * 任务监控类型
 */
enum class TaskExeTimeInfoType{
    DEBUG_TASK,//debug下的任务
    MONITOR_TASK
}
