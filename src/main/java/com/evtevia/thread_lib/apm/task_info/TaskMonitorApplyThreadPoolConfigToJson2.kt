/*
 * A type token that keeps the String element type of the HashSet visible to Gson.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

class TaskMonitorApplyThreadPoolConfigToJson2 : TypeToken<HashSet<String>>(){}
