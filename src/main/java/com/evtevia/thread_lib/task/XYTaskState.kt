/*
 * States a task moves through, from creation and queueing to completion, failure, rejection or
 * cancellation.
 */
package com.evtevia.thread_lib.task

enum class XYTaskState {
    INIT,
    INQUEUE,
    PERIOD_RUNNING,
    RUNNING,
    REJECTED,
    COMPLETE,
    EXCEPTION,
    CANCELED;

}
