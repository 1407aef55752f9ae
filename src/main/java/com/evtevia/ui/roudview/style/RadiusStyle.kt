/*
 * Holds a single mutable corner radius that clear() resets to zero.
 */
package com.evtevia.ui.roudview.style

data class RadiusStyle(var cornerRadius: Float = 0F) {

    fun clear() {
        this.cornerRadius = 0F
    }
}
