/*
 * Classifies the current process of a multi-process app by comparing its name with the main
 * process name, and offers static lookups of the app's process ids. The singleton lives in a
 * nested holder object. processType stays MainProcess until init runs, so isMainProcess and the
 * other getters only mean something after init. getAppPids collects running processes whose names
 * start with the package name, and myProcessName picks the entry whose pid matches the caller's.
 */
package com.obrato.utils_library.utils

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import com.obrato.utils_library.utils.core.ProcessUtils

class ProcessManager private constructor() {
    private object Holder {
        val instance = ProcessManager()
    }

    companion object {
        private const val TAG = "ProcessManager"
        val instance: ProcessManager
            get() = Holder.instance

        @JvmStatic
        fun getAppPids(context: Context): Map<String, Int> {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val map: MutableMap<String, Int> = HashMap()
            // The cast is nullable, so a missing service gives an empty map and not a crash.
            if (am == null) {
                return map
            }
            val pids = am.runningAppProcesses
            val rs: MutableList<ActivityManager.RunningAppProcessInfo> = ArrayList()
            for (pi in pids) {
                // The prefix match keeps the main process and named sub-processes such as
                // "pkg:remote".
                if (pi.processName.startsWith(context.packageName)) {
                    rs.add(pi)
                }
            }
            for (pi in rs) {
                map[pi.processName] = pi.pid
            }
            return map
        }

        /**
         * 获取运行在此进程上的进程名称。主要是用在多进程模式下。
         * @param context 上下文
         * @return 返回进程的名字
         */
        @JvmStatic
        fun myProcessName(context: Context): String? {
            val myPid = android.os.Process.myPid()
            val rs = ArrayList(getAppPids(context)
                .filterValues { it == myPid }
                .keys)
            // This returns null when the running-process list has no entry for this pid.
            return if (rs.isEmpty()) null else rs[0]
        }
    }
    var processName: String? = null
        private set
    var processType = ProcessType.MainProcess
        private set

    @JvmOverloads
    fun init(mainProcessName: String, context: Context? = null) {
        processName = ProcessUtils.getCurrentProcessName(context)
        // An empty name returns early and leaves processType at its previous value, which is
        // MainProcess by default.
        if (TextUtils.isEmpty(processName) || TextUtils.isEmpty(mainProcessName)) {
            return
        }
        // The substring checks run in order, so "pkg:swan_wv" becomes SwanProcess and "pkg:wv1"
        // becomes WebViewProcess.
        processType = when {
            mainProcessName == processName -> {
                ProcessType.MainProcess
            }

            processName!!.contains("swan") -> {
                ProcessType.SwanProcess
            }

            processName!!.contains("wv") -> {
                ProcessType.WebViewProcess
            }

            processName!!.contains("mp") -> {
                ProcessType.RedMPProcess
            }

            processName!!.contains("outside_card") -> {
                ProcessType.OutSideCardProcess
            }

            else -> {
                ProcessType.OtherProcess
            }
        }
    }

    val isMainProcess: Boolean
        get() = processType == ProcessType.MainProcess

    val isSwanProcess: Boolean
        get() = processType == ProcessType.SwanProcess

    val isWebViewProcess: Boolean
        get() = processType == ProcessType.WebViewProcess

    val isMPProcess: Boolean
        get() = processType == ProcessType.RedMPProcess

    val isOutSideCardProcess: Boolean
        get() = processType == ProcessType.OutSideCardProcess

    enum class ProcessType {
        MainProcess, SwanProcess, WebViewProcess, RedMPProcess, OutSideCardProcess, OtherProcess
    }
}
