/*
 * Looping animation that drives three container views through
 * FloatAnimUtils.positionScaleSlideXResilience with scale argument 0.4f and duration argument 500.
 */
package com.evtevia.widgets.floatlayer.anim;

import android.animation.AnimatorSet;
import android.view.View;

import com.evtevia.widgets.floatlayer.utils.FloatAnimUtils;

/**
 * TipBreathSlideWindow专有动画，左右滑动的灯
 */
public class BreathSlideAnimation extends FloatAnimation {

    @Override
    protected AnimatorSet create(AnimEndCallback animEndCallback, View container, int... ids) {
        // The ids order matters: ids[0] is the sliding view, ids[1] the breathing view and ids[2]
        // the receiving view, and all three must exist in container.
        View slideView = container.findViewById(ids[0]);
        View breathView = container.findViewById(ids[1]);
        View receiveView = container.findViewById(ids[2]);
        return FloatAnimUtils.positionScaleSlideXResilience(slideView, breathView, 0.4f, receiveView, 500, getAnimLoopCallback(), animEndCallback);
    }

    @Override
    protected boolean isLoop() {
        return true;
    }
}
