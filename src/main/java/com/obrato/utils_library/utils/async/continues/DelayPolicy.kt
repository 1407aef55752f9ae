/*
 * Singleton ScheduledPolicy that takes the parent defaults: DiscardOldPolicy and StopExpPolicy.
 */
package com.obrato.utils_library.utils.async.continues

/**
 * 提前任务等待。把后到来的任务放入定时线程池中延期执行
 */
object DelayPolicy : ScheduledPolicy() {
    override fun toString(): String {
        return "DelayPolicy"
    }
}
