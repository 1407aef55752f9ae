/*
 * Drives two bare activities through their lifecycles under Robolectric and checks, step by step,
 * what XYUtilsCenter reports: the top activity, whether the app counts as foreground, and the
 * events its status listener records. The assertions depend on the order of the lifecycle calls.
 */
package com.obrato.utils_library

import android.app.Activity
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.core.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Y1: the utilities centre tracks the top activity and tells foreground/background listeners. */
@RunWith(RobolectricTestRunner::class)
class UtilsCenterTest {

    @Test
    fun tracksTopActivityAndAppStatus() {
        val app = RuntimeEnvironment.getApplication()
        XYUtilsCenter.init(app)
        val events = ArrayList<String>()
        XYUtilsCenter.activityLifecycle.addOnAppStatusChangedListener(this, object : XYUtilsCenter.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) { events.add("fg:" + activity.javaClass.simpleName) }
            override fun onBackground() { events.add("bg") }
        })

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(first.get(), XYUtilsCenter.getTopActivityOrApp())
        assertTrue(AppUtils.isAppForeground())
        // a second activity on top: still one foreground period
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        assertSame(second.get(), XYUtilsCenter.getActivityLifecycle().topActivity)

        second.pause().stop().destroy()
        // With second destroyed and first only stopped, no activity is started, so the app counts
        // as background.
        assertFalse(AppUtils.isAppForeground())
        // The stopped first activity stays the top one while it is still alive.
        assertSame(first.get(), XYUtilsCenter.getActivityLifecycle().topActivity)
        first.destroy()
        // Once every activity is destroyed, getTopActivityOrApp falls back to the Application.
        assertSame(app, XYUtilsCenter.getTopActivityOrApp())
        assertSame(app, XYUtilsCenter.app)
        // One switch each way: the handover to the second activity added no events, and the simple
        // name of the plain Activity class gives "fg:Activity".
        assertEquals(listOf("fg:Activity", "bg"), events)
    }
}
