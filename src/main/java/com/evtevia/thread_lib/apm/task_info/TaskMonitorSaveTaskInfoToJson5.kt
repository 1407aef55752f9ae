/*
 * A type token that gives Gson a string map nested inside a ConcurrentHashMap.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorSaveTaskInfoToJson5 : TypeToken<ConcurrentHashMap<String, ConcurrentHashMap<String, String>>>()
