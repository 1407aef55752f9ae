/*
 * Decides who owns a touch gesture, this list or its parent. When a gesture starts, it asks the
 * parent not to intercept. On each later move, the direction of travel decides whether the parent
 * may take over. The public setters can switch this off entirely or enable an edge hand-off at
 * either end of a LinearLayoutManager list. Every branch then defers to the RecyclerView default.
 */
package com.evtevia.widgets.recyclerviewwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {
    /**
     * A move stays with this list while its vertical delta is below 1.25 times the horizontal one;
     * e.g. dx 10 with dy 12 keeps it here, while dy 13 releases it to the parent.
     */
    private static final float mRatio = 1.25f;
    private float lastX = 0, lastY = 0;
    private boolean mIsFirstTime = false, mIsDragable = false, mIsInterceptEvent = true;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIsInterceptEvent) {
            float currentX = ev.getRawX();
            float currentY = ev.getRawY();
            int index = ev.getAction();
            switch (index) {
                case MotionEvent.ACTION_DOWN: {
                    mIsFirstTime = true;
                    // Claim the gesture at once so a scrolling parent cannot take it before the
                    // direction is known.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

                case MotionEvent.ACTION_MOVE: {
                    // The first move only records its position, because lastX and lastY still hold
                    // the previous gesture's coordinates.
                    if (mIsFirstTime) {
                        mIsFirstTime = false;
                    } else {
                        if (mIsDragable) {
                            float distance = currentX - lastX;
                            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                            int mFirstCompletelyVisiblePosition = manager.findFirstCompletelyVisibleItemPosition();
                            int mLastCompletelyVisiblePosition = manager.findLastCompletelyVisibleItemPosition();
                            // When the last item is fully visible and the finger moves left, or
                            // the first item is fully visible and it moves right, the list cannot
                            // scroll further, so the parent may take over; this path requires a
                            // LinearLayoutManager.
                            if ((mLastCompletelyVisiblePosition == manager.getItemCount() - 1 && distance < 0) || (mFirstCompletelyVisiblePosition == 0 && distance > 0)) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                                return super.onInterceptTouchEvent(ev);
                            }
                        }
                        float x = Math.abs(currentX - lastX);
                        float y = Math.abs(currentY - lastY);
                        // Moves of one pixel or less on both axes leave the previous decision in
                        // place.
                        if (x > 1 || y > 1) {
                            if (y < x * mRatio) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    lastX = currentX;
                    lastY = currentY;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public int getCurrentItem() {
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager))
            return 0;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        return linearLayoutManager.findFirstVisibleItemPosition();
    }

    public void setIsInterceptEvent(boolean mIsInterceptEvent) {
        this.mIsInterceptEvent = mIsInterceptEvent;
    }

    public void setDragable(boolean mIsDragable) {
        this.mIsDragable = mIsDragable;
    }

    public boolean getDragable() {
        return mIsDragable;
    }

}
