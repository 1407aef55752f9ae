/*
 * Formats the current date and time from a fresh Calendar on each call: a month abbreviation and
 * day, 24-hour or 12-hour clock text, the hour and an AM/PM marker.
 */
package com.obrato.utils_library.utils.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateUtils {
    companion object {
        fun getCurrDate(): String {
            // Calendar.MONTH counts from zero, so +1 gives the 1..12 range getEnMonth expects; for
            // example March gives 2+1=3, shown as "MAR 5".
            val month = Calendar.getInstance().get(Calendar.MONTH) + 1
            val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            return getEnMonth(month) + " " + day
        }

        fun getEnMonth(month: Int): String {
            // Any value outside 1..12 yields an empty string.
            return when (month) {
                1 -> "JAN"
                2 -> "FEB"
                3 -> "MAR"
                4 -> "APR"
                5 -> "MAY"
                6 -> "JUN"
                7 -> "JUL"
                8 -> "AUG"
                9 -> "SEP"
                10 -> "OCT"
                11 -> "NOV"
                12 -> "DEC"
                else -> ""
            }
        }

        fun getCurrTime(): String {
            val cal = Calendar.getInstance()
            return SimpleDateFormat("HH:mm", Locale.CHINA).format(cal.time)
        }

        fun getDayHour(): Int {
            val cal = Calendar.getInstance()
            return cal.get(Calendar.HOUR_OF_DAY)
        }

        // 获取上午、下午
        fun getNoon(): String {
            val cal = Calendar.getInstance()
            val hour = cal[Calendar.HOUR_OF_DAY]
            return if (hour >= 12) {
                "PM"
            } else {
                "AM"
            }
        }

        fun getNoonCurrTime(): String {
            val cal = Calendar.getInstance()
            // hh is the 12-hour clock, so 13:05 formats as 01:05; getNoon supplies the matching
            // marker.
            return SimpleDateFormat("hh:mm", Locale.CHINA).format(cal.time)
        }
    }
}
