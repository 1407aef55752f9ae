/*
 * Lists the kinds of thread or pool a task can target.
 */
package com.evtevia.thread_lib.task

/**
 * [TaskType]线程类型
 */
enum class TaskType {
    SERIAL,
    //后台线程
    BG,
    COMPUTE,
    SHORT_IO,
    LONG_IO,
    IMMEDIATE,
    //新建单独线程
    NEW_THREAD,
    //主线程
    MAIN_THREAD
}
