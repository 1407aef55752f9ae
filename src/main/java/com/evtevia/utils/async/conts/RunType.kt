package com.evtevia.utils.async.conts

/**
 * 任务类型
 */
enum class RunType {

    /**
     * Reordering these constants changes their ordinal values.
     */
    SERIAL,//串行队列
    BG,//后台线程
    IO,//IO 并行
    SHORT_IO,//小于clallsPerRound 个，并行执行
    LONG_IO,//超过classPerRound 时，新开线程执行
    COMPUTATION,//CPU密集型
    IMMEDIATE,//异步立即执行
    NEW_THREAD//新开线程执行

}
