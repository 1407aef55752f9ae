/*
 * Defines an internal Throwable carrying a message and an optional cause.
 */
package com.evtevia.thread_lib.model

internal class ThreadLibException(message: String, cause: Throwable? = null) :
    Throwable(message, cause)
