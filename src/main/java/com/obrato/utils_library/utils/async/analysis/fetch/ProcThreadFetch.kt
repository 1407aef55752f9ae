/*
 * Reads thread names from the Linux proc file system, where each directory under /proc/<pid>/task
 * is one thread and its comm file holds that thread's name. getThreadsInfoOfRelatedProcess does
 * this for each pid that ProcessManager reports for the app, and getThreadsInfoOfSelfProcess does
 * it for the current pid. With doLog set, both also log counts, thread lists and elapsed time.
 * matchRule always accepts this fetcher, and getBadCmd reports no command.
 */
package com.obrato.utils_library.utils.async.analysis.fetch

import android.content.Context
import android.os.Process

import com.obrato.utils_library.utils.ProcessManager
import com.obrato.utils_library.utils.async.analysis.impl.ISuitableThreadFetch
import com.obrato.utils_library.utils.async.utils.createRandomAccessFile
import com.obrato.utils_library.utils.async.utils.loge
import com.obrato.utils_library.utils.async.utils.logi

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.util.HashMap

/**
 * 通过 Linux File System 获取线程信息实现类
 */
internal class ProcThreadFetch : ISuitableThreadFetch{
    override fun getThreadsInfoOfRelatedProcess(
        context: Context,
        doLog: Boolean
    ): Map<String, List<String>> {
        return if (doLog.not()) {
            // foldRight visits the pid pairs from last to first and fills one HashMap keyed by the
            // getAppPids key. A pid whose task directory cannot be listed is left out rather than
            // stored as an empty list.
            ProcessManager.getAppPids(context = context).map { it.key to it.value }
                .foldRight(HashMap<String, List<String>>()) { pair, collectAsMap ->
                    if (doLog) logi("Process:${pair.first}\tpid:${pair.second}\n")
                    val threadInfo = getThreadsInfoByPid(pair.second, doLog)
                    if (doLog) logi("Thread count:${threadInfo?.size ?: 0}\n")
                    if (threadInfo != null) {
                        collectAsMap[pair.first] = threadInfo
                    }
                    if (doLog) ThreadFetchHelper.logThread(threadInfo)
                    collectAsMap
                }
        } else {
            val time = System.nanoTime()
            ProcessManager.getAppPids(context = context).map { it.key to it.value }
                .foldRight(HashMap<String, List<String>>()) { pair, collectAsMap ->
                    if (doLog) logi("Process:${pair.first}\tpid:${pair.second}\n")
                    val threadInfo = getThreadsInfoByPid(pair.second, doLog)
                    if (doLog) logi("Thread count:${threadInfo?.size ?: 0}\n")
                    if (threadInfo != null) {
                        collectAsMap[pair.first] = threadInfo
                    }
                    if (doLog) ThreadFetchHelper.logThread(threadInfo)
                    collectAsMap
                }.also {
                    // Dividing nanoseconds by 1E6 gives milliseconds, so 2,500,000 ns prints as
                    // 2.50 millis.
                    val cost = System.nanoTime() - time
                    logi(
                        String.format(
                            "\tLinux file system Thread Info Cost: %.2f millis\n\n",
                            cost / 1E6F
                        )
                    )
                }
        }
    }

    override fun getThreadsInfoOfSelfProcess(context: Context, doLog: Boolean): List<String>? {
        return if (doLog.not()) {
            getThreadsInfoByPid(Process.myPid(), doLog)
        } else {
            val time = System.nanoTime()
            getThreadsInfoByPid(Process.myPid(), doLog).also {
                val cost = System.nanoTime() - time
                logi(
                    String.format(
                        "\tLinux file system Thread Info Cost: %.2f millis\n\n",
                        cost / 1E6F
                    )
                )
            }
        }
    }

    override fun getBadCmd(): String? {
        return null
    }

    override fun matchRule(doLog: Boolean): Boolean {
        return true
    }

    /**
     * Returns null when /proc/<pid>/task cannot be listed, for example after the process has
     * exited. Otherwise the list has one entry per task directory, in reverse listing order. An
     * unreadable or blank comm becomes "Lost<N>" so the thread count stays intact: three tasks
     * with one unreadable name give three entries.
     */
    private fun getThreadsInfoByPid(pid: Int, doLog: Boolean): List<String>? {
        return File("/proc/${pid}/task").listFiles()?.map {
            createRandomAccessFile("${it.absolutePath}/comm", "r", doLog)
        }?.map {
            it?.readFirstLineWithClose(doLog)
        }?.reversed()?.map {
            if (it.isNullOrBlank()) {
                "Lost<N>"
            } else {
                it
            }
        }
    }

    /**
     * Reads only the first line and always closes the file in finally. A read failure returns
     * null, and a close failure is swallowed; both are logged only when doLog is set.
     */
    private fun RandomAccessFile.readFirstLineWithClose(doLog: Boolean): String? {
        return try {
            readLine()
        } catch (e: FileNotFoundException) {
            if (doLog) this.loge(throwable = e)
            null
        } catch (e: IOException) {
            if (doLog) this.loge(throwable = e)
            null
        } finally {
            try {
                this.close()
            } catch (e: IOException) {
                if (doLog) this.loge(throwable = e)
            }
        }
    }

}
