/*
 * Drives a phone-number and SMS-code login screen by wiring click handlers onto views exposed by
 * the presenter. It requests a code, then runs a countdown before the code can be requested again,
 * and submits the login. onAttach sets the attached flag and wires the views. onDetach clears the
 * flag and disposes the countdown, so a delayed callback that fires later leaves the views alone.
 * Login runs in lifecycleScope, and handleLoginResult on the main thread either stores the user
 * and opens IndexActivity or re-enables the login button.
 */
package com.obrato.photon.login

import android.content.Intent
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.solrorix.common.ext.hide
import com.solrorix.common.ext.setDebouncingClickListener
import com.solrorix.common.ext.show
import com.solrorix.common.model.LoginRequestBean
import com.solrorix.common.model.UserBean
import com.solrorix.common.net.ApiManager
import com.solrorix.common.net.Response
import com.solrorix.common.service.UserManager
import com.solrorix.common.utils.RxCountDown
import com.solrorix.common.utils.UIHandler
import com.solrorix.common.utils.XLog
import com.solrorix.common.widget.PhoneNumberEditText
import com.solrorix.common.db.AppDataBase
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.R
import com.obrato.photon.home.IndexActivity
import com.obrato.photon.net.LoginService
import com.obrato.utils_library.utils.core.StringUtils
import com.evtevia.utils.async.LightExecutor
import com.evtevia.widgets.toast.XHSToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class PhoneNumberLoginController :
        LifecycleController<
                PhoneNumberLoginPresenter,
                PhoneNumberLoginController,
                PhoneNumberLoginLinker>(),
        PhoneNumberEditText.InputPhoneNumberListener {

    /**
     * Current countdown subscription; startCountDown replaces it and onDetach disposes it.
     */
    private var countDownDispose: Disposable? = null
    /**
     * True between onAttach and onDetach; the delayed callback in sendSmsCode reads it before
     * touching views.
     */
    private var attached = false
    private val loginService by lazy { ApiManager.getOrCreate(LoginService::class.java) }

    @Inject
    lateinit var activity: AppCompatActivity

    /**
     * The flag is set before initView, so it is already true when any click handler can run.
     */
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        attached = true
        initView()
    }

    override fun onSelectCountryNumberViewClick() {}

    override fun onStartInput() {}

    override fun onFinishInputPhoneNumber(isFinish: Boolean) {}

    private fun initView() {
        // The protocol view's own text is parsed as HTML so its anchors become URLSpans. Their
        // underlines are then swapped out, and LinkMovementMethod makes the links respond to taps.
        val spanned = Html.fromHtml(presenter.loginProtocolTv().text.toString(), Html.FROM_HTML_MODE_LEGACY)
        val removeUnderlines = removeUnderlines(spanned)
        presenter.loginProtocolTv().apply {
            text = removeUnderlines
            movementMethod = LinkMovementMethod.getInstance()
        }
        presenter.getSmsCode().setDebouncingClickListener { sendSmsCode() }
        presenter.loginBtn().setDebouncingClickListener { verifyAndLogin() }

        presenter.privacyCheck().setDebouncingClickListener {
            presenter.setPrivacyCheckDrawableAndColor()
        }

        presenter.mLoginBackImageView().setDebouncingClickListener { activity.finish() }
    }

    /**
     * Checks run in the order phone, privacy consent, code. The first one that fails shows a toast
     * and returns with the button still enabled. Only after all three pass is the button disabled,
     * so a second tap cannot send another request.
     */
    private fun verifyAndLogin() {
        if (presenter.mInputPhoneNumberView().phoneNumber.isNullOrEmpty()) {
            XHSToast.showToastDark("手机号不能为空")
            return
        }
        if (!presenter.privacyCheck().isSelected) {
            XHSToast.showToastDark("请同意隐私政策")
            return
        }
        if (presenter.inputCodeView().text.isNullOrEmpty()) {
            XHSToast.showToastDark("验证码不能为空")
            return
        }
        presenter.loginBtn().startLoading()
        presenter.loginBtn().isEnabled = false
        login()
    }

    private fun login() {
        // orEmpty only satisfies the type; verifyAndLogin has already rejected an empty number.
        val phoneNumber = presenter.mInputPhoneNumberView().phoneNumber.orEmpty()
        val code = presenter.inputCodeView().text.toString()
        lifecycleScope.launch {
            // A request that takes longer than 5 seconds is treated as a failure
            val requestResult = runCatching {
                // A null from the timeout is turned into an exception, so the Result is a failure
                // and handleLoginResult shows the wrong-number-or-code toast.
                withTimeoutOrNull(5000) { loginService.login(LoginRequestBean(phoneNumber, code)) }
                        ?: throw RuntimeException("requestRecommendFollow timeout")
            }

            // Switches to the main thread because the result handler updates views and starts an
            // activity.
            withContext(Dispatchers.Main) { handleLoginResult(requestResult) }
        }
    }

    /**
     * A successful Result with code 0 and non-null data stores the user and opens IndexActivity. A
     * successful Result with any other code or null data shows a retry toast and restores the
     * button. A failed Result shows a different toast and also restores the button.
     */
    internal fun handleLoginResult(result: Result<Response<UserBean>>) {
        if (result.isSuccess) {
            // The Result type holds a non-null Response, so getOrNull is null only on failure,
            // which isSuccess has ruled out.
            val response = result.getOrNull()!!
            if (response.data == null || response.code != 0) {
                XHSToast.showToastDark("登录失败请重试")
                presenter.loginBtn().stopLoading()
                presenter.loginBtn().isEnabled = true
                return
            }
            XHSToast.showToastDark("登录成功")
            val userBean = response.data
            if (userBean != null) {
                // The in-memory user is set at once, while the database save runs in GlobalScope
                // on IO, outside this controller's lifecycle.
                UserManager.user = userBean
                runCatching {
                    GlobalScope.launch(Dispatchers.IO) {
                        AppDataBase.getInstance().userDao().saveUser(userBean)
                    }
                }.onFailure { XLog.e(TAG, "保存用户信息失败: $it") }

                // On this path the login button stays disabled and loading, and this activity is
                // not finished.
                val processIntent = Intent(this.activity, IndexActivity::class.java)
                activity.startActivity(processIntent)
            } else {
                XHSToast.showToastDark("登录失败请重试")
                presenter.loginBtn().stopLoading()
                presenter.loginBtn().isEnabled = true
            }
        }
        // exceptionOrNull is non-null only for a failed Result, so at most one of the two blocks
        // runs.
        if (result.exceptionOrNull() != null) {
            XHSToast.showToastDark("手机号或验证码错误")
            presenter.loginBtn().stopLoading()
            presenter.loginBtn().isEnabled = true
        }
    }

    /**
     * Built once and reused by every startCountDown. doOnSubscribe shows the resend label
     * disabled. doOnTerminate runs on completion or error, not on dispose, and swaps the label
     * back for the get-code button.
     */
    private val countDown by lazy {
        RxCountDown.countdown(
                        LOADING_TIME,
                        TimeUnit.SECONDS,
                )
                .subscribeOn(LightExecutor.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    presenter.resendSmsCodeTextView().show()
                    presenter.resendSmsCodeTextView().isEnabled = false
                }
                .doOnTerminate {
                    presenter.resendSmsCodeTextView().hide()
                    presenter.resendSmsCodeTextView().isEnabled = true
                    presenter.getSmsCode().show()
                }
    }

    private fun startCountDown() {
        // Disposing the earlier subscription first means only one countdown updates the label at a
        // time.
        countDownDispose?.dispose()
        countDownDispose =
                countDown.subscribe {
                    // Each emitted value is formatted into login_resend3 as the label text.
                    presenter.resendSmsCodeTextView().text =
                            StringUtils.getString(R.string.login_resend3, it)
                    presenter.resendSmsCodeTextView().isEnabled = false
                }
    }

    // Replaces every URLSpan with a NoUnderlineSpan for the same URL
    private fun removeUnderlines(p: Spanned): Spanned {
        val spans =
                p.getSpans(
                        0,
                        p.length,
                        URLSpan::class.java
                )
        // A SpannableString copy lets spans be removed and added, and the input Spanned is left as
        // it is.
        val ssb = SpannableString(p)
        for (span in spans) {
            val start =
                    ssb.getSpanStart(span)
            val end = ssb.getSpanEnd(span)
            // The original flags are reused, so the new span keeps the same range behaviour.
            val flags =
                    ssb.getSpanFlags(span)
            val url = span.url
            ssb.removeSpan(span)
            val myURLSpan = NoUnderlineSpan(url)
            ssb.setSpan(
                    myURLSpan,
                    start,
                    end,
                    flags
            )
        }
        return ssb
    }

    /**
     * The countdown start does not wait for the request. After a random delay of 1000 to 1999 ms,
     * loading stops and the countdown starts. Meanwhile the request runs on its own, and its
     * outcome only chooses which toast appears.
     */
    private fun sendSmsCode() {
        val phoneNumber = presenter.mInputPhoneNumberView().phoneNumber

        if (phoneNumber.isNullOrEmpty()) {
            XHSToast.showToastDark("手机号不能为空")
            return
        }

        presenter.getSmsCode().hide()
        presenter.startLoading()
        UIHandler.postDelay(Random.nextLong(1000, 2000)) {
            if (attached) {
                presenter.stopLoading()
                startCountDown()
            }
        }

        lifecycleScope.launch {
            val response = runCatching { loginService.sendSmsCode(phoneNumber) }
            if (response.isFailure) {
                XHSToast.showToastDark("发送验证码失败，请稍后重试")
            }
            if (response.isSuccess) {
                val result = response.getOrNull()!!
                // Only code 0 with data equal to true counts as sent; null or false data is a
                // failure.
                if (result.code != 0 || result.data == null || result.data == false) {
                    XHSToast.showToastDark("发送验证码失败，请稍后重试")
                } else {
                    XHSToast.showToastDark("验证码已发送，请注意查收")
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the flag keeps a pending delayed callback from starting the countdown after
        // detach.
        attached = false
        countDownDispose?.dispose()
    }

    companion object {
        private const val TAG = "PhoneNumberLoginController"
        /**
         * Length of the resend countdown, in seconds.
         */
        private const val LOADING_TIME = 60
    }
}
