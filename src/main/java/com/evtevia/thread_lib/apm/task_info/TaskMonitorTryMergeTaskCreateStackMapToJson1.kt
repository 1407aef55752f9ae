/*
 * A type token that keeps the nested string map type for Gson when writing JSON.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorTryMergeTaskCreateStackMapToJson1 : TypeToken<ConcurrentHashMap<String, ConcurrentHashMap<String, String>>>()
