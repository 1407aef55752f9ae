/*
 * Covers four helpers. The soft-keyboard listener is driven by resizing the shadow display and
 * firing global layout on the decor view, so it reports size changes of the visible frame. The
 * local config is written as JSON under LocalConfigManager.SD_DIR, after storage permissions are
 * granted, and then loaded. The event bus must deliver only events of the subscribed type and only
 * while subscribed. Audio focus changes are injected through the listener that the helper
 * registered with the shadow AudioManager.
 */
package com.obrato.utils_library

import android.Manifest
import android.app.Activity
import android.content.Context
import android.media.AudioManager
import com.obrato.utils_library.utils.AudioFocusHelper
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.keyboard.SoftKeyBoardListener
import com.obrato.utils_library.utils.local_config.LocalConfigManager
import com.obrato.utils_library.utils.rx.CommonBus
import com.obrato.utils_library.utils.rx.CommonBusEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import java.io.File

/** Y7: soft-keyboard listener, local JSON config, event bus, audio focus. */
@RunWith(RobolectricTestRunner::class)
class KeyboardConfigBusAudioTest {
    /**
     * Application context shared by the config and audio tests.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun keyboardShowAndHideAreReportedWithTheirHeight() {
        // A set-up activity is needed so that a window and decor view exist to observe.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun onKeyBoardShow(height: Int) { events.add("show $height") }
            override fun onKeyBoardHide(height: Int) { events.add("hide $height") }
        })
        // the keyboard covers the bottom of the screen: the visible frame gets 300 px shorter, then whole again
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        val full = activity.resources.displayMetrics.heightPixels
        // Heights: full, then 300 px shorter twice, then full again. The repeated height must
        // produce no second event.
        for (height in intArrayOf(full, full - 300, full - 300, full)) {
            display.setHeight(height)
            // Dispatching global layout makes the listener measure the visible frame again after
            // each resize.
            activity.window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        }
        // One show and one hide, both with the 300 px difference.
        assertEquals(listOf("show 300", "hide 300"), events)
    }

    @Test
    fun localConfigIsReadFromItsJsonFile() {
        // XYUtilsCenter is given the application before LocalConfigManager is used.
        XYUtilsCenter.init(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        // Storage permissions are granted before the file is written and read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The config lives at XHS/xhs_local_config.json under SD_DIR; missing parent directories
        // are created first.
        File(LocalConfigManager.SD_DIR, "XHS/xhs_local_config.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"intValue1": 5, "strValue1": "on", "configMap": {"k": "v"}}""")
        // loadConfig returns a nullable config; !! fails the test if nothing was loaded.
        val config = LocalConfigManager.loadConfig()!!
        assertEquals(5, config.intValue1)
        assertEquals("on", config.strValue1)
        // A nested JSON object is read into a string map.
        assertEquals(mapOf("k" to "v"), config.configMap)
    }

    class Ping : CommonBusEvent()

    @Test
    fun busDeliversEventsOfTheAskedType() {
        val got = ArrayList<Any>()
        /**
         * toObservable filters the bus down to Ping events; the subscription collects them.
         */
        val sub = CommonBus.toObservable(Ping::class.java).subscribe { got.add(it) }
        val ping = Ping()
        /**
         * A String is posted but is not a Ping, so it is not delivered.
         */
        CommonBus.post("not a ping")
        CommonBus.post(ping)
        /**
         * After dispose, the Ping posted on the next line must not arrive.
         */
        sub.dispose()
        CommonBus.post(Ping())
        /**
         * Only the one instance posted while subscribed is delivered.
         */
        assertEquals(listOf<Any>(ping), got)
    }

    @Test
    fun audioFocusChangesReachTheListener() {
        val helper = AudioFocusHelper(app)
        val events = ArrayList<String>()
        helper.setOnAudioFocusChangeListener(object : AudioFocusHelper.OnAudioFocusChangeListener {
            override fun onGain(isLossTransient: Boolean, isLossTransientCanDuck: Boolean) { events.add("gain $isLossTransient") }
            override fun onLoss() { events.add("loss") }
            override fun onLossTransient() { events.add("transient") }
            override fun onLossTransientCanDuck() { events.add("duck") }
        })
        // With Robolectric's default settings the focus request is granted.
        assertEquals(AudioManager.AUDIOFOCUS_REQUEST_GRANTED, helper.requestAudioFocus())
        val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        // The framework-level listener that the helper handed to AudioManager; calling it
        // simulates the system changing focus.
        val listener = audio.lastAudioFocusRequest.listener
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        // A gain after a transient loss reports isLossTransient = true, so the helper remembers
        // the previous loss type.
        assertEquals(listOf("transient", "gain true"), events)
        helper.abandonAudioFocus()
        // Abandoning must release the same AudioFocusRequest that was requested.
        assertEquals(audio.lastAbandonedAudioFocusRequest, audio.lastAudioFocusRequest.audioFocusRequest)
    }
}
