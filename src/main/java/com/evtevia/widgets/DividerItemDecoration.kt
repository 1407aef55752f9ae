/*
 * Draws a horizontal divider under each visible RecyclerView child except the last, and reserves
 * matching space above every item but the first. The divider's intrinsic height sets both the
 * drawn thickness and the gap.
 */
package com.evtevia.widgets

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * 设置RecyclerView Item间隔
 *
 * @param divider 列表分割线
 */
class DividerItemDecoration(private val divider: Drawable, ) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        drawVertical(c, parent)
    }

    //绘制纵向的线
    fun drawVertical(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        // Dividers span the parent's width inside its left and right padding.
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // With fewer than two visible children, no dividers are drawn.
        if (childCount < 2) {
            return
        }
        // Loops to the second-to-last child; e.g. 5 visible children draw 4 dividers.
        for (i in 0..childCount - 2) {
            //获取每个Item View
            val child = parent.getChildAt(i)
            // Each divider starts just below the child's bottom margin.
            val top = (child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin)
            val bottome = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottome)
            divider.draw(c)
        }
    }

    /**
     * Item 0 gets no top gap; with a 2 px divider, every later item is pushed down 2 px, the space
     * the divider is drawn into.
     */
    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        //设置View之间的间隔
        outRect.top = if (position == 0) 0 else divider.intrinsicHeight
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

}
