/*
 * A listener that only logs each transition at debug level through XhsThreadLog, with the
 * activity's canonical class name for foreground and background changes.
 */
package com.evtevia.thread_lib.callback

import android.app.Activity

import com.evtevia.thread_lib.utils.XhsThreadLog

object AppStatusChangedListenerImpl : AppStatusChangedListener {
    override fun onForeground(activity: Activity) {
        XhsThreadLog.d("onForeground, activity = ${activity.javaClass.canonicalName}")
    }

    override fun onBackground(activity: Activity) {
        XhsThreadLog.d("onBackground, activity = ${activity.javaClass.canonicalName}")
    }

    override fun onAppExit() {
        XhsThreadLog.d("onAppExit")
    }

    override fun onAppEnter() {
        XhsThreadLog.d("onAppEnter")
    }
}
