/*
 * Link span that keeps the wrapped URLSpan's address and, on click, opens WebViewActivity with
 * that address under the "url" extra; the empty updateDrawState leaves the text without the usual
 * link color and underline.
 */
package com.obrato.photon.splash.utils

import android.content.Intent
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

import com.obrato.photon.home.web.WebViewActivity
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.core.ActivityUtils

class PrivacyURLSpan(private val span: URLSpan) : URLSpan(span.url) {

    override fun onClick(widget: View) {
        val intent = Intent(XYUtilsCenter.getApp(), WebViewActivity::class.java)
        intent.putExtra("url", span.url)
        ActivityUtils.startActivity(intent)
    }

    /**
     * @see TextPaint 可以更改颜色 字体风格等
     */
    override fun updateDrawState(ds: TextPaint) {
    }
}
