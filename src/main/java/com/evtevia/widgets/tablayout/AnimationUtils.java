/*
 * Shared interpolator plus integer linear interpolation between two values.
 */
package com.evtevia.widgets.tablayout;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AnimationUtils {

    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Rounds the scaled difference; e.g. 10 to 20 at 0.25 gives 10 + round(2.5) = 13.
     */
    public static int lerp(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
