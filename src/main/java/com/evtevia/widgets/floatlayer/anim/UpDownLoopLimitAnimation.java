/*
 * Vertical animation repeated a limited number of times through
 * FloatAnimUtils.positionYEaseOutInLimitLoop, with a counter callback reporting progress. It loops
 * only while limit is at least 1.
 */
package com.evtevia.widgets.floatlayer.anim;

import android.animation.AnimatorSet;
import android.view.View;

import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.widgets.floatlayer.utils.FloatAnimUtils;

public class UpDownLoopLimitAnimation extends FloatAnimation {

    private final int y;
    private final int duration;
    int limit;
    private int loopCount = 1;
    private AnimLoopLimitCallback animLoopLimitCallback;

    public UpDownLoopLimitAnimation(int limit) {
        this.y = -ResourceExtensionKt.getDp(20);
        this.duration = 400;
        this.limit = limit;
    }

    public UpDownLoopLimitAnimation(int translateY, int duration) {
        this.y = translateY;
        this.duration = duration;
        // The two-argument form fixes limit at 1, so isLoop() is true and the counter is created.
        this.limit = 1;
    }

    public UpDownLoopLimitAnimation(int translateY, int duration, int limit) {
        this.y = translateY;
        this.duration = duration;
        this.limit = limit;
    }

    @Override
    protected AnimatorSet create(AnimEndCallback animEndCallback, View container, int... ids) {
        View anchorView = container.findViewById(ids[0]);
        anchorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The counter returns loopCount and then increments it, so successive calls give 1, 2, 3
        // and so on. It is built once, and loopCount is never reset, so a start() after destroy()
        // continues from the last count. When limit is 0 or negative the counter stays null and
        // null is passed on.
        if (limit > 0 && animLoopLimitCallback == null) {
            animLoopLimitCallback = () -> loopCount++;
        }

        return FloatAnimUtils.positionYEaseOutInLimitLoop(anchorView, 50, y, duration, limit, getAnimLoopCallback(), animEndCallback, animLoopLimitCallback);
    }

    @Override
    protected boolean isLoop() {
        return limit >= 1;
    }
}
