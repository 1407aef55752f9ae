/*
 * Returns the listener's gpInstallReferrer, or empty when the listener or value is null.
 */
package com.obrato.utils_library.utils.core

import com.obrato.utils_library.utils.XYUtilsCenter

object GpInstallReferrerUtil {
    fun getGpInstallReferrer(): String {
        return XYUtilsCenter.sXYUtilsCallbackListener?.gpInstallReferrer ?: ""
    }
}
