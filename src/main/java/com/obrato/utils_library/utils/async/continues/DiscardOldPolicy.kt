/*
 * Stateless singleton RepeatPolicy; it is the default repeat policy of ScheduledPolicy and
 * ExecutePolicy.
 */
package com.obrato.utils_library.utils.async.continues

/**
 * 如果当前线程池正在运行一个任务的时候，就取消那个任务，执行新的那个任务
 */
object DiscardOldPolicy : RepeatPolicy() {
    override fun toString(): String {
        return "DiscardOldPolicy"
    }
}
