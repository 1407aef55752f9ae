/*
 * A type token for the nested string maps of saved creation stacks that the report job reads.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorLoadSavedThreadPoolApmInfo3ExecuteFromJson1 : TypeToken<ConcurrentHashMap<String, ConcurrentHashMap<String, String>>>()
