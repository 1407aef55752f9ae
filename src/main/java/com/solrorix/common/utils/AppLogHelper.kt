package com.solrorix.common.utils

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's own log: each line goes to XLog and, once init has run, is appended to
 * files/app_log.txt.
 */
object AppLogHelper {
    private var logFile: File? = null

    fun init(context: Context) {
        logFile = File(context.filesDir, "app_log.txt")
    }

    fun log(tag: String, msg: String) {
        XLog.d(tag, msg)
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        synchronized(this) {
            runCatching { logFile?.appendText("$time $tag: $msg\n") }
        }
    }
}
