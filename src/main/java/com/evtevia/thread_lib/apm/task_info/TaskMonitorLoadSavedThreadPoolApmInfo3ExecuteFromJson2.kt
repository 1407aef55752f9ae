/*
 * A type token for the map of TaskExeTimeInfo sets that the report job loads into topTaskInfoMap.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorLoadSavedThreadPoolApmInfo3ExecuteFromJson2 : TypeToken<ConcurrentHashMap<String, HashSet<TaskExeTimeInfo>>>()
