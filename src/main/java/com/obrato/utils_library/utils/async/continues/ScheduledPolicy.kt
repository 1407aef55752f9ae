package com.obrato.utils_library.utils.async.continues

/**
 * 拒绝策略
 */
sealed class ScheduledPolicy(
    val repeatPolicy: RepeatPolicy = DiscardOldPolicy,
    val expPolicy: ExpPolicy = StopExpPolicy
) {
}
