/*
 * Switches views between normal colour and a grey or custom-tinted rendering by giving them a
 * hardware layer drawn through a Paint. The singleton keeps one grey paint built at init and one
 * optional custom paint that, while set, replaces the grey one for every later call from anywhere
 * in the app. A custom paint must be set before a render call to take effect; views already
 * rendered keep the paint they were given until rendered again or reset to normal.
 */
package com.evtevia.mytheme.utils

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

object GreyScaleManager {

    private var mCustomPaint: Paint? = null
    private val mGreyScalePaint = Paint()

    init {
        val colorMaatrix = ColorMatrix()
        // A saturation of 0 turns every colour into its grey level, so anything drawn through this
        // filter loses all hue.
        colorMaatrix.setSaturation(0f)
        mGreyScalePaint.colorFilter = ColorMatrixColorFilter(colorMaatrix)
    }


    /**
     *  设置定制颜色画笔paint
     */
    fun setCustomPaint(paint: Paint){
        mCustomPaint = paint
    }

    /**
     * 清空定制颜色画笔paint
     */
    fun clearCustomPaint(){
        mCustomPaint = null
    }

    /**
     * 对当前view使用画笔paint渲染
     */
    fun renderWith(view: View, paint: Paint){
        // The view is composited through the paint's colour filter, so the view and all its
        // children are drawn tinted.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }


    /**
     * 对当前view使用系统灰色画笔paint渲染
     */
    fun renderGreyScaleOnto(view: View) {
        // A custom paint, when set, always wins over the built-in grey paint.
        if (mCustomPaint == null) renderWith(view, mGreyScalePaint)
        else renderWith(view, mCustomPaint!!)

    }

    /**
     * 对当前view恢复正常颜色渲染
     */
    fun renderNormalColorOnto(view: View) {
        // Removing the layer also drops the paint, which restores normal colours.
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /**
     * 对当前Activity 使用系统灰色画笔paint渲染
     */
    fun renderGreyScaleOntoActivity(activity: Activity) {
        //添加到rootView上面就可以改变本页面的字体呈灰色了
        val view: View = activity.window.decorView
        // The decor view is the window's root, so the whole page turns grey, not only one child.
        renderGreyScaleOnto(view)
    }

    /**
     * 是否需要灰色
     */
    fun needRenderGeryView(view: View, needGery: Boolean) {
        if (needGery) {
            renderGreyScaleOnto(view)
        } else {
            renderNormalColorOnto(view)
        }
    }


}
