package com.evtevia.widgets.floatlayer.anim;

import android.view.View;

/**
 * start() may be called repeatedly. end() stops the animation, and destroy() drops all references.
 */
public interface IFloatAnimation {

    /**
     * 开始动画
     *
     * @param animEndCallback 动画结束回调
     * @param container       用于包裹的View
     * @param ids             存储的id列表
     */
    void start(AnimEndCallback animEndCallback, View container, int... ids);

    /**
     * 结束动画
     */
    void end();

    /**
     * 销毁动画，置空所有属性
     */
    void destroy();
}
