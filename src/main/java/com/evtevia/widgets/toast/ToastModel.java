package com.evtevia.widgets.toast;

/**
 * <p>
 * 功能: toast类型的模型 {@link ToastUtils}
 * </p>
 */
public enum ToastModel {
    /**
     * dark
     */
    DARK_MODEL,
    /**
     * light
     */
    LIGHT_MODEL,
    /**
     * normal
     */
    NORMAL_MODEL
}
