/*
 * A type token for a ConcurrentHashMap whose values are string-to-string ConcurrentHashMaps.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorTryMergeTaskCreateStackMapFromJson2 : TypeToken<ConcurrentHashMap<String, ConcurrentHashMap<String, String>>>()
