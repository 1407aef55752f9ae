/*
 * Touch callback; as a fun interface it can be passed as a lambda.
 */
package com.evtevia.widgets.floatlayer.viewer

/**
 * 触摸
 */
fun interface OnFloatLayerTouch {
    fun onTouch()
}
