/*
 * Construction styles the badge with bold white text, a rounded coloured background and side
 * padding. It then either wraps the target through applyTo or, with no target, calls show at once.
 * show builds FrameLayout parameters from badgePosition and the two margins, so those settings
 * reach the screen only through show. hide only changes visibility, and the wrapping container
 * stays in the target's parent.
 */
package com.evtevia.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small text badge shown over a corner of a target view. With a target, the target is wrapped
 * in a FrameLayout in its parent (or a tab of a TabWidget gets one) and the badge is added on top,
 * hidden until {@link #show()}; without one the badge is a plain view that shows at once.
 */
public class BadgeView extends AppCompatTextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    protected View target;
    /**
     * Any value other than the five constants falls into the top-right branch of
     * applyLayoutParams.
     */
    protected int badgePosition = POSITION_TOP_RIGHT;
    protected int badgeMarginH;
    protected int badgeMarginV;

    public BadgeView(Context context) {
        this(context, (AttributeSet) null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, View target) {
        this(context, null, android.R.attr.textViewStyle, target, 0);
    }

    /**
     * index picks the tab through getChildTabViewAt, and the badge is attached inside that tab
     * rather than wrapping the whole TabWidget.
     */
    public BadgeView(Context context, TabWidget target, int index) {
        this(context, null, android.R.attr.textViewStyle, target, index);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int tabIndex) {
        super(context, attrs, defStyle);
        // 5 dp in whole px, e.g. 10 at density 2.0, used for the side padding and as both default
        // margins.
        int margin = dip(5);
        badgeMarginH = margin;
        badgeMarginV = margin;
        setTypeface(Typeface.DEFAULT_BOLD);
        setPadding(margin, 0, margin, 0);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dip(8));
        background.setColor(Color.parseColor("#CCFF0000"));
        setBackground(background);
        // Only the path without a target shows here; an attached badge stays GONE until show is
        // called.
        if (target != null) {
            applyTo(target, tabIndex);
        } else {
            show();
        }
    }

    private void applyTo(View target, int tabIndex) {
        FrameLayout container = new FrameLayout(getContext());
        if (target instanceof TabWidget) {
            View tab = ((TabWidget) target).getChildTabViewAt(tabIndex);
            this.target = tab;
            ((ViewGroup) tab).addView(container,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            this.target = target;
            // The target must already have a ViewGroup parent. Its index and layout params are
            // read before removal, so the container takes exactly its slot and size before the
            // target moves inside the container.
            ViewGroup parent = (ViewGroup) target.getParent();
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(container, index, lp);
            container.addView(target);
        }
        setVisibility(View.GONE);
        // Added after the target, so the badge is drawn above it.
        container.addView(this);
    }

    public void show() {
        // Layout params are rebuilt on every show, so earlier calls to setBadgePosition or
        // setBadgeMargin take effect here.
        applyLayoutParams();
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public View getTarget() {
        return target;
    }

    public void setBadgePosition(int layoutPosition) {
        this.badgePosition = layoutPosition;
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        this.badgeMarginH = horizontal;
        this.badgeMarginV = vertical;
    }

    /**
     * CENTER gets no margins. Each corner uses the horizontal margin on its left or right side and
     * the vertical margin on its top or bottom, e.g. BOTTOM_LEFT with margins 10 and 6 gives left
     * 10 and bottom 6.
     */
    protected void applyLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.setMargins(badgeMarginH, badgeMarginV, 0, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp.setMargins(badgeMarginH, 0, 0, badgeMarginV);
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                lp.setMargins(0, 0, badgeMarginH, badgeMarginV);
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            default:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                lp.setMargins(0, badgeMarginV, badgeMarginH, 0);
                break;
        }
        setLayoutParams(lp);
    }

    private int dip(float dip) {
        // The cast drops the fraction, e.g. 5 dp at density 1.5 is 7.5 and becomes 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }
}
