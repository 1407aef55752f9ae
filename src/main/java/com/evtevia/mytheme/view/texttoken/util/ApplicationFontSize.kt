/*
 * Holds the font scale choices and reads the saved font size setting from shared preferences.
 */
package com.evtevia.mytheme.view.texttoken.util

import android.app.Application
import android.content.Context
import com.obrato.utils_library.utils.XYUtilsCenter

object ApplicationFontSize {
    private const val SP_NAME = "font_size_setting"
    private const val KV_KEY = "font_size_setting"
    /**
     * Resolved once, when the object is first used.
     */
    private val application: Application = XYUtilsCenter.getApp()

    val supportFontSize = arrayListOf(
        1.0f,
        1.1f,
        1.25f
    )

    /**
     * Returns -1 when no value has been saved under this key.
     */
    fun getLastedFontSize(context: Context = this.application) :Int {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(KV_KEY, -1)
    }
}
