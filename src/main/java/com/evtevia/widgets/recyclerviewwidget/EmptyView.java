/*
 * Placeholder view: every constructor funnels into the three-argument one, which inflates an
 * icon-and-title layout into this frame and caches both children so that setEmptyInfo can fill
 * them later.
 */
package com.evtevia.widgets.recyclerviewwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.widgets.R;

public class EmptyView extends FrameLayout {
    protected ImageView mIconView;
    protected TextView mTitleView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widgets_empty_layout, this, true);
        mIconView = findViewById(R.id.iv_image);
        mTitleView = findViewById(R.id.tv_title);
    }

    public void setEmptyInfo(String strTitle, int imgRes) {
        // Appending an empty string turns a null title into the text "null" rather than passing
        // null to setText.
        mTitleView.setText(strTitle + "");
        mIconView.setImageResource(imgRes);
        postInvalidate();
    }

}
