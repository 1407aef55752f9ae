/*
 * A type token that describes a ConcurrentHashMap of TaskExeTimeInfo sets for Gson parsing.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorLoadSavedThreadPoolApmInfoFromJson2 : TypeToken<ConcurrentHashMap<String, HashSet<TaskExeTimeInfo>>>(){}
