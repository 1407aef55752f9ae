package com.obrato.utils_library.utils.async.continues

/**
 * 当出现异常时如何处理
 */
sealed class ExpPolicy {
}
