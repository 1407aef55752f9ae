/*
 * Makes each line covered by the span heightPx tall, leaving zero-height metrics alone; e.g.
 * ascent -40, descent 10 and heightPx 100 give ratio 2, descent 20 and ascent -80.
 */
package com.evtevia.mytheme.view.texttoken.util

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

/**
 * 把每一行的高度设为 heightPx：descent 按比例缩放，ascent 补足其余部分
 */
class TextTokenLineHeightSpan(private val heightPx: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        val originHeight = fm.descent - fm.ascent
        if (originHeight <= 0) {
            return
        }
        val ratio = heightPx * 1.0f / originHeight
        fm.descent = (fm.descent * ratio).roundToInt()
        fm.ascent = fm.descent - heightPx
    }
}
