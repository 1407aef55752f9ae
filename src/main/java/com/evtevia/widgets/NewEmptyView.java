/*
 * Replaces the base EmptyView's init with one that inflates a different layout into this view and
 * binds the icon and title fields from it.
 */
package com.evtevia.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evtevia.widgets.recyclerviewwidget.EmptyView;

public class NewEmptyView extends EmptyView {
    public NewEmptyView(Context context) {
        super(context);
    }

    public NewEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Attaching to this makes the layout's children this view's own, which findViewById needs
        // to find them.
        LayoutInflater.from(getContext()).inflate(R.layout.widgets_view_new_empty_layout, this, true);
        mIconView=findViewById(R.id.iv_image);
        mTitleView=findViewById(R.id.tv_title);
    }
}
