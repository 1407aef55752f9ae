/*
 * Checks that the application created from the manifest registers itself and its Koin graph. It
 * then simulates a second start: it saves a logged-in user, clears the in-memory user, stops Koin
 * and calls onCreate again. Then it polls until the start has loaded the user.
 */
package com.obrato.photon

import com.obrato.photon.global.GlobalViewModel
import com.solrorix.common.db.AppDataBase
import com.solrorix.common.model.UserBean
import com.solrorix.common.service.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A1: Android creates IndexApplication from the manifest; a start reads the last logged-in user back. */
@RunWith(RobolectricTestRunner::class)
class IndexApplicationTest {
    @Test
    fun startUpRunsEveryInitAndReadsBackTheLastLoggedInUser() {
        val app = RuntimeEnvironment.getApplication() as IndexApplication
        // The instance Robolectric created must be the one the application publishes.
        assertSame(app, IndexApplication.instance)
        assertNotNull(GlobalContext.get().get<GlobalViewModel>())

        // Saves user 7 with loginStatus 1, which the next start should read back.
        runBlocking { AppDataBase.getInstance().userDao().saveUser(UserBean(7, phoneNumber = "13800000000", loginStatus = 1)) }
        // the next start of the app
        UserManager.user = null
        // Koin has to be stopped before onCreate runs startKoin again.
        stopKoin()
        app.onCreate()
        val deadline = System.currentTimeMillis() + 5000
        // The user is polled for up to 5 s, because the start loads it away from this thread.
        while (UserManager.user == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("13800000000", UserManager.user?.phoneNumber)
    }
}
