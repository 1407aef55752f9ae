/*
 * Builds the init params with the app's own builder calls and passes them to LightExecutor.init
 * with the Robolectric application. It then checks where each param ends up: on LightExecutor, on
 * XYUtilsCenter and on AppLifecycle. Last, it writes a value through ThreadLibSp and reads it back
 * from the thread_lib shared preferences.
 */
package com.evtevia.utils

import com.evtevia.thread_lib.callback.AppLifecycle
import com.evtevia.thread_lib.utils.ThreadLibSp
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** T1: the app's own start of the thread library. */
@RunWith(RobolectricTestRunner::class)
class ThreadLibInitTest {

    @Test
    fun appBuilderCallThenInit() {
        val app = RuntimeEnvironment.getApplication()
        val params = ThreadLibInitParamsBuilder.instance()
            .withConfigFlag(1)
            .withExpFlag(0)
            .withMainActivityFullName("com.obrato.photon.IndexActivity")
            .withIsDebugApp(true)
            .withIsDebugMode(true)
            .build()
        // build() returns a nullable value; !! fails the test at once if it is null.
        LightExecutor.init(app, params!!)

        assertSame(params, LightExecutor.threadLibInitParams)
        assertEquals(1, LightExecutor.configFlag)
        assertEquals(false, LightExecutor.useThreadOpt)
        assertTrue(XYUtilsCenter.isDebug && XYUtilsCenter.isDebugApp)
        assertSame(app, XYUtilsCenter.getApp())
        assertEquals("com.obrato.photon.IndexActivity", AppLifecycle.mMainActivityFullName)
        ThreadLibSp.putLong("k", 7L)
        // Reads the same key straight from the shared preferences named thread_lib, opened in
        // private mode (0).
        assertEquals(7L, app.getSharedPreferences("thread_lib", 0).getLong("k", 0L))
    }
}
