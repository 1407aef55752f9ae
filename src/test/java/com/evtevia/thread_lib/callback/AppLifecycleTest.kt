/*
 * Replays one Activity's lifecycle through Robolectric and checks three things: the events a
 * registered listener gets, the app-background flag, and two kinds of held work. One task is held
 * until the first screen shows, the other until the app goes to background. The lifecycle counters
 * live in objects that other tests share, so they are first reset by reflection. The library is
 * then started with Activity itself as the main activity, so setting it up counts as the first
 * screen.
 */
package com.evtevia.thread_lib.callback

import android.app.Activity
import com.evtevia.thread_lib.task.TaskType
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.initThreadLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS

/**
 * T9 (and the background / after-first-screen parts of T2): activity callbacks drive app enter,
 * foreground/background and exit, and the main activity's first showing releases held work.
 */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest {

    /** The state of a process in which no activity has started yet (other tests share these objects). */
    private fun freshProcessState() {
        // Sets a private field by reflection with a null receiver, which works only because these
        // object properties are stored as static fields.
        fun set(owner: Any, field: String, value: Any) =
            owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(null, value)
        listOf("mActiveActivityCount", "mForegroundActivityCount").forEach { set(AppLifecycle, it, 0) }
        listOf("mIsActivityChangingConfigurations", "mIsBackground").forEach { set(AppLifecycle, it, false) }
        set(FirstScreenManager, "hasFirstScreenShown", false)
        LightExecutor.isAppBg = false
    }

    @Test
    fun tracksForegroundBackgroundAndTheFirstScreen() {
        freshProcessState()
        initThreadLib(mainActivity = Activity::class.java.canonicalName!!)
        val events = mutableListOf<String>()
        AppLifecycle.registerAppStatusChangedListener(object : AppStatusChangedListener {
            override fun onAppEnter() { events += "enter" }
            override fun onAppExit() { events += "exit" }
            override fun onForeground(activity: Activity) { events += "fg" }
            override fun onBackground(activity: Activity) { events += "bg" }
        })
        val afterFirstScreen = CountDownLatch(1)
        LightExecutor.executeAfterFirstScreen("t9_after", TaskType.SHORT_IO) { afterFirstScreen.countDown() }
        // The latch still reads 1, so the task is held while no activity has started.
        assertEquals(1L, afterFirstScreen.count)

        val main = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(FirstScreenManager.hasFirstScreenShown)
        assertTrue(afterFirstScreen.await(5, SECONDS))

        val inBackground = CountDownLatch(1)
        LightExecutor.executeWhenAppBg("t9_bg") { inBackground.countDown() }
        // Stopping the only activity moves the app to background, which sets isAppBg and releases
        // the task queued by executeWhenAppBg.
        main.pause().stop()
        assertTrue(LightExecutor.isAppBg)
        assertTrue(inBackground.await(5, SECONDS))
        main.restart().resume()
        assertFalse(LightExecutor.isAppBg)
        main.pause().stop().destroy()
        // The first start sends only enter, not fg. Each stop sends bg, the restart sends fg, and
        // destroying the last activity sends exit.
        assertEquals(listOf("enter", "bg", "fg", "bg", "exit"), events)
    }
}
