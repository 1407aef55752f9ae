/*
 * Adds a progress footer to a ListView and reports when the user changes scroll state while the
 * end of the list is in view. Each constructor stores the context and then calls init. init adds
 * the footer and installs one internal scroll listener. onScroll records whether the end is near,
 * onScrollStateChanged reads that flag to fire the last-item callback, and both forward to one
 * optional external listener. The footer methods delegate to ProgressFootView, and return false or
 * do nothing when it is null.
 */
package com.evtevia.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evtevia.widgets.recyclerviewwidget.OnLastItemVisibleListener;
import com.evtevia.widgets.recyclerviewwidget.ProgressFootView;

public class LoadMoreListView extends ListView {
    ProgressFootView mProgressFootView;
    Context mContext;
    /**
     * Called from onScrollStateChanged only when mInLastItem was set by an earlier onScroll.
     */
    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    /**
     * Only one external listener is kept; a second call to addOnScrollListener replaces the first.
     */
    private AbsListView.OnScrollListener mOnScrollListener;
    /**
     * True when fewer than two items lie below the last visible one, as measured on the latest
     * onScroll.
     */
    private boolean mInLastItem;

    public LoadMoreListView(Context context) {
        super(context);
        mContext=context;
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }


    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.mOnLastItemVisibleListener = listener;
    }

    /**
     * Callers should register here rather than through setOnScrollListener, because ListView holds
     * a single scroll listener and that would replace the internal one.
     */
    public void addOnScrollListener(AbsListView.OnScrollListener listener){
        this.mOnScrollListener = listener;
    }

    private void init() {
        mProgressFootView=new ProgressFootView(mContext);
        addFooterView(mProgressFootView);
        iniScrollListener();
    }

    public void showLoadMoreView(){
        if(mProgressFootView!=null){
            mProgressFootView.setState(ProgressFootView.FOOTVIEW_STATE.LOADING);
        }
    }

    public void hideLoadMoreView(){
        if(mProgressFootView!=null){
            mProgressFootView.setState(ProgressFootView.FOOTVIEW_STATE.HIDE);
        }
    }

    public void showEndView(){
        if(mProgressFootView!=null){
            mProgressFootView.end();
        }
    }

    public boolean isLoading(){
        if(mProgressFootView!=null){
            return mProgressFootView.isLoading();
        }
        return false;
    }

    public boolean isEnd(){
        if(mProgressFootView!=null){
            return mProgressFootView.isEnd();
        }
        return false;
    }

    public void showEndAnimation(){
        if(mProgressFootView!=null){
            mProgressFootView.showEndAnim();
        }
    }

    public void iniScrollListener() {
        // The internal listener must stay installed; without it neither the last-item callback nor
        // forwarding would happen.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The callback runs on every state change while the end stays in view, so it can
                // fire several times for one arrival at the bottom.
                if(mInLastItem&&mOnLastItemVisibleListener!=null){
                    mOnLastItemVisibleListener.onLastItemVisible();
                }
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // For example, with 20 items, the first visible at 15 and 4 visible, 20 - 15 - 4 =
                // 1, which is below 2, so the flag becomes true.
                mInLastItem = (totalItemCount - firstVisibleItem - visibleItemCount < 2);
            }
        });
    }

}
