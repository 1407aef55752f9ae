/*
 * Loads colours and vector drawables from resources, tinting vectors with a colour resource and
 * falling back instead of throwing.
 */
package com.solrorix.common.resource

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

object SkinResourceUtils {
    fun getSVGDrawable(context: Context, resId: Int, colorId: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, resId)
        // getDrawable runs outside the try, so its failures still propagate; only an exception
        // from vector creation or tinting falls back to the untinted drawable.
        try {
            val vectorDrawable = VectorDrawableCompat.create(context.resources, resId, context.theme)
            vectorDrawable?.setColorFilter(getColor(context, colorId), PorterDuff.Mode.SRC_IN)
            return vectorDrawable
        } catch (_: Throwable) {
            return drawable
        }
    }

    fun getColor(context: Context, resId: Int): Int {
        try {
            return ContextCompat.getColor(context, resId)
        } catch (_: Throwable) {
            // -0x1 is -1, returned for any lookup failure instead of an exception.
            return -0x1
        }
    }
}
