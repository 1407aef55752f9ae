/*
 * Reads and clears the system clipboard through the app held by XYUtilsCenter, looking the
 * clipboard manager up again on every access instead of keeping it.
 */
package com.solrorix.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import com.obrato.utils_library.utils.XYUtilsCenter

object ClipBoardUtils {
    private val clipboard: ClipboardManager
        get() = XYUtilsCenter.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Text of the first item of the primary clip, null when the clipboard holds nothing.
     */
    fun getClipBoardString(): String? =
        clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(XYUtilsCenter.getApp())?.toString()

    fun clearClipBoard() {
        // clearPrimaryClip exists only from API 28; older versions get an empty plain-text clip
        // instead, so a later read there yields an empty string, not null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip()
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        }
    }
}
