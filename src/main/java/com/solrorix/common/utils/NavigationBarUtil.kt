package com.solrorix.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window

object NavigationBarUtil {
    fun setNavigationColor(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }

    /**
     * Hides the navigation bar; a swipe from the edge shows it for a while.
     */
    fun hideSystemNavigationBar(window: Window?) {
        val decorView = window?.decorView ?: return
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * The system's navigation bar height in px, 0 when the system defines none.
     */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getNavigationBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
