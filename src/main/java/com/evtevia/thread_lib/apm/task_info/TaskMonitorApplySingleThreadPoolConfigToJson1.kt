/*
 * A Gson type token that captures SingleThreadPoolTaskMonitorConfig, so that Gson can see the full
 * type.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.config.SingleThreadPoolTaskMonitorConfig

class TaskMonitorApplySingleThreadPoolConfigToJson1 : TypeToken<SingleThreadPoolTaskMonitorConfig>(){}
