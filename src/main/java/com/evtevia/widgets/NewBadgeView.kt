/*
 * Extends BadgeView to place the badge inside its parent by a numeric position code.
 * applyLayoutParams first makes sure the view has layout params that carry margins, forces
 * wrap-content size, then turns badgePosition into a gravity plus margins built from badgeMarginH
 * and badgeMarginV. It then sets the params back on the view. Gravity only takes effect when the
 * params are FrameLayout params.
 */
package com.evtevia.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TabWidget

class NewBadgeView : BadgeView {
    private var showTextSize = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, target: View?) : super(context, target)

    constructor (context: Context?, target: TabWidget?, index: Int) : super(context, target, index)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int,
        target: View?,
        tabIndex: Int
    ) : super(context, attrs, defStyle, target, tabIndex)


    /**
     * Rebuilds the params on every call, so changing badgePosition or the margins needs another
     * call to take effect.
     */
    override fun applyLayoutParams() {
        var layoutParams = layoutParams
        // 非MarginLayoutParams时改用FrameLayout的布局参数
        if (layoutParams == null || layoutParams !is ViewGroup.MarginLayoutParams) {
            // Params without margins, including those of a LinearLayout-free plain ViewGroup, are
            // dropped and replaced, losing anything they held.
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        // Smart cast: after the branch above the local is known to be MarginLayoutParams, so
        // setMargins below compiles.
        layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val gravity: Int
        // The horizontal margin goes on the side the badge hugs and the vertical margin on its top
        // or bottom edge; e.g. code 4 with badgeMarginH 8 and badgeMarginV 4 gives right 8, bottom
        // 4.
        when (badgePosition) {
            // 左上
            1 -> {
                gravity = Gravity.LEFT or Gravity.TOP
                layoutParams.setMargins(badgeMarginH, badgeMarginV, 0, 0)
            }
            // 右上
            2 -> {
                gravity = Gravity.RIGHT or Gravity.TOP
                layoutParams.setMargins(0, badgeMarginV, badgeMarginH, 0)
            }
            // 左下
            3 -> {
                gravity = Gravity.LEFT or Gravity.BOTTOM
                layoutParams.setMargins(badgeMarginH, 0, 0, badgeMarginV)
            }
            // 右下
            4 -> {
                gravity = Gravity.RIGHT or Gravity.BOTTOM
                layoutParams.setMargins(0, 0, badgeMarginH, badgeMarginV)
            }
            // 居中
            5 -> {
                // Codes 5 and 6 ignore the configured margins and clear any earlier ones.
                gravity = Gravity.CENTER
                layoutParams.setMargins(0, 0, 0, 0)
            }
            // 右侧
            6 -> {
                gravity = Gravity.RIGHT
                layoutParams.setMargins(0, 0, 0, 0)
            }
            else -> gravity = (layoutParams as? FrameLayout.LayoutParams)?.gravity ?: Gravity.NO_GRAVITY
        }
        // Gravity applies only in a FrameLayout; other parents take the margins alone.
        (layoutParams as? FrameLayout.LayoutParams)?.gravity = gravity
        // Needed because a newly created params object is not yet attached to the view; setting
        // params also requests a new layout.
        setLayoutParams(layoutParams)
    }

    fun setTextSize(size: Int) {
        showTextSize = size
    }

    /**
     * 设置背景图
     *
     * @param resource
     */
    fun setViewBackgroundResource(resource: Int) {
        setBackgroundResource(resource)
    }


}
