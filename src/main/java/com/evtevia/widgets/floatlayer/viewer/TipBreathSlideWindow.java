/*
 * Tip float window with a breathing and sliding animation: the builder pins the anchor and
 * animation, createAnchor picks the top-middle slide layout, and preparePopupWindow stores the
 * slide view id that startBreathOrSlide passes to the animation.
 */
package com.evtevia.widgets.floatlayer.viewer;

import android.view.View;

import com.evtevia.widgets.R;
import com.evtevia.widgets.floatlayer.anim.BreathSlideAnimation;
import com.evtevia.widgets.floatlayer.anim.IFloatAnimation;

/**
 * 提示浮窗，显示时带呼吸与滑动动画
 * 布局固定为中间顶部，浮窗不可触摸
 */
@SuppressWarnings("unused")
public class TipBreathSlideWindow extends TipBreathFloatWindow {

    private int slideViewId;

    /**
     * Private, so instances come only from Builder.create.
     */
    private TipBreathSlideWindow(Builder builder) {
        super(builder);
    }

    protected int createAnchor(int _anchor) {
        // The anchor argument is ignored; only the white flag chooses between the two layouts.
        return isUseWhite() ? R.layout.widgets_tip_breath_slide_middle_top_layout_white : R.layout.widgets_tip_breath_slide_middle_top_layout;
    }

    protected void startBreathOrSlide(){
        // Does nothing when no animation is set; slideViewId stays 0 until preparePopupWindow has
        // run.
        if (null != breathFloatAnimation) breathFloatAnimation.start(null, containerView, breathInnerViewId, breathOuterViewId, slideViewId);
    }

    @Override
    protected void preparePopupWindow() {
        super.preparePopupWindow();
        // The slide view id is fixed here, not taken from the builder.
        slideViewId = R.id.view_slide;
    }

    @Override
    protected boolean popCouldTouch() {
        return false;
    }

    public static class Builder extends TipBreathFloatWindow.Builder {
        public Builder(View _targetView, String tag) {
            super(_targetView, tag);
        }

        @Override
        public FloatWindow<View> create() {
            return new TipBreathSlideWindow(this);
        }

        // 锚点固定为 1，忽略传入值
        @Override
        public TipBreathFloatWindow.Builder anchor(int _anchor) {
            return super.anchor(1);
        }

        // 始终使用呼吸滑动动画，忽略传入的动画
        @Override
        protected TipBreathFloatWindow.Builder floatAnimationBreath(IFloatAnimation animation) {
            return super.floatAnimationBreath(new BreathSlideAnimation());
        }
    }
}
