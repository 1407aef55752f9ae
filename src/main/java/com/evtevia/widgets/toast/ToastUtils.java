package com.evtevia.widgets.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import com.evtevia.widgets.R;
import com.obrato.utils_library.utils.XYUtilsCenter;

/**
 * The one toast on screen. The settings (debug background, model, gravity) are static and apply
 * to the next toast shown; showing a toast cancels the one before.
 */
public final class ToastUtils {
    /**
     * Height of the toast layout in dp, used to place a toast above the keyboard.
     */
    public static int sToastHeight = 48;

    private static Toast sToast;
    private static boolean sIsDebug;
    private static int sBgResource = -1;
    private static ToastModel sToastModel = ToastModel.NORMAL_MODEL;
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    public static void setIsDebug(boolean isDebug) {
        sIsDebug = isDebug;
    }

    public static void setBgResource(int bgResource) {
        sBgResource = bgResource;
    }

    public static void setToastModel(ToastModel toastModel) {
        sToastModel = toastModel;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /**
     * Shows the layout as a short toast and returns its inflated view. A debug toast takes the
     * background set by setBgResource; otherwise the light model is light with dark text and the
     * others are dark.
     */
    public static View showCustomShort(@LayoutRes int layoutId) {
        Context context = XYUtilsCenter.getApp();
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        if (sIsDebug && sBgResource != -1) {
            view.setBackgroundResource(sBgResource);
        } else if (sToastModel == ToastModel.LIGHT_MODEL) {
            view.setBackgroundResource(R.drawable.widgets_toast_light);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.BLACK);
            }
        } else {
            view.setBackgroundResource(R.drawable.widgets_toast_dark);
        }
        cancel();
        sToast = new Toast(context);
        sToast.setView(view);
        sToast.setDuration(Toast.LENGTH_SHORT);
        applyGravity();
        sToast.show();
        return view;
    }

    public static void showSystem(CharSequence text) {
        cancel();
        sToast = Toast.makeText(XYUtilsCenter.getApp(), text, Toast.LENGTH_SHORT);
        applyGravity();
        sToast.show();
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    /**
     * The bottom of the display in px.
     */
    public static int getDisplayBottom() {
        return XYUtilsCenter.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    private static void applyGravity() {
        if (sGravity != -1) {
            sToast.setGravity(sGravity, sXOffset, sYOffset);
        }
    }
}
