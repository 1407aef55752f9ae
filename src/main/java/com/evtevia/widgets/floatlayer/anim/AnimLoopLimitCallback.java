/*
 * Int hook; UpDownLoopLimitAnimation supplies one returning an increasing count.
 */
package com.evtevia.widgets.floatlayer.anim;

public interface AnimLoopLimitCallback {
    /**
     * 计算到第几次了
     */
    int onLoopCount();
}
