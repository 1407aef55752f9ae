/*
 * Callback taking a View, carried in each notification bean to the tips view's drag listener.
 */
package com.evtevia.widgets.tips;

import android.view.View;

public interface OnNotificationDragListener {
    // 具体的View
    public void onDragListener(View dragView);
}
