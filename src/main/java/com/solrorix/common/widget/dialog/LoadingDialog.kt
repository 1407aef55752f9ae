/*
 * Shows a modal with a spinning progress image, optional tip text and an optional cancel button,
 * all configured by a Config. onCreate inflates the layout, binds four views, applies the
 * outside-touch setting and then calls setUp, which fills the texts and sizes the content box.
 * show starts the shared rotation, and dismiss or hide cancels it. Subclasses can swap the layout,
 * the setup step or the animation through the open methods.
 */
package com.solrorix.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrorix.common.R
import com.solrorix.common.ext.isVisible
import com.solrorix.common.ext.show
import com.solrorix.common.ext.showIf

/**
 * 全局的LoadingDialog基类
 * 需要扩展时，继承该类，重写getLayoutResource和setUp方法即可，配置的参数可以让配置项来提供
 *
 * 这种扩展方式：是xml布局里，固定有一个加载动画的rootview
 */
open class LoadingDialog(context: Context, private val config: Config = Config()) :
    Dialog(context, R.style.TransparentDialogStyle) {

    /**
     * Created on first use and then reused for every show; it pivots at the view's center, makes
     * one turn per second and repeats forever.
     */
    private val rotateAnimation by lazy {
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
    }
    private lateinit var progress: ImageView
    private lateinit var cancel_tv: TextView
    private lateinit var loading_tips_tv: TextView
    private lateinit var content_view: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any layout returned here must contain progress, cancel_tv, loading_tips_tv and
        // content_view, because they are looked up next.
        this.setContentView(getLayoutResource())

        progress = findViewById(R.id.progress)
        cancel_tv = findViewById(R.id.cancel_tv)
        loading_tips_tv = findViewById(R.id.loading_tips_tv)
        content_view = findViewById(R.id.content_view)

        setCanceledOnTouchOutside(config.canceledOnTouchOutside)
        this.setUp()
    }

    override fun show() {
        super.show()
        // Runs after super.show because the first show triggers onCreate, which sets progress;
        // calling startAnimation before that hits an uninitialized lateinit field.
        startAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        getAnimation().cancel()
    }

    fun startAnimation() {
        progress.startAnimation(getAnimation())
    }

    override fun hide() {
        super.hide()
        getAnimation().cancel()
    }

    protected open fun setUp() {
        setContent(config.showCancelBtn, config.loadingTips)

        cancel_tv.setOnClickListener {
            // The callback runs before dismissing; with no callback the button only dismisses.
            config.cancelCallback?.invoke()
            dismiss()
        }
    }

    protected open fun getAnimation(): RotateAnimation {
        return rotateAnimation
    }

    /**
     * 布局的id
     */
    protected open fun getLayoutResource(): Int {
        return R.layout.capa_widget_loading_dialog
    }

    protected fun setContent(showCancelBtn: Boolean, loadingTips: String) {
        // 按钮是否显示
        cancel_tv.showIf(showCancelBtn)
        // 提示文字是否显示
        if (loadingTips.isNotEmpty()) {
            loading_tips_tv.text = loadingTips
            loading_tips_tv.show()
        }
        // 根据显示与否设定loading动画部分的宽高，默认是148x148
        var size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 148f, Resources.getSystem().displayMetrics).toInt()
        // Each hidden part takes off 20dp, so with no button and no tips the box is 148 - 20 - 20
        // = 108dp; each term is converted with the system display metrics and truncated
        // separately.
        if(!showCancelBtn) {
            size -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
        }
        if(!loading_tips_tv.isVisible()) {
            size -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
        }
        val layoutParams = content_view.layoutParams
        // If content_view has no layout params, its size is left unchanged.
        layoutParams?.apply {
            height = size
            width = size
            content_view.layoutParams = this
        }
    }
    
    /**
     * 安全关闭，忽略dismiss时抛出的异常
     */
    fun safeDismiss() {
        // If super.dismiss throws, the animation cancel inside dismiss is skipped as well.
        runCatching { dismiss() }
    }
}
