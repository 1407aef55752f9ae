/*
 * Builds a triangle indicator for the selected tab. bind posts its work to the tab layout, then
 * picks one of two triangle drawables by path and sets any zero width or height to 12.toPx(). It
 * then wraps the drawable in a centred single-layer LayerDrawable sized to width and height, and
 * installs it. Call setPath before bind's posted block runs.
 */
package com.evtevia.ui.tablayout.indicator

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.evtevia.ui.tablayout.ext.toPx
import com.evtevia.widgets.R

/**
 * 三角形指示器
 */
open class TriangleIndicator : BaseIndicator() {

    /**
     * 绘制path
     */
    protected var path = Path.POSITIVE

    /**
     * 指示器
     */
    private var drawable: Drawable? = null

    /**
     * 设置绘制path
     */
    fun setPath(path: Path): TriangleIndicator {
        this.path = path
        return this
    }

    override fun bind() {
        // Posting defers the work until layout, so the tab layout's height is known when height is
        // MATCH.
        tabLayout?.post {
            if (height == MATCH) {
                height = tabLayout?.height ?: 0
            }
            // The drawable is loaded only once, so a later setPath call does not change it.
            if (drawable == null && context != null) {
                drawable = if (path === Path.POSITIVE) {
                    ContextCompat.getDrawable(context!!, R.drawable.widgets_tab_indicator_triangle_z)!!
                } else {
                    ContextCompat.getDrawable(context!!, R.drawable.widgets_tab_indicator_triangle_f)!!
                }
            }
            if (width == 0) {
                width = 12.toPx()
            }
            if (height == 0) {
                height = 12.toPx()
            }
            drawable?.let {
                // A one-layer LayerDrawable lets layer 0 take its own width, height and centre
                // gravity.
                val layerDrawable = LayerDrawable(arrayOf(it))
                layerDrawable.setLayerHeight(0, height)
                layerDrawable.setLayerWidth(0, width)
                layerDrawable.setLayerGravity(0, Gravity.CENTER)
                tabLayout?.setSelectedTabIndicator(layerDrawable)
            }
        }

    }

    enum class Path {
        POSITIVE, NEGATIVE
    }
}
