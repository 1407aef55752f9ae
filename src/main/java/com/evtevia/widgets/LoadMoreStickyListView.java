/*
 * Same load-more behaviour as the ListView variant, applied to a sticky-headers list. It adds a
 * progress footer and sets one internal scroll listener in init, which all three constructors call
 * after storing the context. onScroll updates an end-of-list flag and then forwards to every
 * registered listener. onScrollStateChanged fires the last-item callback when that flag is set,
 * and then forwards as well. The footer state methods delegate to ProgressFootView.
 */
package com.evtevia.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.evtevia.widgets.recyclerviewwidget.OnLastItemVisibleListener;
import com.evtevia.widgets.recyclerviewwidget.ProgressFootView;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LoadMoreStickyListView extends StickyListHeadersListView {
    ProgressFootView mProgressFootView;
    Context mContext;
    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    /**
     * Listeners are kept in insertion order and called in that order. Duplicates are not filtered,
     * so a listener added twice is called twice, and there is no way to remove one.
     */
    private List<AbsListView.OnScrollListener> mOnScrollListeners = new ArrayList<AbsListView.OnScrollListener>();
    private boolean mInLastItem;

    public LoadMoreStickyListView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LoadMoreStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public LoadMoreStickyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.mOnLastItemVisibleListener = listener;
    }

    public void addOnScrollListener(AbsListView.OnScrollListener listener) {
        // Adds the listener rather than replacing earlier ones, unlike the ListView variant.
        mOnScrollListeners.add(listener);
    }

    private void init() {
        mProgressFootView = new ProgressFootView(mContext);
        addFooterView(mProgressFootView);
        // Outside code should not call setOnScrollListener; it would replace this listener and
        // stop both the flag updates and the forwarding.
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Uses the flag from the most recent onScroll, so the callback can repeat on each
                // state change while the end is visible.
                if (mInLastItem && mOnLastItemVisibleListener != null) {
                    mOnLastItemVisibleListener.onLastItemVisible();
                }
                if (mOnScrollListeners != null) {
                    for (AbsListView.OnScrollListener listener : mOnScrollListeners) {
                        listener.onScrollStateChanged(view, scrollState);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Forwarding happens before the flag update, so a registered listener still sees
                // the previous value of mInLastItem.
                for (AbsListView.OnScrollListener listener : mOnScrollListeners) {
                    listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Near-end test: with totalItemCount 30, firstVisibleItem 25 and visibleItemCount
                // 4, 30 - 25 - 4 = 1 < 2, so the flag is set.
                mInLastItem = (totalItemCount - firstVisibleItem - visibleItemCount < 2);
            }
        });
    }

    public void showLoadMoreView() {
        if (mProgressFootView != null) {
            mProgressFootView.setState(ProgressFootView.FOOTVIEW_STATE.LOADING);
        }
    }

    public void hideLoadMoreView() {
        if (mProgressFootView != null) {
            mProgressFootView.setState(ProgressFootView.FOOTVIEW_STATE.HIDE);
        }
    }

    public void showEndView() {
        if (mProgressFootView != null) {
            mProgressFootView.end();
        }
    }

    public boolean isLoading() {
        if (mProgressFootView != null) {
            return mProgressFootView.isLoading();
        }
        return false;
    }

    public boolean isEnd() {
        if (mProgressFootView != null) {
            return mProgressFootView.isEnd();
        }
        return false;
    }

    public void showEndAnimation() {
        if (mProgressFootView != null) {
            mProgressFootView.showEndAnim();
        }
    }
}
