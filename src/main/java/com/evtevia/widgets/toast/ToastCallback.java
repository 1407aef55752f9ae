package com.evtevia.widgets.toast;

import android.content.Context;

/**
 * <p>
 * Callback for reporting to APM.
 * </p>
 */
public interface ToastCallback {

    public void onReportToApm(String apmKey, String message, long firstValue, long secondValue, Context context);

}
