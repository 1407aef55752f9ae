/*
 * Non-cancellable privacy policy dialog with agree and disagree buttons that forward to the
 * listener set by the activity. With no listener set, the taps do nothing. The policy text is read
 * from the app's string resources and handed to PrivacyHtmlUtil, which renders it into
 * policyContentTv.
 */
package com.obrato.photon.splash

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.solrorix.common.ext.setDebouncingClickListener
import com.obrato.photon.R
import com.obrato.photon.splash.utils.PrivacyHtmlUtil
import com.obrato.utils_library.utils.XYUtilsCenter

class SplashScreenDialog(appComActivity: Activity) : Dialog(appComActivity, R.style.ru_permission_dialog_style) {

    /** 隐私政策监听  */
    private var listener: SplashScreenDialogClickListener? = null

    /**
     * 同意隐私协议
     * @param listener
     */
    fun setOnConfirmClickListener(listener: SplashScreenDialogClickListener) {
        this.listener = listener
    }

    fun removeOnConfirmClickListener() {
        this.listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot close it, so only the two buttons or a dismiss from
        // code end the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.layout_splash_screen_dialog)

        //同意
        findViewById<View>(R.id.agreeBtn).setDebouncingClickListener { v ->
            listener?.onConfirmClick()
        }

        //不同意
        findViewById<View>(R.id.disagreeBtn).setDebouncingClickListener { v ->
            listener?.onDisagreeClick()
        }

        // 处理超链
        val policyContentTv = findViewById<TextView>(R.id.policyContentTv)
        // Read through the application from XYUtilsCenter rather than the dialog's own context.
        val content = XYUtilsCenter.getApp().getString(R.string.privacy_policy_one_v2_accessibility)
        PrivacyHtmlUtil.setPrivacyHtml(policyContentTv, content)
    }

}
