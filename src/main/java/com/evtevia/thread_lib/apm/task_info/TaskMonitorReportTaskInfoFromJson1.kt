/*
 * A type token for a string-keyed HashMap of ThreadPoolCoreApmInfo, used for Gson parsing.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.apm.thread_pool_info.ThreadPoolCoreApmInfo

class TaskMonitorReportTaskInfoFromJson1 : TypeToken<HashMap<String, ThreadPoolCoreApmInfo>>()
