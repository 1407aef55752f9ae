package com.evtevia.utils.async.run.task

/**
 * 描述线程池中某个线程的状态
 * @param hasStarted 是否已经开始执行
 * @param runningTimes 已经执行的时间
 * @param hasEnded 是否已经执行结束
 */
data class RunnableElement(
        val name: String?,
        val priority: String?,
        val waitTimes: Long,
        val hasStarted: Boolean,
        var runningTimes: Long,
        val hasEnded: Boolean = false,
        val extra: Map<String,String>?
)
