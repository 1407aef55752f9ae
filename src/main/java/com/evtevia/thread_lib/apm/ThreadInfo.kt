/*
 * Immutable value holding a thread's name, its state text and its id, which defaults to 0.
 */
package com.evtevia.thread_lib.apm

data class ThreadInfo @JvmOverloads constructor(val name: String, val state: String, val threadId: Long = 0)
