/*
 * Priorities pairing aId with tId; UserBaseTask.getNewPriority maps MATCH_POOL to NORMAL.
 */
package com.evtevia.utils.async.run

/**
 * 线程优先级
 * 这里需要做重新映射
 */
enum class XYThreadPriority(val aId:Int,val tId:Int) {

    LOW(10,4),
    NORMAL(0,5),//THREAD_PRIORITY_DEFAULT
    HIGH(-2,6),
    MATCH_POOL(19,1)

}
