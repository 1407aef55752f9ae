/*
 * Time curve that rises over the first third of input and falls over the rest.
 */
package com.evtevia.widgets.floatlayer.anim;

import android.animation.TimeInterpolator;

public class BreathInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        float p = 6.0F * input;
        double res;
        float period1;
        // Worked values: input 0 gives 0, 1/6 gives 0.5 and 1/3 gives 1. After that the squared
        // sine falls, so p = 4 gives 0.25. Input 1 reaches the else branch and returns 0.
        if (p >= 0.0F && p < (1 - 0.6666666F) * 6) {
            period1 = 6 * 0.33333334F;
            res = 0.5D + 0.5D * Math.sin((3.1416F / period1) * (p - period1 / 2.0F - 0.0F));
            return (float) res;
        } else if (p >= (1 - 0.6666666F) * 6 && p < 6.0F) {
            period1 = 0.6666666F * 6;
            res = Math.pow(0.5D + 0.5D * Math.sin(3.1416F / period1 * (p - 2.6666667F * 6 / 2.0F - 0.0F)), 2.0D);
            return (float) res;
        } else {
            return 0.0F;
        }
    }
}
