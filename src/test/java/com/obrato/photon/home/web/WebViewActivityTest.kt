/*
 * Builds WebViewActivity from an intent with a "url" extra and checks that this string is the last
 * URL the activity's WebView was asked to load.
 */
package com.obrato.photon.home.web

import android.content.Intent
import android.webkit.WebView
import com.obrato.photon.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A3: WebViewActivity loads the page named by its "url" extra. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test
    fun loadsTheUrlExtra() {
        val url = "https://docs.example/wiki/privacy-agreement"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // lastLoadedUrl records the loadUrl call without fetching anything, so only the requested
        // address is checked.
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
