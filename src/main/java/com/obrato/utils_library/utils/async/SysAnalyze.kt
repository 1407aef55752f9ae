/*
 * Reads Linux /proc text files for system memory, this process's memory and context switches, and
 * scheduler counts, and returns each as a name-to-number map. Each reader turns newlines into
 * colons and splits on colons so that keys and values alternate. It then takes the element after a
 * matched key and parses it with NumberUtils.parseInt, falling back to 0. A missing or unreadable
 * file yields an empty map, and thread CPU sampling is passed on to CmdSystemAnalysis.
 */
package com.obrato.utils_library.utils.async

import android.os.Process
import com.obrato.utils_library.utils.adapter.NumberUtils
import com.obrato.utils_library.utils.async.analysis.canary.ThreadWatcher
import com.obrato.utils_library.utils.async.analysis.sys.CmdSystemAnalysis
import java.util.Locale
import kotlin.jvm.JvmStatic

object SysAnalyze {
    /**
     * 读取Android系统信息
     *
     * @return 系统信息
     */
    @JvmStatic
    fun meminfo(): Map<String, Int> {
        val map = HashMap<String, Int>()

        val meminfoStr = ThreadWatcher.getStringFromFile("/proc/meminfo") ?: return map
        // For example, "MemTotal:   2048000 kB\nMemFree: ..." becomes ["MemTotal", "   2048000
        // kB", "MemFree", ...].
        val meminfoArr = meminfoStr.replace("\n".toRegex(), ":").split(":").toTypedArray()

        for (i in meminfoArr.indices) {
            if (meminfoArr[i].contains("MemTotal")) {
                // Lowercasing lets "kB" match "kb"; stripping it and trimming leaves "2048000",
                // and dividing by 1024 gives 2000, so values are in MB, rounded down.
                val total = meminfoArr[i + 1].lowercase(Locale.getDefault()).replace("kb", "").trim()
                map["MemTotal"] = NumberUtils.parseInt(total, 0) / 1024
            }
            if (meminfoArr[i].contains("MemFree")) {
                val free = meminfoArr[i + 1].lowercase(Locale.getDefault()).replace("kb", "").trim()
                map["MemFree"] = NumberUtils.parseInt(free, 0) / 1024
            }
        }

        return map
    }

    /**
     * 读取程序内存 CPU上下文切换次数等
     *
     * @return 程序内存
     */
    @JvmStatic
    fun statusInfo(): Map<String, Int> {
        val map = HashMap<String, Int>()

        val meminfoStr =
                ThreadWatcher.getStringFromFile(String.format("/proc/%s/status", Process.myPid())) ?: return map
        val meminfoArr = meminfoStr.replace("\n".toRegex(), ":").split(":").toTypedArray()

        for (i in meminfoArr.indices) {
            if (meminfoArr[i].contains("VmSize")) {
                val vmSize = meminfoArr[i + 1].lowercase(Locale.getDefault()).replace("kb", "").trim()
                map["VmSize"] = NumberUtils.parseInt(vmSize, 0) / 1024
            }
            if (meminfoArr[i].contains("VmRSS")) {
                val vmRss = meminfoArr[i + 1].lowercase(Locale.getDefault()).replace("kb", "").trim()
                map["VmRSS"] = NumberUtils.parseInt(vmRss, 0) / 1024
            }
            // nonvoluntary is tested first and the other branch is else-if, because
            // "nonvoluntary_ctxt_switches" also contains "voluntary_ctxt_switches" and would
            // otherwise overwrite the voluntary count.
            if (meminfoArr[i].contains("nonvoluntary_ctxt_switches")) {
                val total = meminfoArr[i + 1].trim()
                map["nonvoluntary_ctxt_switches"] = NumberUtils.parseInt(total, 0)
            } else if (meminfoArr[i].contains("voluntary_ctxt_switches")) {
                val free = meminfoArr[i + 1].trim()
                map["voluntary_ctxt_switches"] = NumberUtils.parseInt(free, 0)
            }
        }

        return map
    }

    /**
     * 读取程序线程数 CPU上下文切换次数等
     *
     * @return 调度信息
     */
    @JvmStatic
    fun schedInfo(): Map<String, Int> {
        val map = HashMap<String, Int>()

        val meminfoStr = ThreadWatcher.getStringFromFile(String.format("/proc/%s/sched", Process.myPid())) ?: return map
        val meminfoArr = meminfoStr.replace("\n".toRegex(), ":").split(":").toTypedArray()

        for (i in meminfoArr.indices) {
            // Matches the header key ending in " #threads"; the next element, such as " 42)", has
            // its ")" removed to give 42.
            if (meminfoArr[i].trim().contains(" #threads")) {
                val threadNum = meminfoArr[i + 1].trim().replace(")", "").trim()
                map["threads"] = NumberUtils.parseInt(threadNum, 0)
            }
            // These keys use exact comparison after trimming the padded key, unlike contains, so
            // only that precise key matches.
            if (meminfoArr[i].trim() == "nr_switches") {
                map["nr_switches"] = NumberUtils.parseInt(meminfoArr[i + 1].trim(), 0)
            }
            if (meminfoArr[i].trim() == "nr_voluntary_switches") {
                map["nr_voluntary_switches"] = NumberUtils.parseInt(meminfoArr[i + 1].trim(), 0)
            }
            if (meminfoArr[i].trim() == "nr_involuntary_switches") {
                map["nr_involuntary_switches"] = NumberUtils.parseInt(meminfoArr[i + 1].trim(), 0)
            }
        }

        return map
    }

    /**
     * Passes straight through to CmdSystemAnalysis; the nullable map and InterruptedException
     * reach the caller unchanged.
     */
    @Throws(InterruptedException::class)
    @JvmStatic
    fun getThreadsTopCpuMap(doLog: Boolean): Map<String, Float>? {
        return CmdSystemAnalysis.getThreadsTopCpuMap(doLog)
    }
}
