/*
 * ImageView that clips its drawing to a rounded rectangle through its view outline. The radius is
 * read once from XML, and the outline is rebuilt from the view's current size whenever it is asked
 * for.
 */
package com.solrorix.common.widget.round

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.solrorix.common.R

/**
 * ImageView clipped to a rectangle whose corners have the radius image_radio.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Photon_RoundImageView)
        val radius = typedArray.getDimension(R.styleable.Photon_RoundImageView_image_radio, 0f)
        // The radius is copied out before recycle, since a recycled TypedArray must not be read.
        typedArray.recycle()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the width and height at query time, so a resize keeps the rounding; without
                // image_radio the radius is 0 and corners stay square.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this the outline would only shape shadows; clipping is what rounds the drawn
        // image.
        clipToOutline = true
    }
}
