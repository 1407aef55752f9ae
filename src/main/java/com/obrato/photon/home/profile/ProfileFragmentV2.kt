/*
 * Builds a profile page with entries for a privacy web page, a complaint screen, copying a fixed
 * code to the clipboard, login, and a confirmed logout. initView wires every entry to onClick and
 * shows either the login row or the logout row, based on UserManager's login state read at that
 * point. onClick dispatches by view id. Logout first asks for confirmation, then calls
 * UserManager.logout with a callback; on a positive result it clears the user and swaps the two
 * rows itself.
 */
package com.obrato.photon.home.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.solrorix.common.ext.showIf
import com.solrorix.common.service.UserManager
import com.solrorix.common.widget.BaseFragment
import com.obrato.photon.R
import com.obrato.photon.complaint.ComplaintActivity
import com.obrato.photon.databinding.LayoutProfileFragmentTempBinding
import com.obrato.photon.global.GlobalViewModel
import com.obrato.photon.home.web.WebViewActivity
import com.obrato.photon.login.LoginActivity
import com.obrato.utils_library.utils.XYUtilsCenter
import com.evtevia.widgets.dialog.XYAlertDialog
import com.evtevia.widgets.toast.XHSToast
import org.koin.android.ext.android.getKoinScope

class ProfileFragmentV2 : BaseFragment(), View.OnClickListener  {
    /** The host activity; the fragment manager re-creates this page with no arguments. */
    private val activity: AppCompatActivity get() = requireActivity() as AppCompatActivity

    companion object {
        private const val TAG = "ProfileFragmentV2"
    }

    private var _binding: LayoutProfileFragmentTempBinding? = null
    private val globalViewModel: GlobalViewModel by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }
    /**
     * Non-null view of _binding; throws if read before onCreateView or if _binding is null.
     */
    private val binding: LayoutProfileFragmentTempBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutProfileFragmentTempBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        binding.privacyAgreementLl.setOnClickListener(this)
        binding.vx.setOnClickListener(this)
        binding.complaintLayout.setOnClickListener(this)
        binding.loginLayout.setOnClickListener(this)
        binding.logoutLayout.setOnClickListener(this)

        // Both rows come from the same login check, so exactly one of them is visible; after this,
        // only the logout handler below changes them.
        binding.loginLayout.showIf(UserManager.isLogin().not())

        binding.logoutLayout.showIf(UserManager.isLogin())
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.privacyAgreementLl -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                // The page address is passed under the "url" extra key.
                intent.putExtra("url", "https://docs.example/wiki/privacy-agreement")
                startActivity(intent)
            }
            R.id.complaintLayout -> {
                startActivity(Intent(activity, ComplaintActivity::class.java))
            }
            R.id.vx -> {
                // The cast is nullable, so if no clipboard service is returned the copy is
                // skipped, but the toast below is still shown.
                val cm: ClipboardManager? =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val mClipData = ClipData.newPlainText("simple text", "AB1234CD")
                cm?.setPrimaryClip(mClipData)
                Toast.makeText(XYUtilsCenter.getApp(), "复制成功", Toast.LENGTH_SHORT).show()
            }
            R.id.loginLayout -> {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
            R.id.logoutLayout -> {
                XYAlertDialog.Builder(activity)
                    .setTitle("是否要退出登录?")
                    .setMainNormalButton(com.solrorix.common.R.string.common_btn_sure, { dialog, _ ->
                        UserManager.logout { result ->
                            if (result.isSuccess) {
                                // A successful result counts as a logout only when its value is
                                // above zero. For example, 1 clears the user and swaps the rows,
                                // while 0 or a negative value shows the failure toast and leaves
                                // the rows unchanged.
                                if (result.getOrThrow() > 0) {
                                    UserManager.clearUser()// 登出后清除数据
                                    XHSToast.showToastDark("退出登录成功")
                                    // The rows are swapped here by hand to match the logged-out
                                    // state just set, since the login check in initView is not
                                    // repeated.
                                    binding.loginLayout.showIf(true)
                                    binding.logoutLayout.showIf(false)
                                } else {
                                    XHSToast.showToastDark("退出登录失败，请稍后再试")
                                }
                            }
                            // A failed result skips the success branch and ends up here, so each
                            // outcome shows exactly one toast.
                            result.exceptionOrNull()?.run {
                                XHSToast.showToastDark("退出登录失败，请稍后再试")
                            }
                        }
                    })
                    .setSecNormalButton(com.solrorix.common.R.string.common_btn_canal) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

        }
    }

}
