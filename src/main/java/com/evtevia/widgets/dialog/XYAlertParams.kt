/*
 * Collects alert dialog settings through setters and later copies them onto an XYAlertController
 * in apply. The setters only store values, and the string resource overloads resolve their text at
 * once through the context. apply copies a part only when it was set: non-empty text, non-null
 * cover, description or view, and a layout id other than -1. Button direction, isMoNo and link
 * movement are always copied. isMoNo is shared by all four main button setters, so the last of
 * them called decides its value.
 */
package com.evtevia.widgets.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View

class XYAlertParams(val context: Context) {
    var mCancelable: Boolean = true
    var mOnCancelListener: DialogInterface.OnCancelListener? = null
    var mOnDismissListener: DialogInterface.OnDismissListener? = null
    var mOnKeyListener: DialogInterface.OnKeyListener? = null
    /**
     * Written by every main emphasis and normal setter. For example, setMainEmphasisButton(...,
     * isMoNo = true) followed by setMainNormalButton(...) with the default argument leaves this
     * false.
     */
    var isMoNo: Boolean = false
    var mEnableLinkMovement: Boolean = false
    var mView: View? = null
    /**
     * -1 marks that no layout was chosen, and apply then leaves the controller's layout alone.
     */
    var mLayoutResId: Int = -1
    var mGreyScaleListener: XYAlertDialog.GreyScaleListener? = null
    private var coverData: CoverImageData? = null
    private var title: CharSequence = ""
    private var descData: DescArea? = null
    private var mEmphasisButtonText: CharSequence = ""//明确强调按钮文案
    private var mEmphasisButtonClickListener: DialogInterface.OnClickListener? = null
    private var sEmphasisButtonText: CharSequence = ""//次要强调按钮文案
    private var sEmphasisButtonClickListener: DialogInterface.OnClickListener? = null
    private var mNormalButtonText: CharSequence = ""//明确非强调按钮文案
    private var mNormalButtonClickListener: DialogInterface.OnClickListener? = null
    private var sNormalButtonText: CharSequence = ""//次要非强调按钮文案
    private var sNormalButtonClickListener: DialogInterface.OnClickListener? = null
    private var buttonDirection: ButtonDirection = ButtonDirection.NORMAL

    fun setCoverImage(url: String, type: CoverType = CoverType.NORMAL) {
        this.coverData = CoverImageData(url = url, type = type)
    }

    fun setCoverImage(imageResId: Int, type: CoverType = CoverType.NORMAL) {
        this.coverData = CoverImageData(resId = imageResId, type = type)
    }

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    fun setDesc(desc: CharSequence, type: DescShowType = DescShowType.CENTER) {
        this.descData = DescArea(desc, type)
    }

    fun setMainEmphasisButton(
        textId: Int,
        listener: DialogInterface.OnClickListener,
        isMoNo: Boolean = false
    ) {
        // Text is resolved now with this context, so styled spans are kept, and an unknown id
        // throws Resources.NotFoundException here rather than in apply.
        this.mEmphasisButtonText = context.getText(textId)
        this.mEmphasisButtonClickListener = listener
        this.isMoNo = isMoNo
    }

    fun setMainEmphasisButton(
        text: CharSequence,
        listener: DialogInterface.OnClickListener,
        isMoNo: Boolean = false
    ) {
        this.mEmphasisButtonText = text
        this.mEmphasisButtonClickListener = listener
        this.isMoNo = isMoNo
    }

    fun setSecEmphasisButton(textId: Int, listener: DialogInterface.OnClickListener) {
        this.sEmphasisButtonText = context.getText(textId)
        this.sEmphasisButtonClickListener = listener
    }

    fun setSecEmphasisButton(text: CharSequence, listener: DialogInterface.OnClickListener) {
        this.sEmphasisButtonText = text
        this.sEmphasisButtonClickListener = listener
    }

    fun setMainNormalButton(
        textId: Int,
        listener: DialogInterface.OnClickListener,
        isMoNo: Boolean = false
    ) {
        this.mNormalButtonText = context.getText(textId)
        this.mNormalButtonClickListener = listener
        this.isMoNo = isMoNo
    }

    fun setMainNormalButton(
        text: CharSequence,
        listener: DialogInterface.OnClickListener,
        isMoNo: Boolean = false
    ) {
        this.mNormalButtonText = text
        this.mNormalButtonClickListener = listener
        this.isMoNo = isMoNo
    }

    fun setSecNormalButton(textId: Int, listener: DialogInterface.OnClickListener) {
        this.sNormalButtonText = context.getText(textId)
        this.sNormalButtonClickListener = listener
    }

    fun setSecNormalButton(text: CharSequence, listener: DialogInterface.OnClickListener) {
        this.sNormalButtonText = text
        this.sNormalButtonClickListener = listener
    }

    fun setButtonDirection(direction: ButtonDirection) {
        this.buttonDirection = direction
    }


    fun apply(dialog: XYAlertController) {
        coverData?.let { dialog.coverData = it }
        // An empty title is skipped, so the controller keeps any title it already has.
        if (title.isNotEmpty()) dialog.title = title
        descData?.let { dialog.descData = it }

        // Empty text means the button is not added. A listener stored without text is dropped, and
        // passing empty text to the CharSequence overload hides the button.
        if (mEmphasisButtonText.isNotEmpty()) {
            dialog.setMainEmphasisButton(
                mEmphasisButtonText,
                mEmphasisButtonClickListener
            )
        }
        if (sEmphasisButtonText.isNotEmpty()) {
            dialog.setSecEmphasisButton(
                sEmphasisButtonText,
                sEmphasisButtonClickListener
            )
        }

        if (mNormalButtonText.isNotEmpty()) {
            dialog.setMainNormalButton(
                mNormalButtonText,
                mNormalButtonClickListener
            )
        }
        if (sNormalButtonText.isNotEmpty()) {
            dialog.setSecNormalButton(
                sNormalButtonText,
                sNormalButtonClickListener
            )
        }
        mView?.apply { dialog.mView = this }
        if (mLayoutResId != -1) dialog.mLayoutResId = mLayoutResId
        // These three are written even at their defaults, so they overwrite whatever the
        // controller already held.
        dialog.buttonDirection = buttonDirection
        dialog.isMoNo = isMoNo
        dialog.enableLinkMovement = mEnableLinkMovement
    }

}
