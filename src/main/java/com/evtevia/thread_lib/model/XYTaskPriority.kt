package com.evtevia.thread_lib.model

/**
 * 任务的优先级
 */
enum class XYTaskPriority {
    /** 极低 */
    EXTRA_LOW,

    /** 低 */
    LOW,

    /** 普通 */
    NORMAL,

    /** 高 */
    HIGH,

    /** 极高 */
    EXTRA_HIGH;
}
