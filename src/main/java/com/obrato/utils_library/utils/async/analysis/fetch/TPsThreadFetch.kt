/*
 * Checks whether the device's `ps` answers `ps --version` with a single header line, and reads
 * thread names for the app's processes by running `ps -t -p <pid>` in a spawned `sh`. `matchRule`
 * is the detection step. `getThreadsInfoOfRelatedProcess` walks the app's processes through
 * `collectThreadsOfAppProcesses`, then `getSimpleThreadsByProcess`, then `getThreadsByPid`, then
 * `simplifyThreadsInfoList`, which leaves only the text under the NAME column.
 * `getThreadsInfoOfSelfProcess` returns the raw trimmed `ps` lines, header included, without
 * simplifying them.
 */
package com.obrato.utils_library.utils.async.analysis.fetch

import android.content.Context

import com.obrato.utils_library.utils.ProcessManager
import com.obrato.utils_library.utils.async.analysis.impl.ISuitableThreadFetch
import com.obrato.utils_library.utils.async.utils.loge
import com.obrato.utils_library.utils.async.utils.logi

import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream

class TPsThreadFetch : ISuitableThreadFetch {
    /**
     * Always null, so no command is marked as unusable for this fetcher.
     */
    override fun getBadCmd(): String? = null

    override fun matchRule(doLog: Boolean): Boolean {
        var result = false
        var outputStream: DataOutputStream? = null
        var inputStream: InputStream? = null
        var psInfo: String? = null
        try {
            val su: Process = Runtime.getRuntime().exec("sh")
            outputStream = DataOutputStream(su.outputStream)
            inputStream = su.inputStream
            outputStream.writeBytes("ps --version\n")
            outputStream.flush()
            outputStream.writeBytes("exit\n")
            outputStream.flush()
            // Waits for the shell to exit, so the output is already in the pipe when `available()`
            // is checked; if nothing is buffered, `psInfo` stays null.
            su.waitFor()
            if (inputStream.available() > 0) {
                // The first byte is read alone into index 0, and the bytes that `available()` then
                // reports fill indices 1 onward.
                var readOneByteIndex = inputStream.read()
                val breakReadLeft = ByteArray(inputStream.available() + 1)
                breakReadLeft[0] = readOneByteIndex.toByte()
                inputStream.read(breakReadLeft, 1, breakReadLeft.size - 1)
                psInfo = String(breakReadLeft).trim()
            }
        } catch (e: IOException) {
            if (doLog) {
                loge(throwable = e)
            }
        } finally {
            try {
                outputStream?.close()
            } catch (e2: IOException) {
                if (doLog) {
                    loge(throwable = e2)
                }
            }
            try {
                inputStream?.close()
            } catch (e2: IOException) {
                if (doLog) {
                    loge(throwable = e2)
                }
            }
        }

        // 判定规则
        var shouldUseTPs = false
        // Null or blank output gives false.
        if (!psInfo.isNullOrBlank()) {
            val psInfoSplitBreakLineArray = psInfo.split("\n")
            // Only output that trims to exactly one line qualifies, and that line must start with
            // "USER" and end with "NAME"; output with two or more lines gives false.
            if (psInfoSplitBreakLineArray.isNotEmpty() && psInfoSplitBreakLineArray.size <= 1) {
                // 判定为 TPs
                if (psInfoSplitBreakLineArray[0].startsWith("USER")
                    && psInfoSplitBreakLineArray[0].endsWith("NAME")
                ) shouldUseTPs = true
            }
        }
        result = shouldUseTPs
        return result
    }

    @Throws(InterruptedException::class)
    override fun getThreadsInfoOfRelatedProcess(
        context: Context,
        doLog: Boolean
    ): Map<String, List<String>> {
        val result: Map<String, List<String>>
        if (doLog) {
            //region log 模式
            val startTime = System.nanoTime()
            result = collectThreadsOfAppProcesses(context, doLog)

            val endTime = System.nanoTime()
            // Nanoseconds divided by 1,000,000 give milliseconds, e.g. 2,500,000 ns logs as 2.50.
            val spendTime = (endTime - startTime).toFloat() / 1_000_000
            logi("\tTPs Thread Runtime Info Cost: %.2f millis\n\n".format(spendTime))
            //endregion
        } else {
            result = collectThreadsOfAppProcesses(context, doLog)
        }

        return result
    }

    @Throws(InterruptedException::class)
    override fun getThreadsInfoOfSelfProcess(context: Context, doLog: Boolean): List<String>? {
        // Unlike the related-process path, these lines are not simplified, so the column header
        // stays as the first element.
        return android.os.Process.myPid().getThreadsByPid(doLog)
    }

    // 倒序遍历应用的各进程，收集每个进程的精简线程列表
    private fun collectThreadsOfAppProcesses(context: Context, doLog: Boolean): Map<String, List<String>> {
        // `getAppPids` is iterated in reverse. Results are keyed by process name, so when two
        // entries share a name, the one that comes earlier in the original list is visited last
        // and overwrites the other.
        val processList = ProcessManager.getAppPids(context).toList()
        val threadsMap = HashMap<String, List<String>>()
        for ((processName, pid) in processList.asReversed()) {
            if (doLog) {
                logi("Process:$processName\tpid:$pid\n")
            }
            val threadList = pid.toInt().getSimpleThreadsByProcess(doLog)
            if (doLog) {
                logi("Thread count:${threadList?.size ?: 0}\n")
            }
            // A process whose `ps` output was empty or had no NAME header gets a null list and is
            // left out of the map.
            if (threadList != null) {
                threadsMap[processName] = threadList
            }
            if (doLog) {
                ThreadFetchHelper.logThread(threadList)
            }
        }
        return threadsMap
    }

    @Throws(InterruptedException::class)
    private fun Int.getSimpleThreadsByProcess(doReportError : Boolean): List<String>? {
        // Null from the shell read passes through as null without simplifying.
        val threadList = getThreadsByPid(doReportError)
        return threadList?.simplifyThreadsInfoList()
    }

    @Throws(InterruptedException::class)
    private fun Int.getThreadsByPid(doReportTpsSimplifyError : Boolean): List<String>? {
        var outputStream: DataOutputStream? = null
        var inputStream: InputStream? = null
        var threadInfo: String? = null
        try {
            val su: Process = Runtime.getRuntime().exec("sh")
            outputStream = DataOutputStream(su.outputStream)
            inputStream = su.inputStream
            outputStream.writeBytes("ps -t -p $this\n")
            outputStream.flush()
            outputStream.writeBytes("exit\n")
            outputStream.flush()
            // An `InterruptedException` here propagates to callers, as declared. `IOException`s
            // are only logged, and they leave `threadInfo` null.
            su.waitFor()
            if (inputStream.available() > 0) {
                var readOneByteIndex = inputStream.read()
                val breakReadLeft = ByteArray(inputStream.available() + 1)
                breakReadLeft[0] = readOneByteIndex.toByte()
                inputStream.read(breakReadLeft, 1, breakReadLeft.size - 1)
                threadInfo = String(breakReadLeft).trim()
            }
        } catch (e: IOException) {
            if (doReportTpsSimplifyError) {
                loge(throwable = e)
            }
        } finally {
            try {
                outputStream?.close()
            } catch (e2: IOException) {
                if (doReportTpsSimplifyError) {
                    loge(throwable = e2)
                }
            }
            try {
                inputStream?.close()
            } catch (e2: IOException) {
                if (doReportTpsSimplifyError) {
                    loge(throwable = e2)
                }
            }
        }
        var threadInfoList: List<String>? = null
        if (threadInfo != null) {
            threadInfoList = threadInfo.split("\n")
                .map {
                    it.trim()
                }
        }

        return threadInfoList
    }

    // 精简模式和 Tps 搭配使用 降低信息量
    private fun List<String>.simplifyThreadsInfoList(): List<String>?  {
        // 删去第一行属性标题 帅选属性 NAME
        if (size <= 1) return null
        // Locates the last "NAME" in the header. Output with only a header, or with no NAME
        // column, yields null.
        val indexOfTitleName = this[0].lastIndexOf("NAME")
        if (indexOfTitleName <= -1) return null
        // Drops the header row and keeps the remaining rows in their order.
        val leftNotTitleList = filterIndexed { index, _ -> index != 0 }
        val threadNameList = leftNotTitleList.map {
            // Each row is cut from the NAME offset plus 2, e.g. NAME at 40 keeps characters from
            // 42 onward, trimmed.
            it.substring(indexOfTitleName + 2, it.length).trim()
        }
        val simplifyResultList = mutableListOf<String>()
        for (item in threadNameList) {
            simplifyResultList.add(item)
        }
        return simplifyResultList
    }
}
