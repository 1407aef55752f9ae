/*
 * Computes pixel offsets, as XYPoint pairs, for placing a floating view's breath point and its tip
 * relative to that view or to an anchor view. The breath and tip methods add fixed getDp margins
 * of 5, 10 and 36 to the floating view's measured size and an optional widthOffset. The Top and
 * Bottom methods that take a rootLayout first turn the anchor's window position into coordinates
 * relative to that root. Most methods re-measure views through measureWidth and measureHeight, so
 * their results follow each view's unconstrained wanted size, not its laid-out size.
 * calAnchorDisplace combines a centre, such as one from calBindViewCentre, with a breath offset.
 */
package com.evtevia.widgets.floatlayer.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.obrato.utils_library.utils.core.UIUtil;
import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.widgets.floatlayer.entity.XYPoint;

public abstract class FloatCalUtils {
    
    /**
     * x is half the measured width, never less than 36dp, plus 5dp; y is a fixed 5dp + 36dp that
     * ignores the view. If getDp(n) gave n, a width of 200 gives x = max(100, 36) + 5 = 105, and a
     * width of 40 gives x = max(20, 36) + 5 = 41.
     */
    public static XYPoint calBreathOffsetMiddleTop(View currentFloatView) {
        XYPoint breathOffset = new XYPoint();
        
        int x = (int) (Math.max(measureWidth(currentFloatView) / 2, ResourceExtensionKt.getDp(36)) + ResourceExtensionKt
                .getDp(5));
        int y = (int) (ResourceExtensionKt.getDp(5) + ResourceExtensionKt.getDp(36));
        
        breathOffset.setX(x);
        breathOffset.setY(y);
        return breathOffset;
    }
    
    public static XYPoint calBreathOffsetMiddleBottom(View currentFloatView) {
        XYPoint breathOffset = new XYPoint();
        
        int x = (int) (Math.max(measureWidth(currentFloatView) / 2, ResourceExtensionKt.getDp(36)) + ResourceExtensionKt
                .getDp(5));
        // getMeasuredHeight is read without re-measuring, and it is only fresh because
        // measureWidth in the x step has just measured the view. Computing y before x would read a
        // stale height. The +10dp and -10dp cancel, so with getDp(n) = n and a height of 100, y =
        // 5 + 100 + 36 = 141.
        int y = (int) (ResourceExtensionKt.getDp(5) + currentFloatView.getMeasuredHeight() + ResourceExtensionKt
                .getDp(10) + ResourceExtensionKt.getDp(36) + -ResourceExtensionKt.getDp(10));
        
        breathOffset.setX(x);
        breathOffset.setY(y);
        return breathOffset;
    }
    
    public static XYPoint calBreathOffsetLeftBottom(View currentFloatView, int widthOffset) {
        XYPoint breathOffset = new XYPoint();
        
        // x ignores the view's size: 5dp + 36dp + widthOffset, so a widthOffset of 20 gives 61
        // when getDp(n) = n.
        int x = ResourceExtensionKt.getDp(5) + ResourceExtensionKt.getDp(36) + widthOffset;
        // Measures the view first, so the height is fresh.
        int y = (int) (ResourceExtensionKt.getDp(5) + measureHeight(currentFloatView) + ResourceExtensionKt
                .getDp(10) + ResourceExtensionKt.getDp(36) + -ResourceExtensionKt.getDp(10));
        
        breathOffset.setX(x);
        breathOffset.setY(y);
        return breathOffset;
    }
    
    public static XYPoint calBreathOffsetRightBottom(View currentFloatView, int widthOffset) {
        XYPoint breathOffset = new XYPoint();
        
        // Mirrors the left-bottom x from the view's right edge: 5dp + width - 36dp - widthOffset.
        // A width of 200 and a widthOffset of 20 give 149 when getDp(n) = n. The view is measured
        // once here and again for y.
        int x = (int) (ResourceExtensionKt.getDp(5) + measureWidth(
                currentFloatView) - ResourceExtensionKt.getDp(36) - widthOffset);
        int y = (int) (ResourceExtensionKt.getDp(5) + measureHeight(currentFloatView) + ResourceExtensionKt
                .getDp(10) + ResourceExtensionKt.getDp(36) + -ResourceExtensionKt.getDp(10));
        
        breathOffset.setX(x);
        breathOffset.setY(y);
        return breathOffset;
    }
    
    public static int calTipViewWidth(View currentFloatView) {
        // Adds 5dp on each side of the measured width, so 200 becomes 210 when getDp(n) = n. The
        // tip x offsets below use half this padded width.
        return measureWidth(currentFloatView) + ResourceExtensionKt.getDp(5) * 2;
    }
    
    /**
     * Uses half the size of the view's globally visible rectangle. A view clipped by its parents
     * or the screen gives the centre of its visible part, measured from that part's own corner and
     * not as a screen position. A null view leaves the Rect at zero size and yields (0, 0).
     */
    public static XYPoint calBindViewCentre(View attachView) {
        Rect rect = new Rect();
        if (attachView != null) {
            attachView.getGlobalVisibleRect(rect);
        }
        return new XYPoint(rect.width() / 2, rect.height() / 2);
    }
    
    public static XYPoint calAnchorDisplace(XYPoint tempCenter, XYPoint breathOffset) {
        int x = tempCenter.getX() - breathOffset.getX();
        int y = tempCenter.getY() + breathOffset.getY();
        // Both axes are negated after the breath x is subtracted and the breath y is added. A
        // centre of (50, 20) with a breath of (41, 41) gives x = 9 and y = 61, and returns (-9,
        // -61). Neither argument may be null.
        return new XYPoint(-x, -y);
    }
    
    public static XYPoint calTipOffsetLeftMiddle(View currentFloatView) {
        XYPoint tipOffset = new XYPoint();
        tipOffset.setX(0);
        tipOffset.setY(measureHeight(currentFloatView) / 2);
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetMiddleTop(View currentFloatView) {
        XYPoint tipOffset = new XYPoint();
        tipOffset.setY(0);
        // Half the measured width plus 5dp is the horizontal centre of the padded width from
        // calTipViewWidth.
        tipOffset.setX(measureWidth(currentFloatView) / 2 + ResourceExtensionKt.getDp(5));
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetMiddleBottom(View currentFloatView) {
        XYPoint tipOffset = new XYPoint();
        // y is the measured height plus 5 + 10 + 5 + 5 dp. A height of 100 gives 125 when getDp(n)
        // = n.
        int y = (int) (ResourceExtensionKt.getDp(5) + measureHeight(currentFloatView) + ResourceExtensionKt.getDp(10) + ResourceExtensionKt
                .getDp(5) + ResourceExtensionKt.getDp(5));
        tipOffset.setY(y);
        tipOffset.setX(measureWidth(currentFloatView) / 2 + ResourceExtensionKt.getDp(5));
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetRightTop(View currentFloatView, int widthOffset) {
        XYPoint tipOffset = new XYPoint();
        
        tipOffset.setY(0);
        // The measured width is clamped to the screen width minus 10dp before 10dp and widthOffset
        // are added and 5dp is taken off. With a 1080-wide screen, a width of 1200 and a
        // widthOffset of 0, x = 1070 + 10 - 5 = 1075 when getDp(n) = n.
        tipOffset.setX(Math.min(measureWidth(currentFloatView),
                UIUtil.getScreenWidth(currentFloatView.getContext()) -
                        ResourceExtensionKt.getDp(10)) + ResourceExtensionKt.getDp(10) + widthOffset - ResourceExtensionKt
                .getDp(10) / 2);
        
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetLeftTop(int widthOffset) {
        XYPoint tipOffset = new XYPoint();
        
        tipOffset.setY(0);
        // Needs no view: only widthOffset plus half of 10dp.
        tipOffset.setX(widthOffset + ResourceExtensionKt.getDp(10) / 2);
        
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetLeftBottom(View currentFloatView, int widthOffset) {
        XYPoint tipOffset = new XYPoint();
        
        int x = ResourceExtensionKt.getDp(10) / 2 + widthOffset;
        int y = (int) (ResourceExtensionKt.getDp(5) + measureHeight(currentFloatView) + ResourceExtensionKt
                .getDp(10) + ResourceExtensionKt.getDp(5) + ResourceExtensionKt.getDp(5));
        
        tipOffset.setX(x);
        tipOffset.setY(y);
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetRightBottom(View currentFloatView, int widthOffset) {
        XYPoint tipOffset = new XYPoint();
        // Works out to width + widthOffset + 5dp, the right edge of the padded tip plus the
        // offset. The y is the same as in calTipOffsetLeftBottom.
        int x = (int) (ResourceExtensionKt.getDp(10) + measureWidth(
                currentFloatView) + widthOffset - ResourceExtensionKt.getDp(10) / 2);
        int y = (int) (ResourceExtensionKt.getDp(5) + measureHeight(currentFloatView) + ResourceExtensionKt
                .getDp(10) + ResourceExtensionKt.getDp(5) + ResourceExtensionKt.getDp(5));
        tipOffset.setX(x);
        tipOffset.setY(y);
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetTopLeft(ViewGroup rootLayout, View anchorView, int widthOffset) {
        if (anchorView == null) {
            return null;
        }
        
        int[] locationOnScreen = new int[2];
        // The anchor is located before rootLayout is checked, yet either one being null returns
        // null.
        anchorView.getLocationInWindow(locationOnScreen);
        
        if (rootLayout == null) {
            return null;
        }
        
        int[] rootLocationOnScreen = new int[2];
        rootLayout.getLocationInWindow(rootLocationOnScreen);
        
        int tipMarign = ResourceExtensionKt.getDp(10);
        // Subtracting the root's window location from the anchor's gives the anchor's position
        // relative to rootLayout. An anchor at (300, 500) and a root at (0, 80) give (300, 420).
        int x = locationOnScreen[0] - rootLocationOnScreen[0];
        int y = locationOnScreen[1] - rootLocationOnScreen[1];
        
        XYPoint tipOffset = new XYPoint();
        // x is the anchor's centre minus widthOffset minus 5dp; y is the anchor's bottom edge. The
        // anchor's size is its last measured value and is not re-measured.
        tipOffset.setX(x + (anchorView.getMeasuredWidth() / 2) - widthOffset - tipMarign / 2);
        tipOffset.setY(y + anchorView.getMeasuredHeight());
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetTopRight(ViewGroup rootLayout, View anchorView, View tipView, int widthOffset) {
        if (anchorView == null) {
            return null;
        }
        int[] locationOnScreen = new int[2];
        anchorView.getLocationInWindow(locationOnScreen);
        
        if (rootLayout == null) {
            return null;
        }
        int[] rootLocationOnScreen = new int[2];
        rootLayout.getLocationInWindow(rootLocationOnScreen);
        
        int toolMarign = ResourceExtensionKt.getDp(5);
        int tipMarign = ResourceExtensionKt.getDp(10);
        int x = locationOnScreen[0] - rootLocationOnScreen[0];
        int y = locationOnScreen[1] - rootLocationOnScreen[1];
        
        XYPoint tipOffset = new XYPoint();
        // Right-aligns the tip under the anchor. From the anchor's centre it subtracts the tip's
        // width, 5dp of padding per side and widthOffset, then adds 5dp back. With anchor x 300,
        // anchor width 100, tip width 200 and widthOffset 20, this is 300 + 50 - (200 + 10 - 5 +
        // 20) = 125 when getDp(n) = n.
        tipOffset.setX(x +
                (anchorView.getMeasuredWidth() / 2)-(measureWidth(tipView)+ toolMarign*2- tipMarign/2 + widthOffset));
        tipOffset.setY(y + anchorView.getMeasuredHeight());
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetTopMiddle(ViewGroup rootLayout, View anchorView, View tipView) {
        if (anchorView == null) {
            return null;
        }
        int[] locationOnScreen = new int[2];
        anchorView.getLocationInWindow(locationOnScreen);
        
        if (rootLayout == null) {
            return null;
        }
        int[] rootLocationOnScreen = new int[2];
        rootLayout.getLocationInWindow(rootLocationOnScreen);
        
        int toolMarign = ResourceExtensionKt.getDp(5);
        int x = locationOnScreen[0] - rootLocationOnScreen[0];
        int y = locationOnScreen[1] - rootLocationOnScreen[1];
        
        XYPoint tipOffset = new XYPoint();
        // Centres the padded tip under the anchor: the anchor's centre minus half the tip's width
        // minus one 5dp pad.
        tipOffset.setX(x - measureWidth(tipView)/2 - toolMarign + anchorView.getMeasuredWidth() / 2);
        tipOffset.setY(y + anchorView.getMeasuredHeight());
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetBottomLeft(ViewGroup rootLayout, View anchorView, View tipView, int widthOffset) {
        if (anchorView == null) {
            return null;
        }
        
        int[] locationOnScreen = new int[2];
        anchorView.getLocationInWindow(locationOnScreen);
        
        if (rootLayout == null) {
            return null;
        }
        
        int[] rootLocationOnScreen = new int[2];
        rootLayout.getLocationInWindow(rootLocationOnScreen);
        
        int tipMarign = ResourceExtensionKt.getDp(10);
        
        int x = locationOnScreen[0] - rootLocationOnScreen[0];
        int y = locationOnScreen[1] - rootLocationOnScreen[1];
        
        XYPoint tipOffset = new XYPoint();
        tipOffset.setX(x - widthOffset - tipMarign / 2 + (anchorView.getMeasuredWidth() / 2));
        // The Bottom variants place the tip above the anchor by subtracting the tip's freshly
        // measured height from the anchor's top edge.
        tipOffset.setY(y - measureHeight(tipView));
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetBottomRight(ViewGroup rootLayout, View anchorView, View heightView,
                                                  View widthView, int widthOffset) {
        if (anchorView == null) {
            return null;
        }
        int[] locationOnScreen = new int[2];
        anchorView.getLocationInWindow(locationOnScreen);
        
        if (rootLayout == null) {
            return null;
        }
        int[] rootLocationOnScreen = new int[2];
        rootLayout.getLocationInWindow(rootLocationOnScreen);
        
        int toolMarign = ResourceExtensionKt.getDp(5);
        int tipMarign = ResourceExtensionKt.getDp(10);
        int x = locationOnScreen[0] - rootLocationOnScreen[0];
        int y = locationOnScreen[1] - rootLocationOnScreen[1];
        
        XYPoint tipOffset = new XYPoint();
        tipOffset.setX(x + (anchorView.getMeasuredWidth() / 2) - (measureWidth(widthView) + toolMarign * 2 - tipMarign / 2 + widthOffset));
        // Height and width come from two separate views: heightView sets the vertical lift and
        // widthView the right alignment.
        tipOffset.setY(y - measureHeight(heightView));
        return tipOffset;
    }
    
    public static XYPoint calTipOffsetBottomMiddle(ViewGroup rootLayout, View anchorView, View heightView,
                                                   View widthView) {
        if (anchorView == null) {
            return null;
        }
        int[] locationOnScreen = new int[2];
        anchorView.getLocationInWindow(locationOnScreen);
        
        if (rootLayout == null) {
            return null;
        }
        int[] rootLocationOnScreen = new int[2];
        rootLayout.getLocationInWindow(rootLocationOnScreen);
        
        int toolMarign = ResourceExtensionKt.getDp(5);
        
        int x = locationOnScreen[0] - rootLocationOnScreen[0];
        int y = locationOnScreen[1] - rootLocationOnScreen[1];
        
        XYPoint tipOffset = new XYPoint();
        // Same centring as calTipOffsetTopMiddle, but the tip is lifted above the anchor by
        // heightView's height.
        tipOffset.setX(x - measureWidth(widthView)/2 - toolMarign + anchorView.getMeasuredWidth() / 2);
        tipOffset.setY(y - measureHeight(heightView));
        return tipOffset;
    }
    
    public static int measureWidth(View view) {
        // A MeasureSpec of 0 is UNSPECIFIED mode with size 0, so the view reports its natural
        // size, free of any parent limit. This overwrites the view's measured size until the next
        // layout pass, and invalidate then requests a redraw.
        view.measure(0, 0);
        view.invalidate();
        return view.getMeasuredWidth();
    }
    
    public static int measureHeight(View view) {
        view.measure(0, 0);
        view.invalidate();
        return view.getMeasuredHeight();
    }
    
    /**
     * Two nulls are equal and a single null is not. Otherwise the lengths and then each element
     * are compared in order, so two empty arrays are equal.
     */
    public static boolean compareArray(int[] a, int[] b) {
        if (a == null && b == null) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a.length != b.length) {
            return false;
        }
        int n = a.length;
        for (int i = 0; i < n; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }
}
