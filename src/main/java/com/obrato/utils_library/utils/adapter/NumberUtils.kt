/*
 * Turns strings into numbers with a fallback value and formats floats to two decimals; the parsers
 * never throw on bad text.
 */
package com.obrato.utils_library.utils.adapter

import android.text.TextUtils
import kotlin.jvm.JvmStatic

object NumberUtils {
    @JvmStatic
    fun keepTwoDecimalPlaces(number: Float): String = String.format("%.2f", number)

    @JvmStatic
    fun parseLong(str: String, defaultValue: Long): Long {
        if (TextUtils.isEmpty(str)) {
            return defaultValue
        }
        // No trimming is done, so " 5" or "5 kB" falls back to defaultValue; callers such as
        // SysAnalyze trim first.
        try {
            return str.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            return defaultValue
        }
    }

    @JvmStatic
    fun parseInt(str: String, defaultValue: Int): Int {
        if (TextUtils.isEmpty(str)) {
            return defaultValue
        }
        try {
            return str.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            return defaultValue
        }
    }

}
