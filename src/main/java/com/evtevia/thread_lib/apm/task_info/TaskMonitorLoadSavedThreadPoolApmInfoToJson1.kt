/*
 * A type token that gives Gson the full type of a concurrent map of TaskExeTimeInfo sets.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorLoadSavedThreadPoolApmInfoToJson1 : TypeToken<ConcurrentHashMap<String, HashSet<TaskExeTimeInfo>>>(){}
