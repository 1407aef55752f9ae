/*
 * Single-method callback taking a View; XYNotification uses it for content, positive, negative and
 * reply clicks.
 */
package com.evtevia.widgets.tips;

import android.view.View;

public interface OnNotificationClickListener {
    // 具体的View
    public void onClickListener(View clickView);
}
