/*
 * Caps the field's length, as measured by TextUtil.getSequenceLength, at max. The existing text
 * minus the replaced range, plus the incoming text, is compared with max, and on overflow source
 * is cut to the room left.
 */
package com.obrato.utils_library.utils.core

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

class CommonNickNameTextFilter(private val max: Int) : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int,
    ): CharSequence? {
        val s1 = TextUtil.getSequenceLength(dest) - TextUtil.getSequenceLength(dest?.subSequence(dstart, dend))
        val s2 = TextUtil.getSequenceLength(source)

        return if (s1 + s2 > max) {
            source?.let {
                if (TextUtils.isEmpty(it)) {
                    ""
                } else {
                    TextUtil.getSubCharSequence(it, max - s1)
                }
            } ?: ""
        } else {
            // Null tells the framework to accept source unchanged.
            null
        }
    }
}
