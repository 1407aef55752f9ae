/*
 * A ViewPager that takes the height of its tallest child. onMeasure measures every child at the
 * given width with no height limit, keeps the largest measured height, and hands that to ViewPager
 * as an exact height.
 */
package com.solrorix.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0

        // measure all child views to get the maximum height among the child views
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.apply {
                // An UNSPECIFIED spec lets each child report its natural height; children of 120
                // and 300 px leave height at 300.
                measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                measuredHeight.takeIf { it > height }?.let {
                    height = measuredHeight
                }
            }
        }
        // EXACTLY replaces whatever height the parent offered; with no children, height stays 0.
        val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
