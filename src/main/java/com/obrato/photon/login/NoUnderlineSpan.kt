package com.obrato.photon.login

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link that keeps the URLSpan behaviour but is drawn without an underline.
 */
class NoUnderlineSpan(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
