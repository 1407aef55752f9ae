/*
 * Holds a single mutable corner radius, which clear resets to zero.
 */
package com.solrorix.common.widget.round.style

/**
 * The radius style.
 */
data class RadiusStyle(var cornerRadius: Float = 0f) {

    fun clear() {
        this.cornerRadius = 0.0f
    }
}
