/*
 * Builds Android AnimatorSet chains for floating views: an entrance that slides up while fading
 * in, optional vertical bobbing after it, an exit that slides down while fading out, a two-view
 * scale-and-fade pulse, and a horizontal reveal that grows from the right edge. No factory starts
 * its set; the caller must call start() on the returned set. Repetition is driven from
 * onAnimationEnd listeners. Each time a cycle ends, the AnimLoopCallback is asked whether to
 * continue. A true answer restarts a set, and any other outcome ends in AnimEndCallback.onEnd if
 * that callback is non-null. The Y-based factories read the view's y once at build time, so every
 * restart replays the same coordinates.
 */
package com.evtevia.widgets.floatlayer.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.evtevia.widgets.floatlayer.anim.AnimEndCallback;
import com.evtevia.widgets.floatlayer.anim.AnimLoopCallback;
import com.evtevia.widgets.floatlayer.anim.AnimLoopLimitCallback;
import com.evtevia.widgets.floatlayer.anim.base.XHSGlider;
import com.evtevia.widgets.floatlayer.anim.base.XHSSkill;

/**
 * Holds static factories only, and they share no state. Each call creates fresh animators bound to
 * the views passed in.
 */
public abstract class FloatAnimUtils {

    /**
     * Entrance animation. The view stays transparent for dispearDelay ms, then slides from toTop
     * px below its current y up to that y over outInDisapperaDuration ms while alpha rises from
     * 0.5 to 1. The whole set replays for as long as animLoopCallback.onLoop() returns true.
     */
    public static AnimatorSet positionYEaseOut(final View view, long dispearDelay, int toTop, long outInDisapperaDuration, final AnimLoopCallback animLoopCallback, final AnimEndCallback animEndCallback) {
        // Captured once here, so a restarted set slides back to this same y even if the view was
        // moved in between.
        float originY = view.getY();
        // An alpha animation from 0 to 0 that lasts exactly dispearDelay ms, which pins the view
        // transparent while the other two children wait out their start delays.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.0f);
        objectAnimator.setRepeatCount(0);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setDuration(dispearDelay);

        // Example: originY 100, toTop 40, dispearDelay 300, duration 500. y is 140 until 300 ms,
        // then eases to 100 by 800 ms; a negative toTop makes the view come down from above
        // instead.
        ValueAnimator positionYOut = XHSGlider.glide(XHSSkill.XHSCirEaseOut, outInDisapperaDuration, ObjectAnimator.ofFloat(view, "y", originY + toTop, originY));
        positionYOut.setStartDelay(dispearDelay);
        positionYOut.setRepeatCount(0);
        positionYOut.setRepeatMode(ValueAnimator.RESTART);
        positionYOut.setDuration(outInDisapperaDuration);

        // Starting at 0.5 rather than 0 means alpha jumps from 0 to 0.5 at the moment the slide
        // begins.
        ValueAnimator objectAnimator1 = XHSGlider.glide(XHSSkill.XHSCirEaseOut, outInDisapperaDuration, ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f));
        objectAnimator1.setStartDelay(dispearDelay);
        objectAnimator1.setRepeatCount(0);
        objectAnimator1.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator1.setDuration(outInDisapperaDuration);


        final AnimatorSet animatorSet = new AnimatorSet();
        // All three children start together and are staggered only by their own start delays, so
        // the set lasts dispearDelay plus the slide duration.
        animatorSet.play(objectAnimator).with(positionYOut).with(objectAnimator1);
        animatorSet.setStartDelay(0);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Makes the view visible but transparent, so it cannot flash at full opacity
                // before the hold animator takes over.
                view.setVisibility(View.VISIBLE);
                view.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onLoop() is queried once per finished cycle, and a true answer restarts the
                // whole set, hold delay included. With a null loop callback, or a false answer,
                // the end callback runs exactly once.
                if (animLoopCallback != null && animLoopCallback.onLoop()) {
                    animatorSet.start();
                } else {
                    if (animEndCallback != null) {
                        animEndCallback.onEnd();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animatorSet;
    }

    /**
     * Same entrance as positionYEaseOut, followed by a bob between the rest y and toTop px below
     * it. The bob repeats while animLoopCallback.onLoop() returns true; the entrance itself never
     * replays.
     */
    public static AnimatorSet positionYEaseOutInLoop(final View view, long dispearDelay, int toTop, long inOutDuration, final AnimLoopCallback animLoopCallback, final AnimEndCallback animEndCallback) {
        float originY = view.getY();
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.0f);
        objectAnimator.setRepeatCount(0);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setDuration(dispearDelay);

        ValueAnimator positionYOut = XHSGlider.glide(XHSSkill.XHSCirEaseOut, inOutDuration, ObjectAnimator.ofFloat(view, "y", originY + toTop, originY));
        positionYOut.setStartDelay(dispearDelay);
        positionYOut.setRepeatCount(0);
        positionYOut.setRepeatMode(ValueAnimator.RESTART);
        positionYOut.setDuration(inOutDuration);

        ValueAnimator objectAnimator1 = XHSGlider.glide(XHSSkill.XHSCirEaseOut, inOutDuration, ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f));
        objectAnimator1.setStartDelay(dispearDelay);
        objectAnimator1.setRepeatCount(0);
        objectAnimator1.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator1.setDuration(inOutDuration);


        final AnimatorSet animatorSet = new AnimatorSet();
        // The builder is kept because the bob set is attached to it further down. Its anchor is
        // objectAnimator, the transparent hold.
        final AnimatorSet.Builder interAniBuilder = animatorSet.play(objectAnimator).with(positionYOut).with(objectAnimator1);
        animatorSet.setStartDelay(0);
        // The outer set's listener only prepares visibility. All looping is handled by the inner
        // bob set's own listener.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
                view.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // Up leg: from originY + toTop to originY, reusing the slide-in curve and duration.
        ValueAnimator positionYUp = XHSGlider.glide(XHSSkill.XHSCirEaseOut, inOutDuration, ObjectAnimator.ofFloat(view, "y", originY + toTop, originY));
        positionYUp.setRepeatCount(0);
        positionYUp.setRepeatMode(ValueAnimator.RESTART);
        positionYUp.setDuration(inOutDuration);

        // Down leg: from originY back to originY + toTop, so one bob cycle ends toTop px away from
        // the rest position.
        ValueAnimator positionYDown = XHSGlider.glide(XHSSkill.XHSCirEaseOut, inOutDuration, ObjectAnimator.ofFloat(view, "y", originY, originY + toTop));
        positionYDown.setRepeatCount(0);
        positionYDown.setRepeatMode(ValueAnimator.RESTART);
        positionYDown.setDuration(inOutDuration);

        final AnimatorSet interAnimatorSet = new AnimatorSet();
        // Played back to back, so each bob cycle lasts 2 × inOutDuration.
        interAnimatorSet.playSequentially(positionYUp, positionYDown);
        interAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the bob set is restarted. The outer set has already finished, so the
                // entrance and its hold delay are not repeated.
                if (animLoopCallback != null && animLoopCallback.onLoop()) {
                    interAnimatorSet.start();
                } else {
                    if (animEndCallback != null) {
                        animEndCallback.onEnd();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // before() starts the bob when the builder's anchor ends, and that anchor is the hold
        // animator that lasts dispearDelay ms.
        interAniBuilder.before(interAnimatorSet);

        return animatorSet;
    }


    /**
     * Entrance followed by a bob that can repeat only while both animLoopCallback.onLoop() is true
     * and cycleLimitCallback.onLoopCount() is below limitTime. The counter is supplied by the
     * callback; nothing here increments it.
     */
    public static AnimatorSet positionYEaseOutInLimitLoop(final View view, long dispearDelay, int toTop, long inOutDuration, final int limitTime, final AnimLoopCallback animLoopCallback, final AnimEndCallback animEndCallback, final AnimLoopLimitCallback cycleLimitCallback) {
        float originY = view.getY();
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.0f);
        objectAnimator.setRepeatCount(0);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setDuration(dispearDelay);

        ValueAnimator positionYOut = XHSGlider.glide(XHSSkill.XHSCirEaseOut, inOutDuration, ObjectAnimator.ofFloat(view, "y", originY + toTop, originY));
        positionYOut.setStartDelay(dispearDelay);
        positionYOut.setRepeatCount(0);
        positionYOut.setRepeatMode(ValueAnimator.RESTART);
        positionYOut.setDuration(inOutDuration);

        ValueAnimator objectAnimator1 = XHSGlider.glide(XHSSkill.XHSCirEaseOut, inOutDuration, ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f));
        objectAnimator1.setStartDelay(dispearDelay);
        objectAnimator1.setRepeatCount(0);
        objectAnimator1.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator1.setDuration(inOutDuration);


        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator).with(positionYOut).with(objectAnimator1);
        animatorSet.setStartDelay(0);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
                view.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        ValueAnimator positionYUp = XHSGlider.glide(XHSSkill.XHSCirEaseOut, inOutDuration, ObjectAnimator.ofFloat(view, "y", originY + toTop, originY));
        positionYUp.setRepeatCount(0);
        positionYUp.setRepeatMode(ValueAnimator.RESTART);
        positionYUp.setDuration(inOutDuration);

        ValueAnimator positionYDown = XHSGlider.glide(XHSSkill.XHSCirEaseOut, inOutDuration, ObjectAnimator.ofFloat(view, "y", originY, originY + toTop));
        positionYDown.setRepeatCount(0);
        positionYDown.setRepeatMode(ValueAnimator.RESTART);
        positionYDown.setDuration(inOutDuration);

        final AnimatorSet interAnimatorSet = new AnimatorSet();
        // Down first, then up, so each bob cycle starts and ends at originY, which is the
        // entrance's final y.
        interAnimatorSet.playSequentially(positionYDown, positionYUp);
        interAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Example with limitTime 3: if onLoopCount() returns 0, 1, 2, the bob restarts
                // each time, and on 3 onEnd runs. A null cycleLimitCallback, or a limitTime of 0
                // or less, means no restart at all; onLoopCount() is not called when onLoop() is
                // false.
                if (animLoopCallback != null && animLoopCallback.onLoop()) {
                    boolean canLoop = false;
                    if (cycleLimitCallback != null) {
                        if (cycleLimitCallback.onLoopCount() < limitTime) {
                            canLoop = true;
                        }
                    }
                    if (canLoop) {
                        interAnimatorSet.start();
                    } else {
                        if (animEndCallback != null) {
                            animEndCallback.onEnd();
                        }
                    }
                } else {
                    if (animEndCallback != null) {
                        animEndCallback.onEnd();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Chained to the end of positionYOut, so the bob starts after the entrance slide.
        animatorSet.play(interAnimatorSet).after(positionYOut);

        return animatorSet;
    }


    /**
     * Exit animation: after dispearDelay ms the view moves toBottom px down from its current y
     * while alpha falls from 1 to 0. Both use the ease-in curve over inDispareDuration ms.
     */
    public static AnimatorSet positionYEaseIn(final View view, long dispearDelay, int toBottom, long inDispareDuration, final AnimLoopCallback animLoopCallback, final AnimEndCallback animEndCallback) {
        float originY = view.getY();
        ValueAnimator positionYIn = XHSGlider.glide(XHSSkill.XHSCirEaseIn, inDispareDuration, ObjectAnimator.ofFloat(view, "y", originY, originY + toBottom));
        positionYIn.setRepeatCount(0);
        positionYIn.setRepeatMode(ValueAnimator.RESTART);
        positionYIn.setDuration(inDispareDuration);

        ValueAnimator objectAnimator = XHSGlider.glide(XHSSkill.XHSCirEaseIn, inDispareDuration, ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f));
        objectAnimator.setRepeatCount(0);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setDuration(inDispareDuration);


        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(positionYIn).with(objectAnimator);
        // Unlike the entrance, the delay sits on the set itself, and AnimatorSet applies it on
        // every start(). Each looped replay therefore waits dispearDelay again.
        animatorSet.setStartDelay(dispearDelay);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
                // Forces full opacity so that the fade always starts from 1, even if the view was
                // hidden or faded before.
                view.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A restart jumps back to originY as captured at build time, because the y
                // animator has fixed endpoints.
                if (animLoopCallback != null && animLoopCallback.onLoop()) {
                    animatorSet.start();
                } else {
                    if (animEndCallback != null) {
                        animEndCallback.onEnd();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animatorSet;
    }

    /**
     * Pulses two overlaid views. The inner view grows, shrinks and grows again while its alpha
     * moves 0 → 0.5 → 0.7 → 0, and the outer view expands and fades out during the inner view's
     * last phase. One cycle lasts 1850 ms.
     */
    public static AnimatorSet scaleResilience(final View breathInnerView, final View breathOuterView, final long cycleIntervalTime, final AnimLoopCallback animLoopCallback, final AnimEndCallback animEndCallback) {
        final AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet.Builder builder;
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                breathInnerView.setVisibility(View.VISIBLE);
                breathInnerView.setAlpha(0);
                breathOuterView.setVisibility(View.VISIBLE);
                breathOuterView.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Both views are hidden at the end of every cycle, so nothing stays on screen
                // during the gap before a restart.
                breathInnerView.setAlpha(0);
                breathInnerView.setVisibility(View.INVISIBLE);
                breathOuterView.setAlpha(0);
                breathOuterView.setVisibility(View.INVISIBLE);
                if (animLoopCallback != null && animLoopCallback.onLoop()) {
                    // The first run has no set-level delay unless the caller adds one. Each
                    // restart waits cycleIntervalTime ms, and that delay stays on the set for
                    // later runs.
                    animatorSet.setStartDelay(cycleIntervalTime);
                    animatorSet.start();
                } else {
                    if (animEndCallback != null) {
                        animEndCallback.onEnd();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Every child is attached with with(), so all start together, and this running delay alone
        // places each phase on the timeline.
        long delay = 0;
        ObjectAnimator innerAlpha = ObjectAnimator.ofFloat(breathInnerView, "alpha", 0f, 0f);
        innerAlpha.setStartDelay(delay);
        // A 50 ms hold at alpha 0 before the first visible phase begins.
        innerAlpha.setDuration(50);
        innerAlpha.setRepeatCount(0);
        innerAlpha.setRepeatMode(ValueAnimator.RESTART);
        innerAlpha.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator innerScaleX = ObjectAnimator.ofFloat(breathInnerView, "scaleX", 0.4f, 1.1f);
        ObjectAnimator innerScaleY = ObjectAnimator.ofFloat(breathInnerView, "scaleY", 0.4f, 1.1f);
        delay += 50;
        innerScaleX.setStartDelay(delay);
        innerScaleX.setDuration(400);
        innerScaleX.setRepeatCount(0);
        innerScaleX.setRepeatMode(ValueAnimator.RESTART);
        innerScaleX.setInterpolator(new DecelerateInterpolator());
        innerScaleY.setStartDelay(delay);
        innerScaleY.setDuration(400);
        innerScaleY.setRepeatCount(0);
        innerScaleY.setRepeatMode(ValueAnimator.RESTART);
        innerScaleY.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator innerAlpha1 = ObjectAnimator.ofFloat(breathInnerView, "alpha", 0f, 0.5f);
        innerAlpha1.setStartDelay(delay);
        innerAlpha1.setDuration(400);
        innerAlpha1.setRepeatCount(0);
        innerAlpha1.setRepeatMode(ValueAnimator.RESTART);
        innerAlpha1.setInterpolator(new DecelerateInterpolator());
        // The builder is anchored on innerAlpha. Each later with() adds animators that start at
        // the same moment and rely on their own start delays.
        builder = animatorSet.play(innerAlpha).with(innerAlpha1).with(innerScaleX).with(innerScaleY);


        ObjectAnimator innerScaleX2 = ObjectAnimator.ofFloat(breathInnerView, "scaleX", 1.1f, 0.5f);
        ObjectAnimator innerScaleY2 = ObjectAnimator.ofFloat(breathInnerView, "scaleY", 1.1f, 0.5f);
        // Second phase begins at 50 + 400 = 450 ms and shrinks the inner view from 1.1 to 0.5 on
        // an accelerating curve.
        delay += 400;
        innerScaleX2.setStartDelay(delay);
        innerScaleX2.setDuration(400);
        innerScaleX2.setRepeatCount(0);
        innerScaleX2.setRepeatMode(ValueAnimator.RESTART);
        innerScaleX2.setInterpolator(new AccelerateInterpolator());
        innerScaleY2.setStartDelay(delay);
        innerScaleY2.setDuration(400);
        innerScaleY2.setRepeatCount(0);
        innerScaleY2.setRepeatMode(ValueAnimator.RESTART);
        innerScaleY2.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator innerAlpha2 = ObjectAnimator.ofFloat(breathInnerView, "alpha", 0.5f, 0.7f);
        innerAlpha2.setStartDelay(delay);
        innerAlpha2.setDuration(400);
        innerAlpha2.setRepeatCount(0);
        innerAlpha2.setRepeatMode(ValueAnimator.RESTART);
        innerAlpha2.setInterpolator(new AccelerateInterpolator());
        builder.with(innerScaleX2).with(innerScaleY2).with(innerAlpha2);

        // Set directly to 850 ms, the end of the second phase (450 + 400), and not accumulated
        // from delay.
        delay = 450 + 400;
        ObjectAnimator innerScaleX3 = ObjectAnimator.ofFloat(breathInnerView, "scaleX", 0.5f, 1.1f);
        ObjectAnimator innerScaleY3 = ObjectAnimator.ofFloat(breathInnerView, "scaleY", 0.5f, 1.1f);
        innerScaleX3.setDuration(1000);
        innerScaleX3.setStartDelay(delay);
        innerScaleX3.setRepeatCount(0);
        innerScaleX3.setRepeatMode(ValueAnimator.RESTART);
        innerScaleX3.setInterpolator(new DecelerateInterpolator());
        innerScaleY3.setDuration(1000);
        innerScaleY3.setStartDelay(delay);
        innerScaleY3.setRepeatCount(0);
        innerScaleY3.setRepeatMode(ValueAnimator.RESTART);
        innerScaleY3.setInterpolator(new DecelerateInterpolator());
        // Fades the inner view from 0.7 to 0 over the last 1000 ms, so the cycle finishes at 850 +
        // 1000 = 1850 ms.
        ObjectAnimator innerAlpha3 = ObjectAnimator.ofFloat(breathInnerView, "alpha", 0.7f, 0.0f);
        innerAlpha3.setStartDelay(delay);
        innerAlpha3.setDuration(1000);
        innerAlpha3.setRepeatCount(0);
        innerAlpha3.setRepeatMode(ValueAnimator.RESTART);
        innerAlpha3.setInterpolator(new DecelerateInterpolator());
        builder.with(innerScaleX3).with(innerScaleY3).with(innerAlpha3);


        // The outer view uses the same 850 ms delay and 1000 ms duration, so it grows from 0.5 to
        // 1.1 in step with the inner view's final phase.
        ObjectAnimator outerScaleX1 = ObjectAnimator.ofFloat(breathOuterView, "scaleX", 0.5f, 1.1f);
        ObjectAnimator outerScaleY1 = ObjectAnimator.ofFloat(breathOuterView, "scaleY", 0.5f, 1.1f);
        outerScaleX1.setStartDelay(delay);
        outerScaleX1.setDuration(1000);
        outerScaleX1.setRepeatCount(0);
        outerScaleX1.setRepeatMode(ValueAnimator.RESTART);
        outerScaleX1.setInterpolator(new DecelerateInterpolator());
        outerScaleY1.setStartDelay(delay);
        outerScaleY1.setDuration(1000);
        outerScaleY1.setRepeatCount(0);
        outerScaleY1.setRepeatMode(ValueAnimator.RESTART);
        outerScaleY1.setInterpolator(new DecelerateInterpolator());
        // The outer view starts at 0.25 alpha when its phase begins and fades to 0 by the end of
        // the cycle.
        ObjectAnimator outerAlpha1 = ObjectAnimator.ofFloat(breathOuterView, "alpha", 0.25f, 0f);
        outerAlpha1.setRepeatCount(0);
        outerAlpha1.setStartDelay(delay);
        outerAlpha1.setRepeatMode(ValueAnimator.RESTART);
        outerAlpha1.setDuration(1000);
        outerAlpha1.setInterpolator(new DecelerateInterpolator());
        builder.with(outerScaleX1).with(outerScaleY1).with(outerAlpha1);
        return animatorSet;
    }

    /**
     * Alternates the pulse from scaleResilience with the horizontal reveal of slideView. The
     * pulse's end starts the reveal, and the reveal's end restarts the pulse while
     * animLoopCallback.onLoop() returns true. The returned set is the pulse, so starting it starts
     * the whole chain.
     */
    public static AnimatorSet positionScaleSlideXResilience(final View breathInnerView, final View breathOuterView, float translationX, final View slideView, final long cycleIntervalTime, final AnimLoopCallback animLoopCallback, final AnimEndCallback animEndCallback) {
        // Null callbacks make the pulse's own end listener only hide its views. The looping
        // decision is made in the reveal's listener further down.
        final AnimatorSet animatorSet1 = scaleResilience(breathInnerView, breathOuterView, cycleIntervalTime, null, null);
        final AnimatorSet animatorSet2 = new AnimatorSet();


        // measure(0, 0) measures with an unspecified size, so getMeasuredWidth() works before
        // layout, and placing pivotX at that width makes scaleX grow leftward from the right edge.
        slideView.measure(0, 0);
        slideView.invalidate();
        slideView.setPivotX(slideView.getMeasuredWidth());

        // The children inherit cycleIntervalTime as their own start delay. The set's start delay
        // is also set to cycleIntervalTime later, so both delays apply.
        long delay = cycleIntervalTime;
        ObjectAnimator viewScaleX = ObjectAnimator.ofFloat(slideView, "scaleX", 0.2f, 1f);
        viewScaleX.setStartDelay(delay);
        viewScaleX.setDuration(500);
        viewScaleX.setRepeatCount(0);
        viewScaleX.setInterpolator(new DecelerateInterpolator());
        viewScaleX.setRepeatMode(ValueAnimator.RESTART);
        // An alpha animation from 1 to 1 that holds the view fully opaque while it widens.
        ObjectAnimator viewAlphaShow = ObjectAnimator.ofFloat(slideView, "alpha", 1.0f, 1.0f);
        viewAlphaShow.setStartDelay(delay);
        viewAlphaShow.setDuration(500);
        viewAlphaShow.setRepeatCount(0);
        viewAlphaShow.setInterpolator(new DecelerateInterpolator());
        viewAlphaShow.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator viewAlphaDispear = ObjectAnimator.ofFloat(slideView, "alpha", 1.0f, 0.0f);
        // The fade begins when the 500 ms widening ends and lasts 200 ms, so one reveal finishes
        // 700 ms after its children's delay.
        viewAlphaDispear.setStartDelay(delay += 500);
        viewAlphaDispear.setDuration(200);
        viewAlphaDispear.setRepeatCount(0);
        viewAlphaDispear.setInterpolator(new AccelerateInterpolator());
        viewAlphaDispear.setRepeatMode(ValueAnimator.RESTART);
        animatorSet2.play(viewScaleX).with(viewAlphaShow).with(viewAlphaDispear);

        animatorSet2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                slideView.setVisibility(View.VISIBLE);
                // Alpha 0 keeps the view transparent until the delayed children start.
                slideView.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                slideView.setVisibility(View.INVISIBLE);
                slideView.setAlpha(0);
                if (animLoopCallback != null && animLoopCallback.onLoop()) {
                    // The pause before the next pulse is cycleIntervalTime minus 200, floored at
                    // 0. Example: 1000 gives 800, and 150 gives 0.
                    animatorSet1.setStartDelay(cycleIntervalTime - 200 > 0 ? cycleIntervalTime - 200 : 0);
                    animatorSet1.start();
                } else {
                    if (animEndCallback != null) {
                        animEndCallback.onEnd();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // A second listener on the pulse. It runs after the one added by scaleResilience, which
        // has already hidden both views.
        animatorSet1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // With cycleIntervalTime 1000, the reveal's children begin 2000 ms after the pulse
                // ends: 1000 from this set delay plus 1000 from their own delay.
                animatorSet2.setStartDelay(cycleIntervalTime);
                animatorSet2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Only the pulse set is returned. The reveal set is reachable only through the pulse's end
        // listener.
        return animatorSet1;
    }

    /**
     * Reveal only: slideView widens from 0.2 to 1 from its right edge over 800 ms at full opacity,
     * then fades out over 400 ms. It repeats every cycleIntervalTime while
     * animLoopCallback.onLoop() returns true.
     */
    public static AnimatorSet positionSlideXResilience(final View slideView, final long cycleIntervalTime, final AnimLoopCallback animLoopCallback, final AnimEndCallback animEndCallback) {
        final AnimatorSet animatorSet2 = new AnimatorSet();


        slideView.measure(0, 0);
        slideView.invalidate();
        // Pivot at the measured width, as in positionScaleSlideXResilience, so the view grows
        // leftward.
        slideView.setPivotX(slideView.getMeasuredWidth());

        long delay = 0;
        ObjectAnimator viewScaleX = ObjectAnimator.ofFloat(slideView, "scaleX", 0.2f, 1f);
        viewScaleX.setStartDelay(delay);
        viewScaleX.setDuration(800);
        viewScaleX.setRepeatCount(0);
        viewScaleX.setInterpolator(new DecelerateInterpolator());
        viewScaleX.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator viewAlphaShow = ObjectAnimator.ofFloat(slideView, "alpha", 1.0f, 1.0f);
        viewAlphaShow.setStartDelay(delay);
        viewAlphaShow.setDuration(800);
        viewAlphaShow.setRepeatCount(0);
        viewAlphaShow.setInterpolator(new DecelerateInterpolator());
        viewAlphaShow.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator viewAlphaDispear = ObjectAnimator.ofFloat(slideView, "alpha", 1.0f, 0.0f);
        // The fade starts at 800 ms, right after the widening, so one cycle lasts 1200 ms.
        viewAlphaDispear.setStartDelay(delay += 800);
        viewAlphaDispear.setDuration(400);
        viewAlphaDispear.setRepeatCount(0);
        viewAlphaDispear.setInterpolator(new AccelerateInterpolator());
        viewAlphaDispear.setRepeatMode(ValueAnimator.RESTART);
        animatorSet2.play(viewScaleX).with(viewAlphaShow).with(viewAlphaDispear);

        animatorSet2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                slideView.setVisibility(View.VISIBLE);
                slideView.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                slideView.setVisibility(View.INVISIBLE);
                slideView.setAlpha(0);
                if (animLoopCallback != null && animLoopCallback.onLoop()) {
                    // The first run starts without a set-level delay, and each restart waits
                    // cycleIntervalTime ms before the 1200 ms cycle.
                    animatorSet2.setStartDelay(cycleIntervalTime);
                    animatorSet2.start();
                } else {
                    if (animEndCallback != null) {
                        animEndCallback.onEnd();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animatorSet2;
    }
}
