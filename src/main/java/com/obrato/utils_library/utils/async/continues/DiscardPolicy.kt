/*
 * Stateless singleton RepeatPolicy, told apart from the others only by its type and its toString.
 */
package com.obrato.utils_library.utils.async.continues

/**
 * 如果当前有任务正在运行，就不启动新任务
 */
object DiscardPolicy : RepeatPolicy() {
    override fun toString(): String {
        return "DiscardPolicy"
    }
}
