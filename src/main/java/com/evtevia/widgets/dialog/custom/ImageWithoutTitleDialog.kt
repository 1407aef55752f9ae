/*
 * Shows an untitled dialog with a dimmed backdrop, an image, a description and two text buttons,
 * all filled from constructor arguments. Construction runs initViews, which inflates the layout
 * and fills the views. It then runs initListener, which wires both buttons to the listener and to
 * dismiss. The constructor listener is copied into mListener, and the click handlers read
 * mListener only when a button is tapped, so it can also be set or replaced after construction.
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
import com.evtevia.mytheme.utils.throttleFirstClick
import com.evtevia.widgets.R

/**
 * 无标题弹窗，图标和文字描述，带跳过和上传按钮
 */
class ImageWithoutTitleDialog(
    val ctx: Context,
    val iconRes: Int,
    val desc: String,
    val negativeBtnDesc: String,
    val positiveBtnDesc: String,
    val lstener: ImageWithoutTitleDialogListener? = null
) : Dialog(ctx) {

    /**
     * Read at click time; while it is null, a tap only dismisses the dialog.
     */
    var mListener: ImageWithoutTitleDialogListener? = null

    init {
        initViews()
        initListener()
    }

    private fun initViews() {
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.5f)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setContentView(R.layout.widgets_view_image_without_title_alert_dialog)
        setData()
    }

    private fun setData() {
        findViewById<ImageView>(R.id.mTitleIconImageView).setImageResource(iconRes)
        findViewById<TextView>(R.id.mDescTextView).text = desc
        findViewById<TextView>(R.id.mNegativeTextView).text = negativeBtnDesc
        findViewById<TextView>(R.id.mPositiveTextView).text = positiveBtnDesc

        lstener?.let {
            mListener = it
        }
    }

    private fun initListener() {
        // The negative button maps to onSkipClick and the positive button to onUploadClick; each
        // callback runs before dismiss.
        findViewById<View>(R.id.mNegativeTextView).throttleFirstClick {
            mListener?.onSkipClick()
            dismiss()
        }
        findViewById<View>(R.id.mPositiveTextView).throttleFirstClick {
            mListener?.onUploadClick()
            dismiss()
        }
    }

    /**
     * Expose the inflated views so callers can restyle them after construction.
     */
    fun getImageView(): ImageView = findViewById<ImageView>(R.id.mTitleIconImageView)
    fun getDescTextView(): TextView = findViewById<TextView>(R.id.mDescTextView)
    fun getNegTextView(): TextView = findViewById<TextView>(R.id.mNegativeTextView)
    fun getPosTextView(): TextView = findViewById<TextView>(R.id.mPositiveTextView)


    interface ImageWithoutTitleDialogListener{
        fun onSkipClick()
        fun onUploadClick()
    }
}
