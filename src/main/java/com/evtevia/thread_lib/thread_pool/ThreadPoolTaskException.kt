package com.evtevia.thread_lib.thread_pool

/**
 * A task of a thread pool failed; the cause is the task's own throwable.
 */
class ThreadPoolTaskException(message: String, cause: Throwable) : RuntimeException(message, cause)
