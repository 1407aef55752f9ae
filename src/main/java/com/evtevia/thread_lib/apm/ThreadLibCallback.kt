/*
 * Hooks the host app implements so the thread library can report exceptions, rejected tasks, slow
 * tasks and APM samples, and can hear of app lifecycle changes. Within these files only
 * reportThreadApmInfo is called, from ThreadApmReport, with both cold-start and saved steady-state
 * records.
 */
package com.evtevia.thread_lib.apm

import android.app.Activity

import com.evtevia.thread_lib.apm.task_info.TaskExeTimeInfo
import com.evtevia.thread_lib.apm.thread_pool_info.ThreadPoolApmInfo

interface ThreadLibCallback {

    /**
     * 某个线程执行的长任务超时，上报sentry异常
     */
    fun reportLongTaskExceptionToSentry(exception: Exception)

    /**
     * 上报一些自定义的异常
     */
    fun reportCustomExceptionToSentry(exception: Exception)

    /**
     * 上报线程池拒绝任务
     */
    fun reportTaskRejected(threadPoolName: String, taskName: String)

    fun onAppEnter()
    fun onAppExit()

    /**
     * 切前台回调
     */
    fun onForeground(activity: Activity)

    /**
     * 切后台回调
     */
    fun onBackground(activity: Activity)

    /**
     * 上报线程APM信息，二级指标：
     *      冷启动增加线程数、总共线程数、线程使用的内存总量、线程使用的内存峰值
     *      include: 冷启动阶段线程APM、稳定态线程APM
     */
    fun reportThreadApmInfo(threadApmInfo: ThreadApmInfo)

    /**
     * 上报线程池APM信息
     *      include：冷启动阶段线程池信息、稳定态线程池信息
     */
    fun reportThreadPoolApmInfo(threadPoolApmInfo: ThreadPoolApmInfo, isColdStartApm: Boolean)

    /**
     * 线程库版本更新，升级
     */
    fun onThreadLibVersionUpgrade()

    /**
     * creatStack is nullable, so implementations must handle a call that has no stack.
     */
    fun reportTopTask(taskExeTimeInfo: TaskExeTimeInfo, creatStack: String?)

}
