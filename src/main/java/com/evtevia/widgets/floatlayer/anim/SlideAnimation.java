/*
 * Looping animation that hands the view found by ids[0] to FloatAnimUtils.positionSlideXResilience
 * with duration argument 500.
 */
package com.evtevia.widgets.floatlayer.anim;

import android.animation.AnimatorSet;
import android.view.View;

import com.evtevia.widgets.floatlayer.utils.FloatAnimUtils;

/**
 * 类似于矩形左右亮条滑动，控制alpha来渐变并消失在矩形的左右侧再瞬移到另一处的动画效果
 */
public class SlideAnimation extends FloatAnimation {
    @Override
    protected AnimatorSet create(AnimEndCallback animEndCallback, View container, int... ids) {
        // Only ids[0] is read; any further ids are ignored.
        View slideView = container.findViewById(ids[0]);
        return FloatAnimUtils.positionSlideXResilience(slideView, 500, getAnimLoopCallback(), animEndCallback);
    }

    @Override
    protected boolean isLoop() {
        return true;
    }
}
