/*
 * Callbacks that AppLifecycle.notifyStatus invokes, one for each AppStatus transition.
 */
package com.evtevia.thread_lib.callback

import android.app.Activity

interface AppStatusChangedListener {
    fun onForeground(activity: Activity)
    fun onBackground(activity: Activity)
    fun onAppExit()
    fun onAppEnter()
}
