/*
 * Single-method callback; implementers react through onLastItemVisible, which takes and returns
 * nothing.
 */
package com.evtevia.widgets.recyclerviewwidget;

public interface OnLastItemVisibleListener {
    void onLastItemVisible();
}
