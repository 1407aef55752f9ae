/*
 * Wraps a SwipeBackLayout for one Activity. onActivityCreate must run first: it makes the window
 * and decor backgrounds transparent, builds the layout directly or by inflation, listens for edge
 * touches, and applies edge tracking and the shared sensitivity. onPostCreate then attaches the
 * layout, and the remaining methods forward to it.
 */
package com.evtevia.mytheme.view.swipeback;

import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.evtevia.mytheme.R;

import java.util.ConcurrentModificationException;

public class SwipeBackActivityHelper {

    private Activity mActivity;
    /**
     * Read only in onActivityCreate, so it must be set beforehand to build the layout directly
     * instead of inflating it.
     */
    private boolean mIsColdStartTest = false; // 是否是冷启动
    private SwipeBackLayout mSwipeBackLayout;
    /**
     * Static and shared by every helper; each helper reads it once, in onActivityCreate.
     */
    public static int sSensitivityValue = 1;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void setSwipeBackActivityHelperTest(boolean isTest) {
        mIsColdStartTest = isTest;
    }

    @SuppressLint({"InflateParams"})
    public void onActivityCreate() {
        // Color 0 is fully transparent.
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setBackgroundTransparentSafely();
        if (mIsColdStartTest) {
            mSwipeBackLayout = new SwipeBackLayout(mActivity);
        } else {
            // Inflated without a parent, hence the lint suppression; the resource's root must be a
            // SwipeBackLayout or the cast throws.
            mSwipeBackLayout = (SwipeBackLayout) LayoutInflater.from(mActivity).inflate(R.layout.xhs_theme_swipeback_base, null);
        }
        mSwipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
                // Only this callback acts: an edge touch turns the activity translucent.
                SwipeBackUtils.convertActivityToTranslucent(mActivity);
            }

            @Override
            public void onScrollOverThreshold() {

            }

            @Override
            public void onScrollToFinishActivity() {

            }
        });
        mSwipeBackLayout.setEdgeTrackingEnabled(1);
        mSwipeBackLayout.setSensitivity(mActivity, sSensitivityValue);
    }

    /**
     * The exception is caught and printed so that layout setup in onActivityCreate still proceeds.
     */
    private void setBackgroundTransparentSafely() {
        try {
            mActivity.getWindow().getDecorView().setBackground(new ColorDrawable(0));
        } catch (ConcurrentModificationException e){
            e.printStackTrace();
        }
    }

    public void onPostCreate() {
        // Before onActivityCreate the layout is null, so this method and the forwarding methods
        // below would throw NullPointerException.
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public void onPostCreate(String statPageTag) {
        mSwipeBackLayout.attachToActivity(mActivity, statPageTag);
    }

    public <T extends View> T findViewById(int viewId) {
        SwipeBackLayout swipeBackLayout = mSwipeBackLayout;
        // Returns null instead of throwing when called before onActivityCreate.
        return swipeBackLayout != null ? swipeBackLayout.findViewById(viewId) : null;
    }

    public void scrollCycleContentLeft(float toInterval, int[] delays, int longestDelay, AnimatorListenerAdapter onAnimEnd) {
        mSwipeBackLayout.scrollCycleContentLeft(toInterval, delays, longestDelay, onAnimEnd);
    }

    public void endScrollCycleContentLeft() {
        mSwipeBackLayout.endScrollCycleContentLeft();
    }

    public void setAnimFeedbackUnable(boolean animFeedbackUnable) {
        mSwipeBackLayout.setAnimFeedbackUnable(animFeedbackUnable);
    }

    public void setEnableGesture(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    public void setEnableFinishEarlier(boolean enable) {
        mSwipeBackLayout.setEnableFinishEarlier(enable);
    }

    public void setEnableMotionEventCompatReplace(long enableMotionEventCompatReplace) {
        mSwipeBackLayout.setEnableMotionEventCompatReplace(enableMotionEventCompatReplace);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
