/*
 * Resolves a channel name and caches it process-wide. It tries the listener's preloadChannel, then
 * PackerNg, then the listener's channel. When all three are empty it returns DEFAULT_CHANNEL
 * without caching it, so later calls retry.
 */
package com.obrato.utils_library.utils.core

import android.content.Context
import com.obrato.utils_library.utils.XYUtilsCenter

object ChannelUtils {
    private const val DEFAULT_CHANNEL = "unknow"

    private var mChannelName: String? = null

    @JvmStatic
    fun getChannel(context: Context?): String {
        if (!mChannelName.isNullOrEmpty()) {
            return mChannelName!!
        }

        context ?: return DEFAULT_CHANNEL
        val xyUtilsCallbackListener = XYUtilsCenter.sXYUtilsCallbackListener ?: throw RuntimeException("xySupportProviderListener 不能为null !")

        // Assigned without a check, so a non-empty preloadChannel wins over PackerNg.
        mChannelName = xyUtilsCallbackListener.preloadChannel

        if (mChannelName.isNullOrEmpty()) {
            mChannelName = getChannelNameFromPackerNg(
                context
            )
        }

        if (mChannelName.isNullOrEmpty()) {
            mChannelName = xyUtilsCallbackListener.channel
        }

        return if (mChannelName.isNullOrEmpty()) DEFAULT_CHANNEL else mChannelName!!
    }

    private fun getChannelNameFromPackerNg(context: Context): String? {
        return PackerNg.getMarket(context)
    }
}
