/*
 * Takes the decor view's content into this layout and lets ViewDragHelper drag it horizontally
 * from the tracked edge. When released, the content settles back or slides off screen depending on
 * fling direction and how far it was dragged; reaching the full width, or releasing with
 * finish-earlier set, finishes the activity. Listeners hear edge touches, the first crossing of
 * the threshold, drag state changes and the finish. A separate feedback animation can nudge the
 * content to hint at the gesture.
 */
package com.evtevia.mytheme.view.swipeback;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's content and lets the user drag it away from the tracked edge; dragged past the
 * threshold (or flung) it slides out and the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Fraction of the content width; e.g. 0.3 of 1080 px is 324 px.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    /**
     * setSensitivity multiplies this by the screen density to set the helper's minimum fling
     * velocity.
     */
    private static final int MIN_FLING_VELOCITY = 400; // dp per second
    private static final int FEEDBACK_DURATION = 300;

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final List<ObjectAnimator> mFeedbackAnims = new ArrayList<>();
    private final ViewDragHelper.Callback mCallback = new DragCallback();
    private ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private int mEdgeFlag = ViewDragHelper.EDGE_LEFT;
    private boolean mEnable = true;
    private boolean mFinishEarlier;
    private boolean mAnimFeedbackUnable;
    /**
     * Zero rethrows the exceptions the drag helper raises on a broken touch stream; any other
     * value swallows them.
     */
    private long mMotionEventCompatReplace;
    private float mScrollPercent;
    /**
     * Makes onScrollOverThreshold fire once per drag; tryCaptureView resets it when a new edge
     * touch begins.
     */
    private boolean mOverThresholdTold;

    /**
     * Advances the settle animation one frame at a time, reposting itself until continueSettling
     * reports the content has stopped.
     */
    private final Runnable mSettle = new Runnable() {
        @Override
        public void run() {
            if (mDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
            }
        }
    };

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, mCallback);
        mDragHelper.setEdgeTrackingEnabled(mEdgeFlag);
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    /**
     * @param edgeFlags ViewDragHelper.EDGE_* flags (1 = left)
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlag = edgeFlags;
        mDragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * A higher sensitivity starts a drag after less movement.
     */
    public void setSensitivity(Context context, float sensitivity) {
        // Replaces the drag helper, so the edge flags are applied again; only this path sets the
        // minimum fling velocity.
        mDragHelper = ViewDragHelper.create(this, sensitivity, mCallback);
        mDragHelper.setEdgeTrackingEnabled(mEdgeFlag);
        mDragHelper.setMinVelocity(MIN_FLING_VELOCITY * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Finish the activity as soon as a release passes the threshold, not after the slide-out ends.
     */
    public void setEnableFinishEarlier(boolean enable) {
        mFinishEarlier = enable;
    }

    public void setAnimFeedbackUnable(boolean animFeedbackUnable) {
        mAnimFeedbackUnable = animFeedbackUnable;
    }

    /**
     * Non-zero: a touch stream the drag helper can't follow (a pointer index it lost) is dropped
     * instead of crashing the activity.
     */
    public void setEnableMotionEventCompatReplace(long enableMotionEventCompatReplace) {
        mMotionEventCompatReplace = enableMotionEventCompatReplace;
    }

    /**
     * Must run after the activity's content view is set, since it moves the decor's first child
     * into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The moved content gets the window background when it has none, so it stays opaque while
        // dragged away from its old place.
        if (decorChild.getBackground() == null && background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // The child is removed from the decor before being added here, because a view with a
        // parent can't be added to another.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    /**
     * The page tag is for statistics, which this app does not collect.
     */
    public void attachToActivity(Activity activity, String statPageTag) {
        attachToActivity(activity);
    }

    /**
     * Hints at the gesture: the content moves by toInterval px and back once per delay (ms);
     * onAnimEnd hears the end of the cycle that starts at longestDelay.
     */
    public void scrollCycleContentLeft(float toInterval, int[] delays, int longestDelay, AnimatorListenerAdapter onAnimEnd) {
        if (mAnimFeedbackUnable || mContentView == null || delays == null) {
            return;
        }
        // Any earlier cycle is cancelled and the offset reset, so cycles never overlap.
        endScrollCycleContentLeft();
        for (int delay : delays) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(mContentView, View.TRANSLATION_X, 0f, toInterval, 0f);
            anim.setDuration(FEEDBACK_DURATION);
            anim.setStartDelay(delay);
            // Every animator whose delay equals longestDelay gets the listener, so equal delays
            // make it fire more than once.
            if (delay == longestDelay && onAnimEnd != null) {
                anim.addListener(onAnimEnd);
            }
            mFeedbackAnims.add(anim);
            anim.start();
        }
    }

    public void endScrollCycleContentLeft() {
        for (ObjectAnimator anim : mFeedbackAnims) {
            anim.cancel();
        }
        mFeedbackAnims.clear();
        if (mContentView != null) {
            mContentView.setTranslationX(0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable) {
            return false;
        }
        try {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            if (mMotionEventCompatReplace == 0) {
                throw e;
            }
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        try {
            mDragHelper.processTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            if (mMotionEventCompatReplace == 0) {
                throw e;
            }
        }
        return true;
    }

    private void finishActivity() {
        // The isFinishing check lets this run from both a release and the position reaching full
        // width without notifying listeners or finishing twice.
        if (mActivity != null && !mActivity.isFinishing()) {
            for (SwipeListener listener : mListeners) {
                listener.onScrollToFinishActivity();
            }
            mActivity.finish();
            // No exit animation, since the content has already slid out.
            mActivity.overridePendingTransition(0, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            boolean edge = mDragHelper.isEdgeTouched(mEdgeFlag, pointerId);
            if (edge) {
                mOverThresholdTold = false;
                for (SwipeListener listener : mListeners) {
                    listener.onEdgeTouch(mEdgeFlag);
                }
            }
            // Only an edge touch on the moved content starts a drag; listeners hear every edge
            // touch, captured or not.
            return edge && child == mContentView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // EDGE_LEFT is 1 and EDGE_RIGHT is 2, so this is 1, 2 or 3 when a side edge is tracked
            // and 0 otherwise, which keeps the helper from starting a horizontal drag.
            return mEdgeFlag & (ViewDragHelper.EDGE_LEFT | ViewDragHelper.EDGE_RIGHT);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if ((mEdgeFlag & ViewDragHelper.EDGE_LEFT) != 0) {
                // For the left edge the content moves between 0 and its width; with width 1080, a
                // left of -20 becomes 0 and 1200 becomes 1080.
                return Math.min(child.getWidth(), Math.max(left, 0));
            }
            if ((mEdgeFlag & ViewDragHelper.EDGE_RIGHT) != 0) {
                return Math.min(0, Math.max(left, -child.getWidth()));
            }
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // E.g. left 324 of width 1080 gives 0.3, which reaches the threshold.
            mScrollPercent = changedView.getWidth() == 0 ? 0 : Math.abs(left / (float) changedView.getWidth());
            if (mScrollPercent >= SCROLL_THRESHOLD && !mOverThresholdTold) {
                mOverThresholdTold = true;
                for (SwipeListener listener : mListeners) {
                    listener.onScrollOverThreshold();
                }
            }
            if (mScrollPercent >= 1) {
                finishActivity();
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            int sign = (mEdgeFlag & ViewDragHelper.EDGE_LEFT) != 0 ? 1 : -1;
            float velocity = xvel * sign;
            // The helper reports velocities under its minimum as 0, so a slow release falls back
            // to the distance test: at the left edge, velocity 0 with 0.4 dragged slides out,
            // while any leftward fling returns.
            boolean out = velocity > 0 || (velocity == 0 && mScrollPercent > SCROLL_THRESHOLD);
            // Slides to a full width in the edge's direction, e.g. 1080 from the left edge, or
            // back to 0; reaching full width makes onViewPositionChanged finish the activity.
            mDragHelper.settleCapturedViewAt(out ? sign * width : 0, 0);
            ViewCompat.postOnAnimation(SwipeBackLayout.this, mSettle);
            // Finishing early still lets the slide-out run; finishActivity then does nothing again
            // when it ends.
            if (out && mFinishEarlier) {
                finishActivity();
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Listeners get the percentage from the last position change, which stays at its final
            // value after the drag ends.
            for (SwipeListener listener : mListeners) {
                listener.onScrollStateChange(state, mScrollPercent);
            }
        }
    }

    public interface SwipeListener {
        /**
         * @param state ViewDragHelper.STATE_*
         */
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();

        void onScrollToFinishActivity();
    }
}
