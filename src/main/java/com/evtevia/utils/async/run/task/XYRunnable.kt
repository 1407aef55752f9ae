/*
 * Runs a subclass's execute() as a Runnable and, when LightExecutor allows thread renaming and the
 * call is off the main thread, renames the worker thread around the work. While execute() runs,
 * the thread is named "<task>_". Afterwards the name depends on whether the task name contains
 * '_'. Subclasses only implement execute(); run() is final so the renaming cannot be skipped.
 */
package com.evtevia.utils.async.run.task

import com.evtevia.thread_lib.model.XYTaskPriority
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.async.run.XYThreadPriority

abstract class XYRunnable : UserBaseTask, Runnable {

    constructor(
        name: String,
        taskPriority: XYTaskPriority
    ) : super(name, taskPriority)

    /**
     * Takes the older thread priority type and maps it through getNewPriority before it reaches
     * the base class.
     */
    constructor(
        name: String,
        oldPriority: XYThreadPriority = XYThreadPriority.NORMAL
    ) : super(name, getNewPriority(oldPriority))

    final override fun run() {
        if (LightExecutor.enableThreadRename && !LightExecutor.isMainThread()) {
            val taskName = name
            // A task name without '_' strips the thread's last "_suffix" and appends the task name
            // afterwards; e.g. thread "pool-1_load" and task "sync" give "sync_" during execute()
            // and "pool-1_sync" after it.
            val stripSuffix = !taskName.contains('_')
            var threadName = Thread.currentThread().name
            if (stripSuffix) {
                val index = threadName.lastIndexOf('_')
                if (index > 0) {
                    threadName = threadName.substring(0, index)
                }
            }
            var effectiveName = taskName
            if (effectiveName.isEmpty()) {
                effectiveName = threadName
            }
            // The finally block sets the name even when execute() throws.
            try {
                Thread.currentThread().name = "${effectiveName}_"
                execute()
            } finally {
                if (stripSuffix) {
                    Thread.currentThread().name = "${threadName}_${effectiveName}"
                } else {
                    // A task name containing '_' restores the thread's original name unchanged.
                    Thread.currentThread().name = threadName
                }
            }
        } else {
            execute()
        }
    }

    override fun toString(): String {
        return "XYRunnable(name='$name', taskPriority=$taskPriority"
    }

    abstract fun execute()
}
