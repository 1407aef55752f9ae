/*
 * Stateless singleton RepeatPolicy whose toString returns its own name.
 */
package com.obrato.utils_library.utils.async.continues

/**
 * 如果当前线程池正在运行一个任务的时候，新任务就不会被阻塞，而是直接重新创建一个线程池
 */
object CreateNewPolicy : RepeatPolicy() {
    override fun toString(): String {
        return "CreateNewPolicy"
    }
}
