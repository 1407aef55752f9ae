/*
 * A horizontal compound button that shows a text label beside an image which spins while loading.
 * The constructor first reads the styled attributes into the m-prefixed fields, then inflates the
 * layout and applies those fields to the two child views, so setCustomAttribute must run before
 * initView. startLoading sets isLoading, disables the view and starts an endless rotation on the
 * image; stopLoading re-enables the view, stops the rotation and clears the flag.
 */
package com.solrorix.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solrorix.common.R
import com.solrorix.common.ext.color
import com.solrorix.common.ext.drawable
import com.solrorix.common.ext.hide
import com.solrorix.common.ext.show
import com.solrorix.common.utils.UIUtil
import com.evtevia.mytheme.utils.SkinResourcesUtils

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var mTextTv: TextView? = null
    private var mLoadingImageView: ImageView? = null

    private var mText: String = ""
    private var mTextColor: Int = Color.WHITE
    private var mTextSize: Float = 18f
    private var mImage: Drawable? = null
    private var mTextStyle: Int = 0

    /**
     * Marked volatile so a read on another thread sees the latest write; startLoading sets it
     * before anything else, and stopLoading clears it last.
     */
    @Volatile
    var isLoading: Boolean = false

    /**
     * Built once on first use and reused by every startLoading call; the 0.5 relative pivots spin
     * the image about its centre, one turn per 800 ms, until clearAnimation stops it.
     */
    private val rotateAnimation by lazy {
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            repeatMode = Animation.RESTART
            duration = 800
            repeatCount = Animation.INFINITE
        }
    }

    init {
        setCustomAttribute(attrs)
        initView()
    }

    private fun setCustomAttribute(attrs: AttributeSet?) {
        // Each getter below supplies its own default for an absent attribute; the array must be
        // released by recycle at the end.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginLoadingButton)
        mText = typedArray.getString(R.styleable.LoginLoadingButton_loginText) ?: ""
        mTextColor = typedArray.getColor(
            R.styleable.LoginLoadingButton_loginTextColor,
            color(R.color.xhsTheme_colorWhite)
        )
        // Read as whole pixels, with UIUtil.sp2px(18f) as the default, and kept as a Float so
        // initView can apply it unchanged in pixel units.
        mTextSize = typedArray.getDimensionPixelSize(
            R.styleable.LoginLoadingButton_loginTextSize,
            UIUtil.sp2px(18f)
        ).toFloat()
        mImage = typedArray.getDrawable(R.styleable.LoginLoadingButton_loginImage)
        mTextStyle = typedArray.getInt(R.styleable.LoginLoadingButton_loginTextStyle, Typeface.NORMAL)
        // Falls back to the bundled loading icon so the spinner always has an image.
        if (mImage == null) {
            mImage = drawable(R.drawable.login_icon_loading_button)
        }
        typedArray.recycle()
    }

    private fun initView() {
        // Passing this as the root attaches the inflated views as children, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.login_view_loading_button, this)
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        mTextTv = findViewById(R.id.mTextTv)
        mLoadingImageView = findViewById(R.id.mLoadingImageView)
        mTextTv?.text = mText
        // The stored colour is passed through SkinResourcesUtils.getColor before it reaches the
        // TextView.
        mTextTv?.setTextColor(SkinResourcesUtils.getColor(mTextColor))
        // Pixel units, since mTextSize already holds pixels and must not be scaled again.
        mTextTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
        mImage?.apply {
            mLoadingImageView?.setImageDrawable(this)
        }
        // A null family keeps the default font and applies only the stored style, NORMAL unless
        // the attribute set another.
        mTextTv?.setTypeface(null, mTextStyle)
    }

    fun setText(text: String) {
        mText = text
        mTextTv?.text = text
    }

    fun setTextColor(textColor: Int) {
        mTextColor = textColor
        mTextTv?.setTextColor(textColor)
    }

    fun setTextSize(textSize: Float) {
        mTextSize = textSize
        // The TextView textSize setter reads this value as sp, unlike the pixel size applied in
        // initView.
        mTextTv?.textSize = textSize
    }

    fun startLoading() {
        isLoading = true
        // Disabling the view stops its click listener from firing while loading is shown.
        isEnabled = false
        mLoadingImageView.show()
        mLoadingImageView?.startAnimation(rotateAnimation)
    }

    fun stopLoading() {
        isEnabled = true
        mLoadingImageView?.hide()
        mLoadingImageView?.clearAnimation()
        isLoading = false
    }
}
