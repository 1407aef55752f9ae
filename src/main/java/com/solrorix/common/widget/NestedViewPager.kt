/*
 * A ViewPager that never claims a gesture from its children: each touch stream goes to the child
 * under the finger. Paging by swipe happens only when no child takes the initial down event, so
 * the events reach ViewPager's own onTouchEvent.
 */
package com.solrorix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.viewpager.widget.ViewPager

class NestedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var startX: Float = 0f
    private var startY: Float = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev)
    }

    // Never intercepts, so touch events always reach the children
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
