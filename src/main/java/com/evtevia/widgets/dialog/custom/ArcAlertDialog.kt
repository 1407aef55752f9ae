/*
 * Shows a dialog with an icon, title, description and two text buttons, built entirely in the
 * constructor. Construction sets up the window, inflates the layout, binds the texts and then
 * wires the clicks. Each button calls the matching listener method, if one is set, and then
 * dismisses the dialog.
 */
package com.evtevia.widgets.dialog.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.evtevia.mytheme.utils.throttleFirstClick
import com.evtevia.widgets.R

class ArcAlertDialog(
    val ctx: Context,
    @DrawableRes val iconRes: Int,
    val title: String,
    val desc: String,
    val negativeBtnDesc: String,
    val positiveBtnDesc: String,
) : Dialog(ctx) {

    /**
     * Read only when a button is clicked, so it can be assigned after construction.
     */
    var mListener: ArcAlertDialogListener? = null

    init {
        initViews()
        initListener()
    }

    private fun initViews() {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.5f)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Has to come before setData and initListener, since their findViewById lookups need this
        // layout.
        setContentView(R.layout.widgets_view_arc_alert_dialog)

        setData()
    }

    private fun setData() {
        findViewById<ImageView>(R.id.mTitleIconImageView).setImageResource(iconRes)
        findViewById<TextView>(R.id.mTitleTextView).text = this.title
        findViewById<TextView>(R.id.mDescTextView).text = desc
        findViewById<TextView>(R.id.mNegativeTextView).text = negativeBtnDesc
        findViewById<TextView>(R.id.mPositiveTextView).text = positiveBtnDesc
    }

    private fun initListener() {
        // 跳过
        findViewById<View>(R.id.mNegativeTextView).throttleFirstClick {
            // The callback runs before dismiss, so it still sees the dialog showing.
            mListener?.onSkipClick()
            dismiss()
        }

        // 立即上传
        findViewById<View>(R.id.mPositiveTextView).throttleFirstClick {
            mListener?.onUploadClick()
            dismiss()
        }
    }


    // 监听跳过或者上传
    interface ArcAlertDialogListener {
        /**
         * 点击跳过
         */
        fun onSkipClick()

        /**
         * 点击上传
         */
        fun onUploadClick()
    }


}
