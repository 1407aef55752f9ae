/*
 * Keeps one shared ProcessManager per process that, once init is called, sorts the running process
 * by name into a ProcessType, which the is* queries compare against. Until init runs, or if either
 * name is empty, the type stays MainProcess. The companion's static helpers ask ActivityManager
 * for this app's processes and map their names to pids.
 */
package com.obrato.utils_library.utils.adapter

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import com.obrato.utils_library.utils.core.ProcessUtils
import kotlin.jvm.JvmStatic

class ProcessManager private constructor() {

    var processName: String? = null
        private set

    var processType: ProcessType = ProcessType.MainProcess
        private set

    fun init(mainProcessName: String) {
        this.processName = ProcessUtils.getCurrentProcessName()
        // An empty current or main name returns early and leaves processType unchanged, so the
        // process still reads as main.
        if (TextUtils.isEmpty(this.processName) || TextUtils.isEmpty(mainProcessName)) {
            return
        }
        if (mainProcessName == this.processName) {
            this.processType = ProcessType.MainProcess
        } else if (this.processName!!.contains("swan")) {
            this.processType = ProcessType.SwanProcess
        } else if (this.processName!!.contains("wv")) {
            this.processType = ProcessType.WebViewProcess
        } else if (this.processName!!.contains("mp")) {
            this.processType = ProcessType.RedMPProcess
        } else {
            this.processType = ProcessType.OtherProcess
        }
    }

    fun isMainProcess(): Boolean = this.processType == ProcessType.MainProcess

    fun isSwanProcess(): Boolean = this.processType == ProcessType.SwanProcess

    fun isWebViewProcess(): Boolean = this.processType == ProcessType.WebViewProcess

    fun isMPProcess(): Boolean = this.processType == ProcessType.RedMPProcess

    companion object {
        private val TAG = "ProcessManager"

        val instance: ProcessManager
            get() = Holder.instance

        @JvmStatic
        fun getAppPids(context: Context): Map<String, Int> {
            //根据包名获取所有进程的Pid
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                ?: return HashMap()

            val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo> = activityManager.runningAppProcesses
            // Only processes whose name begins with the package name are kept, e.g. "pkg" and
            // "pkg:remote"; if a name repeats, the last pid wins.
            val processInfo: List<ActivityManager.RunningAppProcessInfo> = runningAppProcesses
                    .filter { info -> info.processName.startsWith(context.packageName) }
            return processInfo.associateTo(HashMap()) { info -> info.processName to info.pid }
        }

        @JvmStatic
        fun myProcessName(context: Context): String? {
            //获取当前进程名
            val pid: Int = Process.myPid()
            // Finds the entry whose pid equals this process's pid, and returns null when none
            // matches.
            return getAppPids(context)
                .filter {
                    it.value == pid
                }
                .keys
                .firstOrNull()
        }
    }

    /**
     * The instance is built once, when Holder is first touched through the companion's instance
     * getter.
     */
    private object Holder {
        val instance = ProcessManager()
    }

    enum class ProcessType {
        MainProcess,
        SwanProcess,
        WebViewProcess,
        RedMPProcess,
        OtherProcess
    }
}
