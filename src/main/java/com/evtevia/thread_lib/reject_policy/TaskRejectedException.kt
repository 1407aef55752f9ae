package com.evtevia.thread_lib.reject_policy

/**
 * 任务被拒绝异常
 */
class TaskRejectedException(msg: String) : Exception(msg)
