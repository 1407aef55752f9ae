package com.evtevia.test

import com.evtevia.thread_lib.config.ThreadPoolConfig
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.google.gson.JsonParseException

import java.io.File

/**
 * <p><b>读取本地线程池配置文件并缓存解析结果</b>
 */
object ConfigLoader {
    var localThreadPoolConfig: ThreadPoolConfig? = null
    var lcoalThreadPoolConfigStr: String = ""

    fun loadConfig(): ThreadPoolConfig? {
        XhsThreadLog.d("1, ConfigLoader.loadConfig(), configFilePath = ${FilePathManager.configFilePath}")
        // A parsed config is cached for the object's lifetime. A missing file or a null parse
        // leaves it null, so the next call tries again.
        if (localThreadPoolConfig == null) {
            val f = File(FilePathManager.configFilePath)

            if (!f.exists()) {
                XhsThreadLog.d("3, ConfigLoader.loadConfig(), ${FilePathManager.configFilePath} 不存在")
            } else {
                XhsThreadLog.d("4, ConfigLoader.loadConfig()")
                lcoalThreadPoolConfigStr = FileIOUtils.readFile2String(FilePathManager.configFilePath)
                // Gson yields null for empty content, so an empty file is not cached.
                // Invalid JSON, such as a truncated hand edit, leaves it null as well.
                localThreadPoolConfig = try {
                    GsonUtils.fromJson<ThreadPoolConfig>(lcoalThreadPoolConfigStr)
                } catch (e: JsonParseException) {
                    null
                }
            }
        } else {
            XhsThreadLog.d("2, ConfigLoader.loadConfig(), loadConfig已加载")
        }
        return localThreadPoolConfig
    }


}
