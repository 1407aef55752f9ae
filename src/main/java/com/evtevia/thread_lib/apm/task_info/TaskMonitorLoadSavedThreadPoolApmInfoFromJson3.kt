/*
 * A type token for a ConcurrentHashMap whose values are ConcurrentHashSet<String>, so that Gson
 * sees both generic levels.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.data_structure.ConcurrentHashSet

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorLoadSavedThreadPoolApmInfoFromJson3 : TypeToken<ConcurrentHashMap<String, ConcurrentHashSet<String>>>(){}
