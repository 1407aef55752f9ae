package com.evtevia.thread_lib.thread_pool

object ThreadPoolManager {

    /**
     * The keep-alive in seconds that the pools hand to ThreadPoolExecutor, which refuses a
     * negative one. Zero or less gives 0, which the callers read as "leave the keep-alive as it is".
     */
    fun getKeepAliveTimeInSecond(keepAliveTimeInSecond: Long): Long {
        return if (keepAliveTimeInSecond > 0) keepAliveTimeInSecond else 0L
    }
}
