/*
 * Passes a click to onDebouncedClick only if more than duration milliseconds have passed since the
 * last accepted click.
 */
package com.solrorix.common.ext

import android.os.SystemClock
import android.view.View

abstract class DebouncingClickListener(
    private val duration: Long,
) : View.OnClickListener {

    private var lastClickTs: Long = 0

    override fun onClick(v: View) {
        val currentTs = SystemClock.elapsedRealtime()
        if (currentTs - lastClickTs > duration) {
            // Only accepted clicks move the timestamp, so dropped taps never extend the wait.
            lastClickTs = currentTs
            onDebouncedClick(v)
        }
    }

    abstract fun onDebouncedClick(v: View)
}
