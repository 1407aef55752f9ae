/*
 * Snapshot of a process's memory figures and thread counts plus cold-start fields, turned into
 * JSON by toString for storage and logging.
 */
package com.evtevia.thread_lib.apm

import com.google.gson.reflect.TypeToken
import com.evtevia.thread_lib.utils.GsonUtils
import com.evtevia.utils.async.LightExecutor

class ThreadApmInfo() {
    var VmHWM = 0  // 物理内存使用峰值
    var VmPeak = 0// 虚拟内存使用峰值
    var VmRss = 0  // 当前实际使用内存
    var VmSize = 0 // 当前虚拟内存大小
    var coldStartCostTime = 0
    var isColdStart = false
    var javaThreadCount = 0
    var totalThreadCount = 0
    var usedMemory = 0 // ram
    // 读取时返回是否启用了线程优化
    var maxPageName = "false"
        get() = LightExecutor.useThreadOpt.toString()

    override fun toString(): String {
        return GsonUtils.gson.toJson(this, object : TypeToken<ThreadApmInfo>() {}.type)
    }
}
