/*
 * A SynchronousQueue that passes every offered element to taskEnqueueCallback before the hand-off,
 * even when no consumer is waiting and the offer fails.
 */
package com.evtevia.thread_lib.data_structure

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.TimeUnit

class XhsSynchronousQueue<T>(val taskEnqueueCallback: (T) -> Unit):SynchronousQueue<T>() {

    override val size: Int
        get() = super.size

    override fun offer(e: T): Boolean {
        taskEnqueueCallback(e)
        return super.offer(e)
    }

    override fun offer(e: T, timeout: Long, unit: TimeUnit?): Boolean {
        taskEnqueueCallback(e)
        return super.offer(e, timeout, unit)
    }
}
