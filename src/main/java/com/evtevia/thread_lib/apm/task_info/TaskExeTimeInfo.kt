/*
 * Collects execution statistics for one task in one thread pool, and ranks such records so that
 * the largest total execution time comes first. compareTo breaks ties on total run count, also
 * largest first, while equals and hashCode look only at the two names. Two records of the same
 * task with different totals are therefore equal, yet compareTo does not return zero for them. The
 * app run time and background time are read once, when the instance is built.
 */
package com.evtevia.thread_lib.apm.task_info

import com.evtevia.thread_lib.apm.thread_pool_info.ThreadPoolCoreApmInfo
import com.evtevia.thread_lib.callback.AppLifecycle
import com.evtevia.thread_lib.monitor.BaseItem

class TaskExeTimeInfo (
    //任务名
    var taskName: String,
    //线程池名
    var threadPoolName: String
):BaseItem<TaskExeTimeInfo>(), Comparable<TaskExeTimeInfo>{
    //该任务被执行的总时间,单位毫秒
    var totalExeTimeMillis:Long = 0L
    //该任务被执行的总次数
    var totalTaskNum:Int = 0
    //该任务的平均执行时间,单位毫秒
    var avgExeTimeMillis:Int = 0
    //该任务最长执行时间
    var maxExeTimeMillis:Int = 0
    //该任务长执行时间的次数占比
    var longTaskRatio:Float = 0F
    //该应用启动至今所经过的总时间
    val appRunTimeInSec = AppLifecycle.getAppRunTimeInSec()
    //该应用在后台运行的总时间
    val appBgTimeInSec = AppLifecycle.getAppBgTimeInSec()

    /**
     * With no pool info attached, this reads Int.MAX_VALUE rather than zero.
     */
    val threadPoolTotalTaskNum:Int
        get() = threadPoolCoreApmInfo?.totalTaskNum?:Int.MAX_VALUE
    //线程池的APM信息
    var threadPoolCoreApmInfo:ThreadPoolCoreApmInfo? = null


    constructor():this("", "")

    //降序排列
    override fun compareTo(other: TaskExeTimeInfo): Int {
        // The arguments are swapped to give descending order: with this at 500 ms and other at 300
        // ms the result is negative, so this record sorts first.
        var result = other.totalExeTimeMillis.compareTo(this.totalExeTimeMillis)
        if(result == 0){
            result = other.totalTaskNum.compareTo(this.totalTaskNum)
        }
        return result
    }

    override fun toString(): String {
        return String.format(
            "[ %-25s  totalTime: %-8s totalNum: %-7s avgTime: %-7s maxTime: %-8s " +
                  "longRatio: %-7s appTime: %-8s ]", taskName,
            totalExeTimeMillis,totalTaskNum, avgExeTimeMillis, maxExeTimeMillis,
            longTaskRatio, appRunTimeInSec
        )
    }

    override fun getKey(): String {
      return threadPoolName+taskName
    }

    //只按任务名和线程池名判断相等
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TaskExeTimeInfo) {
            return false
        }
        if (taskName != other.taskName) {
            return false
        }
        if (threadPoolName != other.threadPoolName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (961 + taskName.hashCode()) * 31 + threadPoolName.hashCode()
    }

}
