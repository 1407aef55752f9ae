package com.evtevia.thread_lib.config

import com.google.gson.annotations.SerializedName

/**
 * Sampling rates for APM reports, defaulting to 1 for pools and 10 for threads.
 */
class ThreadLibConfig {

    // 线程池 apm 上报采样率
    @SerializedName(value = "threadpool_apm_ratio")
    var threadPoolApmRatio = 1

    // 线程 apm 上报采样率
    @SerializedName(value = "thread_apm_ratio")
    var threadApmRatio = 10
}
