/*
 * Hands back the display metrics of a context's resources, with density and pixel sizes.
 */
package com.evtevia.mytheme.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class XYDisplayHelper {
    private XYDisplayHelper() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
