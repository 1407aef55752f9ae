/*
 * A type token for a concurrent map of concurrent string sets, with both generic levels kept for
 * Gson.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.data_structure.ConcurrentHashSet

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorLoadSavedThreadPoolApmInfoToJson2 : TypeToken<ConcurrentHashMap<String, ConcurrentHashSet<String>>>(){}
