/*
 * Wraps either a Runnable or a Kotlin () -> Unit in one XYRunnable, keeping it as Any and picking
 * the call form at execution time.
 */
package com.evtevia.utils.async.run.task

import com.evtevia.thread_lib.model.XYTaskPriority

class XYRunnableWrapper : XYRunnable {

    val executable: Any

    constructor(
        runnable: Runnable,
        name: String,
        taskPriority: XYTaskPriority = XYTaskPriority.NORMAL
    ) : super(name, taskPriority) {
        this.executable = runnable
    }

    constructor(
        task: () -> Unit,
        name: String,
        taskPriority: XYTaskPriority = XYTaskPriority.NORMAL
    ) : super(name, taskPriority) {
        this.executable = task
    }

    override fun execute() {
        // The Runnable branch is checked first; the constructors only store these two types, and
        // any other value would simply do nothing.
        when (executable) {
            is Runnable -> executable.run()
            is Function0<*> -> executable()
        }
    }

    override fun toString(): String {
        return "XYRunnableWrapper(name='$name', taskPriority=$taskPriority"
    }
}
