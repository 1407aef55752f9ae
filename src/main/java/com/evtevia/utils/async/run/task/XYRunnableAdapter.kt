/*
 * Adapts a plain Runnable or a Callable into an XYRunnable, so either one runs under the base
 * class's thread renaming. Each constructor sets exactly one of the two fields and leaves the
 * other null, and execute() dispatches on whichever is present.
 */
package com.evtevia.utils.async.run.task

import com.evtevia.thread_lib.model.XYTaskPriority
import java.util.concurrent.Callable

class XYRunnableAdapter : XYRunnable {

    val runnable: Runnable?
    val callable: Callable<*>?

    constructor(
        runnable: Runnable,
        name: String,
        taskPriority: XYTaskPriority = XYTaskPriority.NORMAL
    ) : super(name, taskPriority) {
        this.runnable = runnable
        this.callable = null
    }

    constructor(
        callable: Callable<*>,
        name: String,
        taskPriority: XYTaskPriority = XYTaskPriority.NORMAL
    ) : super(name, taskPriority) {
        this.runnable = null
        this.callable = callable
    }

    override fun execute() {
        if (runnable != null) {
            runnable.run()
        } else {
            // The Callable's result is discarded; its exceptions propagate through run().
            callable?.call()
        }
    }

    override fun toString(): String {
        return "XYRunnableAdapter(name='$name', taskPriority=$taskPriority"
    }

}
