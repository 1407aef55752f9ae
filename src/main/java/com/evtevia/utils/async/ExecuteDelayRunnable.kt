/*
 * Runnable adapter that, when run, passes its stored XYRunnable and TaskType to
 * LightExecutor.execute.
 */
package com.evtevia.utils.async

import com.evtevia.thread_lib.task.TaskType
import com.evtevia.utils.async.run.task.XYRunnable

class ExecuteDelayRunnable @JvmOverloads constructor(
    private val task: XYRunnable,
    private val taskType: TaskType
) : Runnable {

    override fun run() {
        LightExecutor.execute(task, taskType)
    }
}
