/*
 * Non-looping animation running FloatAnimUtils.positionYEaseIn on the view found by ids[0].
 */
package com.evtevia.widgets.floatlayer.anim;

import android.animation.AnimatorSet;
import android.view.View;

import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.widgets.floatlayer.utils.FloatAnimUtils;

public class DownOutFloatAnimation extends FloatAnimation{
    @Override
    protected AnimatorSet create(AnimEndCallback animEndCallback, View container, int... ids) {
        View anchorView = container.findViewById(ids[0]);
        // Passes 0, a positive getDp(20) and 250; UpOutFloatAnimation uses the negated offset.
        return FloatAnimUtils.positionYEaseIn(anchorView, 0, ResourceExtensionKt.getDp(20), 250, getAnimLoopCallback(), animEndCallback);
    }
}
