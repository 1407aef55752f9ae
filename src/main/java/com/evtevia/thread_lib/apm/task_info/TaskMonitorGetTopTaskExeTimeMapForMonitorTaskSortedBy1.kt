/*
 * Orders task records by total run count, smallest first. A null argument, or one that is not a
 * TaskExeTimeInfo, makes the cast throw.
 */
package com.evtevia.thread_lib.apm.task_info

import kotlin.comparisons.compareValues

/**
 * 按照任务数量升序
 */
class TaskMonitorGetTopTaskExeTimeMapForMonitorTaskSortedBy1<T> :
    Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as TaskExeTimeInfo).totalTaskNum, (o2 as TaskExeTimeInfo).totalTaskNum)
    }
}
