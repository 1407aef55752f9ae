/*
 * Bundles a captured Throwable with a creation time and name, both defaulted.
 */
package com.evtevia.thread_lib.monitor

class TaskCreateInfo(
    val stack: Throwable, val createTimeMs: Int = 0, val activityName: String = ""
) {

}
