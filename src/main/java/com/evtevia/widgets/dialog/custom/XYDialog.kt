/*
 * Builds an untitled dialog with a dimmed backdrop from a DialogInfo, all during construction.
 * initViews inflates the vertical-button layout and shows or hides the icon by comparing it with
 * NOT_SET. It then sets the bold title and the message, and appends one view per ButtonInfo to the
 * button layout. createButton makes each button a padded, centred TextView whose click runs that
 * button's callback and then dismisses the dialog.
 */
package com.evtevia.widgets.dialog.custom

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrorix.common.ext.hideIf
import com.solrorix.common.ext.setTextOrHide
import com.evtevia.mytheme.utils.SkinResourcesUtils
import com.evtevia.widgets.R

class XYDialog(context: Context, val dialogInfo: DialogInfo) : Dialog(context) {

    init {
        initViews()
    }

    private fun initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.5f)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        setContentView(R.layout.widgets_vertical_button_dialog)
        
        // NOT_SET (-1) means no icon, so the image view is set to GONE instead of being loaded.
        if (dialogInfo.icon != NOT_SET) {
            findViewById<ImageView>(R.id.xyDialogIconView).setImageResource(dialogInfo.icon)
        }else{
            findViewById<ImageView>(R.id.xyDialogIconView).visibility = View.GONE
        }
        // The divider's visibility follows the same NOT_SET check as the icon.
        findViewById<View>(R.id.xyDialogIconDivider).hideIf(dialogInfo.icon == NOT_SET)
        findViewById<View>(R.id.xyDialogIconDivider).hideIf(dialogInfo.icon == NOT_SET)

        // Passing the current typeface keeps its family and only adds bold.
        findViewById<TextView>(R.id.xyDialogTitleView).setTypeface(findViewById<TextView>(R.id.xyDialogTitleView).typeface, Typeface.BOLD)
        findViewById<TextView>(R.id.xyDialogTitleView).setTextOrHide(dialogInfo.title)
        findViewById<TextView>(R.id.xyDialogMessageView).setTextOrHide(dialogInfo.message)
        // Buttons are added in list order; an empty list leaves the layout without buttons.
        dialogInfo.buttons.map {
            createButton(it)
        }.forEach {
            findViewById<LinearLayout>(R.id.xyDialogButtonLayout).addView(it)
        }
    }

    private fun createButton(buttonInfo: ButtonInfo): TextView {
        val button = TextView(context)
        button.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 16dp converted with the system display metrics and truncated to an int; at density 2.0
        // this is 32 px.
        val padding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, Resources.getSystem().displayMetrics).toInt()
        button.setPadding(padding, padding, padding, padding)
        // text is a string resource ID, resolved here.
        button.text = button.context.getString(buttonInfo.text)
        button.setTextColor(SkinResourcesUtils.getColor(com.evtevia.mytheme.R.color.xhsTheme_colorNaviBlue))
        button.gravity = Gravity.CENTER


        // A value of -1 keeps the theme blue set above; any other value replaces it.
        if (buttonInfo.textColor != -1) {
            button.setTextColor(buttonInfo.textColor)
        }
        // Every button closes the dialog after its callback runs.
        button.setOnClickListener {
            buttonInfo.clickListener.invoke()
            dismiss()
        }
        return button
    }
    companion object {
        const val NOT_SET = -1
    }
}
