/*
 * Four fixed policy constants; their declaration order gives ordinals 0 to 3.
 */
package com.evtevia.utils.async.conts

/**
 * 任务GO固定策略
 * 参考ThreadPoolExecutor
 */
enum class PolicyType {

    ABORT, DISCARD, DISCARD_OLDEST, CALLER_RUNS

}
