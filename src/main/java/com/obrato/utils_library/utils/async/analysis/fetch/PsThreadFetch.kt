/*
 * Runs the `ps` command inside a spawned `sh` shell, either to probe whether the device's ps gives
 * usable output or to list the per-thread command names of a given pid. `matchRule` is the probe:
 * it runs `ps --version` and accepts only a single line of output that is not a column header.
 * `getThreadsInfoOfRelatedProcess` walks the app's processes from `ProcessManager` and collects
 * each one's thread list, keyed by process name. `getThreadsInfoOfSelfProcess` does the same for
 * the current pid only. When a thread query yields just one line, `getThreadsByPid` records it in
 * `mBadCmd`, which `getBadCmd` exposes.
 */
package com.obrato.utils_library.utils.async.analysis.fetch

import android.content.Context
import com.obrato.utils_library.utils.ProcessManager
import com.obrato.utils_library.utils.async.analysis.impl.ISuitableThreadFetch
import com.obrato.utils_library.utils.async.utils.logi
import com.obrato.utils_library.utils.async.utils.loge
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Lists the thread names of the app's processes through the ps shell command.
 */
class PsThreadFetch : ISuitableThreadFetch {
    /**
     * Only written when a thread query leaves exactly one line, and never cleared afterwards, so
     * it keeps the last bad output even after later queries succeed.
     */
    private var mBadCmd: String? = null

    override fun getBadCmd(): String? = mBadCmd

    override fun matchRule(doLog: Boolean): Boolean {
        var os: DataOutputStream? = null
        var inputStream: InputStream? = null
        var result: String? = null
        try {
            // The command goes to the shell's stdin, and the trailing `exit` ends the shell;
            // without it, `waitFor` would block, because stdin stays open until the finally block.
            val process = Runtime.getRuntime().exec("sh")
            os = DataOutputStream(process.outputStream)
            inputStream = process.inputStream
            os.writeBytes("ps --version\n")
            os.flush()
            os.writeBytes("exit\n")
            os.flush()
            process.waitFor()
            // Stdout is read only after the shell has exited: one blocking read, then
            // `available()` sizes a buffer for the rest. Stderr is never read, so ps error text
            // never reaches `result`.
            if (inputStream.available() > 0) {
                val first = inputStream.read().toByte()
                val available = inputStream.available()
                val byteArray = ByteArray(available + 1)
                byteArray[0] = first
                inputStream.read(byteArray, 1, available)
                result = String(byteArray, Charsets.UTF_8).trim()
            }
        } catch (e: IOException) {
            if (doLog) {
                loge(throwable = e)
            }
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                if (doLog) {
                    loge(throwable = e)
                }
            }
            try {
                inputStream?.close()
            } catch (e: IOException) {
                if (doLog) {
                    loge(throwable = e)
                }
            }
        }
        // No output, or only whitespace, means the probe fails.
        if (result == null || result.isBlank()) {
            return false
        }
        val lines = result.split("\n")
        // For example, a single line of version text gives true, while a lone line such as "USER
        // PID ... NAME" or any multi-line output gives false.
        return if (lines.isEmpty() || lines.size > 1) {
            false
        } else !(lines[0].startsWith("USER") && lines[0].endsWith("NAME"))
    }

    @Throws(InterruptedException::class)
    override fun getThreadsInfoOfRelatedProcess(
        context: Context,
        doLog: Boolean
    ): Map<String, List<String>?> {
        val start = if (doLog) System.nanoTime() else 0L
        // Turns the map entries into name-to-pid pairs; the name becomes the result key and the
        // pid drives the ps query.
        val allProcesses = ProcessManager.getAppPids(context).entries.map {
            it.key to it.value
        }
        val processPidThreadInfo = HashMap<String, List<String>>()
        if (allProcesses.isNotEmpty()) {
            for (i in allProcesses.asReversed()) {
                if (doLog) {
                    logi("Process:${i.first}\tpid:${i.second}\n")
                }
                val threads = getThreadsByPid(i.second, doLog)
                if (doLog) {
                    logi("Thread count:${threads?.size ?: 0}\n")
                }
                // A process whose query returns null is left out of the map rather than stored
                // with a null value.
                threads?.also {
                    processPidThreadInfo[i.first] = it
                }
                if (doLog) {
                    ThreadFetchHelper.logThread(threads)
                }
            }
        }
        if (doLog) {
            val format = String.format(
                "\tPs Thread Runtime Info Cost: %.2f millis\n\n",
                (System.nanoTime() - start) / 1000000f
            )
            logi(format)
        }
        return processPidThreadInfo
    }

    @Throws(InterruptedException::class)
    override fun getThreadsInfoOfSelfProcess(context: Context, doLog: Boolean): List<String>? {
        return getThreadsByPid(android.os.Process.myPid(), doLog)
    }

    @Throws(InterruptedException::class)
    private fun getThreadsByPid(pid: Int, doLog: Boolean): List<String>? {
        var os: DataOutputStream? = null
        var inputStream: InputStream? = null
        var result: String? = null
        try {
            val process = Runtime.getRuntime().exec("sh")
            os = DataOutputStream(process.outputStream)
            inputStream = process.inputStream
            // `-T` lists threads, `-p` limits them to this pid and `-o CMD` prints only the
            // command column, so each row is one thread name.
            os.writeBytes("ps -T -p $pid -w -M -o CMD\n")
            os.flush()
            os.writeBytes("exit\n")
            os.flush()
            process.waitFor()
            if (inputStream.available() > 0) {
                val first = inputStream.read().toByte()
                val available = inputStream.available()
                val byteArray = ByteArray(available + 1)
                byteArray[0] = first
                inputStream.read(byteArray, 1, available)
                result = String(byteArray, Charsets.UTF_8).trim()
            }
        } catch (e: IOException) {
            if (doLog) {
                loge(throwable = e)
            }
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                if (doLog) {
                    loge(throwable = e)
                }
            }
            try {
                inputStream?.close()
            } catch (e: IOException) {
                if (doLog) {
                    loge(throwable = e)
                }
            }
        }

        result ?: return null

        // Output "CMD\nmain\nRenderThread" becomes [main, RenderThread]. Output of only "CMD"
        // leaves an empty list, which is returned as-is through the else branch.
        val list = result.split("\n")
                .map { it.trim() }
                .filter { it != "CMD" } // Remove header
        return when {
            list.size == 1 -> {
                // A lone header-like line is stored as "Only Title" and any other lone line is
                // stored verbatim. An empty trimmed output also lands here, since splitting ""
                // yields one empty line.
                mBadCmd = if (list[0].startsWith("USER ") || list[0].endsWith(" NAME")) {
                    "Only Title"
                } else {
                    list[0]
                }
                null // A single remaining line is treated as unusable output
            }
            else -> list
        }
    }
}
