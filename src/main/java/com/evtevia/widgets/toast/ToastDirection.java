package com.evtevia.widgets.toast;

/**
 * <p>
 * 功能: Toast方向
 * </p>
 */
public enum ToastDirection {
    /**
     * XHSToast tests only DIR_BOTTOM; DIR_TOP and null share one path.
     */
    DIR_BOTTOM,

    DIR_TOP
}
