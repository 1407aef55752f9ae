/*
 * Dims its whole area with a mask color, optionally leaving a circular hole centred on a bound
 * view. It reports whether a tap fell on that view or elsewhere. The bound view's rectangle is
 * captured once in the constructor, and later moves are not tracked. The click listener tests the
 * last recorded ACTION_UP against that rectangle.
 */
package com.evtevia.widgets.floatlayer.mask;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evtevia.widgets.R;

public class MaskingView extends View {
    /**
     * Root-window coordinates from getGlobalVisibleRect. The hit test compares them with this
     * view's local event coordinates, so the two agree only when this view's origin matches the
     * root's.
     */
    private final Rect bindViewRect = new Rect();
    private final RectF bindViewRectF = new RectF();
    private final Path path = new Path();
    private final int maskColor;
    private final boolean isHighLight;
    private final float radius;

    private OnMaskViewClick onMaskViewClick;
    private MotionEvent motionEvent;

    public MaskingView(View bindView, boolean isHighLight, float radius) {
        super(bindView.getContext());
        this.isHighLight = isHighLight;
        // Negative radii clamp to 0, so a 0 circle cuts out no visible area.
        this.radius = Math.max(radius, 0);
        bindView.getGlobalVisibleRect(bindViewRect);
        bindViewRectF.set(bindViewRect);
        bindView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        maskColor = ContextCompat.getColor(bindView.getContext(), R.color.widgets_masking);

        // If no ACTION_UP is stored or no callback is set, the click is ignored.
        setOnClickListener(v -> {
            if (motionEvent == null) {
                return;
            }
            if (onMaskViewClick == null) {
                return;
            }
            if (bindViewRectF.contains(motionEvent.getX(), motionEvent.getY())) {
                onMaskViewClick.clickTargetView();
            } else {
                onMaskViewClick.clickMaskingView();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dx = bindViewRect.left;
        int dy = bindViewRect.top;
        int layeId = canvas.save();
        path.reset();
        // Without highlight, the path stays empty, so the DIFFERENCE clip removes nothing and the
        // whole view is dimmed.
        if (isHighLight) {
            path.addCircle(bindViewRectF.centerX(), bindViewRectF.centerY(), radius, Path.Direction.CCW);
        }

        int layer = canvas.save();
        //先裁剪一遍
        canvas.clipRect(0, 0, getMeasuredWidth(), getMeasuredHeight());

        //剪掉目标路径
        canvas.clipPath(path, Region.Op.DIFFERENCE);

        //填充颜色
        canvas.drawColor(maskColor);

        canvas.restoreToCount(layer);

        canvas.translate(dx, dy);
        canvas.restoreToCount(layeId);
    }


    public void setOnMaskViewClick(OnMaskViewClick onMaskViewClick) {
        this.onMaskViewClick = onMaskViewClick;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A copy is kept because the dispatched event may be recycled. The ACTION_DOWN reset
            // keeps a previous gesture's position out of the next click.
            this.motionEvent = MotionEvent.obtain(event);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.motionEvent = null;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * clickTargetView fires for any point inside the bound rectangle, even outside the circle, and
     * clickMaskingView fires for everywhere else.
     */
    public interface OnMaskViewClick {
        void clickMaskingView();

        void clickTargetView();
    }


}
