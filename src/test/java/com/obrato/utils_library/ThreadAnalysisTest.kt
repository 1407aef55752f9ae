package com.obrato.utils_library

import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.async.SysAnalyze
import com.obrato.utils_library.utils.async.analysis.ThreadFetchAdapter
import com.obrato.utils_library.utils.async.analysis.sys.ProcSystemAnalysis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowProcess
import java.io.File

/** Y2: thread and CPU analysis of the own process, read from this Linux host's /proc, ps and top. */
@RunWith(RobolectricTestRunner::class)
class ThreadAnalysisTest {

    @Test
    fun analysesOwnProcessThreadsAndMemory() {
        val app = RuntimeEnvironment.getApplication()
        ShadowProcess.setPid(ProcessHandle.current().pid().toInt())
        // a name of its own: another Robolectric sandbox in this JVM has a main thread of the same default name
        val me = "y2-analysis"
        val before = Thread.currentThread().name
        Thread.currentThread().name = me

        // /proc/<pid>/task/*/comm: kernel names, cut to 15 characters
        assertTrue(ThreadFetchAdapter.getThreadsInfoOfSelfProcess(app, false)!!.contains(me.take(15)))
        // merged with the Java threads: the full name, marked as the main (looper) thread
        val mine = ThreadFetchAdapter.getSimpleMixedThreadsInfoOfSelfProcess(app)!![me]!!
        assertTrue(mine.isMainThread && mine.count >= 1)
        assertEquals("pool-<M>-thread-<N>", ThreadFetchAdapter.extractThreadKeyName("pool-12-thread-3"))
        assertTrue(SysAnalyze.meminfo()["MemTotal"]!! > 0)
        assertTrue(SysAnalyze.schedInfo()["threads"]!! > 0)
        // the descriptor count follows the files this process opens
        val fds = ProcSystemAnalysis.getFdFileCount()
        val opened = (1..20).map { File("/proc/self/stat").inputStream() }
        try {
            assertTrue(ProcSystemAnalysis.getFdFileCount() >= fds + 10)
        } finally {
            opened.forEach { it.close() }
        }

        // ps and top in a shell: other output than Android's, but no failure
        XYUtilsCenter.isDebug = true
        try {
            ThreadFetchAdapter.getThreadsInfoOfSelfProcessByCmd(app)
            SysAnalyze.getThreadsTopCpuMap(false)
        } finally {
            XYUtilsCenter.isDebug = false
            Thread.currentThread().name = before
        }
    }
}
