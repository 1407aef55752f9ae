/*
 * A View that only carries tab declarations: its constructor reads text, icon and a layout
 * resource from the XML attributes into public final fields, then recycles the TypedArray.
 */
package com.evtevia.widgets.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.evtevia.widgets.R;

/**
 * XYTabItem is a helper class for Tab.
 */
public class XYTabItem extends View {
    public final CharSequence mText;
    public final Drawable mIcon;
    public final int mCustomLayout;

    public XYTabItem(Context context) {
        this(context, null);
    }

    public XYTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Widgets_XYTabItem, 0, 0);
        mText = a.getText(R.styleable.Widgets_XYTabItem_android_text);
        mIcon = a.getDrawable(R.styleable.Widgets_XYTabItem_android_icon);
        // With no attributes, as from the one-argument constructor, text and icon are null and the
        // layout id falls back to 0.
        mCustomLayout = a.getResourceId(R.styleable.Widgets_XYTabItem_android_layout, 0);
        a.recycle();
    }
}
