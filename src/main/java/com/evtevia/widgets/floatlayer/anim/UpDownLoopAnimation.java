/*
 * Endlessly looping vertical animation on the view found by ids[0], using
 * FloatAnimUtils.positionYEaseOutInLoop with a configurable offset and duration.
 */
package com.evtevia.widgets.floatlayer.anim;

import android.animation.AnimatorSet;
import android.view.View;

import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.widgets.floatlayer.utils.FloatAnimUtils;

public class UpDownLoopAnimation extends FloatAnimation {

    private final int y;
    private final int duration;

    public UpDownLoopAnimation() {
        // The no-arg default is a positive getDp(18) with 400, whereas the limited variant
        // defaults to a negated getDp(20).
        this.y = ResourceExtensionKt.getDp(18);
        this.duration = 400;
    }

    public UpDownLoopAnimation(int translateY, int duration) {
        this.y = translateY;
        this.duration = duration;
    }

    @Override
    protected AnimatorSet create(AnimEndCallback animEndCallback, View container, int... ids) {
        View anchorView = container.findViewById(ids[0]);
        // The software layer is set on the found view and is not reset by end() or destroy().
        anchorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return FloatAnimUtils.positionYEaseOutInLoop(anchorView, 50, y, duration, getAnimLoopCallback(), animEndCallback);
    }

    @Override
    protected boolean isLoop() {
        return true;
    }
}
