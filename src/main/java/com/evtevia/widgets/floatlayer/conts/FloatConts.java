/*
 * Shared constants for the float layer: a log tag, a limit on small-tag display times, millisecond
 * timings for tip bubble breath and text phases, two ARGB colors and tag animation timings.
 */
package com.evtevia.widgets.floatlayer.conts;

public abstract class FloatConts {
    public static final String FLOAT_LAYER_TAG = "FloatLayer";
    public static final int MAX_TIMES = 8;//小标签的最大次数
    public static final int TIP_BREATH_DELAY_MS = 50;//大气泡呼吸效果的延迟时间
    public static final int TIP_TEXT_DELAY_MS = 50;//大气泡文字呼吸效果的延迟时间
    public static final int TIP_TEXT_IN_DURATION_MS = 200;
    public static final int TIP_TEXT_LONG_DURATION_MS = 400;
    public static final int TIP_TEXT_OUT_DURATION_MS = 250;
    public static final int TIP_CYCLE_INTERVAL_MS = 500;


    /**
     * ARGB with alpha 0xEC (236 of 255) over pure white RGB.
     */
    public static final int WHITE = 0xECFFFFFF;//灰色
    public static final int RED = 0xFFFF5468;//红色

    /**
     * 动态标签动画时间
     */
    public static final int TAG_ANIM_TIME = 600;
    /**
     * 动态标签动画延迟时间
     */
    public static final int TAG_ANIM_DELAY_TIME = 700;
}
