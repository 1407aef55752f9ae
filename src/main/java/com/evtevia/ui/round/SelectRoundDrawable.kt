/*
 * Builds a rounded-rectangle GradientDrawable in code from dimension and color resource IDs. It is
 * for callers that need the shape without using one of the round views. Corner size and stroke
 * width become pixels through getDimen, and colors are read through SkinResourcesUtils.
 */
package com.evtevia.ui.round

import android.content.Context
import android.graphics.drawable.GradientDrawable

import androidx.annotation.DimenRes

import com.evtevia.mytheme.R
import com.evtevia.mytheme.utils.SkinResourcesUtils

object SelectRoundDrawable {


    /**
     * @Describe
     * def: 透明
     */
    fun getRoundRectDrawable(
        context: Context,
        radius: Int,
        backgroundColorId: Int = R.color.xhsTheme_colorTransparent,
        strokeColorId: Int = R.color.xhsTheme_colorTransparent,
        strokeWidth: Int = R.dimen.xhs_theme_dimension_0,
    ): GradientDrawable {
        //圆角大小
        val roundRadius = getDimen(context, radius).toFloat()
        // Eight equal values give one x/y pair per corner, so every corner gets the same radius
        // from the resource passed as radius.
        val cornerRadii = floatArrayOf(
            roundRadius,
            roundRadius,
            roundRadius,
            roundRadius,
            roundRadius,
            roundRadius,
            roundRadius,
            roundRadius
        )
        val roundDrawable = GradientDrawable()
        roundDrawable.cornerRadii = cornerRadii
        roundDrawable.setColor(SkinResourcesUtils.getColor(backgroundColorId))
        roundDrawable.setStroke(
            getDimen(context, strokeWidth),
            SkinResourcesUtils.getColor(strokeColorId)
        )
        return roundDrawable
    }

    /**
     * Returns 0 when context is null. getDimensionPixelOffset truncates, so a 1.5px dimension
     * gives 1.
     */
    private fun getDimen(context: Context?, @DimenRes resId: Int): Int {
        return context?.resources?.getDimensionPixelOffset(resId) ?: 0
    }
}
