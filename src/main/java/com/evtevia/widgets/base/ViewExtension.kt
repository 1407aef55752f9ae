/*
 * Rounds a view's corners by giving it an outline provider with the given radius and clipping its
 * drawing to that outline; a null view is ignored.
 */
package com.evtevia.widgets.base

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 设置圆角
 */
fun View?.setRoundCorner(radius: Float) {
    if (this == null) return
    val viewOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if(outline != null){
                outline.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, radius)
            }
        }
    }
    this.outlineProvider = viewOutlineProvider
    this.clipToOutline = true
}
