/*
 * Resolves a market name and caches it in a process-wide field. It tries PackerNg first, then the
 * registered callback listener's channel. If both are empty it returns DEFAULT_CHANNEL, which is
 * never cached.
 */
package com.obrato.utils_library.utils.core

import android.content.Context
import com.obrato.utils_library.utils.XYUtilsCenter

object AmazeUtils {
    private const val DEFAULT_CHANNEL = "unknow"

    private var amazeMarket: String? = null

    @JvmStatic
    fun getAmazeMarket(context: Context?): String {
        if (!amazeMarket.isNullOrEmpty()) {
            return amazeMarket!!
        }

        context ?: return DEFAULT_CHANNEL
        // Throws when no listener is registered, even if PackerNg could have answered, so the
        // listener must be registered before the first call that passes a context.
        val xyUtilsCallbackListener = XYUtilsCenter.sXYUtilsCallbackListener ?: throw RuntimeException("xySupportProviderListener 不能为null !")

        if (amazeMarket.isNullOrEmpty()) {
            amazeMarket = getChannelNameFromPackerNg(context)
        }

        if (amazeMarket.isNullOrEmpty()) {
            amazeMarket = xyUtilsCallbackListener.channel
        }

        return if (amazeMarket.isNullOrEmpty()) DEFAULT_CHANNEL else amazeMarket!!
    }

    private fun getChannelNameFromPackerNg(context: Context): String? {
        return PackerNg.getMarket(context)
    }
}
