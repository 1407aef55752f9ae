/*
 * Tests the launcher's first-run consent flow. Each test starts the splash activity, lets the main
 * looper run until the consent dialog shows, and then acts on that dialog. The agree path checks
 * that a policy link opens the web page, that agreeing starts the home screen, and that a later
 * launch skips the dialog. The disagree path checks that the activity finishes without starting
 * anything and that the next launch asks again. Started activities are read one at a time from
 * each activity's shadow queue, so the order of reads matters.
 */
package com.obrato.photon.splash

import android.text.Spanned
import android.widget.TextView
import com.obrato.photon.R
import com.obrato.photon.home.IndexActivity
import com.obrato.photon.home.web.WebViewActivity
import com.obrato.photon.splash.utils.PrivacyURLSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

/** A2: the launcher's first run asks for consent (agree, disagree, a link opens A3); later runs go straight home. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    /**
     * Builds and sets up a fresh splash activity, then returns it with its consent dialog. Fails
     * the calling test if the newest dialog is not a SplashScreenDialog or is not showing.
     */
    private fun firstRunDialog(): Pair<SplashScreenActivity, SplashScreenDialog> {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Advances the paused main looper by 300 ms so that work posted with a delay of up to that
        // long has run before the dialog is looked up.
        ShadowLooper.idleMainLooper(300, MILLISECONDS)
        // getLatestDialog gives the most recently created dialog; the cast throws if that dialog
        // is of another type.
        val dialog = ShadowDialog.getLatestDialog() as SplashScreenDialog
        assertTrue(dialog.isShowing)
        return splash to dialog
    }

    @Test
    fun firstRunAgreeGoesHomeAndLinksOpenTheWebPageLaterRunsGoStraightHome() {
        val (splash, dialog) = firstRunDialog()
        val policy = dialog.findViewById<TextView>(R.id.policyContentTv)
        val text = policy.text as Spanned
        // Collects every PrivacyURLSpan across the whole policy text, in text order, so the first
        // is the user agreement link and the second is the privacy link.
        val links = text.getSpans(0, text.length, PrivacyURLSpan::class.java)
        assertEquals(listOf("https://docs.example/wiki/user-agreement", "https://docs.example/wiki/privacy-agreement"), links.map { it.url })

        // the text view hands a tap on a link to its span (the host lays out no real glyph widths)
        links[1].onClick(policy)
        val web = shadowOf(splash).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://docs.example/wiki/privacy-agreement", web.getStringExtra("url"))

        // Agreeing has to be followed by idling the looper again before the dialog's state and the
        // started activity are checked.
        dialog.findViewById<TextView>(R.id.agreeBtn).performClick()
        ShadowLooper.idleMainLooper(300, MILLISECONDS)
        assertFalse(dialog.isShowing)
        assertEquals(IndexActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)

        // A second launch in the same test sees the stored consent: home is started and the
        // activity finishes during setup, with no looper idling.
        val second = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals(IndexActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
        assertTrue(second.isFinishing)
    }

    @Test
    fun disagreeFinishesWithoutGoingHome() {
        val (splash, dialog) = firstRunDialog()
        dialog.findViewById<TextView>(R.id.disagreeBtn).performClick()
        ShadowLooper.idleMainLooper(300, MILLISECONDS)
        assertTrue(splash.isFinishing)
        // Null means no intent at all was started, neither home nor a web page.
        assertNull(shadowOf(splash).nextStartedActivity)

        // without consent the next launch asks again instead of going home
        val second = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Nothing is started during setup; the dialog only appears after the looper is advanced
        // below.
        assertNull(shadowOf(second).nextStartedActivity)
        ShadowLooper.idleMainLooper(300, MILLISECONDS)
        // The showing dialog must be a new instance, not the one dismissed by disagreeing.
        assertTrue(ShadowDialog.getLatestDialog().let { it !== dialog && it.isShowing })
    }
}
