/*
 * Callback interface supplying colors and drawables for a Context, the Google Ads ID, the Play
 * install referrer, and the current and preload channel strings, plus page tracking by name and
 * type.
 */
package com.obrato.utils_library.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface OnXYUtilsCallbackListener {

    int getColor(Context context, int color);
    Drawable getDrawable(Context context, int id);
    String getGoogleAdsId();
    String getGpInstallReferrer();

    /**
     * 当前渠道
     */
    String getChannel();

    /**
     * 当前预装渠道
     */
    String getPreloadChannel();

    void trackPage( String name,String type);
}
