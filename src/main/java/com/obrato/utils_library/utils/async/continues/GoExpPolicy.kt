package com.obrato.utils_library.utils.async.continues

/**
 * 如果出现异常,这次异常任务会结束,但会继续通过设置的间隔时间执行下个任务
 *
 */
data class GoExpPolicy(val nextDelayTimeMillis: Long = -1) : ExpPolicy() {
}
