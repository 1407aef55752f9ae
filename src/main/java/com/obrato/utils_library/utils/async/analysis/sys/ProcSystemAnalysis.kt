/*
 * Gathers diagnostics about an Android process: kernel and Java thread counts, open file
 * descriptors and their limits, Java and native heap sizes, per-process memory stats, and fields
 * from /proc/<pid>/status. Data arrives by two paths. Some methods start a child process with
 * Runtime.exec, write commands to its stdin, wait for it to exit, then read its buffered stdout in
 * one go. Others open a /proc file through createRandomAccessFile and scan it line by line until a
 * prefix matches. Errors are logged and turned into 0, an empty string or an empty map; only
 * InterruptedException from waitFor propagates. The object keeps no mutable state.
 */
package com.obrato.utils_library.utils.async.analysis.sys

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Process
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.async.utils.createRandomAccessFile
import com.obrato.utils_library.utils.async.utils.logi
import com.obrato.utils_library.utils.async.utils.loge
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Locale

/**
 * PROC 文件系统分析工具
 */
object ProcSystemAnalysis {
    /**
     * Size thresholds shared by the formatting helpers; GB is 1,073,741,824, which still fits in
     * an Int. Each helper compares against them in its own input unit.
     */
    private const val KB = 1024
    private const val MB = 1024 * 1024
    private const val GB = 1024 * 1024 * 1024

    /**
     * thread count by run time
     *
     * @param pid process id
     * @return thread count
     */
    @Throws(InterruptedException::class)
    fun getThreadCount(pid: Int): Int {
        // Start timestamp for the cost line logged at the end.
        val start = System.nanoTime()
        var result = 0
        var dos: DataOutputStream? = null
        var ins: InputStream? = null
        var res: String? = null
        try {
            // Output is read only after waitFor returns, so everything the child printed must
            // already be buffered in its stdout pipe by then.
            val p = Runtime.getRuntime().exec("")
            dos = DataOutputStream(p.outputStream)
            ins = p.inputStream
            // The trailing exit command is written so the child terminates and waitFor below can
            // return.
            dos.writeBytes("$pid/status\n")
            dos.flush()
            dos.writeBytes("exit\n")
            dos.flush()
            p.waitFor()
            // Reads one byte, then sizes the buffer to what available() reports after it, plus a
            // slot for that first byte. Example: 200 bytes buffered means 199 remain after the
            // first read, so the array holds 200.
            if (ins.available() > 0) {
                val firstByte = ins.read().toByte()
                val testBytes = ByteArray(ins.available() + 1)
                testBytes[0] = firstByte
                ins.read(testBytes, 1, testBytes.size - 1)
                val raw = String(testBytes, Charsets.UTF_8)
                res = raw.trim()
            }
        } catch (e: IOException) {
            // On failure res stays null, parsing is skipped and 0 is returned.
            loge(throwable = e)
        } finally {
            try {
                dos?.close()
            } catch (e: IOException) {
                loge(throwable = e)
            }
            try {
                ins?.close()
            } catch (e: IOException) {
                loge(throwable = e)
            }
        }
        if (res != null) {
            val array = res.split("\n")
                .map { it.trim() }
            if (array.isNotEmpty()) {
                // Takes the first line with the Threads label. Example: "Threads:\t42" becomes
                // "42" once the label and tabs are removed, and parses to 42. Any other leftover
                // character makes toInt throw, and the result stays 0.
                array.firstOrNull { it.startsWith("Threads:") }
                    ?.apply {
                        val firstLineData = replace("Threads:", "").replace("\t", "")
                        try {
                            result = firstLineData.toInt()
                        } catch (e: NumberFormatException) {
                            // Inside apply, this is the String, so the qualifier makes the object
                            // the logging receiver.
                            this@ProcSystemAnalysis.loge(throwable = e)
                        }
                    }
            }
        }
        // Converts nanoseconds to milliseconds. Example: 2,500,000 ns logs as 2.50.
        logi(
            String.format(
                "\tThread Count runtime Cost: %.2f millis\n\n",
                (System.nanoTime() - start) / 1000000f
            )
        )
        return result
    }

    /**
     * thread count read from the proc status file
     *
     * @param pid process id
     * @return thread count
     */
    fun getThreadCountByFile(pid: Int, doLog: Boolean): Int {
        // Reads the same Threads field as getThreadCount, but straight from the status file;
        // logging happens only when doLog is set.
        val start = System.nanoTime()
        var result = 0
        val innerInfo = "Linux file system Fd info"
        var res: String? = null
        // A null handle means the file could not be opened. In that case 0 is returned, and the
        // cost is still logged if requested.
        val ra = createRandomAccessFile("/proc/${pid}/status", "", doLog)
        if (ra != null) {
            try {
                var line: String?
                while (ra.readLine().also { line = it } != null) {
                    // The non-null assertion holds because the loop condition has just checked the
                    // line.
                    val item = line!!
                    if (item.startsWith("Threads:")) {
                        res = item
                        break
                    }
                }
            } catch (e: FileNotFoundException) {
                if (doLog) ra.loge(throwable = e)
            } catch (e: IOException) {
                if (doLog) ra.loge(throwable = e)
            } finally {
                try {
                    // Closed in finally whether the scan matched, hit the end or threw.
                    ra.close()
                } catch (e: IOException) {
                    if (doLog) ra.loge(throwable = e)
                }
            }
            // Lines are not trimmed here, so only the label and tabs are stripped before toInt.
            // Example: "Threads:\t12" gives 12.
            res?.apply {
                val firstLineData = replace("Threads:", "")
                    .replace("\t", "")
                try {
                    result = firstLineData.toInt()
                } catch (e: NumberFormatException) {
                    if (doLog) this@ProcSystemAnalysis.loge(throwable = e)
                }
            }
        }
        if (doLog) {
            logi(
                String.format(
                    "\t$innerInfo Cost: %.2f millis\n\n",
                    (System.nanoTime() - start) / 1000000f
                )
            )
        }
        return result
    }

    /**
     * Counts live threads known to the Java runtime. This can be lower than the kernel Threads
     * value, which also includes native threads.
     */
    fun getJavaThreadCount(): Int {
        return Thread.getAllStackTraces().size
    }

    /**
     * get the count of the current process's open file descriptors
     * @return file count, 0 if it can't be listed
     */
    fun getFdFileCount(): Int {
        // Always inspects the calling process. Each entry under /proc/<pid>/fd is one open
        // descriptor.
        val folder = File("/proc/${Process.myPid()}/fd")
        val files = folder.listFiles()
        // listFiles returns null when the directory cannot be read, and that is reported as 0.
        return files?.size ?: 0
    }

    /**
     * get max open files limits from the proc limits file
     *
     * @param pid process id
     * @return soft and hard limit of max open files, or empty
     */
    fun getMaxOpenFilesByFile(
        pid: Int,
        doLog: Boolean
    ): HashMap<String, String> {
        val start = System.nanoTime()
        val innerInfo = "Linux file system MaxOpenfile info"
        // Stays empty unless both limit values are found.
        var result = HashMap<String, String>()
        try {
            // Opening sits inside the outer try, so errors while opening or reading the header are
            // caught below.
            val ra = createRandomAccessFile("/proc/$pid/limits", "", doLog)
            if (ra != null) {
                // The first line is the column header. Its column offsets are used to slice the
                // data line, which relies on the file being column-aligned.
                val headerItem = ra.readLine()
                if (headerItem != null) {
                    var res: String? = null
                    try {
                        var line: String?
                        while (ra.readLine().also { line = it } != null) {
                            val item = line!!
                            if (item.startsWith("Max open files")) {
                                res = item
                                break
                            }
                        }
                    } catch (e: FileNotFoundException) {
                        if (doLog) ra.loge(throwable = e)
                    } catch (e: IOException) {
                        if (doLog) ra.loge(throwable = e)
                    } finally {
                        try {
                            ra.close()
                        } catch (e: IOException) {
                            if (doLog) ra.loge(throwable = e)
                        }
                    }
                    res?.apply {
                        // lastIndexOf gives each column's start in the header. Example: if Soft
                        // Limit begins at character 26, the data line is read from character 26
                        // onward.
                        val softStart = headerItem.lastIndexOf("Soft Limit")
                        val hardStart = headerItem.lastIndexOf("Hard Limit")
                        // Both column titles must be present; otherwise the empty map is returned.
                        if (softStart >= 0 && hardStart >= 0) {
                            val soft = substring(softStart)
                                .split(*charArrayOf())
                                .firstOrNull()
                            val hard = substring(hardStart)
                                .split(*charArrayOf())
                                .firstOrNull()
                            // Values are kept as strings here, unlike getMaxOpenFiles, which
                            // converts them to Int.
                            if (soft != null && hard != null) {
                                result = hashMapOf(
                                    "SoftLimit" to soft,
                                    "HardLimit" to hard
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            if (doLog) loge(throwable = e)
        } catch (e: IOException) {
            if (doLog) loge(throwable = e)
        }
        if (doLog) {
            logi(
                String.format(
                    "\t$innerInfo Cost: %.2f millis\n\n",
                    (System.nanoTime() - start) / 1000000f
                )
            )
        }
        return result
    }

    /**
     * get max open files limits by run time
     *
     * @param pid process id
     * @return soft and hard limit of max open files, or empty
     */
    @Throws(InterruptedException::class)
    fun getMaxOpenFiles(pid: Int, doLog: Boolean): Map<String, Int> {
        // Runs the same child-process read as getThreadCount, but logs no cost.
        var dos: DataOutputStream? = null
        var ins: InputStream? = null
        var res: String? = null
        try {
            val p = Runtime.getRuntime().exec("")
            dos = DataOutputStream(p.outputStream)
            ins = p.inputStream
            dos.writeBytes("$pid/limits\n")
            dos.flush()
            dos.writeBytes("exit\n")
            dos.flush()
            p.waitFor()
            if (ins.available() > 0) {
                val firstByte = ins.read().toByte()
                val testBytes = ByteArray(ins.available() + 1)
                testBytes[0] = firstByte
                ins.read(testBytes, 1, testBytes.size - 1)
                val raw = String(testBytes, Charsets.UTF_8)
                res = raw.trim()
            }
        } catch (e: IOException) {
            if (doLog) loge(throwable = e)
        } finally {
            try {
                dos?.close()
            } catch (e: IOException) {
                if (doLog) loge(throwable = e)
            }
            try {
                ins?.close()
            } catch (e: IOException) {
                if (doLog) loge(throwable = e)
            }
        }
        // Any missing stage, such as no output, no header columns or no limits row, ends in an
        // empty map rather than an exception.
        if (res == null) {
            return hashMapOf()
        }
        val array = res.split("\n")
            .map { it.trim() }
        if (array.isEmpty()) {
            return hashMapOf()
        }
        // Column offsets come from the first output line after trimming, then are applied to the
        // Max open files line.
        val soft = array[0].lastIndexOf("Soft Limit")
        val hard = array[0].lastIndexOf("Hard Limit")
        if (soft < 0 || hard < 0) {
            return hashMapOf()
        }
        val line = array.firstOrNull { it.startsWith("Max open files") } ?: return hashMapOf()
        val softValue = line.substring(soft).split(*charArrayOf()).firstOrNull() ?: return hashMapOf()
        val hardValue = line.substring(hard).split(*charArrayOf()).firstOrNull() ?: return hashMapOf()
        // A value that fails to parse is stored as 0, so the map can hold zeros instead of being
        // empty.
        var softInt = 0
        var hardInt = 0
        try {
            softInt = softValue.toInt()
        } catch (e: NumberFormatException) {
            // Parse errors are logged even when doLog is false; the I/O errors above respect the
            // flag.
            loge(throwable = e)
        }
        try {
            hardInt = hardValue.toInt()
        } catch (e: NumberFormatException) {
            loge(throwable = e)
        }
        return hashMapOf("SoftLimit" to softInt, "HardLimit" to hardInt)
    }

    /**
     * get current dalvik info stats
     * e.g. getRuntime().xx
     * @return formatted max, free and total memory
     */
    fun getDalvikInfo(): HashMap<String, String> {
        // max is the heap ceiling, total is the memory the runtime currently holds, and free is
        // the unused part of total. All three go through byteFormat(Long).
        return hashMapOf(
            "max" to byteFormat(Runtime.getRuntime().maxMemory()),
            "free" to byteFormat(Runtime.getRuntime().freeMemory()),
            "total" to byteFormat(Runtime.getRuntime().totalMemory())
        )
    }

    /**
     * get current process vm info stats
     */
    fun getVmInfo(doLog: Boolean): Map<String, Long> {
        // Uses the calling process's id and returns status field names mapped to parsed numbers.
        val pid = Process.myPid()
        return getVmFullProcByFile(pid, doLog)
    }

    /**
     * get current dalvik heap size
     * @return DalvikHeapSize (m)
     */
    fun getDalvikHeapSize(): Int {
        // Used heap is total minus free, truncated to whole MB. Example: 10,485,759 bytes gives 9.
        return bytesToMb(Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
    }

    /**
     * get memory status
     * @return MemoryStats or empty
     */
    fun getMemoryStatus(): Map<String, String> {
        val am: ActivityManager =
            XYUtilsCenter.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // One pid is passed, so at most one entry is expected back.
        val myMemInfo: Array<Debug.MemoryInfo> = am.getProcessMemoryInfo(
            intArrayOf(Process.myPid())
        )
        // Guards against an empty array before indexing element 0.
        if (myMemInfo.isEmpty()) {
            return HashMap()
        }
        val dm: Debug.MemoryInfo = myMemInfo[0]
        val memoryStats = dm.memoryStats
        // Each stat value is passed with hasUnit set to false, so it is treated as a bare kilobyte
        // number.
        return memoryStats.mapValues { kByteFormat(it.value, false) }
    }

    /**
     * get virtual memory VmSize value
     * @return VmSize
     */
    fun getVMSize(): String {
        // Reads the VmSize status line of the calling process with logging off. An empty string
        // means the line was absent.
        val pid = Process.myPid()
        return getVmProcByFile(pid, "VmSize", false)
    }

    /**
     * get virtual memory VmPeak value
     * @return VmPeak
     */
    fun getVMPeak(): String {
        // Reads the VmPeak status line in the same way as getVMSize.
        val pid = Process.myPid()
        return getVmProcByFile(pid, "VmPeak", false)
    }

    /**
     * get virtual memory VmRss value
     * @return VmRss
     */
    fun getVMRss(): String {
        val pid = Process.myPid()
        return getVmProcByFile(pid, "", false)
    }

    /**
     * get native heap info in MB
     * @return heap, free and allocated size (m)
     */
    fun getNativeHeapInfo(): Map<String, Int> {
        // Each value is truncated to whole MB by bytesToMb. The three Debug calls run one after
        // another, so the figures are not one atomic snapshot.
        return hashMapOf(
            "heap" to getNativeHeapSizeM(),
            "free" to getNativeHeapFreeSizeM(),
            "allocated" to getNativeHeapAllocatedSizeM()
        )
    }

    /**
     * get native heap info and format byte size
     * @return formatted heap, free and allocated size
     */
    fun getNativeHeapInfo2(): Map<String, String> {
        // Same three native-heap readings as getNativeHeapInfo, formatted as strings by
        // byteFormat(Long) instead of being truncated.
        return hashMapOf(
            "heap" to byteFormat(Debug.getNativeHeapSize()),
            "free" to byteFormat(Debug.getNativeHeapFreeSize()),
            "allocated" to byteFormat(Debug.getNativeHeapAllocatedSize())
        )
    }

    /**
     * get memory info the same free dump
     * @param doLog whether to log the cost
     * @return memory info table list
     */
    @Throws(InterruptedException::class)
    fun getAppMemoryInfo(doLog: Boolean): List<Map<String, String>> {
        val start = System.nanoTime()
        val innerInfo = "Linux file system app mem info"
        var dos: DataOutputStream? = null
        var ins: InputStream? = null
        var res: String? = null
        try {
            val p = Runtime.getRuntime().exec("")
            dos = DataOutputStream(p.outputStream)
            ins = p.inputStream
            // Asks the child for the free table, which the parsing below turns into rows.
            dos.writeBytes("free\n")
            dos.flush()
            dos.writeBytes("exit\n")
            dos.flush()
            p.waitFor()
            if (ins.available() > 0) {
                val firstByte = ins.read().toByte()
                val testBytes = ByteArray(ins.available() + 1)
                testBytes[0] = firstByte
                ins.read(testBytes, 1, testBytes.size - 1)
                val raw = String(testBytes, Charsets.UTF_8)
                res = raw.trim()
            }
        } catch (e: IOException) {
            loge(throwable = e)
        } finally {
            try {
                dos?.close()
            } catch (e: IOException) {
                loge(throwable = e)
            }
            try {
                ins?.close()
            } catch (e: IOException) {
                loge(throwable = e)
            }
        }
        // return@run leaves only this block with an empty list, so the cost log below still runs.
        val memEntryList: List<Map<String, String>> = run {
            val output = res ?: return@run arrayListOf<Map<String, String>>()
            val array = output.split("\n")
                .map { it.trim() }
            if (array.isEmpty()) {
                return@run arrayListOf<Map<String, String>>()
            }
            // Header words become column keys. Splitting on single spaces yields blanks for runs
            // of spaces, which the filter drops.
            val keyItems = array[0].split(" ")
            val keyList = keyItems.filter(String::isNotBlank)
                .toMutableList()
            if (keyList.isEmpty()) {
                return@run arrayListOf<Map<String, String>>()
            }
            // Data rows start with a label column that the header lacks, so "name" is inserted at
            // index 0 to keep keys aligned with row tokens.
            keyList.add(0, "name")
            // Skips the header row so it is not parsed as data.
            array.filterIndexed { index, _ ->
                index != 0
            }.filter {
                it.trim().lowercase().startsWith("") ||
                        it.trim().lowercase().startsWith("swap")
            }.map {
                return@map memEntryParse(it, keyList)
            }.toList()
        }
        if (doLog) {
            logi(
                String.format(
                    "\t$innerInfo Cost: %.2f millis\n\n",
                    (System.nanoTime() - start) / 1000000f
                )
            )
        }
        return memEntryList
    }

    /**
     * Maps row tokens to keys by position. Example: keys [name, total, used] and the row "Mem:
     * 2048 1024" give name=Mem, with the colon removed, and formatted total and used. Extra tokens
     * are dropped, and missing ones leave their keys absent.
     */
    private fun memEntryParse(
        entry: String,
        keyList: List<String>
    ): Map<String, String> {
        // A linked map keeps the columns in header order.
        val header = linkedMapOf<String, String>()
        val items = entry.split(" ").filter(String::isNotBlank)
        for ((index, data) in items.withIndex()) {
            if (index == 0) {
                header[keyList[index]] = data.replaceFirst(":", "")
            } else if (index < keyList.size) {
                // byteFormat(String) returns non-numeric tokens unchanged.
                header[keyList[index]] = byteFormat(data)
            }
        }
        return header
    }

    /**
     * get /proc/ path file's vm val
     *
     * @param pid process id
     * @param key  vm key, such as: VmPeak, VmSize,...
     * @return value of the key, or empty
     */
    private fun getVmProcByFile(pid: Int, key: String, doLog: Boolean): String {
        // Returns the value of the first status line starting with key and a colon. The result is
        // empty if the file can't be opened or no line matches.
        val start = System.nanoTime()
        val innerInfo = "Linux file system $key info"
        var res: String? = null
        var result = ""
        val ra = createRandomAccessFile("/proc/$pid/status", "", doLog)
        if (ra != null) {
            try {
                var line: String?
                while (ra.readLine().also { line = it } != null) {
                    val item = line!!
                    if (item.startsWith("${key}:")) {
                        res = item
                        break
                    }
                }
            } catch (e: FileNotFoundException) {
                if (doLog) ra.loge(throwable = e)
            } catch (e: IOException) {
                if (doLog) ra.loge(throwable = e)
            } finally {
                try {
                    ra.close()
                } catch (e: IOException) {
                    if (doLog) ra.loge(throwable = e)
                }
            }
            // Strips the label and tabs, then trims. Example: "VmSize:\t  123456 kB" gives "123456
            // kB", with the unit kept.
            res?.apply { result = replace("${key}:", "").replace("\t", "").trim() }
        }
        if (doLog) {
            logi(
                String.format(
                    "\t$innerInfo Cost: %.2f millis\n\n",
                    (System.nanoTime() - start) / 1000000f
                )
            )
        }
        return result
    }

    /**
     * get /proc/ path file's vm full val
     *
     * @param pid process id
     * @return status entries and their values
     */
    private fun getVmFullProcByFile(pid: Int, doLog: Boolean): Map<String, Long> {
        // Builds a map from status field names to numbers. Values that don't parse become 0.
        val start = System.nanoTime()
        val innerInfo = "Linux file system full info"
        val result = HashMap<String, Long>()
        val ra = createRandomAccessFile("/proc/$pid/status", "", doLog)
        if (ra != null) {
            val list = mutableListOf<String>()
            try {
                var line: String?
                while (ra.readLine().also { line = it } != null) {
                    val item = line!!
                    if (item.startsWith("", ignoreCase = true)) {
                        list.add(item)
                    }
                }
            } catch (e: FileNotFoundException) {
                if (doLog) ra.loge(throwable = e)
            } catch (e: IOException) {
                if (doLog) ra.loge(throwable = e)
            } finally {
                try {
                    ra.close()
                } catch (e: IOException) {
                    if (doLog) ra.loge(throwable = e)
                }
            }
            if (list.isNotEmpty()) {
                // Splits on colons and keeps only lines with exactly two parts; a line with an
                // extra colon is skipped.
                list.map { it.split(":") }.forEach {
                    if (it.size == 2) {
                        val key = it[0]
                        var v = it[1]
                        v = v.replace("\t", "")
                        v = v.lowercase(Locale.getDefault()).replace("", "").trim()
                        var l = 0L
                        try {
                            // A value that isn't a valid Long after tab removal, lowercasing and
                            // trimming is stored as 0 rather than dropped.
                            l = v.toLong()
                        } catch (e: Exception) {
                            // do nothing
                        }
                        // A repeated key overwrites the earlier value.
                        result[key] = l
                    }
                }
                if (doLog) {
                    logi("\t[Vm Outline]:")
                    // HashMap iteration order is unspecified, so logged fields need not follow
                    // file order.
                    result.forEach { (t, u) ->
                        logi("\t$t\t\t\t:$u")
                    }
                }
            }
        }
        if (doLog) {
            logi(
                String.format(
                    "\t$innerInfo Cost: %.2f millis\n\n",
                    (System.nanoTime() - start) / 1000000f
                )
            )
        }
        return result
    }

    /**
     * Integer MB, truncated by bytesToMb.
     */
    private fun getNativeHeapSizeM(): Int {
        return bytesToMb(Debug.getNativeHeapSize())
    }

    private fun getNativeHeapFreeSizeM(): Int {
        return bytesToMb(Debug.getNativeHeapFreeSize())
    }

    private fun getNativeHeapAllocatedSizeM(): Int {
        return bytesToMb(Debug.getNativeHeapAllocatedSize())
    }

    /**
     * The input is in kilobytes, so the MB constant (1,048,576 kB) marks a gigabyte and the KB
     * constant (1024 kB) marks a megabyte.
     */
    private fun kByteFormat(
        vmSizeInKb: String,
        hasUnit: Boolean = true
    ): String {
        // Blank input is returned unchanged before any parsing.
        if (vmSizeInKb.isBlank()) {
            return vmSizeInKb
        }
        var sizeInKb: Int
        try {
            val kBytes = vmSizeInKb.lowercase(Locale.getDefault())
                .run {
                    if (hasUnit) replace("", "") else this
                }
            // Numbers beyond Int range or with leftover text throw, and the catch returns the
            // input text.
            sizeInKb = kBytes.trim().toInt()
        } catch (e: NumberFormatException) {
            return if (hasUnit) vmSizeInKb else "$vmSizeInKb"
        }
        // Checks the larger threshold first, so each value gets the biggest unit it reaches.
        if (sizeInKb >= MB) {
            return String.format("", sizeInKb, sizeInKb.toDouble() / MB)
        }
        if (sizeInKb >= KB) {
            return String.format("", sizeInKb, sizeInKb.toDouble() / KB)
        }
        return if (hasUnit) vmSizeInKb else "$vmSizeInKb"
    }

    /**
     * Text that isn't a Long is returned unchanged; otherwise the numeric overload does the
     * formatting.
     */
    private fun byteFormat(sizeInByte: String): String {
        var size = sizeInByte
        try {
            size = byteFormat(sizeInByte.toLong())
        } catch (e: NumberFormatException) {
            // do nothing
        }
        return size
    }

    /**
     * Checks GB, then MB, then KB. Example: 5,000,000 bytes is at least MB (1,048,576) but below
     * GB, so the MB branch runs with a quotient of about 4.77. Values under 1024 keep their raw
     * digits.
     */
    private fun byteFormat(sizeInByte: Long): String {
        var res: String = sizeInByte.toString()
        if (sizeInByte >= GB) {
            res = String.format("", sizeInByte, sizeInByte.toDouble() / GB)
        } else if (sizeInByte >= MB) {
            res = String.format("", sizeInByte, sizeInByte.toDouble() / MB)
        } else if (sizeInByte >= KB) {
            res = String.format("", sizeInByte, sizeInByte.toDouble() / KB)
        } else {
            res += ""
        }
        return res
    }

    /**
     * Integer division truncates. Example: 1,572,864 bytes is 1.5 MB and gives 1.
     */
    private fun bytesToMb(bytes: Long): Int {
        return (bytes / MB).toInt()
    }
}
