/*
 * A type token that keeps both the map and the ConcurrentHashSet<String> value type visible to
 * Gson.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.data_structure.ConcurrentHashSet

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorSaveTaskInfoToJson3 : TypeToken<ConcurrentHashMap<String, ConcurrentHashSet<String>>>()
