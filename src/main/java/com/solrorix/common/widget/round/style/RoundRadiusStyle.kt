/*
 * Holds four mutable corner radii for top-left, top-right, bottom-right and bottom-left, and clear
 * resets all four to zero so the instance can be reused.
 */
package com.solrorix.common.widget.round.style

/**
 * round radius style
 */
data class RoundRadiusStyle(var radius_TL: Float = 0f,
                    var radius_TR: Float = 0f,
                    var radius_BR: Float = 0f,
                    var radius_BL: Float = 0f) {

    fun clear() {
        this.radius_TL = 0.0f
        this.radius_TR = 0.0f
        this.radius_BR = 0.0f
        this.radius_BL = 0.0f
    }

}
