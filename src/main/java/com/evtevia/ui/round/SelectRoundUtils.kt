/*
 * Rebuilds a view's padding from its XML attribute set. It reads the shorthand and per-side
 * padding attributes, resolves them into four absolute sides, applies them with setPadding and
 * logs the result. Each value is read by its position in a locally built id array, so the indices
 * 0 to 8 must match that array's order. An unset value is carried as -1 through the resolution and
 * turned into 0 only when applied, so every side the XML leaves unset ends up at 0 px.
 */
package com.evtevia.ui.round

import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View

object SelectRoundUtils {
    // Android 8.0 引入了 paddingHorizontal、paddingVertical 属性
    // 我们需要根据 API 版本判断是否解析这些属性
    internal fun adjustPadding(view: View, attrs: AttributeSet, defStyleAttr: Int = 0) {
        // 定义需要解析的属性 ID
        val attrIds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Nine ids on 8.0 and up, with the two shorthands at indices 7 and 8.
            intArrayOf(
                android.R.attr.padding,
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingRight,
                android.R.attr.paddingBottom,
                android.R.attr.paddingStart,
                android.R.attr.paddingEnd,
                android.R.attr.paddingHorizontal,
                android.R.attr.paddingVertical
            )
        } else {
            // Seven ids, with indices 0 to 6 in the same order as the longer array.
            intArrayOf(
                android.R.attr.padding,
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingRight,
                android.R.attr.paddingBottom,
                android.R.attr.paddingStart,
                android.R.attr.paddingEnd
            )
        }

        // 解析属性
        val typedArray =
            view.context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0)

        // 获取各个属性值，若未设置则返回 -1
        val padding =
            if (typedArray.hasValue(0)) typedArray.getDimensionPixelOffset(0, -1) else -1
        val paddingLeft =
            if (typedArray.hasValue(1)) typedArray.getDimensionPixelOffset(1, -1) else -1
        val paddingTop =
            if (typedArray.hasValue(2)) typedArray.getDimensionPixelOffset(2, -1) else -1
        val paddingRight =
            if (typedArray.hasValue(3)) typedArray.getDimensionPixelOffset(3, -1) else -1
        val paddingBottom =
            if (typedArray.hasValue(4)) typedArray.getDimensionPixelOffset(4, -1) else -1
        val paddingStart =
            if (typedArray.hasValue(5)) typedArray.getDimensionPixelOffset(5, -1) else -1
        val paddingEnd =
            if (typedArray.hasValue(6)) typedArray.getDimensionPixelOffset(6, -1) else -1
        // The SDK check is repeated here because the pre-8.0 array has no index 7 or 8.
        val paddingHorizontal =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && typedArray.hasValue(7)) {
                typedArray.getDimensionPixelOffset(7, -1)
            } else -1
        val paddingVertical =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && typedArray.hasValue(8)) {
                typedArray.getDimensionPixelOffset(8, -1)
            } else -1

        // 根据属性优先级设置间距：padding 优先；其次 paddingHorizontal（只影响左右）；
        // 否则使用 paddingLeft/Right/Top/Bottom，且 paddingVertical 覆盖上下
        val finalLeft = when {
            // Any value below 0 counts as unset, so a negative dimension in XML is treated like a
            // missing attribute. Example: padding=6px beats paddingLeft=20px on every side.
            padding >= 0 -> padding
            paddingHorizontal >= 0 -> paddingHorizontal
            else -> paddingLeft
        }

        val finalRight = when {
            padding >= 0 -> padding
            paddingHorizontal >= 0 -> paddingHorizontal
            else -> paddingRight
        }

        // Top never uses paddingHorizontal, because the second and fourth branches both give
        // paddingTop. The effective order is padding, then paddingVertical, then paddingTop.
        // Example: paddingHorizontal=8px and paddingTop=4px with no paddingVertical gives a top of
        // 4px.
        val finalTop = when {
            padding >= 0 -> padding
            // When paddingVertical is not set, top and bottom come from paddingTop/paddingBottom.
            paddingHorizontal >= 0 && paddingVertical < 0 -> paddingTop
            paddingVertical >= 0 -> paddingVertical
            else -> paddingTop
        }

        val finalBottom = when {
            padding >= 0 -> padding
            paddingHorizontal >= 0 && paddingVertical < 0 -> paddingBottom
            paddingVertical >= 0 -> paddingVertical
            else -> paddingBottom
        }

        // 左右未设置时，用 paddingStart / paddingEnd 作为左右间距
        val finalStartPadding = if (finalLeft == -1 && paddingStart > 0) paddingStart else finalLeft
        // paddingStart and paddingEnd are used only when strictly above 0, and they go to left and
        // right whatever the layout direction. A side still at -1 reaches setPadding as 0; for
        // example, paddingEnd=0 with no right padding leaves the right side at 0.
        val finalEndPadding =
            if (finalRight == -1 && paddingEnd > 0) paddingEnd else finalRight

        // 最终设置 padding
        view.setPadding(
            if (finalStartPadding >= 0) finalStartPadding else 0,
            if (finalTop >= 0) finalTop else 0,
            if (finalEndPadding >= 0) finalEndPadding else 0,
            if (finalBottom >= 0) finalBottom else 0
        )

        // 输出日志
        Log.d(
            "SelectRoundUtils",
            "adjustPadding: left:$finalStartPadding--$paddingStart--${view.paddingLeft} right:$finalEndPadding--$paddingEnd--${view.paddingRight} top:$finalTop--${view.paddingTop} bottom:$finalBottom--${view.paddingBottom}"
        )

        // 记得释放 TypedArray
        typedArray.recycle()
    }
}
