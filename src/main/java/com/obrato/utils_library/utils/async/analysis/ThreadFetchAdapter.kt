/*
 * Gathers thread lists, thread counts, file-descriptor counts and memory figures for the app
 * process and the processes tied to it, and folds thread names into grouped counts. Thread
 * listings go to one of four fetcher classes, while the counting and memory calls go to
 * ProcSystemAnalysis. The Simple variants take the raw thread names, rewrite their numbered parts
 * through checkThreadFormat and extractThreadKeyName, and count how many threads share each
 * rewritten name. Memory strings in kB become whole megabytes, and 0 is returned when a value is
 * blank or cannot be parsed.
 */
package com.obrato.utils_library.utils.async.analysis

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process

import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.adapter.StringUtils
import com.obrato.utils_library.utils.async.analysis.fetch.ProcThreadFetch
import com.obrato.utils_library.utils.async.analysis.fetch.PsThreadFetch
import com.obrato.utils_library.utils.async.analysis.fetch.TPsThreadFetch
import com.obrato.utils_library.utils.async.analysis.fetch.TopThreadFetch
import com.obrato.utils_library.utils.async.analysis.impl.ISuitableThreadFetch
import com.obrato.utils_library.utils.async.analysis.impl.IThreadFullFetch
import com.obrato.utils_library.utils.async.analysis.sys.ProcSystemAnalysis
import com.obrato.utils_library.utils.async.utils.log
import com.obrato.utils_library.utils.async.utils.logi

import java.util.Locale
import java.util.regex.Pattern

/**
 * @desc 获取线程的统计
 */
object ThreadFetchAdapter : IThreadFullFetch {
    private const val numberRegexStr = "[\\d]"

    /**
     * Fixed fetchers used by the ByCmd methods; they are separate instances from the ones held in
     * threadFetchList.
     */
    private val procThreadFetch by lazy { ProcThreadFetch() }

    private val commThreadFetch by lazy { PsThreadFetch() }

    private val tCommThreadFetch by lazy { TPsThreadFetch() }

    private val topThreadFetch by lazy { TopThreadFetch() }

    private val procSystemAnalysis by lazy { ProcSystemAnalysis }

    /**
     * Candidate fetchers in priority order; suitableThreadFetch takes the first one that accepts
     * matchRule(false).
     */
    private val threadFetchList: List<ISuitableThreadFetch> by lazy {
        arrayListOf<ISuitableThreadFetch>(
            ProcThreadFetch(), PsThreadFetch(), TPsThreadFetch(),
            TopThreadFetch()
        )
    }

    /**
     * Chosen on first use and then cached. If no fetcher matches, first throws
     * NoSuchElementException, and because lazy keeps no value after a failed initializer, each
     * later access retries the selection.
     */
    private val suitableThreadFetch: ISuitableThreadFetch by lazy {
        threadFetchList.first { it.matchRule(false) }
    }

    /**
     * A name counts as numbered only if the whole string fits one alternative. These are a
     * non-space run ending in digits ("Thread12"), text followed by one of -, _, # or | and then
     * digits ("pool-3-thread-12"), digits between dashes ("x-5-y"), or the Apache connection-pool
     * worker name.
     */
    private val fullRegex =
        Regex("([\\S]+\\d+)|([\\s\\S]+[-|_|#]\\d+)|([\\S]+[-]\\d+[-][\\S]+)|(RefQueueWorker@org.apache.http.impl.conn.tsccm.ConnPoolByRoute@[\\S]+)")

    /**
     * Delegates to the fetcher picked by suitableThreadFetch, so the keys and name lists come from
     * that fetcher.
     */
    @Throws(InterruptedException::class)
    override fun getThreadsInfoOfRelatedProcess(context: Context, doLog: Boolean): Map<String, List<String>?> {
        return suitableThreadFetch.getThreadsInfoOfRelatedProcess(context, doLog)
    }

    /**
     * A fixed fallback chain that ignores matchRule. When XYUtilsCenter.isDebug is false, only the
     * proc fetcher is used. Otherwise the ps fetcher is tried first, then the T-ps fetcher when ps
     * reported one of two known error texts, and then top.
     */
    @Throws(InterruptedException::class)
    fun getThreadsInfoOfRelatedProcessByCmd(context: Context): Map<String, List<String>?> {
        if (!XYUtilsCenter.isDebug) {
            return procThreadFetch.getThreadsInfoOfRelatedProcess(context, doLog = true)
        }
        val commFetchOfRelatedProcess = commThreadFetch.getThreadsInfoOfRelatedProcess(context, doLog = true)
        if (commFetchOfRelatedProcess.isNotEmpty()) return commFetchOfRelatedProcess
        // getBadCmd is compared by exact text; any other failure text skips straight to the top
        // fetcher.
        if (commThreadFetch.getBadCmd().equals("bad pid '-T'")
            || commThreadFetch.getBadCmd().equals("Only Title")
        ) {
            val fetchRetAndroid_Old = tCommThreadFetch.getThreadsInfoOfRelatedProcess(context, doLog = true)
            if (fetchRetAndroid_Old.isNotEmpty()) return fetchRetAndroid_Old
        }
        // Top is the last resort, and its result is returned even when it is empty.
        return topThreadFetch.getThreadsInfoOfRelatedProcess(context, doLog = true)
    }

    @Throws(InterruptedException::class)
    override fun getThreadsInfoOfSelfProcess(context: Context, doLog: Boolean): List<String>? {
        return suitableThreadFetch.getThreadsInfoOfSelfProcess(context, doLog)
    }

    /**
     * Same chain as getThreadsInfoOfRelatedProcessByCmd, but for the own process, where a null or
     * empty list counts as a miss.
     */
    @Throws(InterruptedException::class)
    fun getThreadsInfoOfSelfProcessByCmd(context: Context): List<String>? {
        if (!XYUtilsCenter.isDebug) {
            return procThreadFetch.getThreadsInfoOfSelfProcess(context, doLog = true)
        }
        val fetchRetAndroid = commThreadFetch.getThreadsInfoOfSelfProcess(context, doLog = true)
        if (fetchRetAndroid.isNullOrEmpty().not()) return fetchRetAndroid
        if (commThreadFetch.getBadCmd().equals("bad pid '-T'")
            || commThreadFetch.getBadCmd().equals("Only Title")
        ) {
            val fetchRetAndroid_Old = tCommThreadFetch.getThreadsInfoOfSelfProcess(context, doLog = true)
            if (fetchRetAndroid_Old.isNullOrEmpty().not()) return fetchRetAndroid_Old
        }
        return topThreadFetch.getThreadsInfoOfSelfProcess(context, doLog = true)
    }

    /**
     * Drops processes whose name list is null or empty, because simplifyCountThreadsList returns
     * null for them, and counts grouped names for each remaining process.
     */
    @Throws(InterruptedException::class)
    override fun getSimpleThreadsInfoOfRelatedProcess(context: Context): Map<String, Map<String, Int>> {
        return getThreadsInfoOfRelatedProcess(context, false).toList().asReversed()
            .mapNotNull { simplifyCountThreadsList(it.second)?.let { res -> it.first to res } }
            .associateTo(HashMap()) { it }
    }

    @Throws(InterruptedException::class)
    override fun getSimpleThreadsInfoOfSelfProcess(context: Context): Map<String, Int>? {
        return simplifyCountThreadsList(getThreadsInfoOfSelfProcess(context, false))
    }

    @Throws(InterruptedException::class)
    override fun getSimpleMixedThreadsInfoOfSelfProcess(context: Context): Map<String, ThreadAttr>? {
        return ThreadMakeup.mergeThreadsWithStack(getSimpleThreadsInfoOfSelfProcess(context)?.toMutableMap())
    }

    /**
     * Returns null for null or empty input, and otherwise a count per rewritten name. For example,
     * ["pool-1-thread-1", "pool-1-thread-2", "main"] gives "main" = 1, since "main" has no digits
     * and fails fullRegex, while the two pool names rewrite to one shared key with count 2.
     */
    fun simplifyCountThreadsList(threadsList: List<String>?): Map<String, Int>? {
        if (threadsList.isNullOrEmpty()) return null
        val result = HashMap<String, Int>()
        threadsList.map { formatThreadName(it) }
            .asReversed()
            .forEach { name ->
                if (!result.containsKey(name)) {
                    result[name] = 1
                    return@forEach
                }
                result[name] = result[name]?.plus(1) ?: 2
            }
        return result
    }

    /**
     * Same grouping for ThreadAttr values: attrs whose names rewrite alike are merged into a
     * freshly built ThreadAttr, so the objects in the input map are not mutated.
     */
    fun simplifyCountThreadsMap(threadsMap: Map<String, ThreadAttr>?): Map<String, ThreadAttr>? {
        if (threadsMap.isNullOrEmpty()) return null
        val result = HashMap<String, ThreadAttr>()
        threadsMap.map { ThreadAttr(formatThreadName(it.key), it.value.isHandlerThread, it.value.count, it.value.isMainThread) }
            .asReversed()
            .forEach { attr ->
                val exist = result[attr.name]
                if (exist == null) {
                    result[attr.name] = ThreadAttr(attr.name, attr.isHandlerThread, attr.count, attr.isMainThread)
                    return@forEach
                }
                // 同名线程合并: 计数累加, 标记取并
                exist.isHandlerThread = exist.isHandlerThread || attr.isHandlerThread
                exist.count = exist.count + attr.count
                exist.isMainThread = exist.isMainThread || attr.isMainThread
            }
        return result
    }

    /**
     * Names that do not fully match fullRegex stay unchanged and are counted under their exact
     * text.
     */
    @JvmStatic
    private fun formatThreadName(name: String): String {
        return if (checkThreadFormat(name)) extractThreadKeyName(name) else name
    }

    /**
     * native is derived as all minus java. For example, 120 threads in the file count with 80 Java
     * threads gives native = 40.
     */
    override fun getThreadOutline(doLog: Boolean): Map<String, Int> {
        val threadCount = procSystemAnalysis.getThreadCountByFile(Process.myPid(), doLog)
        val dalvikThreadCount = procSystemAnalysis.getJavaThreadCount()
        if (doLog) {
            logi("Thread count all:" + threadCount + ", java:" + dalvikThreadCount + ", native:" + (threadCount - dalvikThreadCount))
        }
        return mapOf(
            "all" to threadCount,
            "java" to dalvikThreadCount,
            "native" to (threadCount - dalvikThreadCount)
        )
    }

    override fun getThreadCount(doLog: Boolean): Int {
        return procSystemAnalysis.getThreadCountByFile(Process.myPid(), doLog)
    }

    /**
     * Adds the getFdFileCount result under the key "fd" to the map returned by
     * getMaxOpenFilesByFile, which must therefore be mutable. That same map is then logged and
     * returned.
     */
    override fun getFDOutline(doLog: Boolean): Map<String, String> {
        val pid: Int = Process.myPid()
        val fd = procSystemAnalysis.getMaxOpenFilesByFile(pid, doLog)
        fd["fd"] = procSystemAnalysis.getFdFileCount().toString()
        if (doLog) logi(fd.toString())
        return fd
    }

    override fun getVmMemory(doLog: Boolean): Map<String, Long> {
        return procSystemAnalysis.getVmInfo(doLog)
    }

    override fun getDalvikMemory(doLog: Boolean): Map<String, String> {
        return procSystemAnalysis.getDalvikInfo().log("Dalvik Outline", doLog)
    }

    override fun getSummaryMemory(doLog: Boolean): Map<String, String> {
        return procSystemAnalysis.getMemoryStatus().log("Summary Outline", doLog)
    }

    /**
     * Strips the unit and converts kB to whole MB by integer division: "204800 kB" becomes "204800
     * " and then 200, while 1500 kB gives 1. Blank text returns 0 directly from inside ifBlank.
     * Text that is not an Int, including values past Int.MAX_VALUE, also gives 0.
     */
    override fun getVMSize(): Int {
        return procSystemAnalysis.getVMSize()
            .lowercase(Locale.getDefault())
            .replace("kb", "")
            .ifBlank { return 0 }
            .run {
                try {
                    trim().toInt() / 1024
                } catch (e: NumberFormatException) {
                    0
                }
            }
    }

    /**
     * Same kB-to-MB conversion as getVMSize, applied to the peak value.
     */
    override fun getVMPeak(): Int {
        return procSystemAnalysis.getVMPeak()
            .lowercase(Locale.getDefault())
            .replace("kb", "")
            .ifBlank { return 0 }
            .run {
                try {
                    trim().toInt() / 1024
                } catch (e: NumberFormatException) {
                    0
                }
            }
    }

    /**
     * Same kB-to-MB conversion as getVMSize, applied to the resident size.
     */
    override fun getVmRssSize(): Int {
        return procSystemAnalysis.getVMRss()
            .lowercase(Locale.getDefault())
            .replace("kb", "")
            .ifBlank { return 0 }
            .run {
                try {
                    trim().toInt() / 1024
                } catch (e: NumberFormatException) {
                    0
                }
            }
    }

    override fun getDalvikSize(): Int {
        return procSystemAnalysis.getDalvikHeapSize()
    }

    /**
     * Falls back to 0 when the native heap map has no "allocated" entry.
     */
    override fun getNativeSize(): Int {
        return procSystemAnalysis.getNativeHeapInfo()["allocated"] ?: 0
    }

    /**
     * Returns the map unchanged; the logging only reads it and labels each value in MB.
     */
    override fun getNativeHeapInfo(doLog: Boolean): Map<String, Int> {
        return procSystemAnalysis.getNativeHeapInfo().also {
            if (doLog) for (entry in it) {
                logi("Native heap:" + entry.key + " = " + entry.value + " MB")
            }
        }
    }

    override fun getNativeHeapInfo2(doLog: Boolean): Map<String, String> {
        return procSystemAnalysis.getNativeHeapInfo2().also {
            if (doLog) for (entry in it) {
                logi("\tNative heap:" + entry.key + " \t: " + entry.value)
            }
        }
    }

    /**
     * When doLog is set, logs each memory entry on its own tab-indented line and returns the list
     * as is.
     */
    @Throws(InterruptedException::class)
    override fun getAppMemoryInfo(doLog: Boolean): List<Map<String, String>> {
        return procSystemAnalysis.getAppMemoryInfo(doLog).also { if (doLog) it.forEach { item -> logi("\t" + item) } }
    }

    /*********************************************************************************************/
    /**
     * 线程名称截取 <---> 正则匹配
     */
    @JvmStatic
    fun checkThreadFormat(name: String): Boolean {
        if (name.matches(fullRegex)) return true
        return false
    }

    /**
     * Replaces variable numbers with placeholders in a fixed order. Digits between dashes become
     * <M>, then the Binder number and the pool-worker suffix become <M>, and finally the trailing
     * digit run is handed to StringUtils.replaceLast with <N>. For "Binder:1234_5", the first
     * steps give "Binder:<M>_5", and the trailing run there has length 1.
     */
    @JvmStatic
    fun extractThreadKeyName(name: String): String {
        var replaceName = name
        //向后截出-N-后缀
        replaceName = Pattern.compile("-[\\d]+-").matcher(replaceName).replaceAll("-<M>-")
        //匹配中间名称
        replaceName = Pattern.compile("Binder:[\\d]+").matcher(replaceName).replaceAll("Binder:<M>")
        replaceName = Pattern.compile("RefQueueWorker@org.apache.http.impl.conn.tsccm.ConnPoolByRoute@[\\S]+").matcher(replaceName).replaceAll("RefQueueWorker@org.apache.http.impl.conn.tsccm.ConnPoolByRoute@<M>")
        // Counts trailing digits by walking the reversed characters: "pool-<M>-thread-12" gives 2.
        // A count of 0 means there is no trailing number, so the name is returned as is.
        val lastIndex: Int = replaceName.toCharArray().reversed().takeWhile { it in '0'..'9' }.count()
        if (lastIndex == 0) return replaceName
        // The pattern is built with that exact count, for example [\d]{2} for two trailing digits.
        return StringUtils.replaceLast(replaceName, "[\\d]{${lastIndex}}", "<N>")
    }

    /**
     * Returns the activity count of each task. Above Android 10 it reads this app's AppTasks and
     * returns an empty list when there are none; otherwise it uses getRunningTasks, capped at 10
     * tasks.
     */
    @JvmStatic
    fun stackDeep(): List<Int> {
        val manager: ActivityManager = XYUtilsCenter.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val appTasks: List<ActivityManager.AppTask>? = manager.appTasks
            if (appTasks.isNullOrEmpty()) return arrayListOf()
            return appTasks.map { it.taskInfo }.map { it.numActivities }
        }
        // The !! throws NullPointerException if the platform returns null here.
        val runningTasks = manager.getRunningTasks(10)!!
        return runningTasks.map { it.numActivities }
    }
}
