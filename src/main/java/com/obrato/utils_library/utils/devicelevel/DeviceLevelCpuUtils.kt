package com.obrato.utils_library.utils.devicelevel

import java.io.File

object DeviceLevelCpuUtils {

    /**
     * CPU name from /proc/cpuinfo ("Hardware", else "model name"), or null when neither is there.
     */
    @JvmStatic
    fun getDeviceCpuName(): String? {
        val lines = try {
            File("/proc/cpuinfo").bufferedReader().use { it.readLines() }
        } catch (e: Exception) {
            return null
        }
        for (key in arrayOf("Hardware", "model name")) {
            val line = lines.firstOrNull { it.startsWith(key) && it.contains(':') } ?: continue
            val name = line.substringAfter(':').trim()
            if (name.isNotEmpty()) return name
        }
        return null
    }
}
