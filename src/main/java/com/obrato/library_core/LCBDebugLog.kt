/*
 * Gates Android debug logging under one fixed tag behind a process-wide switch that starts off.
 */
package com.obrato.library_core

import android.util.Log

object LCBDebugLog {
    private const val TAG = "LCB_LOG"
    private var enable = false

    fun enable() {
        enable = true
    }

    fun disable() {
        enable = false
    }

    fun d(msg: String) {
        if (enable) {
            Log.d(TAG, msg)
        }
    }
}
