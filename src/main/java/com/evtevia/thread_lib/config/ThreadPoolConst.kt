/*
 * Gathers shared constants: storage and report keys, marker strings, run-time thresholds and
 * config flag values, plus CPU_COUNT, which is computed at runtime.
 */
package com.evtevia.thread_lib.config

object ThreadPoolConst {

    /**
     * Has a floor of 4: a 2-core device reports 4, and an 8-core one reports 8. It is evaluated
     * once, when the object is first loaded.
     */
    val CPU_COUNT = Math.max(Runtime.getRuntime().availableProcessors(), 4)

    // 线程池 apm 关键字
    const val THREADPOOL_APM_KEY = "thread_pool_apm_info"

    // 线程 apm 关键字
    const val THREAD_APM_KEY = "thread_apm_info"

    // thread lib version 关键字
    const val THREAD_LIB_VERSION_KEY = "thread_lib_version"

    // 最后一次上报线程 apm 时间的key
    const val KEY_LAST_THREAD_APM_REPORT_TIME = "key_last_thread_apm_report_time"

    const val KEY_LAST_SAVE_TASK_EXE_INFO_TIMESTAMP = "key_last_save_task_exe_info_timestamp"

    // 任务监控记录阶段
    const val KEY_MONITOR_TASK_STAGE = "key_monitor_task_stage"

    const val EMPTY_STACK = "empty_stack"

    const val EMPTY_MAP_JSON_STR = "{}"

    // 32 位 CPU 下的线程栈大小参数
    const val THREAD_STACK_SIZE_PARAM_FOR_CPU32 = -512L * 1024

    const val UNDERLINE_CHAR = '_'

    const val UNKNOWN = "unknown"

    // 任务执行时间阈值
    const val LONG_TASK_RUN_TIME = 100
    /**
     * Equals 1,000,000.
     */
    const val MS = 1000 * 1000
    const val SHORT_TASK_RUN_TIME = 20

    // 上报执行卡顿堆栈所需的最小应用使用时长
    const val MIN_APP_USE_TIME_FOR_REPORT_STACK = 10 * 60

    // 任务执行卡顿堆栈阈值
    const val MIN_EXE_TIME_FOR_REPORT_STACK = 200

    // 上报sentry最小执行时间阈值
    const val MIN_EXE_TIME_FOR_REPORT_SENTRY = 500

    // 使用新执行逻辑
    const val USE_NEW_EXECUTE_OPTIMIZE = 1

    const val IMPORTANT_LOG_HINT = "------------>"

    // 关闭所有线程池的未初始化核心线程的超时时间策略
    const val CONFIG_FLAG_DISABLE_TIME_OUT_CORE_THREAD_NUM = 9999

    // 关闭所有线程池的优先级阻塞队列的队列大小检查
    const val CONFIG_FLAG_DISABLE_PRIORITY_BLOCKING_QUEUE_SIZE_CHECK = 10000
}
