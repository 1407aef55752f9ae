/*
 * Runs the core utilities on real inputs in one Robolectric test. The channel lookup is served by
 * the global callback listener, which is cleared afterwards so later code does not see it. The
 * process check needs ProcessManager initialized with the package name first. The rest are
 * independent calls: screen width, colour parsing with a fallback, month names, host matching,
 * nickname length limiting, and AES and DES round trips.
 */
package com.obrato.utils_library

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannedString
import com.obrato.utils_library.utils.OnXYUtilsCallbackListener
import com.obrato.utils_library.utils.ProcessManager
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.core.ChannelUtils
import com.obrato.utils_library.utils.core.ColorUtils
import com.obrato.utils_library.utils.core.CommonNickNameTextFilter
import com.obrato.utils_library.utils.core.DateUtils
import com.obrato.utils_library.utils.core.ScreenUtils
import com.obrato.utils_library.utils.core.SecurityUtil
import com.obrato.utils_library.utils.core.XYUriUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Y4: device, channel, process, screen, colour, date, URI, text and security utilities. */
@RunWith(RobolectricTestRunner::class)
class CoreUtilsTest {

    @Test
    fun utilitiesGiveRealResults() {
        val app = RuntimeEnvironment.getApplication()
        // A global listener: only getChannel's answer matters here; the other members return empty
        // values.
        XYUtilsCenter.sXYUtilsCallbackListener = object : OnXYUtilsCallbackListener {
            override fun getColor(context: Context, color: Int) = 0
            override fun getDrawable(context: Context, id: Int): Drawable? = null
            override fun getGoogleAdsId() = ""
            override fun getGpInstallReferrer() = ""
            override fun getChannel() = "store"
            override fun getPreloadChannel() = ""
            override fun trackPage(name: String, type: String) {}
        }
        // no preload channel and no packer comment in the apk: the listener's channel
        assertEquals("store", ChannelUtils.getChannel(app))
        // Clearing the global listener keeps it from leaking into anything that runs later in the
        // same process.
        XYUtilsCenter.sXYUtilsCallbackListener = null

        // Initialized with the package name, which Robolectric also uses as the process name, so
        // the main-process check passes.
        ProcessManager.instance.init(app.packageName, app)
        assertTrue(ProcessManager.instance.isMainProcess)
        // getScreenWidth takes no context and must still match the application's display metrics.
        assertEquals(app.resources.displayMetrics.widthPixels, ScreenUtils.getScreenWidth())
        // Six hex digits without a leading # parse as opaque red.
        assertEquals(Color.RED, ColorUtils.parse("ff0000", 0))
        // Unparseable text gives back the supplied fallback, here 7.
        assertEquals(7, ColorUtils.parse("no colour", 7))
        // Months are numbered from 1, so 3 gives MAR.
        assertEquals("MAR", DateUtils.getEnMonth(3))
        assertTrue(XYUriUtils.hostMatch("https://m.example.com/a", "example.com"))
        // A host that merely ends with the same letters does not match; only the domain itself or
        // its subdomains do.
        assertFalse(XYUriUtils.hostMatch("https://badexample.com/a", "example.com"))
        // 3 of 5 used: only 2 more characters are taken
        assertEquals("ab", CommonNickNameTextFilter(5).filter("abcd", 0, 4, SpannedString("xyz"), 3, 3).toString())

        // The AES key is 16 characters; the result must differ from the input and decrypt back
        // with the same key.
        val secret = SecurityUtil.aesEncrypt("photon", "0123456789abcdef")
        assertNotEquals("photon", secret)
        assertEquals("photon", SecurityUtil.aesDecrypt(secret, "0123456789abcdef"))
        // DES here uses an 8-character key and must round-trip the same way.
        assertEquals("photon", SecurityUtil.desDecrypt(SecurityUtil.desEncrypt("photon", "01234567"), "01234567"))
    }
}
