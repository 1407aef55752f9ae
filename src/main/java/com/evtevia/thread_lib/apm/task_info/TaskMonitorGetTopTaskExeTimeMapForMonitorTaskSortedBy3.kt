/*
 * Orders task records by longest single execution time, smallest first. A null argument, or one
 * that is not a TaskExeTimeInfo, makes the cast throw.
 */
package com.evtevia.thread_lib.apm.task_info

import kotlin.comparisons.compareValues

/**
 * 按照任务最大执行时间升序
 */
class TaskMonitorGetTopTaskExeTimeMapForMonitorTaskSortedBy3<T> :
    Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as TaskExeTimeInfo).maxExeTimeMillis, (o2 as TaskExeTimeInfo).maxExeTimeMillis)
    }
}
