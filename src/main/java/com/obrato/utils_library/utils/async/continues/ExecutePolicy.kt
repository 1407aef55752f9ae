/*
 * Data class that hands both policies to ScheduledPolicy; DEFAULT is one shared instance with both
 * defaults, so it equals any ExecutePolicy().
 */
package com.obrato.utils_library.utils.async.continues

/**
 * 可指定重复策略与异常策略的调度策略
 */
data class ExecutePolicy(
    private val aRepeatPolicy: RepeatPolicy = DiscardOldPolicy,
    private val aExpPolicy: ExpPolicy = StopExpPolicy
) : ScheduledPolicy(aRepeatPolicy, aExpPolicy) {
    companion object {
        @JvmStatic
        val DEFAULT = ExecutePolicy()
    }
}
