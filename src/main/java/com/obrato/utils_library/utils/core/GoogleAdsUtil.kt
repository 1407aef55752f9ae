/*
 * Returns the listener's googleAdsId, or empty when either is null.
 */
package com.obrato.utils_library.utils.core

import com.obrato.utils_library.utils.XYUtilsCenter

object GoogleAdsUtil {
    fun getGoogleAdsId(): String {
        return XYUtilsCenter.sXYUtilsCallbackListener?.googleAdsId ?: ""
    }
}
