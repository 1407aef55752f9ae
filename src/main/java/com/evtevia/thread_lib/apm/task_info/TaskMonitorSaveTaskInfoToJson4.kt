/*
 * A type token for a two-level ConcurrentHashMap of strings, for Gson.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorSaveTaskInfoToJson4 : TypeToken<ConcurrentHashMap<String, ConcurrentHashMap<String, String>>>()
