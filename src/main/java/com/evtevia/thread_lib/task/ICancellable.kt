package com.evtevia.thread_lib.task

/**
 * 能够被取消的接口
 */
interface ICancellable {
    /**
     * task 调用了 cancel() 方法
     */
    fun onTaskCanceled()
}
