/*
 * A type token that passes the ThreadPoolConfig type to Gson for JSON conversion.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.config.ThreadPoolConfig

class TaskMonitorApplyThreadPoolConfigToJson1 : TypeToken<ThreadPoolConfig>(){}
