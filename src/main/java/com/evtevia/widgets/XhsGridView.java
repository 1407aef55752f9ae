/*
 * GridView that lays out all its rows at full height instead of scrolling, and can optionally drop
 * move gestures. onMeasure replaces the height constraint with a very large AT_MOST limit, so the
 * grid reports the height of every row, and dispatchTouchEvent filters out ACTION_MOVE while
 * enableMove is false.
 */
package com.evtevia.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * 支持不滚动
 */
public class XhsGridView extends GridView {

    private boolean enableMove = true;

    public XhsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XhsGridView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 不滚动
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec and leaves the two mode
        // bits free; with AT_MOST the grid sizes itself to its full content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move events are dropped; down and up events still pass, so taps and clicks keep
        // working.
        if (!enableMove && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isEnableMove() {
        return enableMove;
    }

    public void setEnableMove(boolean enableMove) {
        this.enableMove = enableMove;
    }
}
