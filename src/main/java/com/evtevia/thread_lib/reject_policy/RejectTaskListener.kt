package com.evtevia.thread_lib.reject_policy

interface RejectTaskListener {

    /**
     * originTask is the task as it was handed to the pool.
     */
    fun onRejectTask(originTask: Any)

}
