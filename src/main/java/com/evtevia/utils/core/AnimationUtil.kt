/*
 * Builds and starts view animations. The companion functions make one-off animations. Each one
 * starts at once on the given view and hands back an Animation. An instance holds four reusable
 * vertical slide animations, created in init, which the start methods launch with a 300 ms
 * duration.
 */
package com.evtevia.utils.core

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/**
 * 动画帮助类
 */
class AnimationUtil {

    companion object {
        /**
         * 同步锁
         */
        @Synchronized
        fun getInstance(): AnimationUtil {
            // Each call builds a new instance, so every caller gets its own set of slide
            // animations.
            return AnimationUtil()
        }

        /**
         * 底部进入动画
         */
        fun showToTopAnim(mView: View): Animation {
            // 动画集
            val animationSet = AnimationSet(true)
            //自身高度的50%
            val translateAnimation =
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0f
                )
            // The Y offset starts at 0.5 of the view's own height, so the view rises half its
            // height into place over 100 ms.
            animationSet.addAnimation(translateAnimation)
            //动画结束后，该View状态
            animationSet.fillAfter = true
            animationSet.duration = 100
            mView.startAnimation(animationSet)
            // Returns the inner translate animation, not the set that was started.
            return translateAnimation
        }

        /**
         * 放大动画
         */
        fun scaleOutAnimation(view: View): Animation {
            val outAnimationSet = AnimationSet(true)
            // Scales width and height from 1.0 to 1.5 around a pivot at 30% of the view's width
            // and height.
            val scale = ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0.3f)
            outAnimationSet.addAnimation(scale)
            outAnimationSet.fillAfter = true
            outAnimationSet.fillBefore = false//将控件执行前的效果去除
            outAnimationSet.duration = 200
            view.startAnimation(outAnimationSet)
            // Unlike showToTopAnim, this returns the started set itself.
            return outAnimationSet
        }
    }

    /**
     * These objects are reused on every start call, so a listener set on one stays attached for
     * later calls.
     */
    internal var topInAnimation: AnimationUtil.VerticalAnimation
    internal var topOutAnimation: AnimationUtil.VerticalAnimation
    internal var bottomInAnimation: AnimationUtil.VerticalAnimation
    internal var bottomOutAnimation: AnimationUtil.VerticalAnimation


    /**
     * Y values are fractions of the view's own height; e.g. bottomIn goes from 1 to 0, starting
     * one full height below its place and ending there.
     */
    init {
        bottomInAnimation = VerticalAnimation(1f, 0f)
        bottomOutAnimation = VerticalAnimation(0f, 1f)
        topInAnimation = VerticalAnimation(-1f, 0f)
        topOutAnimation = VerticalAnimation(0f, -1f)
    }

    fun startBottomInAnim(view: View, animationListener: Animation.AnimationListener?) {
        // A null listener keeps whatever listener was set on an earlier call.
        if (animationListener != null) {
            bottomInAnimation.setAnimationListener(animationListener)
        }
        // Overrides the 400 ms default set in VerticalAnimation.
        bottomInAnimation.duration = 300
        view.startAnimation(bottomInAnimation)
    }

    fun startBottomOutAnim(view: View, animationListener: Animation.AnimationListener?) {
        if (animationListener != null) {
            bottomOutAnimation.setAnimationListener(animationListener)
        }
        bottomOutAnimation.duration = 300
        view.startAnimation(bottomOutAnimation)
    }

    fun startTopInAnim(view: View, animationListener: Animation.AnimationListener?) {
        if (animationListener != null) {
            topInAnimation.setAnimationListener(animationListener)
        }
        topInAnimation.duration = 300
        view.startAnimation(topInAnimation)
    }

    fun startTopOutAnim(view: View, animationListener: Animation.AnimationListener?) {
        if (animationListener != null) {
            topOutAnimation.setAnimationListener(animationListener)
        }
        topOutAnimation.duration = 300
        view.startAnimation(topOutAnimation)
    }


    /**
     * X stays at an absolute 0, so only vertical movement happens; Y moves between the given
     * multiples of the view's own height.
     */
    internal inner class VerticalAnimation(fromYValue: Float, toYValue: Float) :
        TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, fromYValue, Animation.RELATIVE_TO_SELF, toYValue) {

        init {
            duration = 400
        }
    }
}
