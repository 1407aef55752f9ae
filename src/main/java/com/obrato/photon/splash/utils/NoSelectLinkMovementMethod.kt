/*
 * Handles touches on a TextView so that only a press landing on a ClickableSpan's own character is
 * consumed. The touch point is mapped into layout coordinates and turned into a character offset.
 * It is accepted only if it lies within OFFSET_PRIMARY pixels of that character's horizontal
 * position. A down, move or up over a span covers the span with a transparent BackgroundColorSpan
 * and clears the selection, and only the up fires the span's click.
 */
package com.obrato.photon.splash.utils

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * description: 删除 TextView.SetTextIsSelectable(bool)监听事件中的删除装饰监听
 * <p>
 * 屏蔽后续其他行为
 */
object NoSelectLinkMovementMethod : LinkMovementMethod() {

    /**
     * Largest horizontal gap, in pixels, allowed between the touch x and the character's primary
     * horizontal position for the touch to count as a span hit; for example, x 130 against phf 115
     * differs by 15 and is accepted, while x 140 differs by 25 and is not.
     */
    const val OFFSET_PRIMARY = 20

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?,
                              event: MotionEvent?): Boolean {
        if ((widget != null && buffer != null) && event != null) {
            val action = event.action
            when (action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {

                    var x = event.x.toInt()
                    var y = event.y.toInt()

                    // Removing the padding and adding the scroll converts the view-relative touch
                    // point into the layout's own coordinates, which getLineForVertical and
                    // getOffsetForHorizontal expect.
                    x -= widget.totalPaddingLeft
                    y -= widget.totalPaddingTop

                    x += widget.scrollX
                    y += widget.scrollY

                    val layout = widget.layout
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    val phf = layout.getPrimaryHorizontal(off)

                    // 这里的phf和x才是等值关系，这里的off只是一个逻辑位置，文字在不同的语言是不一样的，埃及文是反着的，这里逻辑和真实的视觉位置不一样
                    // 判断手指按下的位置在这一个字内，避免出现手指在不在有效区域内也能获取到clickSpan的情况
                    val clickable = buffer.getSpans(off, off, ClickableSpan::class.java)

                    // 首先判断是否点到了可点击区域
                    if (clickable.isNotEmpty() && Math.abs(x - phf) < OFFSET_PRIMARY) {


                        when (action) {
                            MotionEvent.ACTION_DOWN -> {
                                buffer.setSpan(BackgroundColorSpan(Color.TRANSPARENT),
                                        buffer.getSpanStart(clickable[0]),
                                        buffer.getSpanEnd(clickable[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                Selection.removeSelection(buffer)
                            }
                            MotionEvent.ACTION_UP -> {
                                // 只有当手指抬起的时候才真正触发clickSpan的点击事件
                                clickable[0].onClick(widget)
                                buffer.setSpan(BackgroundColorSpan(Color.TRANSPARENT),
                                        buffer.getSpanStart(clickable[0]),
                                        buffer.getSpanEnd(clickable[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                Selection.removeSelection(buffer)
                            }
                            MotionEvent.ACTION_MOVE -> {
                                buffer.setSpan(BackgroundColorSpan(Color.TRANSPARENT),
                                        buffer.getSpanStart(clickable[0]),
                                        buffer.getSpanEnd(clickable[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                Selection.removeSelection(buffer)
                            }
                        }

                        return true
                    }
                    // A down, move or up that misses every span only clears the selection and
                    // returns false, leaving the event to the view's default handling.
                    Selection.removeSelection(buffer)
                }
            }
        }
        return false
    }
}
