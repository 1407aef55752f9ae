/*
 * Adds nothing to ScrollView; the three constructors pass straight through, so it can be built in
 * code or inflated from XML with or without a default style attribute.
 */
package com.evtevia.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that a NoScrollListView inside it can be handed (setParentSlidingUpScrollView).
 */
public class SlidingUpScrollView extends ScrollView {

    public SlidingUpScrollView(Context context) {
        super(context);
    }

    public SlidingUpScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
