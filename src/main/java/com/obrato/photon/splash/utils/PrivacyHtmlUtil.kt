/*
 * Turns an HTML string into styled text in which every URLSpan is swapped for a PrivacyURLSpan,
 * then puts that text on a TextView. setPrivacyHtml relies on htmlToSpan for the conversion and
 * picks a movement method based on whether any PrivacyURLSpan ended up in the result.
 */
package com.obrato.photon.splash.utils

import android.annotation.SuppressLint
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

@SuppressLint("WrongConstant")
object PrivacyHtmlUtil {

    @JvmStatic
    fun setPrivacyHtml(textView: TextView?, html: String) {
        if (textView != null) {
            val htmlToSpan = htmlToSpan(html)
            if (htmlToSpan != null) {
                textView.text = htmlToSpan
                // A LinkMovementMethod already set on the view is kept; otherwise text with links
                // gets NoSelectLinkMovementMethod, and text without links gets no movement method.
                if (textView.movementMethod == null ||
                        textView.movementMethod !is LinkMovementMethod) {
                    val spans = htmlToSpan.getSpans(0, htmlToSpan.length, PrivacyURLSpan::class.java)
                    if (spans.isNotEmpty()) {
                        textView.movementMethod = NoSelectLinkMovementMethod
                    } else {
                        textView.movementMethod = null
                    }
                }
            } else {
                textView.text = ""
            }
        }
    }

    @JvmStatic
    fun htmlToSpan(html: String): Spanned? {
        val spanned = Html.fromHtml(html, null, null)
        if (spanned == null) {
            return null
        }
        val spannableStringBuilder = if (spanned is SpannableStringBuilder) {
            spanned
        } else {
            SpannableStringBuilder(spanned)
        }
        // Spans are read from the original spanned text, so each replacement gets the same start,
        // end and flags even when the builder is that same object; the new span is added before
        // the old one is removed.
        val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
        if (spans != null && spans.isNotEmpty()) {
            spans.forEach {
                // 首先获取到所有的text的所有链接 然后一个一个替换对应的span
                spannableStringBuilder.setSpan(
                        PrivacyURLSpan(it),
                        spanned.getSpanStart(it),
                        spanned.getSpanEnd(it),
                        spanned.getSpanFlags(it)
                )
                spannableStringBuilder.removeSpan(it)
            }
        }
        return spannableStringBuilder
    }
}
