/*
 * Runs `top` in a shell for the current process's threads and turns its text output into a map
 * from thread name to CPU percentage, but only when XYUtilsCenter.isDebug is true.
 * getThreadsTopCpuMap drives the work. getThreadsByProcess starts sh, writes the top command and
 * then exit, waits, and reads all of stdout. It then finds the header line and takes the name and
 * CPU columns from each line after it. formatThreadsCPUMap replaces each run of digits in a name
 * with "?" and keeps only readings above 1. Any failure gives null, and I/O errors are logged only
 * when doLog is true.
 */
package com.obrato.utils_library.utils.async.analysis.sys

import android.os.Process
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.async.utils.loge
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream

object CmdSystemAnalysis {

    /**
     * 获取当前进程中各线程的CPU使用率（仅调试模式）
     */
    @JvmStatic
    fun getThreadsTopCpuMap(doLog: Boolean): Map<String, Float>? {
        // Outside debug builds no shell is started and the caller gets null.
        if (!XYUtilsCenter.isDebug)
            return null

        val mapTopInfo = getThreadsByProcess(doLog)
        // A null from getThreadsByProcess (no output, no header column, or an I/O error) passes
        // through unchanged.
        val mapTopInfoFormat =
            if (mapTopInfo != null) formatThreadsCPUMap(mapTopInfo) else null

        return mapTopInfoFormat
    }

    /**
     * 通过cmd获取线程Top信息
     */
    private fun getThreadsByProcess(doLog: Boolean): Map<String, String>? {
        var dos: DataOutputStream? = null
        var dis: InputStream? = null
        var resultStr: String? = null
        var process: java.lang.Process? = null

        try {
            process = Runtime.getRuntime().exec("sh") ?: return null

            dos = DataOutputStream(process.outputStream)
            dis = process.inputStream
            // -H lists threads, -p limits the output to this process's pid, and -n 1 takes a
            // single sample; the exit line that follows lets waitFor return.
            dos.writeBytes("top -H -p ${Process.myPid()} -m 10 -d 10 -n 1" + '\n')
            dos.flush()
            dos.writeBytes("exit" + '\n')
            dos.flush()
            process.waitFor()
            // Output is read only after the shell has exited, as one block sized by available(),
            // not streamed.
            resultStr = if (dis.available() > 0) {
                // One byte is read first, then the array is sized to available()+1, so that byte
                // goes at index 0 and the rest fills from index 1.
                val firstChar = dis.read().toByte()
                ByteArray(dis.available() + 1).also {
                    it[0] = firstChar
                    dis.read(it, 1, it.size - 1)
                }.let { String(it) }
            } else {
                null
            }
        } catch (e: IOException) {
            resultStr = null
            if (doLog)
                loge(throwable = e)
        } finally {
            // Each close has its own try, so a failing close does not stop the later ones or
            // destroy.
            try {
                dos?.close()
            } catch (e: IOException) {
                if (doLog)
                    loge(throwable = e)
            }

            try {
                dis?.close()
            } catch (e: IOException) {
                if (doLog)
                    loge(throwable = e)
            }

            try {
                process?.errorStream?.close()
            } catch (e: IOException) {
                if (doLog)
                    loge(throwable = e)
            }
            process?.destroy()
        }

        if (resultStr == null)
            return null

        // Splits into lines, drops blank lines and strips carriage returns so the columns split
        // cleanly.
        val result = resultStr
            .split("\n")
            .filter { !it.isNullOrBlank() }
            .map { it.replace("\r", "") }
        if (result.isEmpty())
            return null

        val map = HashMap<String, String>()
        var headerFound = false
        var threadIndex = -1
        var nameIndex = -1

        //解析Top：先找到表头行，之后的行为线程数据
        result.forEach { item ->

            if (headerFound) {

                val data = item.split(" ").filter { it.trim().isNotBlank() }

                // The token just before the header's THREAD position is used as an anchor; the
                // name is read from the raw line after it.
                val threadName = data[nameIndex - 1]
                val threadCpuValue = data[threadIndex]

                val nameIndexOf = item.indexOf(threadName)

                // Takes up to 16 characters after the anchor and clamps the end to the line
                // length, so names containing spaces are kept.
                var nameString = item.substring(nameIndexOf + threadName.length, (nameIndexOf + threadName.length + 16).let {
                    if (it < item.length)
                        it
                    else
                        item.length
                })
                nameString = nameString.trim()

                nameString.let {
                    // If two threads have the same name, the first one wins.
                    if (map.containsKey(it).not())
                        map[it] = threadCpuValue
                }

            } else {

                // The header line is the one containing both [%CPU] and %MEM, ignoring case.
                if (item.contains("[%CPU]", ignoreCase = true)
                    && item.contains("%MEM", ignoreCase = true)
                ) {
                    val data = item.split(" ").filter { it.trim().isNotBlank() }.toTypedArray()
                    // When the first header column is PID, one is added to the position; for
                    // example, S[%CPU] at header index 7 reads the row value at index 8.
                    threadIndex = data.indexOf("S[%CPU]").let { if (it != -1 && data[0].trim().equals("pid", true)) it + 1 else it }
                    if (threadIndex == -1)
                        return null

                    nameIndex = data.indexOf("THREAD").let { if (it != -1 && data[0].trim().equals("pid", true)) it + 1 else it }
                    if (nameIndex == -1)
                        return null

                    headerFound = true
                }
            }
        }

        // This can be empty if the header was found but no thread lines followed it.
        return map
    }

    @JvmStatic
    private fun formatThreadsCPUMap(map: Map<String, String>): Map<String, Float>? {
        var mapFormat: HashMap<String, Float>? = null
        val regex = "-?[0-9]\\d*".toRegex()//匹配数字
        map.forEach { name, cpuStr ->

            val nameFormat = name.replace(regex, "?")
            // Non-numeric values and values of 1 or less are dropped; among merged names, the one
            // iterated last overwrites the others.
            cpuStr.toFloatOrNull()?.let {
                if (it > 1f) {
                    // The map is created lazily, so null is returned when no thread passes the
                    // filter.
                    if (mapFormat == null) mapFormat = hashMapOf()
                    mapFormat!![nameFormat] = it
                }
            }
        }
        return mapFormat
    }
}
