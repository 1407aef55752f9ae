/*
 * Gathers thread and process diagnostics for an Android app and turns them into log text. Thread
 * counts, names and states come from two sources: the kernel's /proc/<pid> status and task
 * entries, and the Java ThreadGroup tree, reached either through a reflected system group or by
 * climbing from the current thread's group. The file readers close what they open and fall back to
 * 0, -1, null or empty collections instead of throwing. Stack traces are turned into text, and can
 * be shortened by skipping library frames and stopping at the first framework frame. The object
 * also holds shared state: a cached CPU ABI string, a cached reflection field, a lazy date
 * formatter and a main-thread handler.
 */
package com.evtevia.thread_lib.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import com.obrato.utils_library.utils.core.DeviceUtils
import com.evtevia.thread_lib.apm.ThreadInfo
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object XYThreadUtils {

    private const val CPU_UNIVERSAL = "universal"

    private const val CPU_ARM64_V8A = "arm64-v8a"

    private const val CPU_ARME_V7A = "armeabi-v7a"

    /**
     * Caches the ABI read by apkCpuAbi. It is filled lazily by isX32Cpu and read again whenever it
     * is still null or empty.
     */
    var CPU_TYPE: String? = null

    /**
     * Cached reflection handle to ThreadGroup's static systemThreadGroup. It is looked up once by
     * getJavaThreadCount and reused on later calls.
     */
    var systemThreadGroupField: Field? = null

    /**
     * The pattern has no colons or spaces, so the output can be used in file names.
     * SimpleDateFormat keeps mutable state, so concurrent format calls on this single shared
     * instance need outside coordination.
     */
    val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd_HH-mm-ss")
    }

    /**
     * Handler bound to the main looper; work posted through it runs on the UI thread.
     */
    internal var mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Opens the file with the given mode, such as "r". It returns null instead of throwing when
     * access is denied, the mode is invalid or the file cannot be opened. Callers must handle
     * null.
     */
    internal fun Any.createRandomAccessFile(
        name: String,
        mode: String,
        doLog: Boolean
    ): RandomAccessFile? = try {
        RandomAccessFile(name, mode)
    } catch (ignored: SecurityException) {
        null
    } catch (ignored: IllegalArgumentException) {
        null
    } catch (ignored: FileNotFoundException) {
        null
    }

    /**
     * Runs body and returns its value for both values of doLog.
     */
    internal fun <T> Any.cost(info: String, doLog: Boolean, body: () -> T): T = if (doLog) {
        System.nanoTime()
        val v = body()
        v
    } else {
        body()
    }

    /**
     * return body's returned value if success
     */
    internal fun <T> RandomAccessFile.tryClose(
        doLog: Boolean,
        body: () -> T
    ) = try {
        // Any IOException from body makes the result null. Other exceptions still propagate, but
        // only after the finally block has closed the file.
        body()
    } catch (ignore: IOException) {
        null
    } finally {
        // Closing happens in every case. A failure during close is swallowed so that it cannot
        // replace the body's result.
        try {
            close()
        } catch (ignore: IOException) {
        }
    }

    /**
     * Formats a millisecond duration using the minute (分) and second (秒) markers. For example,
     * 61500 gives minute 1 and last 1500, which produces "1分1秒500ms". 999 gives "999ms".
     */
    fun timeToStr(timeInMs: Int): String {
        return when {
            timeInMs < 1000 -> "${timeInMs}ms"
            timeInMs < 60 * 1000 -> "${timeInMs.div(1000)}秒${timeInMs % 1000}ms"
            else -> {
                val minute = timeInMs / (60 * 1000)
                val last = timeInMs % (60 * 1000)
                "${minute}分${last / 1000}秒${last % 1000}ms"
            }
        }
    }

    /**
     * This is not gated on debug builds. The stack comes from a fresh Throwable created here, so
     * the trace starts at this call. Frames whose class name contains "MainActivity" are dropped,
     * and at most maxLine frames are kept.
     */
    fun printStackWithShrink(maxLine: Int = 10, tag: String = "XhsThread") {
        val throwable = Throwable("---------------------------------------------")
        val info = throwable2StrWithShrink(throwable, maxLine, "MainActivity")
        XhsThreadLog.d(tag, info)
    }

    fun printStack(tag: String = "XhsThread") {
        // Only debug builds build and log the trace.
        if (!XYUtilsCenter.isDebug) {
            return
        }
        // The current thread's trace includes frames for getStackTrace and this method itself at
        // its top.
        val elements = Thread.currentThread().stackTrace
        val builder = StringBuilder()
        // Each frame is written as "\n\tat Class.method(File:line)". This is the same layout used
        // by throwable2StrWithShrink.
        elements.forEach {
            builder.append("\n\tat ")
                .append(it.className).append(".")
                .append(it.methodName)
                .append("(").append(it.fileName)
                .append(":").append(it.lineNumber)
                .append(")")
        }
        XhsThreadLog.d("$tag, stackTrace = $builder")
    }

    fun printStack(throwable: Throwable, tag: String = "XhsThread") {
        if (!XYUtilsCenter.isDebug) {
            return
        }
        val elements = throwable.stackTrace
        val builder = StringBuilder()
        elements.forEach {
            builder.append("\n\tat ")
                .append(it.className).append(".")
                .append(it.methodName)
                .append("(").append(it.fileName)
                .append(":").append(it.lineNumber)
                .append(")")
        }
        XhsThreadLog.d("$tag, stackTrace = $builder")
    }

    fun printStackForKotlin(throwable: Throwable, tag: String = "XhsThread") {
        if (!XYUtilsCenter.isDebug) {
            return
        }
        val elements = throwable.stackTrace
        val builder = StringBuilder()
        elements.forEach {
            builder.append("\n\tat ")
                .append(it.className).append(".")
                .append(it.methodName)
                .append("(").append(it.fileName)
                .append(":").append(it.lineNumber)
                .append(")")
        }
        XhsThreadLog.d("$tag, stackTrace = $builder")
    }

    fun throwable2StrForKotlin(throwable: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        return sw.toString()
    }

    fun throwableInfo(throwable: Throwable): String {
        // canonicalName is null for anonymous and local classes. In that case the text starts with
        // "null".
        return throwable.javaClass.canonicalName + ", " + throwable.message
    }

    fun throwable2Str(throwable: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        return sw.toString()
    }

    /**
     * Builds the throwable's toString() header followed by the filtered frames from
     * shrinkStackTrace, then a trailing newline. Any error while building the text is caught, and
     * a short description of that error is returned instead.
     */
    fun throwable2StrWithShrink(
        throwable: Throwable,
        maxLine: Int = 15,
        vararg blackList: String
    ): String {
        return try {
            val stackList = shrinkStackTrace(throwable, maxLine, *blackList)
            StringBuilder(throwable.toString()).apply {
                stackList.forEach {
                    append("\n\tat ")
                        .append(it.className).append(".")
                        .append(it.methodName)
                        .append("(").append(it.fileName)
                        .append(":").append(it.lineNumber)
                        .append(")")
                }
                append("\n")
            }.toString()
        } catch (e: Throwable) {
            "throwable2StrWithShrink occurs exception: " + e.javaClass.canonicalName + ", " + e.message
        }
    }

    /**
     * Walks the frames from top to bottom and keeps a frame only if its class is not skipped. The
     * walk stops right after keeping the first android/androidx/com.android frame, or once maxLine
     * frames have been kept. For example, with maxLine 2 and frames [internal, app.A, app.B,
     * app.C], the result is [app.A, app.B].
     */
    fun shrinkStackTrace(
        throwable: Throwable,
        maxLine: Int = 15,
        vararg blackList: String
    ): List<StackTraceElement> {
        val stackList = mutableListOf<StackTraceElement>()
        var currentIndex = 0
        val stackTrace = throwable.stackTrace

        outer@ for (i in stackTrace.indices) {
            val current = stackTrace[i].className
            // Frames from these internal package prefixes are skipped without counting toward
            // maxLine.
            if (current.startsWith("com.xingin.thread_lib") || current.startsWith("com.xingin.utils.async")) {
                continue
            }
            // RxJava and OkHttp internal frames are skipped in the same way.
            if (current.startsWith("io.reactivex.internal") || current.startsWith("okhttp3.internal")) {
                continue
            }

            // A blacklist entry matches anywhere in the class name, not only as a prefix.
            for (s in blackList) {
                if (current.contains(s)) {
                    continue@outer
                }
            }
            stackList.add(stackTrace[i])

            // The framework frame is added before this check, so the result ends with that one
            // framework frame.
            if (current.startsWith("android.")
                || current.startsWith("androidx.")
                || current.startsWith("com.android")
            ) {
                break
            }
            // Only kept frames count, so skipped frames never shorten the output.
            currentIndex++
            if (currentIndex >= maxLine) {
                break
            }
        }

        return stackList
    }

    /**
     * Returns true only when the ABI declared in the manifest is exactly "armeabi-v7a". An empty
     * lookup result is not cached, so the lookup is retried on the next call.
     */
    fun isX32Cpu(context: Context): Boolean {
        if (CPU_TYPE == null || CPU_TYPE!!.isEmpty()) {
            CPU_TYPE = apkCpuAbi(context)
        }
        return CPU_ARME_V7A == CPU_TYPE
    }

    /**
     * Reads the "cpuabi" meta-data entry of this app's own package. Any exception, including a
     * missing meta-data bundle, leaves the result as the empty string.
     */
    fun apkCpuAbi(context: Context): String {
        var cpuAbi = ""
        try {
            val pm = context.packageManager
            val applicationInfo = pm.getPackageInfo(context.packageName, 0).applicationInfo
            val mApplicationInfo = pm.getApplicationInfo(applicationInfo?.packageName!!, PackageManager.GET_META_DATA)
            cpuAbi = mApplicationInfo.metaData["cpuabi"].toString()
        } catch (e: Exception) {
        }
        return cpuAbi
    }

    /**
     * Samples devices at ratio out of 10000. A ratio of 10000 or more always reports. A device
     * without an ID never reports. Otherwise the device ID hash is mapped to 0..9999 and compared
     * with ratio, so a given device gets the same answer on every call. For example, hash -123456
     * gives absHash 123456 and value 3456, which reports when ratio is at least 3456.
     */
    fun needReport(ratio: Int): Boolean {
        if (ratio >= 10000) {
            return true
        }

        val deviceId = DeviceUtils.getDeviceId()
        if (deviceId.isNullOrEmpty()) {
            return false
        }
        val hash = deviceId.hashCode()
        var absHash = hash
        if (absHash < 0) {
            absHash = -absHash
        }
        val value = absHash % 10000
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("needReport(), deviceId = $deviceId, hash = $hash, value = $value, ratio = $ratio")
        }
        return value <= ratio
    }

    @Throws(IOException::class)
    fun getThreadCountByProcFile(pid: Int): Int {
        var threadCount = 0
        var threads: String? = null

        val file = createRandomAccessFile("/proc/$pid/status", "r", false)
        if (file == null) {
            return 0
        }

        try {
            while (true) {
                val line = file.readLine() ?: break
                if (line.startsWith("Threads:")) {
                    threads = line
                    break
                }
            }
        } finally {
            // The file is closed here even if readLine throws. The parsing below works only on the
            // copied line.
            file.close()
        }

        if (threads == null) {
            return 0
        }

        try {
            val threadCountStr = threads.replace("Threads:", "").replace("\t", "")
            file.close()
            threadCount = threadCountStr.toInt()
        } catch (e: Exception) {
        }

        return threadCount
    }

    /**
     * Counts Java threads by reflecting on ThreadGroup's static systemThreadGroup and enumerating
     * it. Any reflection failure, or an active count of 0 or less, returns 0.
     */
    fun getJavaThreadCount(): Int {
        var systemThreadCount = 0
        var systemThreadGroup: ThreadGroup? = null

        try {
            if (systemThreadGroupField == null) {
                systemThreadGroupField =
                    ThreadGroup::class.java.getDeclaredField("systemThreadGroup")
            }
            // The field is private, so it must be made accessible before get(null) can read the
            // static value.
            systemThreadGroupField?.isAccessible = true
            systemThreadGroup =
                systemThreadGroupField?.get(null) as? ThreadGroup

            systemThreadCount = systemThreadGroup?.activeCount() ?: 0
            if (systemThreadCount <= 0) {
                return 0
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return 0
        }

        try {
            // The buffer is 1.5 times the active-count estimate, leaving room for threads started
            // in between. For example, 20 active threads gives 30 slots. enumerate returns how
            // many threads it actually copied, and that number becomes the result.
            val threads = Array<Thread?>(systemThreadCount / 2 + systemThreadCount) { null }
            systemThreadCount = systemThreadGroup?.enumerate(threads) ?: 0
        } catch (throwable: Throwable) {
            // keeps the active count when enumeration fails
            throwable.printStackTrace()
        }
        return systemThreadCount
    }

    /**
     * Counts live threads as the number of entries in Thread.getAllStackTraces, and logs the time
     * taken in nanoseconds.
     */
    fun getJavaThreadCount2(): Int {
        val startNanos = System.nanoTime()
        val threadsMap = Thread.getAllStackTraces()
        val javaThreads = threadsMap.size
        XhsThreadLog.d("ThreadApmReport.getJavaThreadCount2(), costTime2 = ${System.nanoTime() - startNanos}, size = $javaThreads")
        return javaThreads
    }

    /**
     * Returns the number of entries in /proc/<pid>/task, where each entry is one kernel thread.
     * The result is -1 when the process or task directory is missing.
     */
    fun getThreadCount1(pid: Int): Int {
        val threadSet = HashSet<Int>()
        val procDir = File("/proc/$pid")
        if (procDir.exists() && procDir.isDirectory) {
            val taskDir = File(procDir, "task")
            return if (taskDir.exists() && taskDir.isDirectory) {
                taskDir.listFiles().size
            } else -1
        }

        return -1
    }

    /**
     * Reads /proc/<pid>/status line by line until it finds "Threads:". The result is 0 when the
     * file is missing, the line is absent, or parsing fails. Parse errors are printed and do not
     * propagate.
     */
    fun getThreadCount2(pid: Int): Int {
        var threadCount = 0
        val statFile = "/proc/$pid/status"

        var inputStream: InputStream
        try {
            inputStream = FileInputStream(File(statFile))
        } catch (ignored: FileNotFoundException) {
            return 0
        }

        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)

        try {
            // Group 2 captures everything after the label and its whitespace, which may include
            // trailing spaces.
            val pattern = Pattern.compile("(Threads:\\s+)(.*)", Pattern.CASE_INSENSITIVE)
            var line: String?
            while (true) {
                line = bufferedReader.readLine()

                if (line == null) {
                    break
                }

                val m = pattern.matcher(line)
                if (m.find()) {
                    val count = m.group(2)
                    val len = count.length
                    var start = 0
                    var startFlag = false
                    var end = len - 1
                    // Trims characters at or below ' ' from both ends. The start index moves
                    // first; once a visible character is found, the end index moves back. For
                    // example, "42 \t" gives start 0 and end 1, so the substring is "42".
                    while (start <= end) {
                        val c = if (!startFlag) count[start] else count[end]
                        val isWhiteSpace = c.compareTo(' ') <= 0

                        if (!startFlag) {
                            if (!isWhiteSpace) {
                                startFlag = true
                            } else {
                                start++
                            }
                        } else {
                            if (!isWhiteSpace) {
                                break
                            }
                            end--
                        }
                    }

                    val threadCountStr = count.subSequence(start, end + 1).toString()
                    threadCount = threadCountStr.toInt()
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The readers are closed from outermost to innermost, each one ignoring its own
            // failure.
            close(bufferedReader)
            close(inputStreamReader)
            close(inputStream)
        }

        return threadCount
    }

    /**
     * Counts only subdirectories of /proc/<pid>/task. The result is 0 when the directories are
     * missing.
     */
    fun getThreadCount3(pid: Int): Int {
        val startTime = System.currentTimeMillis()
        var count = 0
        val procDir = File("/proc/$pid")
        if (procDir.exists() && procDir.isDirectory) {
            val taskDir = File(procDir, "task")
            if (taskDir.exists() && taskDir.isDirectory) {
                val files = taskDir.listFiles()
                for (file in files) {
                    if (file.isDirectory) {
                        count++
                    }
                }

            }
        }

        return count
    }

    /**
     * The main process is the one whose name equals the package name. If several match, the last
     * one wins. The result is -1 when no matching process is running.
     */
    fun getMainProcessThreadCount(activity: Activity): Int {
        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses
        val processMap: MutableMap<Int, String> = HashMap()
        var threadCount = -1
        for (info in processes) {
            if (info.processName == getMainProcessName(activity)) {
                threadCount = getThreadCount2(info.pid)
            }
        }
        return threadCount
    }

    fun getCurrentProcessThreadCount(): Int {
        val startTime = System.currentTimeMillis()
        val result = getThreadCount2(getCurrentPid())
        XhsThreadLog.d("ThreadMonitor.getCurrentProcessThreadCount(), spendTime = ${System.currentTimeMillis() - startTime}")
        return result
    }

    /**
     * Collects the numeric values from /proc/<pid>/status lines that start with "Vm", ignoring
     * case, plus the "Threads" count. The file is closed by tryClose in every case. A missing file
     * returns an empty map.
     */
    fun getProcInfoMap(pid: Int): Map<String, Int> {
        val memMap = HashMap<String, Int>()
        val file = createRandomAccessFile("/proc/$pid/status", "r", false) ?: return memMap
        val nodes = ArrayList<String>()
        file.tryClose(false) {
            while (true) {
                val line = file.readLine() ?: break
                if (line.startsWith("Vm", true)) {
                    nodes.add(line)
                }

                // The Threads value is stored right away under the key "Threads", without the
                // colon.
                if (line.startsWith("Threads:")) {
                    val threadCountStr = line.replace("Threads:", "").replace("\t", "")
                    memMap.put("Threads", threadCountStr.toInt())
                }
            }
        }

        if (nodes.isEmpty()) {
            return memMap
        }
        // A line such as "VmRSS:\t  12345 kB" splits into ["VmRSS", "\t  12345 kB"]. Tabs and "kb"
        // are removed and the text is trimmed, giving "VmRSS" -> 12345. Lines with more than one
        // colon are skipped. Values that do not parse are stored as 0.
        nodes.map { it.split(":") }.map {
            if (it.size == 2) {
                val key = it[0]
                val valueStr = it[1].replace("\t", "")
                    .lowercase(Locale.getDefault())
                    .replace("kb", "")
                    .trim()
                val value = try {
                    valueStr.toInt()
                } catch (e: Exception) {
                    0
                }
                memMap[key] = value
            }
        }
        return memMap
    }

    @JvmStatic
    fun getMainProcessName(context: Context?) = context?.packageName ?: ""

    @JvmStatic
    fun getCurrentPid(): Int = Process.myPid()

    /**
     * Finds the PID of the running process named after the package, using the last match. The
     * result is -1 when no such process is found.
     */
    fun getMainProcessPid(): Int {
        val context = XYUtilsCenter.getApp()
        val mainProcessName = getMainProcessName(context) ?: return -1
        var mainProcessPid = -1
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses
        val processMap: MutableMap<Int, String> = HashMap()
        for (info in processes) {
            if (info.processName == mainProcessName) {
                mainProcessPid = info.pid
            }
        }
        XhsThreadLog.d("XYThreadUtils.getMainProcessPid(), mainProcessPid = $mainProcessPid, mainProcessName = $mainProcessName")
        return mainProcessPid
    }

    /**
     * Builds a ThreadInfo from one /proc/<pid>/task/<tid> directory. The directory name is parsed
     * as the thread ID. The result is null if that name is not numeric or if the status file
     * cannot be opened.
     */
    private fun getThreadInfo(threadDir: File): ThreadInfo? {
        val threadId: Long
        try {
            threadId =
                threadDir.absolutePath.substring(
                    threadDir.absolutePath.lastIndexOf('/') + 1,
                    threadDir.absolutePath.length
                ).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        var name = ""
        var state = ""

        val inputStream: InputStream
        try {
            inputStream = FileInputStream(File(threadDir, "status"))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)

        try {
            // Both searches share one reader, so the State search resumes after the Name line.
            // State is found only if it appears after Name, which matches the kernel's field
            // order. A missing field stays as the empty string.
            var pattern = Pattern.compile("(Name:\\s+)(.*)", Pattern.CASE_INSENSITIVE)
            var line: String?
            while (true) {
                line = bufferedReader.readLine()
                if (line == null) {
                    break
                }

                val m = pattern.matcher(line)
                if (m.find()) {
                    name = m.group(2)
                    break
                }
            }

            pattern = Pattern.compile("(State:\\s+)(.*)", Pattern.CASE_INSENSITIVE)
            while (true) {
                line = bufferedReader.readLine()
                if (line == null) {
                    break
                }
                val m = pattern.matcher(line)
                if (m.find()) {
                    state = m.group(2)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            close(bufferedReader)
            close(inputStreamReader)
            close(inputStream)
        }

        return ThreadInfo(name, state, threadId)
    }

    /**
     * Closes quietly. A null argument is a no-op, and any exception from close is dropped.
     */
    private fun close(closeable: Closeable?) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Maps each running process of this app to its /proc thread list. Processes with the same name
     * overwrite each other's entry.
     */
    fun getAllProcessThreadNames(context: Context): Map<String, List<ThreadInfo>> {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses
        val processMap: MutableMap<String, List<ThreadInfo>> = HashMap()
        for (info in processes) {
            val threadInfo = getProcessThreadInfoByProc(info.pid)
            processMap[info.processName] = threadInfo
        }
        return processMap
    }

    /**
     * Lists Java threads in the whole group tree, starting from the root group. The root is found
     * by following parent links up from the current thread's group. Any exception is printed and
     * whatever was collected up to that point is returned.
     */
    fun getCurrentProcessJavaThreadInfoByThreadGroup(): List<ThreadInfo> {
        val threadInfoList = ArrayList<ThreadInfo>()
        try {
            // 获取当前进程的线程组
            var threadGroup = Thread.currentThread().threadGroup

            // 找到根线程组
            var rootGroup = threadGroup
            while (threadGroup != null) {
                rootGroup = threadGroup
                threadGroup = threadGroup.parent
            }

            // 获取根线程组中的所有线程
            val numThreadsUpperBound = rootGroup!!.activeCount() * 2
            val temp = arrayOfNulls<Thread>(numThreadsUpperBound)
            val actualNumThreads = rootGroup.enumerate(temp)
            val threads = arrayOfNulls<Thread>(actualNumThreads)

            System.arraycopy(temp, 0, threads, 0, actualNumThreads)

            // 遍历线程列表并获取信息
            for (i in 0 until actualNumThreads) {
                val thread = threads[i]!!
                val name = thread.name
                val state = thread.state.toString()
                val javaThreadId = thread.id.toLong()
                threadInfoList.add(ThreadInfo(name, state, javaThreadId))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return threadInfoList
    }

    fun getAllThreadByStackTrace() {
        val m = Thread.getAllStackTraces()
        m.forEach { (k, v) ->

        }
    }

    /**
     * Works the same as the list version, but keyed by Thread.id in enumeration order. This key is
     * the Java thread ID, and the same value is stored inside each ThreadInfo.
     */
    fun getCurrentProcessJavaThreadInfoMapByThreadGroup(): Map<Long, ThreadInfo> {
        val threadInfoList = LinkedHashMap<Long, ThreadInfo>()
        try {
            // 获取当前进程的线程组
            var threadGroup: ThreadGroup? = Thread.currentThread().threadGroup

            // 找到根线程组
            var rootGroup = threadGroup
            while (threadGroup != null) {
                rootGroup = threadGroup
                threadGroup = threadGroup.parent
            }

            // 获取根线程组中的所有线程
            val numThreadsUpperBound = rootGroup!!.activeCount() * 2
            val temp = arrayOfNulls<Thread>(numThreadsUpperBound)
            val actualNumThreads = rootGroup.enumerate(temp)
            val threads = arrayOfNulls<Thread>(actualNumThreads)

            System.arraycopy(temp, 0, threads, 0, actualNumThreads)

            // 遍历线程列表并获取信息
            for (i in 0 until actualNumThreads) {
                threads[i]?.let { thread ->
                    val linuxThreadId = thread.id
                    val name = thread.name
                    val state = thread.state.toString()
                    val javaThreadId = thread.id.toLong()
                    threadInfoList.put(linuxThreadId, ThreadInfo(name, state, javaThreadId))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return threadInfoList
    }

    /**
     * Reads every task directory of the process through getThreadInfo. Threads whose status could
     * not be read, or whose name is empty, are skipped. Any exception is printed and ends the scan
     * with the threads found so far.
     */
    fun getProcessThreadInfoByProc(pid: Int): List<ThreadInfo> {
        val threadInfoList = ArrayList<ThreadInfo>()
        val procDirStr = "/proc/$pid"
        try {
            val procDir = File(procDirStr)
            if (procDir.exists() && procDir.isDirectory) {
                val taskDir = File(procDir, "task")
                if (taskDir.exists() && taskDir.isDirectory) {
                    val files = taskDir.listFiles()
                    for (threadDir in files) {
                        if (threadDir.isDirectory) {
                            val threadInfo = getThreadInfo(threadDir)
                            if (threadInfo != null && !TextUtils.isEmpty(threadInfo.name)) {
                                threadInfoList.add(threadInfo)
                            }
                        }
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return threadInfoList
    }

    /**
     * Works the same as getProcessThreadInfoByProc, but keyed by the kernel thread ID parsed from
     * each task directory name.
     */
    fun getProcessThreadInfoMapByProc(pid: Int): Map<Long, ThreadInfo> {
        val threadInfoList = LinkedHashMap<Long, ThreadInfo>()
        val procDirStr = "/proc/$pid"
        try {
            val procDir = File(procDirStr)
            if (procDir.exists() && procDir.isDirectory) {
                val taskDir = File(procDir, "task")
                if (taskDir.exists() && taskDir.isDirectory) {
                    taskDir.listFiles().forEach { threadDir ->
                        if (threadDir.isDirectory) {
                            val threadInfo = getThreadInfo(threadDir)
                            if (threadInfo != null && !TextUtils.isEmpty(threadInfo.name)) {
                                threadInfoList[threadInfo.threadId] = threadInfo
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return threadInfoList
    }

    fun printCurrentProcessAllThreadInfo() {
        printProcessAllThreadInfo(getCurrentPid())
    }

    fun printProcessAllThreadInfo(pid: Int) {
        // The scan runs through LightExecutor.executeShortIO and not directly in this method. It
        // logs each ThreadInfo and the time the scan took.
        LightExecutor.executeShortIO("printProcessAllThreadInfo") {
            val startTime = System.currentTimeMillis()
            val result = getProcessThreadInfoByProc(pid)
            XhsThreadLog.d("进程 $pid 的所有线程信息如下：")
            result.forEach {
                XhsThreadLog.d("    threadInfo = $it")
            }
            XhsThreadLog.d("---------> printProcessAllThreadInfo(), spendTime = ${System.currentTimeMillis() - startTime}")
        }
    }

    /**
     * Reads the first line of the thread's comm file, which holds the kernel thread name. It
     * returns null on IOException.
     */
    private fun getThreadName(threadDir: File): String? {
        val commFile = File(threadDir, "comm")
        return try {
            BufferedReader(FileReader(commFile)).use { it.readLine() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Finds the "State:" line, e.g. "State:\tS (sleeping)", which gives "S (sleeping)". The return
     * inside use exits the method and still closes the reader. It returns null when the line is
     * missing or the read fails.
     */
    private fun getThreadState(threadDir: File): String? {
        val statusFile = File(threadDir, "status")
        return try {
            BufferedReader(FileReader(statusFile)).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    if (line.startsWith("State:")) {
                        return line.split(":".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()[1].trim()
                    }
                }
                null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Scans /proc/self/task, so it always covers the calling process, and runs on the caller's
     * thread. Threads whose name or state cannot be read are not logged.
     */
    fun printProcessAllThreadInfo2() {
        val startTime = System.currentTimeMillis()
        val taskDir = File("/proc/self/task")
        if (taskDir.exists() && taskDir.isDirectory) {
            val threadDirs = taskDir.listFiles()
            threadDirs?.forEach { threadDir ->
                val threadName = getThreadName(threadDir)
                val threadState = getThreadState(threadDir)
                if (threadName != null && threadState != null) {
                    XhsThreadLog.d("Thread ID: ${threadDir.name}, Name: $threadName, State: $threadState")
                }
            }
        }
        XhsThreadLog.d("---------> printThreadInfo(), spendTime = ${System.currentTimeMillis() - startTime}")
    }

    /**
     * Formats epoch milliseconds in the default locale and time zone. A new formatter is created
     * on each call, so concurrent callers share nothing.
     */
    fun Long.toReadableDateTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val currentDateTime = Date(this)

        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())

        return dateFormat.format(currentDateTime)
    }

    /**
     * Truncates toward zero to one decimal place, without rounding. For example, 3.789 gives
     * 37.89, then 37, then 3.7. For -3.789 the result is -3.7.
     */
    @JvmStatic
    fun floatWithOneDecimal(floatValue: Float): Float = floatValue
        .times(10)
        .toInt()
        .times(1F)
        .div(10)

    /**
     * Truncates toward zero to two decimal places. For example, 1.239 gives 123.9, then 123, then
     * 1.23.
     */
    @JvmStatic
    fun floatWithTwoDecimal(floatValue: Float): Float = floatValue
        .times(100)
        .toInt()
        .times(1F)
        .div(100)
}
