/*
 * A single-method contract for handing a Throwable to a handler.
 */
package com.evtevia.thread_lib.callback

interface ExceptionHandler {
    fun handleException(throwable: Throwable)
}
