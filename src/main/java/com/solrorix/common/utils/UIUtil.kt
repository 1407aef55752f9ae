/*
 * Forwards screen-size queries to utils_library's UIUtil and sp conversion to its Number.sp
 * extension.
 */
package com.solrorix.common.utils

import android.content.Context
import com.obrato.utils_library.utils.ext.sp

/**
 * Hands on to utils_library's UIUtil and sp extension.
 */
object UIUtil {
    fun getScreenRealHeight(context: Context): Int =
        com.obrato.utils_library.utils.core.UIUtil.getScreenRealHeight(context)

    fun getScreenRealWidth(context: Context): Int =
        com.obrato.utils_library.utils.core.UIUtil.getScreenRealWidth(context)

    /**
     * Truncates through toInt: at a scale of 1.5, 1 sp gives 1.5 px and returns 1.
     */
    fun sp2px(sp: Float): Int = sp.sp
}
