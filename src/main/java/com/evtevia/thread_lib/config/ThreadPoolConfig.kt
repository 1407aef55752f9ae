/*
 * Top-level thread library config read from JSON. It nests a TaskMonitorConfig and maps each
 * thread pool name to its SingleThreadPoolConfig. toString serializes the whole tree as pretty
 * JSON through GsonUtils.
 */
package com.evtevia.thread_lib.config

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.utils.GsonUtils
import com.evtevia.utils.async.LightExecutor

class ThreadPoolConfig {
    @SerializedName(value = "local_config_enable")
    var localConfigEnabled = false

    @SerializedName(value = "enable_thread_rename")
    var enableThreadRename = true

    /**
     * Defaults to LightExecutor.THREAD_LIB_VERSION_CODE when the object is constructed in code.
     */
    @SerializedName(value = "config_version_code")
    var configVersionCode = LightExecutor.THREAD_LIB_VERSION_CODE

    @SerializedName(value = "task_monitor_config")
    var taskMonitorConfig = TaskMonitorConfig()

    @SerializedName(value = "configurable_threadpool_set")
    var configurableThreadPoolNameSet = HashSet<String>()

    /**
     * key : threadpool name
     */
    @SerializedName(value = "thread_pool_config_map")
    var threadPoolConfigMap = HashMap<String, SingleThreadPoolConfig>()

    override fun toString(): String {
        return GsonUtils.gsonPretty.toJson(
            this,
            object : TypeToken<ThreadPoolConfig>() {}.type
        )
    }
}
