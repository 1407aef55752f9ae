/*
 * Stateless singleton ExpPolicy; RatePolicy pairs it with DiscardOldPolicy.
 */
package com.obrato.utils_library.utils.async.continues

/**
 * 如果出现异常,这次异常任务会结束,但会继续下次执行
 */
object KeepGoExpPolicy : ExpPolicy() {
    override fun toString(): String {
        return "FixedRateExpPolicy"
    }
}
