/*
 * Makes an activity's status bar transparent and lets its content draw beneath it.
 */
package com.solrorix.common.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtils {
    /**
     * Lays the content out under a transparent status bar.
     */
    fun enableTransparentStatusBar(activity: Activity) {
        val window = activity.window
        // The translucent flag would draw a scrim over the bar, so it is cleared;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets statusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Or-ing keeps flags already set; content now starts at the screen top, so callers pad it
        // themselves.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
