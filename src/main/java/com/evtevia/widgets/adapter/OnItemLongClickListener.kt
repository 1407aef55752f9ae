/*
 * Callback that receives the pressed view, its bound data and its position.
 */
package com.evtevia.widgets.adapter

import android.view.View

/**
 * item长按事件
 */
interface OnItemLongClickListener {
    fun onItemLongClicked(view: View?, data: Any?, position: Int)
}
