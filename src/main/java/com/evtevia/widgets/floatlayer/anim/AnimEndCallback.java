/*
 * Single no-argument hook that animations receive as their end callback.
 */
package com.evtevia.widgets.floatlayer.anim;

/**
 * 动画结束回调
 */
public interface AnimEndCallback {
    void onEnd();
}
