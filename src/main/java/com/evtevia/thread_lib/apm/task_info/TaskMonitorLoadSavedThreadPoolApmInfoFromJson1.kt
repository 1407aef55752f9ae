/*
 * A type token for an insertion-ordered map of TaskExeTimeInfo lists.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken

class TaskMonitorLoadSavedThreadPoolApmInfoFromJson1 : TypeToken<LinkedHashMap<String, ArrayList<TaskExeTimeInfo>>>(){}
