/*
 * A type token that lets Gson read JSON into a ConcurrentHashMap of string-to-string maps.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorTryMergeTaskCreateStackMapFromJson1 : TypeToken<ConcurrentHashMap<String, ConcurrentHashMap<String, String>>>()
