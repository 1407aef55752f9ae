package com.evtevia.thread_lib.config

/**
 * Downgrade levels. UNKNOWN is the default held by SingleThreadPoolConfig.downgradelevel.
 */
enum class DowngradeWaterLevel {

    // 未知
    WATER_LEVEL_UNKNOWN,

    // 普通
    WATER_LEVEL_NORMAL,

    // 警告
    WATER_LEVEL_WARNING,

    // 特级
    WATER_LEVEL_CRITICAL,

    // 完全
    WATER_LEVEL_COMPLETE;

}
