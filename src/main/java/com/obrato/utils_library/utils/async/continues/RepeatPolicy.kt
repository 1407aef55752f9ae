package com.obrato.utils_library.utils.async.continues

/**
 * 判断重复的策略
 */
sealed class RepeatPolicy
