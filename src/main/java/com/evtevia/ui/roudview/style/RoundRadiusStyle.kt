/*
 * Holds four mutable corner radii that default to zero; clear() resets each one in place, so every
 * holder of this instance sees the change.
 */
package com.evtevia.ui.roudview.style

data class RoundRadiusStyle(var radius_TL: Float = 0F,
                            var radius_TR: Float = 0F,
                            var radius_BR: Float = 0F,
                            var radius_BL: Float = 0F) {

    fun clear() {
        this.radius_TL = 0F
        this.radius_TR = 0F
        this.radius_BR = 0F
        this.radius_BL = 0F
    }
}
