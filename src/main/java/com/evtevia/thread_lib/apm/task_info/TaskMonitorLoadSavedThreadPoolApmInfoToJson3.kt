/*
 * A type token that gives Gson a ConcurrentHashMap of ConcurrentHashSet<String> values with
 * nothing erased.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.data_structure.ConcurrentHashSet

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorLoadSavedThreadPoolApmInfoToJson3 : TypeToken<ConcurrentHashMap<String, ConcurrentHashSet<String>>>(){}
