/*
 * A type token that describes a single TaskExeTimeInfo for Gson.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

class TaskMonitorReportTaskInfoToJsonPretty1 : TypeToken<TaskExeTimeInfo>()
