/*
 * Keeps a process-wide registry of tasks by id and two queues of app background jobs. Ids come
 * from an atomic counter, and taskMap holds weak references so registered tasks can still be
 * garbage collected, after which getTask returns null. executeAppBgTaskList runs every queued
 * once-job and then empties that queue. It then runs every forever-job, and those stay queued for
 * later calls.
 */
package com.evtevia.thread_lib.task

import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.run.task.XYRunnable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * 线程池任务管理类
 */
object ThreadPoolTaskManager {
    private val taskIdGenerator = AtomicInteger()
    private val onceAppBgTaskList = ConcurrentLinkedQueue<AppBackgroundTask>()
    private val foreverAppBgTaskList = ConcurrentLinkedQueue<AppBackgroundTask>()

    /**
     * removeTask drops an entry, while a collected task leaves its entry behind holding an empty
     * reference.
     */
    val taskMap: MutableMap<Int, WeakReference<XYBaseTask<*>>> = ConcurrentHashMap()

    /**
     * Ids start at 1, since incrementAndGet on a fresh counter returns 1.
     */
    fun nextTaskId(): Int = taskIdGenerator.incrementAndGet()

    fun addTask(task: XYBaseTask<*>) {
        taskMap[task.mTaskId] = WeakReference(task)
    }

    fun getTask(taskId: Int): XYBaseTask<*>? = taskMap[taskId]?.get()

    fun removeTask(taskId: Int) {
        taskMap.remove(taskId)
    }

    /**
     * 添加App后台任务
     * 任务只会被执行一次
     */
    @Synchronized
    fun addAppBackgroundTaskOnce(futureTaskConfig: XYFutureTaskConfig, lambdaTask: () -> Unit) {
        onceAppBgTaskList.add(AppBackgroundTask(futureTaskConfig, lambdaTask))
    }

    @Synchronized
    fun addAppBackgroundTaskOnce(runnable: XYRunnable) {
        onceAppBgTaskList.add(AppBackgroundTask(runnable))
    }

    /**
     * 添加App后台任务
     * 任务不管执行多少次都会被执行
     */
    @Synchronized
    fun addAppBackgroundTaskForever(futureTaskConfig: XYFutureTaskConfig, lambdaTask: () -> Unit) {
        foreverAppBgTaskList.add(AppBackgroundTask(futureTaskConfig, lambdaTask))
    }

    @Synchronized
    fun addAppBackgroundTaskForever(runnable: XYRunnable) {
        foreverAppBgTaskList.add(AppBackgroundTask(runnable))
    }

    /**
     * 执行App后台任务
     */
    @Synchronized
    fun executeAppBgTaskList() {
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("ThreadPoolTaskManager.executeAppBgTaskList, appBgTaskList.size = ${onceAppBgTaskList.size}")
        }
        for (task in onceAppBgTaskList) {
            task.execute()
        }
        // Clearing after the loop is what limits once-jobs to a single call, while forever-jobs
        // are never removed here.
        onceAppBgTaskList.clear()

        for (task in foreverAppBgTaskList) {
            task.execute()
        }
    }

}
