/*
 * Callback taking a View, carried in each notification bean to the tips view's countdown-dismiss
 * listener.
 */
package com.evtevia.widgets.tips;

import android.view.View;

public interface OnNotificationCountdownDismissListener {
    // 具体的View
    public void onCountdonwDismissListener(View countDownDismissView);
}
