/*
 * Collects thread name fragments for the app's processes by running top through a shell and
 * slicing each output line. Both public fetch methods first resolve process names: all app
 * processes come from ProcessManager.getAppPids, and the current process comes from myProcessName.
 * They then call getSimpleThreadsByProcess, which captures top's grep-filtered lines via
 * getThreadsByProcess and hands them to simplifyThreadsInfoList. No state is kept between calls,
 * and each fetch starts its own shell and closes its streams. With doLog true the public methods
 * also log process details and the total elapsed time.
 */
package com.obrato.utils_library.utils.async.analysis.fetch

import android.content.Context

import com.obrato.utils_library.utils.ProcessManager
import com.obrato.utils_library.utils.async.analysis.impl.ISuitableThreadFetch
import com.obrato.utils_library.utils.async.utils.loge
import com.obrato.utils_library.utils.async.utils.logi

import java.io.Closeable
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 使用top指令进行线程信息获取
 * 简单版本的top指令可能存在线程名字截取不全，通过简化来获取线程名字片段
 */
class TopThreadFetch: ISuitableThreadFetch {

    /**
     * 获取进程的线程相关信息
     */
    @Throws(InterruptedException::class)
    override fun getThreadsInfoOfRelatedProcess(
        context: Context,
        doLog: Boolean
    ): Map<String, List<String>> {
        // Keyed by process name; a process whose top call yields null gets no entry, so the map
        // can hold fewer processes than were visited.
        val map: MutableMap<String, List<String>> = HashMap()
        // With doLog false this loop runs untimed and its doLog checks never pass, so nothing is
        // logged.
        if (!doLog) {
            val procs = ProcessManager.getAppPids(context)
            // Each pair supplies the name passed to top (first) and a pid used only in the log
            // line (second), visited in reverse of the order getAppPids returns.
            for ((first, second) in procs.toList().asReversed()) {
                if (doLog) logi("Process:$first\tpid:$second\n")
                getSimpleThreadsByProcess(first, doLog).apply {
                    if (doLog) logi("Thread count:${this?.size ?: 0}\n")
                    if (this != null) map[first] = this
                    if (doLog) ThreadFetchHelper.logThread(this)
                }
            }
        } else {
            val startTime=System.nanoTime()
            val procs = ProcessManager.getAppPids(context)
            for ((first, second) in procs.toList().asReversed()) {
                if (doLog) logi("Process:$first\tpid:$second\n")
                getSimpleThreadsByProcess(first, doLog).apply {
                    if (doLog) logi("Thread count:${this?.size ?: 0}\n")
                    if (this != null) map[first] = this
                    if (doLog) ThreadFetchHelper.logThread(this)
                }
            }
            val endTime=System.nanoTime()
            val runTime=endTime-startTime
            // Nanoseconds divided by 1,000,000 give milliseconds, e.g. 2,500,000 ns prints as 2.50
            // millis.
            logi("\tTop Thread Runtime Info Cost: %.2f millis\n\n".format(runTime/1000000.toFloat()))
        }
        return map
    }

    /**
     * top指令对于进程获取线程数据和简化的数据
     */
    @Throws(InterruptedException::class)
    override fun getThreadsInfoOfSelfProcess(context: Context,doLog: Boolean): List<String>? {
        if (!doLog){
            val pid = android.os.Process.myPid()
            val pname = ProcessManager.myProcessName(context)
            if (pname != null) {
                if (doLog) logi("Process:$pname\tpid:$pid\n")
                getSimpleThreadsByProcess(pname, doLog).apply {
                    if (doLog) ThreadFetchHelper.logThread(this)
                    // Returning inside apply exits the whole method with the fragments, which are
                    // null if top gave no output.
                    return this
                }
            }
        }else{
            val startTime=System.nanoTime()
            val pid = android.os.Process.myPid()
            val pname = ProcessManager.myProcessName(context)
            // list is null when the name is unknown, so the timing log still runs before it is
            // returned.
            val list = if (pname == null) null else {
                if (doLog) logi("Process:$pname\tpid:$pid\n")
                getSimpleThreadsByProcess(pname,doLog).apply {
                    if (doLog) ThreadFetchHelper.logThread(this)
                }
            }
            val endTime=System.nanoTime()
            val runTime=endTime-startTime
            logi("\tTop Thread Runtime Info* Cost: %.2f millis\n\n".format(runTime/1000000.toFloat()))
            return list
        }

        return null
    }

    @Throws(InterruptedException::class)
    private fun getSimpleThreadsByProcess(processName:String,doLog: Boolean): List<String>?{
        // A failed or empty top call yields null rather than an empty list.
        val list=getThreadsByProcess(processName, doLog)?: return null
        return simplifyThreadsInfoList(list)
    }

    @Throws(InterruptedException::class)
    private fun getThreadsByProcess(processName: String, doLog: Boolean): List<String>? {
        var os: DataOutputStream? = null
        var ins: InputStream? = null
        try {
            // Commands go to sh through its stdin, so the shell itself runs the pipe into grep.
            val process: Process = Runtime.getRuntime().exec("sh") ?: return null
            os = DataOutputStream(process.outputStream)
            ins = process.inputStream
            // grep keeps every line containing processName anywhere, so processes whose names
            // contain it also match.
            os.writeBytes("top -t -d 1 -n 1 | grep $processName\n")
            os.flush()
            // exit ends the shell so waitFor returns; os stays open until finally, so without it
            // waitFor would keep waiting.
            os.writeBytes("exit\n")
            os.flush()
            process.waitFor()
            // Output is read after the shell exits: one blocking read takes the first byte, then
            // the count reported by available fills the rest of the array.
            val buffer: String? = if (ins.available() > 0) {
                val first = ins.read().toByte()
                val available = ins.available()
                val tmp = ByteArray(available + 1)
                tmp[0] = first
                ins.read(tmp, 1, available)
                String(tmp, Charsets.UTF_8).trim()
            } else null
            return buffer?.split("\n")?.map { it.trim() }
        } catch (e: IOException) {
            // IOException is logged only when doLog is set and ends in null; InterruptedException
            // from waitFor reaches the caller.
            if (doLog) loge(throwable = e)
        } finally {
            // Runs on every path, including the early returns.
            closeStreams(os, ins, doLog)
        }
        return null
    }

    /**
     * Each stream is closed in its own try, so a failure closing os still lets ins close.
     */
    private fun closeStreams(os: Closeable?, ins: Closeable?,doLog: Boolean){
        try {
            os?.close()
        }catch (e: IOException) {
            if (doLog) loge(throwable = e)
        }
        try {
            ins?.close()
        }catch (e: IOException) {
            if (doLog) loge(throwable = e)
        }
    }

    /**
     * 用于适配top指令输出样式后增加对信息的简化，用于单独看线程
     * 取每行最后一个空格之前的16个字符作为线程名字片段
     */
    private fun simplifyThreadsInfoList(threads:List<String>): List<String> {
        val nameWidth=16
        val trimmedLines=threads.map { it.trim() }
        val nameFragments=trimmedLines.map {
            val endIndex=it.lastIndexOf(' ')
            // Lines with no space (index -1) or a last space before index 16 are dropped; a last
            // space at index 40 yields indexes 24 to 39, trimmed.
            if (endIndex < nameWidth) null
            else it.substring(endIndex-nameWidth,endIndex).trim()
        }.filterNotNull()
        return nameFragments
    }

    /**
     * Null means no command is reported as bad for this fetcher.
     */
    override fun getBadCmd(): String? = null

    /**
     * Always reports this fetcher as suitable, whatever doLog is.
     */
    override fun matchRule(doLog: Boolean): Boolean = true
}
