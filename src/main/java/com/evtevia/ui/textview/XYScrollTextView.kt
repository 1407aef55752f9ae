/*
 * Text view that paints its glyphs through a vertical LinearGradient: when the text overflows and
 * can still scroll down, the last two line heights fade toward transparent, and otherwise a
 * single-colour gradient is used. The gradients are rebuilt on size changes and finger moves so
 * they follow scrollY, and onDraw picks one of them before the text is drawn.
 */
package com.evtevia.ui.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import com.evtevia.mytheme.R
import com.evtevia.mytheme.utils.SkinResourcesUtils

class XYScrollTextView : AppCompatTextView{

    /**
     * 正常渐变色
     */
    var normalGradient: LinearGradient? = null

    /**
     * 阴影渐变色
     */
    var shadeGradient: LinearGradient? = null

    /**
     * 渐变Shader
     */
    var mShader: Shader? = null


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initGradient()
        mShader = paint.shader
    }

    //手指上下滑动则重新渐变色
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_MOVE) {
            initGradient()
        }
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        drawGradient()
        super.onDraw(canvas)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    /**
     * 绘制阴影层并根据可视高度渐变
     */
    private fun drawGradient() {
        val height = lineCount * lineHeight
        // Example: 10 lines of 40px give 400, which is taller than a 300px view, so the fade shows
        // until the bottom is reached. Both gradients are null until the first size change.
        paint.shader = if (height > measuredHeight && canScrollVertically(3)) {
            shadeGradient

        } else {
            normalGradient
        }
    }

    /**
     * 初始化两种渐变(非阴影和阴影)
     */
    private fun initGradient() {
        // Example: lineHeight 40, measuredHeight 300 and scrollY 100 give a band from y 320 to
        // 400, which is the bottom 80px of the visible area.
        val shadeHeight: Float = 2 * lineHeight.toFloat()

        shadeGradient = LinearGradient(0f, measuredHeight - shadeHeight + scrollY,
                0f, measuredHeight.toFloat() + scrollY,
                SkinResourcesUtils.getColor(R.color.xhsTheme_colorGrayLevel1_alpha_80),
                SkinResourcesUtils.getColor(R.color.xhsTheme_colorTransparent), Shader.TileMode.CLAMP)

        normalGradient = LinearGradient(0f, measuredHeight - shadeHeight + scrollY,
                0f, measuredHeight.toFloat() + scrollY,
                SkinResourcesUtils.getColor(R.color.xhsTheme_colorGrayLevel1_alpha_80),
                SkinResourcesUtils.getColor(R.color.xhsTheme_colorGrayLevel1_alpha_80), Shader.TileMode.CLAMP)

    }

}
