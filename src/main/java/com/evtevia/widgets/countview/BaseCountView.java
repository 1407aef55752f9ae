/*
 * Abstract relative layout that inflates a shared count layout into itself on construction and
 * looks up its icon, title and count views, leaving subclasses to fill and style them through two
 * initView overloads.
 */
package com.evtevia.widgets.countview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtevia.widgets.R;
import com.evtevia.widgets.SizeAdjustingTextView;

public abstract class BaseCountView extends RelativeLayout {
    Context mContext;
    LayoutInflater inflater;
    ImageView iv_icon;
    SizeAdjustingTextView tv_title;
    SizeAdjustingTextView tv_count;

    public BaseCountView(Context context) {
        super(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widgets_view_count, this);
        mContext = context;
        // The layout must be inflated into this view before findView runs, or the lookups find
        // nothing.
        findView();
    }

    public abstract void initView(int count, String title);

    public abstract void initView(String count, String title);

    private void findView() {
        iv_icon = findViewById(R.id.iv_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_count = findViewById(R.id.tv_count);
    }
}
