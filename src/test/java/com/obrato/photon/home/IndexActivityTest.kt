/*
 * Checks that IndexActivity's bottom bar and its ViewPager2 stay in step, that the pages survive
 * recreation, and that the index page's keyboard cards open the input-method settings and picker.
 * The class-level @Config installs PickerShadow for every test here, replacing
 * InputMethodManager.showInputMethodPicker with a flag that the second test reads back through
 * Shadow.extract.
 */
package com.obrato.photon.home

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.obrato.photon.R
import com.obrato.photon.home.index.IndexFragment
import com.obrato.photon.home.phrase.PhraseFragment
import com.obrato.photon.home.profile.ProfileFragmentV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.shadows.ShadowLooper
import com.solrorix.common.R as CR

/** A4: the bottom bar switches the home pager; A6: the index page's keyboard cards. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [IndexActivityTest.PickerShadow::class])
class IndexActivityTest {

    /** Host part: records the input-method picker that Robolectric's own shadow drops. */
    @Implements(InputMethodManager::class)
    class PickerShadow : ShadowInputMethodManager() {
        /**
         * One flag per InputMethodManager instance; Shadow.extract returns the shadow bound to the
         * activity's manager.
         */
        var pickerShown = false

        @Implementation
        fun showInputMethodPicker() {
            pickerShown = true
        }
    }

    @Test
    fun bottomTabsSwitchThePages() {
        val controller = Robolectric.buildActivity(IndexActivity::class.java).setup()
        val activity = controller.get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val selected = ContextCompat.getColor(activity, com.obrato.resources.R.color.mfjp_select_color)
        // Each bottom tab must select its page index: phrase 1, profile 2, then keyboard back to
        // 0. Idling lets the page change finish before it is read.
        for ((tab, page) in listOf(CR.id.phrase_layout to 1, CR.id.profile_layout to 2, CR.id.keyboard_layout to 0)) {
            activity.findViewById<View>(tab).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(page, pager.currentItem)
        }
        // After every page has been visited, the fragment manager holds exactly the three pages in
        // page order.
        assertEquals(listOf(IndexFragment::class, PhraseFragment::class, ProfileFragmentV2::class),
            activity.supportFragmentManager.fragments.map { it::class })
        // a swipe to the profile page marks its tab
        pager.currentItem = 2
        assertEquals(selected, activity.findViewById<TextView>(CR.id.profile_text).currentTextColor)

        // turning the screen: the fragment manager makes the pages again
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // The same three classes and no extra copies, so restored fragments are reused rather than
        // added again.
        assertEquals(listOf(IndexFragment::class, PhraseFragment::class, ProfileFragmentV2::class),
            controller.get().supportFragmentManager.fragments.map { it::class })
    }

    @Test
    fun keyboardCardsOpenInputMethodSettingsAndPicker() {
        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.permissionCardView).performClick()
        // The permission card starts an intent with the input-method settings action.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.changeKeyBoardCardView).performClick()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        assertTrue(Shadow.extract<PickerShadow>(imm).pickerShown)
    }
}
