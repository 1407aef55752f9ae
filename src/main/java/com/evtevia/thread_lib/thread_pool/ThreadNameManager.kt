package com.evtevia.thread_lib.thread_pool

object ThreadNameManager {

    /**
     * Linux keeps only 15 characters of a thread name (/proc/self/task/<tid>/comm, which
     * XYThreadUtils reads). The pool name is cut to 12 so that the thread counter appended to it
     * still fits.
     */
    private const val MAX_THREAD_POOL_NAME_LENGTH = 12

    fun getSimplifiedThreadPoolName(threadPoolName: String): String {
        return threadPoolName.take(MAX_THREAD_POOL_NAME_LENGTH)
    }
}
