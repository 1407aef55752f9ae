/*
 * Asks the XHSSkill for an easing method at the given magnitude, registers any listeners on it,
 * sets it as the animator's evaluator and returns that same animator.
 */
package com.evtevia.widgets.floatlayer.anim.base;

import android.animation.ValueAnimator;

public class XHSGlider {
    public static ValueAnimator glide(XHSSkill skill, float magnitude,
                                      ValueAnimator animator) {
        // The null is taken as the varargs array itself, so the null check below skips listener
        // registration.
        return glide(skill, magnitude, animator, null);
    }

    public static ValueAnimator glide(XHSSkill skill, float magnitude,
                                      ValueAnimator animator, XHSBaseEasingMethod.EasingListener... listeners) {
        XHSBaseEasingMethod easing = skill.getMethod(magnitude);

        if (listeners != null) {
            easing.addEasingListeners(listeners);
        }
        animator.setEvaluator(easing);

        return animator;
    }

}
