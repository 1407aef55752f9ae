package com.obrato.utils_library.utils.async.continues

/**
 * 把后到来的任务放入定时线程池中延期开启，同时如果当前有任务正在运行，
 * 就顶替掉那个，执行新任务
 *
 * 没有同时运行的任务,新进任务会继续执行
 */
object RatePolicy : ScheduledPolicy(DiscardOldPolicy, KeepGoExpPolicy)
