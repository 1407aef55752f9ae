/*
 * Stateless singleton ExpPolicy; it is the default exception policy of ScheduledPolicy and
 * ExecutePolicy.
 */
package com.obrato.utils_library.utils.async.continues

/**
 * 如果出现异常,这次任务会结束,不会继续执行
 */
object StopExpPolicy : ExpPolicy() {
    override fun toString(): String {
        return "StopExpPolicy"
    }
}
