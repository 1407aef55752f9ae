/*
 * Base Callable for named, prioritized tasks: subclasses implement execute, and call wraps it so
 * the worker thread's name shows the task while it runs. Renaming happens only when
 * LightExecutor.enableThreadRename is on and the caller is off the main thread. The constructor
 * that takes the old priority converts it through UserBaseTask.getNewPriority.
 */
package com.evtevia.utils.async.run.task

import com.evtevia.thread_lib.model.XYTaskPriority
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.async.run.XYThreadPriority

import java.util.concurrent.Callable

/**
 * 允许用户自定义的Callable扩展类
 *
 * @param V 返回值
 * @param name 任务的名字
 * @param taskPriority 任务优先级
 */
abstract class XYCallable<V> : UserBaseTask, Callable<V> {

    constructor(name: String, oldPriority: XYThreadPriority = XYThreadPriority.NORMAL) : this(name, UserBaseTask.getNewPriority(oldPriority))

    constructor(name: String, taskPriority: XYTaskPriority) : super(name, taskPriority)

    override fun call(): V {
        if (!LightExecutor.enableThreadRename || LightExecutor.isMainThread()) {
            return execute()
        }

        //修改线程名
        val threadNameNeedClear = name.contains('_')
        var preThreadName: String = Thread.currentThread().name
        // When the task name has no underscore, the suffix after the last '_' is removed, so
        // 'pool-1_load' becomes 'pool-1' and suffixes from earlier tasks do not pile up. The check
        // pos > 0 keeps a leading underscore.
        if (!threadNameNeedClear) {
            val pos = preThreadName.lastIndexOf('_')
            if (pos > 0) {
                preThreadName = preThreadName.substring(0, pos)
            }
        }
        val invokeTag = if (name.isEmpty()) {
            preThreadName
        } else {
            name
        }
        try {
            // An empty task name falls back to the trimmed thread name.
            Thread.currentThread().name = "${invokeTag}_"
            return execute()
        } finally {
            // Names without '_' leave the thread as 'base_tag' once the task finishes, while names
            // with '_' restore the saved name exactly.
            if (!threadNameNeedClear) {
                Thread.currentThread().name = "${preThreadName}_${invokeTag}"
            } else {
                Thread.currentThread().name = preThreadName
            }
        }
    }

    abstract fun execute(): V

    override fun toString(): String {
        return "XYCallable(name='$name', taskPriority=$taskPriority)"
    }

}
