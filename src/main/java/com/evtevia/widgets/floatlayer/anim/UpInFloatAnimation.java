/*
 * Non-looping animation running FloatAnimUtils.positionYEaseOut on the view found by ids[0].
 */
package com.evtevia.widgets.floatlayer.anim;

import android.animation.AnimatorSet;
import android.view.View;

import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.widgets.floatlayer.utils.FloatAnimUtils;

public class UpInFloatAnimation extends FloatAnimation{
    @Override
    protected AnimatorSet create(AnimEndCallback animEndCallback, View container, int... ids) {
        View anchorView = container.findViewById(ids[0]);
        // Passes 50, a positive getDp(20) and 200, mirroring DownInFloatAnimation's negated
        // offset.
        return FloatAnimUtils.positionYEaseOut(anchorView, 50, ResourceExtensionKt.getDp(20), 200, getAnimLoopCallback(), animEndCallback);
    }
}
