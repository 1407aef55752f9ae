/*
 * Builds and configures a custom alert dialog whose content is managed by an XYAlertController.
 * Callers either set content straight on the dialog, which forwards each call to the controller,
 * or chain calls on the nested Builder, which records them in an XYAlertParams. Builder.create()
 * constructs the dialog and lets the params apply themselves to its controller. It then copies
 * cancel, dismiss and key settings onto the dialog and runs the grey-scale hook. The controller
 * builds its views only in onCreate, which the platform runs on the first show() or create(), so
 * content set earlier is already in place by then.
 */
package com.evtevia.widgets.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import com.evtevia.mytheme.SkinManager
import com.evtevia.widgets.R

/**
 * The theme defaults to the widget library's dialog style; Builder passes its own theme value
 * through here.
 */
class XYAlertDialog(context: Context, theme: Int = R.style.Widgets_dialog) :
    AppCompatDialog(context, theme) {

    /**
     * Initialized during construction, after the Dialog superclass has created the window, so
     * every setter below has a controller to write into before onCreate.
     */
    val mAlert: XYAlertController = XYAlertController(context, this, window)

    /**
     * Receives the dialog's window from Builder.create, only when the skin manager reports grey
     * scale as enabled.
     */
    interface GreyScaleListener{
        fun onGreyScaleEnable(window: Window)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the superclass setup, so the controller turns everything set so far into
        // views at the moment the dialog is first created.
        mAlert.installContent()
    }

    /** set H5 url, need loading */
    fun setCoverImage(url: String, type: CoverType = CoverType.NORMAL) {
        mAlert.setCoverImage(url, type)

    }

    /** set image resource id */
    fun setCoverImage(resId: Int, type: CoverType = CoverType.NORMAL) {
        mAlert.setCoverImage(resId, type)
    }

    /** set title content */
    fun setDialogTitle(title: CharSequence) {
        mAlert.setDialogTitle(title)
    }

    /** set desc and align type if needed */
    fun setDesc(desc: CharSequence, type: DescShowType = DescShowType.CENTER) {
        mAlert.setDesc(desc, type)
    }

    fun setDialogContentView(layoutResId: Int) {
        mAlert.setContentView(layoutResId)
    }

    fun setDialogContentView(view: View) {
        mAlert.setContentView(view)
    }

    fun setMainEmphasisButton(
        text: CharSequence,
        listener: DialogInterface.OnClickListener? = null,
        isMoNo:Boolean = false
    ) {
        // Each of the four button setters on the dialog itself passes true as the last argument;
        // the Builder route does not pass it.
        mAlert.setMainEmphasisButton(text, listener,isMoNo, true)
    }

    fun setSecEmphasisButton(text: CharSequence, listener: DialogInterface.OnClickListener? = null) {
        mAlert.setSecEmphasisButton(text, listener, true)
    }

    fun setMainNormalButton(
        text: CharSequence,
        listener: DialogInterface.OnClickListener? = null,
        isMoNo:Boolean = false
    ) {
        mAlert.setMainNormalButton(text, listener, isMoNo, true)
    }

    fun setSecNormalButton(text: CharSequence, listener: DialogInterface.OnClickListener? = null) {
        mAlert.setSecNormalButton(text, listener, true)
    }

    fun setMainEmphasisButtonPointId(pointId: Int) {
        mAlert.setMainEmphasisButtonPointId(pointId)
    }

    fun setSecEmphasisButtonPointId(pointId: Int) {
        mAlert.setSecEmphasisButtonPointId(pointId)
    }

    fun setMainNormalButtonPointId(pointId: Int) {
        mAlert.setMainNormalButtonPointId(pointId)
    }

    fun setSecNormalButtonPointId(pointId: Int) {
        mAlert.setSecNormalButtonPointId(pointId)
    }

    /**
     * Returns whatever view the controller holds for the given button type, or null if it has
     * none.
     */
    fun getBtn(whichButton:ButtonType):View? {
        return mAlert.getBtn(whichButton)
    }


    /**
     * Each setter only records its value into params and returns this for chaining; nothing
     * reaches a dialog until create().
     */
    class Builder(val context: Context, val theme: Int = R.style.Widgets_dialog) {
        /**
         * One params object per Builder, so calling create() twice applies the same settings to
         * two separate dialogs.
         */
        val params: XYAlertParams = XYAlertParams(context)

        /** set H5 url, need loading */
        fun setCoverImage(url: String, type: CoverType = CoverType.NORMAL): Builder {
            params.setCoverImage(url, type)
            return this
        }

        fun setGreyScaleEnable(greyScaleListener: GreyScaleListener):Builder{
            // Only stored here; create() invokes the listener, and only when grey scale is on.
            params.mGreyScaleListener = greyScaleListener
            return this
        }

        /** set image resource id */
        fun setCoverImage(resId: Int, type: CoverType = CoverType.NORMAL): Builder {
            params.setCoverImage(resId, type)
            return this
        }

        /** set title content */
        fun setTitle(title: CharSequence): Builder {
            params.setTitle(title)
            return this
        }

        /** set desc and align type if needed */
        fun setDesc(desc: CharSequence, type: DescShowType = DescShowType.CENTER): Builder {
            params.setDesc(desc, type)
            return this
        }

        fun setContentView(layoutResId: Int): Builder {
            // Kept in a separate field from mView, so both content forms can be set on the same
            // Builder.
            params.mLayoutResId = layoutResId
            return this
        }

        fun setContentView(view: View): Builder {
            params.mView = view
            return this
        }

        /** 强调主button 建议使用*/
        fun setMainEmphasisButton(
            textId: Int,
            listener: DialogInterface.OnClickListener,
            isMoNo: Boolean = false
        ): Builder {
            // Unlike the dialog's own setters, the Builder's button methods require a non-null
            // listener.
            params.setMainEmphasisButton(textId, listener,isMoNo)
            return this
        }

        /** 强调主button 建议使用*/
        fun setMainEmphasisButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener,
            isMoNo:Boolean = false
        ): Builder {
            params.setMainEmphasisButton(text, listener,isMoNo)
            return this
        }

        /** 强调次要button 建议使用*/
        fun setSecEmphasisButton(
            textId: Int,
            listener: DialogInterface.OnClickListener
        ): Builder {
            params.setSecEmphasisButton(textId, listener)
            return this
        }

        /** 强调次要button 建议使用*/
        fun setSecEmphasisButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener
        ): Builder {
            params.setSecEmphasisButton(text, listener)
            return this
        }

        /** 普通主button 建议使用*/
        fun setMainNormalButton(
            textId: Int,
            listener: DialogInterface.OnClickListener,
            isMoNo:Boolean = false
        ): Builder {
            params.setMainNormalButton(textId, listener,isMoNo)
            return this
        }

        /** 普通主button 建议使用*/
        fun setMainNormalButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener,
            isMoNo:Boolean = false
        ): Builder {
            params.setMainNormalButton(text, listener,isMoNo)
            return this
        }

        /** 普通次按钮设置 建议使用*/
        fun setSecNormalButton(
            textId: Int,
            listener: DialogInterface.OnClickListener
        ): Builder {
            params.setSecNormalButton(textId, listener)
            return this
        }

        /** 普通次按钮设置 建议使用*/
        fun setSecNormalButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener
        ): Builder {
            params.setSecNormalButton(text, listener)
            return this
        }

        fun setButtonDirection(direction: ButtonDirection): Builder {
            params.setButtonDirection(direction)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            params.mCancelable = cancelable
            return this
        }

        fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener): Builder {
            params.mOnDismissListener = dismissListener
            return this
        }

        fun setOnCancelListener(cancelListener: DialogInterface.OnCancelListener): Builder {
            params.mOnCancelListener = cancelListener
            return this
        }

        fun setLinkMovement(enable: Boolean): Builder {
            params.mEnableLinkMovement = enable
            return this
        }

        fun create(): XYAlertDialog {
            val dlg = XYAlertDialog(context, theme)
            // Params are applied first, right after construction, so the controller holds all
            // content before the dialog-level settings below.
            params.apply(dlg.mAlert)
            dlg.setCancelable(params.mCancelable)
            // A cancelable dialog also cancels on an outside touch; a non-cancelable one never has
            // outside-touch cancel switched on here.
            if (params.mCancelable) {
                dlg.setCanceledOnTouchOutside(true)
            }
            // Both listeners are passed through unconditionally, so whatever params holds is set
            // even when the Builder never supplied one.
            dlg.setOnCancelListener(params.mOnCancelListener)
            dlg.setOnDismissListener(params.mOnDismissListener)
            // No Builder method sets this field; it is read straight from params and only
            // installed when present.
            if (params.mOnKeyListener != null) {
                dlg.setOnKeyListener(params.mOnKeyListener)
            }
            // The safe call plus == true makes a missing SkinManager instance count as grey scale
            // off: null == true is false.
            if (SkinManager.getInstance()?.isGreyScaleEnable() == true){
                if (params.mGreyScaleListener != null){
                    // The window may be null; run passes it as this to the listener only when it
                    // exists.
                    dlg.window?.run {
                        params.mGreyScaleListener?.onGreyScaleEnable(this)
                    }
                }

            }
            return dlg
        }

        /**
         * Creates the dialog and shows it.
         */
        fun show(): XYAlertDialog {
            // create() builds and configures the dialog, and show() then triggers onCreate and
            // installContent. The shown dialog is returned so the caller can dismiss it later.
            val dlg = create()
            dlg.show()
            return dlg
        }
    }

}
