/*
 * Makes a ListView measure every row so that it does not scroll itself. Scrolling is left to an
 * enclosing container, optionally a SlidingUpScrollView set through setParentSlidingUpScrollView.
 */
package com.evtevia.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView
{
	NoScrollListView mNoScrollListView;
	SlidingUpScrollView mSlidingUpScrollView;
	
	
	final int mMinCollapseDistance = 30;
	boolean mIsScrollToTop = false;
	boolean mIsForbidParent = false;

	public NoScrollListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mNoScrollListView = this;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// 展开全部内容，不在内部滚动
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(
		Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		
		// MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two.
		// AT_MOST with that size lets the list grow to the height of all its rows.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setParentSlidingUpScrollView(SlidingUpScrollView parentSlidingUpScrollView)
	{
		mSlidingUpScrollView = parentSlidingUpScrollView;
	}
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
	}
	
	boolean mScrollFlag;

	public void collapse()
	{
	}

	public void expand()
	{
	}
}
