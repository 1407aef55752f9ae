/*
 * Boolean hook; FloatAnimation's default returns its current isLoop flag.
 */
package com.evtevia.widgets.floatlayer.anim;

/**
 * 动画循环回调
 */
public interface AnimLoopCallback {
    boolean onLoop();
}
