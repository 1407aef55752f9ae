package com.evtevia.thread_lib.reject_policy

interface RejectTaskListener {

    /**
     * originTask is nullable, so implementations must handle null.
     */
    fun onRejectTask(originTask: Any?)

}
