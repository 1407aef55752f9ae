/*
 * Parses a color string, adding "#" when it is missing, and returns defaultValue for empty or
 * unparseable input; for example "ff0000" becomes "#ff0000" before parsing.
 */
package com.obrato.utils_library.utils.core

import android.graphics.Color
import android.text.TextUtils

object ColorUtils {

    fun parse(color: String, defaultValue: Int): Int {
        if (TextUtils.isEmpty(color)) {
            return defaultValue
        }

        var newColor = color

        if (!color.startsWith("#")) {
            newColor = "#$color"
        }

        var setColor = defaultValue
        try {
            setColor = Color.parseColor(newColor)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return setColor
    }
}
