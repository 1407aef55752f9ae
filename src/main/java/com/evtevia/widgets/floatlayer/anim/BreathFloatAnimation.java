/*
 * Looping animation that takes two views from the container by ids[0] and ids[1] and hands them to
 * FloatAnimUtils.scaleResilience with duration argument 500.
 */
package com.evtevia.widgets.floatlayer.anim;

import android.animation.AnimatorSet;
import android.view.View;

import com.evtevia.widgets.floatlayer.utils.FloatAnimUtils;

/**
 * anchorview进行scale效果的循环与bordView 产生一个ripple动画，完成anchor上下左右渐变色小球下的ripple动画
 */
public class BreathFloatAnimation extends FloatAnimation {

    @Override
    protected AnimatorSet create(AnimEndCallback animEndCallback, View container, int... ids) {
        // Both ids must exist in container, since findViewById returns null otherwise.
        View anchorView = container.findViewById(ids[0]);
        View borderView = container.findViewById(ids[1]);
        return FloatAnimUtils.scaleResilience(anchorView, borderView, 500, getAnimLoopCallback(), animEndCallback);
    }

    @Override
    protected boolean isLoop() {
        return true;
    }
}
