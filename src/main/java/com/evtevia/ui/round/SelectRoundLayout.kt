/*
 * Contract shared by the round views for recoloring and swapping backgrounds, plus a color lookup
 * they all use.
 */
package com.evtevia.ui.round

import android.content.Context

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.evtevia.mytheme.utils.SkinResourcesUtils

interface SelectRoundLayout {

    fun setSelectColor(colorInt: Int)

    fun updateColor(colorInt: Int, strokeColorInt: Int)

    fun setColorDrawable(@DrawableRes drawableId: Int)

    @ColorInt
    fun getColor(context: Context, @ColorRes resId: Int, isInEditMode: Boolean = false): Int {
        // In layout-editor previews the color is read through ContextCompat; at runtime it goes
        // through SkinResourcesUtils.
        return if (isInEditMode)
            ContextCompat.getColor(context, resId)
        else
            SkinResourcesUtils.getColor(resId)
    }

}
