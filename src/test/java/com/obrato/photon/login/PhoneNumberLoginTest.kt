/*
 * Runs phone-number login from the profile's login row through sending a code, the resend
 * countdown and a successful login, then walks each refusal in the order the login screen checks
 * its inputs. Room and UserManager are emptied before and after each test. click advances the
 * looper past the tap debounce and drains it afterwards; await polls up to 500 rounds of 10 ms,
 * running the looper between reads, and then asserts, so a slow answer fails showing the last
 * value it saw.
 */
package com.obrato.photon.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obrato.photon.R
import com.obrato.photon.home.IndexActivity
import com.solrorix.common.db.AppDataBase
import com.solrorix.common.service.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A10: phone-number login against the stand-in server (StandInServerPlugin). */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberLoginTest {
    private val dao get() = AppDataBase.getInstance().userDao()

    /** The Room singleton outlives each test in this JVM: no user from another test, none left for the next. */
    @Before
    @After
    fun logOut() {
        // Deletes the last-login user until none remains; the elvis break ends the loop once
        // getLastLoginUser returns null, however many users are left.
        runBlocking { while (true) dao.deleteUserById(dao.getLastLoginUser()?.id ?: break) }
        UserManager.user = null
    }

    @Test
    fun loginRowSendsTheCodeAndLogsInTheUser() {
        val index = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // Calls the profile tab handler directly instead of tapping the bar.
        index.onProfileTabClick()
        click(index, R.id.loginLayout)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(index).nextStartedActivity).setup().get()

        login.findViewById<EditText>(com.solrorix.common.R.id.mPhoneNumberEditText).setText("13800001234")
        click(login, R.id.getSmsCodeTv)
        await("验证码已发送，请注意查收") { toast() }
        // Moves the looper clock on by two seconds so the resend countdown has ticked before its
        // label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        await("59秒后重新获取") { login.findViewById<TextView>(R.id.resendSmsCodeTextView).text.toString() }

        login.findViewById<EditText>(R.id.inputCodeView).setText("1234")
        // The privacy box must be ticked before login is accepted.
        click(login, R.id.privacyCheck)
        click(login, R.id.mLoginView)
        await("13800001234") { runBlocking { dao.getLastLoginUser()?.phoneNumber } }
        assertEquals("13800001234", UserManager.user?.phoneNumber)
        // A successful login starts IndexActivity.
        assertEquals(IndexActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun eachMissingOrWrongEntryIsRefusedWithItsToast() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(login, R.id.mLoginView)
        // Checks that run on the device, in this order: phone number, privacy consent, code; each
        // toast is there as soon as the click has been drained.
        assertEquals("手机号不能为空", toast())
        login.findViewById<EditText>(com.solrorix.common.R.id.mPhoneNumberEditText).setText("13800005678")
        click(login, R.id.mLoginView)
        assertEquals("请同意隐私政策", toast())
        click(login, R.id.privacyCheck)
        click(login, R.id.mLoginView)
        assertEquals("验证码不能为空", toast())
        login.findViewById<EditText>(R.id.inputCodeView).setText("0000")
        click(login, R.id.mLoginView)
        // A wrong code is refused only after the server answers, hence await.
        await("登录失败请重试") { toast() }
        assertEquals(null, UserManager.user)
    }

    private fun click(activity: Activity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // past the click debounce
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the text of the latest toast's view, which must be a TextView; null when no toast has
     * been shown.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view as TextView?)?.text?.toString()

    /**
     * The first read happens before any idling, so a value that is already correct needs no wait.
     */
    private fun <T> await(expected: T, actual: () -> T) {
        var value = actual()
        for (i in 0 until 500) {
            if (value == expected) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            value = actual()
        }
        assertEquals(expected, value)
    }
}
