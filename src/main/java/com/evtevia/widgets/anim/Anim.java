/*
 * Mutable, chained bundle of a target Lottie view, its AnimRes and an extra click listener,
 * consumed by AhriAnimation.setAnimation4View.
 */
package com.evtevia.widgets.anim;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class Anim {
    public AnimRes animRes;
    public LottieAnimationView targetView;
    public View.OnClickListener clickListener;

    public Anim setAnimRes(AnimRes animRes) {
        this.animRes = animRes;
        return this;
    }

    public Anim setTargetView(LottieAnimationView targetView) {
        this.targetView = targetView;
        return this;
    }

    public Anim setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /**
     * False when animRes is null or either animation name is empty.
     */
    public boolean isAnimResAvailable() {
        return animRes != null && animRes.isAvailable();
    }

}
