/*
 * Holds the settings for one image load: address, target size, crop style, corner radius,
 * placeholder, margin and border. Width and height default to 0, which sizeValid treats as
 * unsized.
 */
package com.evtevia.widgets

import android.graphics.Rect
import android.graphics.drawable.Drawable

class ImageInfo @JvmOverloads constructor(
    var url: String,
    val width: Int = 0,
    val height: Int = 0,
    val imageStyle: ImageStyle = ImageStyle.DEFAULT,
    val cornerRadius: Int = 0,
    var placeHolder: Int = 0,
    val margin: Rect? = null,
    val borderColor: Int = 0,
    val borderWidth: Float = 0f,
    var placeHolderDrawable: Drawable? = null
) {
    fun sizeValid() = width > 0 && height > 0

    companion object {
        /**
         * Square image with equal width and height and the default style.
         */
        fun sized(url: String, size: Int) = ImageInfo(url, size, size)

        fun circleSized(url: String, size: Int) = ImageInfo(url, size, size, ImageStyle.CIRCLE)

    }
}
