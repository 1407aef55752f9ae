/*
 * Click callback; as a fun interface it can be passed as a lambda.
 */
package com.evtevia.widgets.floatlayer.viewer

/**
 * 点击
 */
fun interface OnFloatLayerClick {
    fun onClick()
}
