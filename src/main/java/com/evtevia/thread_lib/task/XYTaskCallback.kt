/*
 * Result callbacks for a task; both default to no-ops, so implementers override only what they
 * need.
 */
package com.evtevia.thread_lib.task

interface XYTaskCallback<V> {
    fun onSuccess(result: V) {}
    fun onError(throwable: Throwable) {}
}
