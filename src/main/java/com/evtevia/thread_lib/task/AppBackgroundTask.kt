/*
 * Wraps one background job in one of two forms: a lambda run through its XYFutureTaskConfig, or an
 * XYRunnable handed to LightExecutor.executeBackground. Each constructor fills one form and sets
 * the other to null.
 */
package com.evtevia.thread_lib.task

import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.async.run.task.XYRunnable

class AppBackgroundTask {
    val futureTaskConfig: XYFutureTaskConfig?
    val lambdaTask: (() -> Unit)?
    val runnable: XYRunnable?

    constructor(futureTaskConfig: XYFutureTaskConfig, lambdaTask: () -> Unit) {
        this.futureTaskConfig = futureTaskConfig
        this.lambdaTask = lambdaTask
        this.runnable = null
    }

    constructor(futureTask: XYRunnable) {
        this.futureTaskConfig = null
        this.lambdaTask = null
        this.runnable = futureTask
    }

    fun execute() {
        // The lambda form is checked first, and if neither form is set nothing runs.
        if (futureTaskConfig != null && lambdaTask != null) {
            futureTaskConfig.execute(lambdaTask)
        } else if (runnable != null) {
            LightExecutor.executeBackground(runnable)
        }
    }

}
