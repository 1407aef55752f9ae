package com.obrato.utils_library.utils.adapter

object StringUtils {

    /**
     * Replaces the last match of regex in text with replacement.
     */
    @JvmStatic
    fun replaceLast(text: String, regex: String, replacement: String): String {
        return text.replaceFirst(Regex("(?s)(.*)(?:$regex)"), "\$1" + Regex.escapeReplacement(replacement))
    }
}
