/*
 * Bundles a task, its TaskType and a delay in milliseconds that defaults to zero.
 */
package com.evtevia.utils.async.run.task

import com.evtevia.thread_lib.task.TaskType

class PendingTask(
        val task: XYRunnable,
        val taskType: TaskType,
        val delayedTimeInMs: Long = 0
)
