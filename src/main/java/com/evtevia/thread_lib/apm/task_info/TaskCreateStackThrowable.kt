package com.evtevia.thread_lib.apm.task_info

/**
 * 这个类主要用于记录任务被创建的堆栈
 */
class TaskCreateStackThrowable(msg: String):Throwable(msg)
