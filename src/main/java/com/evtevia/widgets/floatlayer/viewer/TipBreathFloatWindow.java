/*
 * Shows a tip bubble with a pulsing circle next to a bound view, inside a PopupWindow, for a
 * limited number of displays. show() asks FloatCacheUtils.meetShow(tagKey, times) whether another
 * display is allowed, then waits for the bound view through FloatViewUtils.prepareView. It then
 * builds the popup from a layout picked by anchor, or for anchor 5 by where the bound view sits
 * horizontally. Finally it places the popup with showAsDropDown and starts the entrance and
 * breathing animations once the tip and outer circle are ready. Hiding either runs the exit
 * animation and dismisses when it ends, or dismisses at once. When no further display is allowed,
 * foreverGoneCallback.chainNext is called.
 */
package com.evtevia.widgets.floatlayer.viewer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrato.utils_library.utils.core.UIUtil;
import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.widgets.R;
import com.evtevia.widgets.WidgetsLog;
import com.evtevia.widgets.floatlayer.anim.AnimEndCallback;
import com.evtevia.widgets.floatlayer.anim.BreathFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.DownInFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.DownOutFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.IFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.UpInFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.UpOutFloatAnimation;
import com.evtevia.widgets.floatlayer.entity.XYPoint;
import com.evtevia.widgets.floatlayer.utils.FloatCacheUtils;
import com.evtevia.widgets.floatlayer.utils.FloatCalUtils;
import com.evtevia.widgets.floatlayer.utils.FloatViewUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @description 呼吸效果的视图
 **/
public class TipBreathFloatWindow implements FloatWindow<View> {

    /**
     * Root of the inflated popup content, replaced each time preparePopupWindow runs. Every
     * animation start receives it, and its context decides in checkValidContextPositive whether
     * dismissal may run.
     */
    protected View containerView;
    //包裹的容器
    private PopupWindow popupWindow;
    //弹窗
    private View bindView;
    //弹出后绑定的view
    private View clickView;
    //点击时触发点击事件的view，为空时使用bindView
    private IFloatAnimation floatAnimationIn, floatAnimationOut;
    //弹出/消失的动画
    private int contentResId;
    //内容资源文件

    protected int anchor;
    //锚点的部位：1顶部 2底部 3靠左 4靠右 5动态

    private boolean useWhite;
    //是否使用白色的样式

    private float circleScale;
    //圆形视图的缩放

    private AnimEndCallback animEndCallbackForClick;
    //点击时，消失动画结束后的回调
    private AnimEndCallback animEndCallbackForBindClick;
    //绑定的view点击时，消失动画结束后的回调
    private AnimEndCallback animEndCallbackForHide;
    //隐藏时，消失动画结束后的回调
    private ForeverGoneCallback foreverGoneCallback;
    //view永远消失时的回调

    private String tagKey;
    //唯一的tag值

    private int times;
    //展示呼吸的最大次数

    protected IFloatAnimation breathFloatAnimation;
    //呼吸动画
    private Function0<Unit> windowShowFunc;
    //展示弹窗时的回调
    private boolean adjustLoc;//是否调整位置

    /**
     * Both flags are unboxed in preparePopupWindow, so the builder must never hand in null for
     * them.
     */
    private final Boolean tipClickable;//提示框是否可点击
    private final Boolean circleClickable;//圆晕是否可点击

    /**
     * Ids of the inner and outer circle views. preparePopupWindow assigns them, and showAtPoint
     * and startBreathOrSlide read them; they stay 0 until the first build.
     */
    protected int breathInnerViewId;
    protected int breathOuterViewId;
    /**
     * Id given to the in and out animations as the view to animate; it stays 0 until
     * preparePopupWindow has run.
     */
    private int tipViewId;
    /**
     * Added to the vertical drop-down offset for every anchor except 1, which computes its own
     * offset.
     */
    private final int dy;//y轴的偏移量
    private int offset = 0;//动态偏移量，用于计算该偏移量来补充动态生成的圆晕
    private int tvTipViewId;

    /**
     * Copies the builder settings only; popupWindow and containerView stay null until the first
     * show builds them.
     */
    protected TipBreathFloatWindow(Builder builder) {
        times = builder.times;
        anchor = builder.anchor;
        bindView = builder.bindView;
        floatAnimationIn = builder.floatAnimationIn;
        floatAnimationOut = builder.floatAnimationOut;
        breathFloatAnimation = builder.breathFloatAnimation;
        tagKey = builder.tag_key;
        contentResId = builder.contentResId;
        foreverGoneCallback = builder.foreverGoneCallback;
        clickView = builder.clickView;
        useWhite = builder.isWhiteTips;
        circleScale = builder.circleScale;
        adjustLoc = builder.adjustLoc;
        tipClickable = builder.tipClickable;
        circleClickable = builder.circleClickable;
        windowShowFunc = builder.windowShowFunc;
        dy = builder.dy;
    }

    /**
     * Behaves like hide() without a result, but hands the exit animation its own cached callback,
     * which also ends in dismiss().
     */
    @Override
    public void hideManual() {
        if (popupWindow == null) {
            return;
        }
        if (!popupWindow.isShowing()) {
            return;
        }

        if (floatAnimationOut == null) {
            dismiss();
            return;
        }
        floatAnimationOut.start(getAnimEndCallbackForBindClick(), containerView, tipViewId);
    }

    /**
     * Returns false when no popup is showing. True means the popup was dismissed at once, or the
     * exit animation has started and dismisses on completion.
     */
    @Override
    public boolean hide() {
        if (popupWindow == null) {
            return false;
        }
        if (!popupWindow.isShowing()) {
            return false;
        }
        if (floatAnimationOut == null) {
            dismiss();
            return true;
        }
        //使用消失动画进行移除
        floatAnimationOut.start(getAnimEndCallback(), containerView, tipViewId);
        return true;
    }

    /**
     * A null argument matches any bound view; a non-null one must be the current bound view,
     * otherwise nothing happens. The breathing animation is stopped and the popup is dismissed
     * without an exit animation.
     */
    @Override
    public void hideQuickly(View bindView) {
        if (popupWindow == null) {
            return;
        }
        if (!popupWindow.isShowing()) {
            return;
        }
        if (bindView != null) {
            if (bindView != this.bindView) {
                return;
            }
        }
        if (breathFloatAnimation != null) {
            breathFloatAnimation.end();
        }
        dismiss();
    }

    /**
     * The animations are released and dismiss() runs before the fields are cleared, because
     * dismiss() still needs popupWindow and containerView. After this, show() passes a null
     * bindView to show(View), which only calls hide(), and hide() returns false.
     */
    @Override
    public void destroy() {
        if (floatAnimationIn != null) {
            floatAnimationIn.destroy();
        }
        if (floatAnimationOut != null) {
            floatAnimationOut.destroy();
        }
        if (breathFloatAnimation != null) {
            breathFloatAnimation.destroy();
        }
        //控制弹窗不显示
        if (isShowing()) {
            dismiss();
        }

        popupWindow = null;
        bindView = null;
        containerView = null;
        foreverGoneCallback = null;
        floatAnimationIn = null;
        floatAnimationOut = null;
        breathFloatAnimation = null;
    }

    /**
     * Both branches pass the stored bindView. So show(View) either treats it as unchanged and
     * takes the showOriginal path, or hides when it is null.
     */
    @Override
    public void show() {
        if (bindView == null) {
            this.show(bindView);
        } else {
            this.show(this.bindView);
        }
    }

    /**
     * The same view reuses the existing popup. A different view makes the popup for the old view
     * close at once and makes a fresh popup for the new one.
     */
    @Override
    public void show(final View bindView) {
        //提供了重新指定bindView显示在指定view旁边的功能
        if (bindView == null) {
            hide();
            return;
        }
        if (bindView == this.bindView) {
            showOriginal();
            return;
        }
        //如果bindView有变化，则将之前的隐藏，并且重新生成展示
        hideQuickly(this.bindView);
        this.bindView = bindView;
        showFirenew();
    }

    /**
     * Does nothing while already showing. When the display count is used up, chainNext is called
     * with 3 instead of showing.
     */
    private void showOriginal() {
        if (isShowing()) {
            return;
            //已经显示了不重复显示
        }
        if (FloatCacheUtils.meetShow(tagKey, times)) {
            prepareShow(false);
            return;
        }
        if (foreverGoneCallback != null) {
            foreverGoneCallback.chainNext(3);
        }
    }

    /**
     * Unlike showOriginal there is no isShowing check, since show(View) has just tried to close
     * the old popup through hideQuickly.
     */
    private void showFirenew() {
        if (FloatCacheUtils.meetShow(tagKey, times)) {
            prepareShow(true);
            return;
        }

        if (foreverGoneCallback != null) {
            foreverGoneCallback.chainNext(3);
        }
    }

    /**
     * Work is deferred until FloatViewUtils.prepareView calls back, and bindView is checked again
     * there because destroy may have cleared it meanwhile. A new popup is built when firenew is
     * set or nothing has been built yet; otherwise the existing popup is shown again.
     */
    private void prepareShow(boolean firenew) {
        FloatViewUtils.prepareView(bindView, view -> {
            if (bindView == null) {
                return;
            }
            if (firenew || containerView == null || popupWindow == null) {
                preparePopupWindow();
            }
            showAtPoint();
        });
    }

    /**
     * Inflates the content and wires the touch handlers, then sets the circle scale, the view ids
     * and the text, and finally creates the PopupWindow around the content. Anchor 5 goes through
     * dynamicInflateLayoutAndSetAnchor, which overwrites anchor with 2, 3 or 4, so later rebuilds
     * reuse that choice instead of measuring again.
     */
    protected void preparePopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(bindView.getContext());
        if (anchor == 5) {
            containerView = dynamicInflateLayoutAndSetAnchor(inflater);
        } else {
            containerView = inflater.inflate(createAnchor(anchor), null);
            // Fixed anchors never need the circle shift that the dynamic layout computes.
            offset = 0;
        }
        // popCouldTouch() is always true here; a subclass can return false to skip all touch
        // wiring and make the popup untouchable.
        if (popCouldTouch()) {
            if (circleClickable) {
                // Reacts only to ACTION_DOWN. Without an exit animation the click is forwarded at
                // once and the popup stays visible. With one, the exit animation runs and its
                // callback forwards the click and then dismisses.
                containerView.findViewById(R.id.view_circle).setOnTouchListener((v, event) -> {
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        return false;
                    }
                    if (floatAnimationOut == null) {
                        if (clickView != null) {
                            clickView.performClick();
                        } else {
                            bindView.performClick();
                        }
                        return true;
                    }
                    floatAnimationOut.start(getAnimEndCallbackForClick(), containerView, tipViewId);
                    return true;
                });
            }
            if (tipClickable) {
                // Same handling as the circle, applied to the whole tip bubble.
                containerView.findViewById(R.id.ll_tipview).setOnTouchListener((v, event) -> {
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        return false;
                    }
                    if (floatAnimationOut == null) {
                        if (clickView != null) {
                            clickView.performClick();
                        } else {
                            bindView.performClick();
                        }
                        return true;
                    }
                    floatAnimationOut.start(getAnimEndCallbackForClick(), containerView, tipViewId);
                    return true;
                });
            }

            //将弹窗上的触摸事件转发给所在的Activity
            containerView.setOnTouchListener((v, event) -> {
                // Touches landing on the rest of the popup content go to the hosting Activity.
                // They are dropped when the view's context is not an Activity.
                if (v == null) {
                    return false;
                }
                if (v.getContext() == null) {
                    return false;
                }
                if (!(v.getContext() instanceof Activity)) {
                    return false;
                }

                // The new event is built from raw screen coordinates, so the Activity sees the
                // touch at the same screen position rather than in popup-local coordinates.
                MotionEvent obtain = MotionEvent.obtain(
                        event.getDownTime(),
                        event.getEventTime(),
                        event.getAction(),
                        event.getRawX(),
                        event.getRawY(),
                        event.getMetaState()
                );
                Activity activity = ((Activity) v.getContext());
                // An IllegalArgumentException thrown while the Activity dispatches is caught and
                // the touch is reported as not handled.
                try {
                    return activity.dispatchTouchEvent(obtain);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return false;
                }
            });
        }
        // Scales the circle view's outer frame. showAtPoint scales the inner and outer rings again
        // each time the popup is shown.
        containerView.findViewById(R.id.view_circle).setScaleX(circleScale);
        containerView.findViewById(R.id.view_circle).setScaleY(circleScale);
        // Every layout that can be inflated here, including the dynamic base layout with its added
        // circle, must contain these ids, or the lookups below return null.
        tipViewId = R.id.ll_tipview;
        tvTipViewId = R.id.tv_tipview;
        breathInnerViewId = R.id.view_circle_inner;
        breathOuterViewId = R.id.view_circle_outer;

        // The text is set here for every path. For the dynamic layout this matters, because the
        // base view whose text was set during measuring is thrown away in most cases.
        TextView textView = containerView.findViewById(R.id.tv_tipview);
        textView.setText(contentResId);

        popupWindow = new PopupWindow(containerView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // touchOutDismiss() is false unless a subclass overrides it, so by default the popup takes
        // no focus and ignores touches outside it.
        popupWindow.setFocusable(touchOutDismiss());
        popupWindow.setTouchable(popCouldTouch());
        popupWindow.setOutsideTouchable(touchOutDismiss());
        // A non-null background is set whenever the popup is touchable.
        if (popCouldTouch()) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // After each dismissal, chainNext is called with 2 only when canShow() reports that no
        // further display is allowed.
        popupWindow.setOnDismissListener(() -> {
            if (foreverGoneCallback != null && !canShow()) {
                //没机会弹的时候跟着移除
                foreverGoneCallback.chainNext(2);
            }
        });
    }

    /**
     * Uses reflection to call PopupWindow's hidden setTouchModal with false; a failure is only
     * logged.
     */
    private void setPopupWindowTouchModal(PopupWindow popupWindow) {
        try {
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            WidgetsLog.logError(e);
        }
    }

    /**
     * Counts the display, positions and sizes the popup against the bound view, shows it, and then
     * starts the animations.
     */
    private void showAtPoint() {
        // The display is counted before the Activity-finishing check below, so a display attempt
        // is counted even if the popup is not shown.
        FloatCacheUtils.timePlus(tagKey);

        if (windowShowFunc != null) {
            windowShowFunc.invoke();
        }
        XYPoint pivotLoc = FloatCalUtils.calBindViewCentre(bindView);
        View child = containerView.findViewById(tvTipViewId);
        final XYPoint calBreathPoint;
        // Anchor 2, 5 and any other value use the middle-bottom offset. Anchors 3 and 4 pass
        // offset so the breath point follows the circle that the dynamic layout shifted sideways.
        switch (anchor) {
            case 2:
            default:
                calBreathPoint = FloatCalUtils.calBreathOffsetMiddleBottom(child);
                break;
            case 1:
                calBreathPoint = FloatCalUtils.calBreathOffsetMiddleTop(child);
                break;
            case 3:
                calBreathPoint = FloatCalUtils.calBreathOffsetLeftBottom(child, offset);
                break;
            case 4:
                calBreathPoint = FloatCalUtils.calBreathOffsetRightBottom(child, offset);
                break;
            case 5:
                calBreathPoint = FloatCalUtils.calBreathOffsetMiddleBottom(child);
                break;
        }
        // Both circle rings are made visible and scaled on every show, since the breathing and
        // exit animations may have changed them.
        containerView.findViewById(breathInnerViewId).setVisibility(View.VISIBLE);
        containerView.findViewById(breathInnerViewId).setScaleX(circleScale);
        containerView.findViewById(breathInnerViewId).setScaleY(circleScale);

        containerView.findViewById(breathOuterViewId).setVisibility(View.VISIBLE);
        containerView.findViewById(breathOuterViewId).setScaleX(circleScale);
        containerView.findViewById(breathOuterViewId).setScaleY(circleScale);

        int wantedTipViewWidth = FloatCalUtils.measureWidth(containerView);
        // offsetPoint is derived from the breath point and the bind view centre. Its x and y
        // become the drop-down offsets, and its y also feeds the height checks.
        XYPoint offsetPoint = FloatCalUtils.calAnchorDisplace(calBreathPoint, pivotLoc);
        int heightRemeasure = remeasureHeight(offsetPoint);
        // With adjustLoc, the height is clipped to the screen bottom when remeasureHeight returns
        // a positive value, and otherwise the full measured height is used. Without it, the height
        // is the size of the vertical offset.
        if (adjustLoc) {
            if (heightRemeasure > 0) {
                popupWindow.setHeight(heightRemeasure);
            } else {
                popupWindow.setHeight(FloatCalUtils.measureHeight(containerView));
            }
        } else {
            popupWindow.setHeight(Math.abs(offsetPoint.getY()));
        }
        // The width is capped at the screen width, so a long tip never makes the popup wider than
        // the screen.
        if (wantedTipViewWidth > UIUtil.getScreenWidth(containerView.getContext())) {
            popupWindow.setWidth(UIUtil.getScreenWidth(containerView.getContext()));
        } else {
            popupWindow.setWidth(wantedTipViewWidth);
        }

        //Activity正在结束时不再显示
        Context context = bindView.getContext();
        // Width and height are already set at this point, but the popup is not shown while the
        // Activity is finishing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        // Anchor 1 replaces the earlier height with the measured content height. It lifts the
        // popup by half of the outer circle height plus the bind view height; for example, 72 px
        // and 40 px give a y offset of -56.
        if (anchor == 1) {
            popupWindow.setHeight(containerView.getMeasuredHeight());
            popupWindow.showAsDropDown(bindView, offsetPoint.getX(),
                    -(containerView.findViewById(breathOuterViewId).getMeasuredHeight() + bindView.getMeasuredHeight()) / 2);
        } else {
            popupWindow.showAsDropDown(bindView, offsetPoint.getX(), offsetPoint.getY() + dy);
        }
        // Animations start only after FloatViewUtils.prepareViews reports that both the tip and
        // the outer circle are ready. The entrance animation gets no end callback.
        FloatViewUtils.prepareViews(containerView.findViewById(tipViewId),
                containerView.findViewById(breathOuterViewId), view -> {
                    if (floatAnimationIn != null) {
                        floatAnimationIn.start(null, containerView, tipViewId);
                    }
                    startBreathOrSlide();
                });

    }

    /**
     * Subclasses can override this to replace the breathing animation; by default it runs only
     * when the builder supplied one.
     */
    protected void startBreathOrSlide() {
        if (breathFloatAnimation != null) {
            breathFloatAnimation.start(null, containerView, breathInnerViewId, breathOuterViewId);
        }
    }

    /**
     * Maps anchors 1 to 4 to the white or dark layout of that position. Any other value, including
     * 5, falls back to the middle-top layout.
     */
    protected int createAnchor(int anchor) {
        switch (anchor) {
            case 2:
                return useWhite ? R.layout.widgets_tip_breath_middle_bottom_layout_white : R.layout.widgets_tip_breath_middle_bottom_layout;
            case 1:
                return useWhite ? R.layout.widgets_tip_breath_middle_top_layout_white : R.layout.widgets_tip_breath_middle_top_layout;
            case 3:
                return useWhite ? R.layout.widgets_tip_breath_left_bottom_layout_white : R.layout.widgets_tip_breath_left_bottom_layout;
            case 4:
                return useWhite ? R.layout.widgets_tip_breath_right_bottom_layout_white : R.layout.widgets_tip_breath_right_bottom_layout;
            default:
                return useWhite ? R.layout.widgets_tip_breath_middle_top_layout_white : R.layout.widgets_tip_breath_middle_top_layout;
        }
    }

    //动态检查宽度并布局
    private View dynamicInflateLayoutAndSetAnchor(LayoutInflater inflater) {
        // Measures the tip text against the bound view's horizontal centre to choose centred (2),
        // left-attached (3) or right-attached (4) placement. Offset is set to the number of pixels
        // the circle must shift when even an attached bubble would leave the screen. In the
        // shifted cases the base layout is kept and an arrow and a circle are added to it;
        // otherwise a fixed layout is inflated.
        int[] position = new int[2];
        bindView.getLocationInWindow(position);
        int bindViewWidth = getBindViewWidth();
        ViewGroup containerView = (ViewGroup) inflater.inflate(R.layout.widgets_tip_breath_dynamic_bottom_base_layout, null);
        TextView tipView = containerView.findViewById(R.id.tv_tipview);
        tipView.setText(contentResId);
        int totalWidth = FloatCalUtils.calTipViewWidth(tipView);
        int screenWidth = UIUtil.getScreenWidth(inflater.getContext());
        // The tip width is capped at the screen width, so every later edge test assumes at most a
        // full-width bubble.
        if (totalWidth >= screenWidth) {
            totalWidth = screenWidth;
        }
        int bindMiddleLoc = position[0] + bindViewWidth / 2;
        //根据绑定view中点的位置选择居中、靠左或靠右的布局，超出屏幕时追加偏移
        int attachRightLoc = bindMiddleLoc + totalWidth - ResourceExtensionKt.getDp(5) - ResourceExtensionKt.getDp(36);
        // These are where the far edge of the bubble lands when it is attached to the centre
        // point, after taking away the getDp(5) and getDp(36) insets of the circle side.
        int attachLeftLoc = bindMiddleLoc - (totalWidth - ResourceExtensionKt.getDp(5) - ResourceExtensionKt.getDp(36));
        int halfOfWidth = screenWidth / 2;
        // On the left half of the screen, a centred bubble is used when half its width fits to the
        // left of the centre point.
        if (bindMiddleLoc <= halfOfWidth && bindMiddleLoc >= totalWidth / 2) {
            anchor = 2;
            offset = 0;
            return inflater.inflate(createAnchor(anchor), null);
        }
        // Otherwise the bubble extends to the right of the centre point if its right edge stays on
        // screen. For example, on a 1080 px screen with a 600 px tip, centre 200 and 123 px of
        // insets, the right edge lands at 677, which gives anchor 3.
        if (bindMiddleLoc <= halfOfWidth && attachRightLoc <= screenWidth) {
            anchor = 3;
            offset = 0;
            return inflater.inflate(createAnchor(anchor), null);
        }
        // The right edge overflows, so the overflow becomes the shift. For example, a tip capped
        // at 1080, centre 500 and 123 px of insets give a right edge of 1457 and an offset of 377.
        if (bindMiddleLoc <= halfOfWidth) {
            anchor = 3;
            offset = attachRightLoc - UIUtil.getScreenWidth(inflater.getContext());
            return offsetLeftBreathView(inflater, containerView);
        }

        // On the right half, a centred bubble is used when half its width fits to the right of the
        // centre point.
        if (screenWidth - bindMiddleLoc >= totalWidth / 2) {
            anchor = 2;
            offset = 0;
            return inflater.inflate(createAnchor(anchor), null);
        }
        // Otherwise the bubble is attached to the right if its left edge stays at or beyond 0, for
        // example centre 900, tip 600, insets 123 giving a left edge of 423.
        if (attachLeftLoc >= 0) {
            anchor = 4;
            offset = 0;
            return inflater.inflate(createAnchor(anchor), null);
        }
        // The left edge is negative, so its size becomes the shift of the circle and arrow away
        // from the right side.
        anchor = 4;
        offset = -attachLeftLoc;
        return offsetRightBreathView(inflater, containerView);
    }

    /**
     * Adds the down arrow at the end of the tip bubble and inserts the circle into the root below
     * it, both aligned left and pushed right by offset, so that they point at the bound view while
     * the bubble stays on screen.
     */
    private View offsetLeftBreathView(LayoutInflater inflater, ViewGroup containerView) {
        int arrowResId = useWhite ? R.layout.widgets_view_down_arrow_white : R.layout.widgets_view_down_arrow;
        int circleResId = useWhite ? R.layout.widgets_view_circle_white : R.layout.widgets_view_circle;
        View arrowView = inflater.inflate(arrowResId, null);
        View circleView = inflater.inflate(circleResId, null);
        LinearLayout tipLayout = containerView.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10));
        // The left margin is offset plus getDp(36), so the arrow moves with the circle by the same
        // overflow amount.
        arrowParams.setMargins(offset + ResourceExtensionKt.getDp(36), 0, ResourceExtensionKt.getDp(5), 0);
        arrowParams.gravity = Gravity.LEFT;
        tipLayout.addView(arrowView, tipLayout.getChildCount(), arrowParams);

        LinearLayout tipLayoutRoot = containerView.findViewById(R.id.ll_tipview_root);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ResourceExtensionKt.getDp(72), ResourceExtensionKt.getDp(72));
        // The negative top margin of getDp(10) pulls the circle up over the arrow's height.
        // Inserting at index 2 requires the root to already hold at least two children.
        viewParams.setMargins(ResourceExtensionKt.getDp(5) + offset, -ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(5), 0);
        viewParams.gravity = Gravity.LEFT;
        tipLayoutRoot.addView(circleView, 2, viewParams);

        return containerView;
    }

    /**
     * Mirrors offsetLeftBreathView: the arrow and circle align right, and offset is added to their
     * right margins instead of their left ones.
     */
    private View offsetRightBreathView(LayoutInflater inflater, View containerView) {
        View arrowView = inflater.inflate(useWhite ? R.layout.widgets_view_down_arrow_white : R.layout.widgets_view_down_arrow, null);
        View circleView = inflater.inflate(useWhite ? R.layout.widgets_view_circle_white : R.layout.widgets_view_circle, null);
        LinearLayout tipLayout = containerView.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10));
        arrowParams.setMargins(ResourceExtensionKt.getDp(5), 0, offset + ResourceExtensionKt.getDp(36), 0);
        arrowParams.gravity = Gravity.RIGHT;
        tipLayout.addView(arrowView, tipLayout.getChildCount(), arrowParams);

        LinearLayout tipLayoutRoot = containerView.findViewById(R.id.ll_tipview_root);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ResourceExtensionKt.getDp(72), ResourceExtensionKt.getDp(72));
        viewParams.setMargins(ResourceExtensionKt.getDp(5), -ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(5) + offset, 0);
        viewParams.gravity = Gravity.RIGHT;
        tipLayoutRoot.addView(circleView, 2, viewParams);
        return containerView;
    }

    /**
     * Returns the clipped height when the popup would extend past the screen bottom, else -1. For
     * example, screen 2000, top 1700, bind height 100, measured 300 and offset y -50 give 2050, an
     * overflow of 50, and a height of 250. A result of 0 or less makes showAtPoint fall back to
     * the full height.
     */
    private int remeasureHeight(XYPoint offsetPoint) {
        int screenHeight = UIUtil.getScreenHeight(containerView.getContext());
        int[] position = new int[2];
        bindView.getLocationInWindow(position);
        int viewTop = position[1];
        int viewHeight = getBindViewHeight();
        int deviceMeasuredHeight = FloatCalUtils.measureHeight(containerView);
        int totalHeight = viewTop + viewHeight + deviceMeasuredHeight + offsetPoint.getY();
        if (totalHeight > screenHeight) {
            return deviceMeasuredHeight - (totalHeight - screenHeight);
        } else {
            return -1;
        }
    }

    /**
     * True only when the popup is not showing and the cache still allows another display for
     * tagKey.
     */
    public boolean canShow() {
        return !isShowing() && FloatCacheUtils.meetShow(tagKey, times);
    }

    @Override
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * A hook for subclasses; returning false leaves the popup untouchable and skips every touch
     * listener.
     */
    protected boolean popCouldTouch() {
        return true;
    }

    /**
     * A hook for subclasses; true would make the popup focusable and let touches outside it reach
     * it.
     */
    protected boolean touchOutDismiss() {
        return false;
    }

    /**
     * The callbacks are created lazily and cached, so repeated hides reuse the same instance.
     */
    private AnimEndCallback getAnimEndCallback() {
        if (animEndCallbackForHide == null) {
            animEndCallbackForHide = () -> dismiss();
        }
        return animEndCallbackForHide;
    }

    /**
     * Runs after the exit animation: it forwards the click to clickView, or to bindView when none
     * was given, and only then dismisses.
     */
    private AnimEndCallback getAnimEndCallbackForClick() {
        if (animEndCallbackForClick == null) {
            animEndCallbackForClick = () -> {
                if (clickView != null) {
                    clickView.performClick();
                } else {
                    bindView.performClick();
                }
                dismiss();
            };
        }
        return animEndCallbackForClick;
    }

    private AnimEndCallback getAnimEndCallbackForBindClick() {
        if (animEndCallbackForBindClick == null) {
            animEndCallbackForBindClick = () -> dismiss();
        }
        return animEndCallbackForBindClick;
    }

    /**
     * A bound view that is not laid out yet reports 0. It is then measured with 0 for both specs,
     * which Android reads as UNSPECIFIED, so it reports its natural size.
     */
    private int getBindViewWidth() {
        int bindWidth = bindView.getMeasuredWidth();
        if (bindWidth <= 0) {
            bindView.measure(0, 0);
            bindView.invalidate();
            return bindView.getMeasuredWidth();
        }
        return bindWidth;
    }

    private int getBindViewHeight() {
        int bindHeight = bindView.getMeasuredHeight();
        if (bindHeight <= 0) {
            bindView.measure(0, 0);
            bindView.invalidate();
            return bindView.getMeasuredHeight();
        }
        return bindHeight;
    }

    public boolean isUseWhite() {
        return useWhite;
    }

    /**
     * Dismisses only when the popup exists, is showing, and its content lives in an Activity that
     * is neither finishing nor destroyed. With a non-Activity context the popup is not dismissed.
     */
    private void dismiss() {
        if (popupWindow == null) {
            return;
        }
        if (!popupWindow.isShowing()) {
            return;
        }
        //Activity已结束或已销毁时不调用dismiss
        if (!checkValidContextPositive()) {
            return;
        }
        popupWindow.dismiss();
    }

    /**
     * Reads PopupWindow's private mDecorView field by reflection and returns null if the lookup
     * fails.
     */
    private View getPopupWindowDecorView(PopupWindow popupWindow) {
        try {
            Field declaredField = PopupWindow.class.getDeclaredField("mDecorView");
            declaredField.setAccessible(true);
            return (View) declaredField.get(popupWindow);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True only for an Activity context that is still alive; a missing content view, a null
     * context or a non-Activity context all give false.
     */
    private boolean checkValidContextPositive() {
        if (containerView == null) {
            return false;
        }
        Context context = containerView.getContext();
        if (context == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !(activity.isFinishing() || activity.isDestroyed());
    }

    /**
     * Collects the settings for one tip window. floatAnimation() must be called after anchor(),
     * and without it no animations are set.
     */
    public static class Builder {
        private int times;
        private int anchor;
        private int contentResId;
        private Boolean tipClickable = true;
        private Boolean circleClickable = true;

        private float circleScale;
        private boolean adjustLoc;//是否调整位置
        private boolean isWhiteTips;//是否为白色提示框

        private IFloatAnimation floatAnimationIn, floatAnimationOut, breathFloatAnimation;

        private final View bindView;
        private View clickView;
        private ForeverGoneCallback foreverGoneCallback;

        private Function0<Unit> windowShowFunc;
        private final String tag_key;
        private int dy = 0;//y轴偏移量

        /**
         * Defaults: 0 displays, anchor 1 (top), circle scale 1, adjustLoc on, dark style, both
         * areas clickable, dy 0.
         */
        public Builder(View bindView, String tagKey) {
            times = 0;
            anchor = 1;
            circleScale = 1F;
            adjustLoc = true;
            isWhiteTips = false;

            this.bindView = bindView;
            tag_key = tagKey;
        }

        public TipBreathFloatWindow.Builder foreverGoneCallback(ForeverGoneCallback foreverGoneCallback) {
            this.foreverGoneCallback = foreverGoneCallback;
            return this;
        }

        /**
         * Clamps to the range 0 to 8, so times(-3) stores 0 and times(12) stores 8.
         */
        public TipBreathFloatWindow.Builder times(int times) {
            this.times = times < 0 ? 0 : times;
            if (this.times > 8) {
                this.times = 8;//最大展示次数为8次
            }
            return this;
        }

        /**
         * The Boolean is unboxed straight into a primitive field, so null is not accepted.
         */
        public TipBreathFloatWindow.Builder adjustLoc(Boolean adjustLoc) {
            this.adjustLoc = adjustLoc;
            return this;
        }

        public TipBreathFloatWindow.Builder tipClickable(Boolean tipClickable) {
            this.tipClickable = tipClickable;
            return this;
        }

        public TipBreathFloatWindow.Builder circleClickable(Boolean circleClickable) {
            this.circleClickable = circleClickable;
            return this;
        }

        public TipBreathFloatWindow.Builder clickView(View clickView) {
            this.clickView = clickView;
            return this;
        }

        public TipBreathFloatWindow.Builder setWindowShowFunc(Function0<Unit> windowShowFunc) {
            this.windowShowFunc = windowShowFunc;
            return this;
        }

        /**
         * Accepts 1 to 5 as listed on the anchor field. Any other value uses the middle-bottom
         * offset but the middle-top layout, and gets no animations from floatAnimation().
         */
        public TipBreathFloatWindow.Builder anchor(int anchor) {
            this.anchor = anchor;
            return this;
        }

        public TipBreathFloatWindow.Builder circleScale(float circleScale) {
            this.circleScale = circleScale;
            return this;
        }

        /**
         * Picks animations for the anchor set at call time: anchors 2 to 5 enter upward and leave
         * downward, and anchor 1 enters downward and leaves upward. Any other anchor leaves all
         * three animations null, so hiding dismisses at once and no breathing runs.
         */
        public TipBreathFloatWindow.Builder floatAnimation() {
            switch (this.anchor) {
                case 5:
                case 4:
                case 3:
                case 2:
                    floatAnimationIn(new UpInFloatAnimation())
                            .floatAnimationOut(new DownOutFloatAnimation())
                            .floatAnimationBreath(new BreathFloatAnimation());
                    break;
                case 1:
                    floatAnimationIn(new DownInFloatAnimation())
                            .floatAnimationOut(new UpOutFloatAnimation())
                            .floatAnimationBreath(new BreathFloatAnimation());
                    break;
            }
            return this;
        }

        public TipBreathFloatWindow.Builder useWhiteTips(boolean useWhite) {
            this.isWhiteTips = useWhite;
            return this;
        }

        public TipBreathFloatWindow.Builder content(int contentResId) {
            this.contentResId = contentResId;
            return this;
        }
        /**
         * Extra vertical shift in pixels, added when the popup is shown below the bound view.
         */
        public TipBreathFloatWindow.Builder dy(int dy) {
            this.dy = dy;
            return this;
        }

        private TipBreathFloatWindow.Builder floatAnimationIn(IFloatAnimation animation) {
            this.floatAnimationIn = animation;
            return this;
        }

        private TipBreathFloatWindow.Builder floatAnimationOut(IFloatAnimation animation) {
            this.floatAnimationOut = animation;
            return this;
        }

        /**
         * Protected so that subclass builders can supply a different breathing animation.
         */
        protected TipBreathFloatWindow.Builder floatAnimationBreath(IFloatAnimation breathFloatAnimation) {
            this.breathFloatAnimation = breathFloatAnimation;
            return this;
        }

        /**
         * Builds a new window on each call; nothing is shown until show() is called.
         */
        public FloatWindow<View> create() {
            return new TipBreathFloatWindow(this);
        }
    }
}
