/*
 * Keeps a CPU name in memory and in the PREF_NAME preferences file. initCpuName fills both from
 * DeviceLevelCpuUtils, or from Build.HARDWARE when that returns null. getCpuName reads memory
 * first, then the stored value from an earlier run, and otherwise returns an empty string.
 */
package com.obrato.utils_library.utils.core

import android.content.Context
import android.os.Build
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.devicelevel.DeviceLevelCpuUtils

object CpuNameUtils {
    private const val KEY_CPU_NAME = "cpuName"
    private var cpuName_: String? = null

    fun initCpuName() {
        if (cpuName_.isNullOrEmpty()) {
            cpuName_ = DeviceLevelCpuUtils.getDeviceCpuName() ?: Build.HARDWARE
            // commit writes synchronously, so the value is stored before initCpuName returns.
            XYUtilsCenter.app.getSharedPreferences(
                MediaCodecAndCpuConstant.PREF_NAME, Context.MODE_PRIVATE
            ).edit().apply {
                putString(KEY_CPU_NAME, cpuName_)
            }.commit()
        }
    }

    fun getCpuName(): String {
        return cpuName_ ?: this.getString(KEY_CPU_NAME, "")
    }

    private fun getString(key: String?, defaultValue: String): String {
        return XYUtilsCenter.app.getSharedPreferences(
            MediaCodecAndCpuConstant.PREF_NAME,
            Context.MODE_PRIVATE
        ).getString(key, defaultValue)?: defaultValue
    }
}
