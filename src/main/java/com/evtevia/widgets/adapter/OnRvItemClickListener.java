/*
 * Callback for a tap on one row, with its model and position.
 */
package com.evtevia.widgets.adapter;

import android.view.View;

/**
 * Des：adapter 使用的单条点击事件
 **/
public interface OnRvItemClickListener {
    void onItemClick(View view, Object model, int position);
}
