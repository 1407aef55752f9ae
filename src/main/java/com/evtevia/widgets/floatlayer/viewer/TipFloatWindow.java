/*
 * Shows a speech-bubble tip in a PopupWindow next to a bound view, with an arrow, optional dim
 * mask, enter and exit animations, and an optional auto-hide timer. Builder collects the settings,
 * and create() copies them into an immutable configuration. Every show call goes through
 * showInner, which either rebuilds for a new target or reuses the current one. prepareShow obtains
 * the real View, preparePopupWindow inflates the layout chosen by anchor, and showAtPoint computes
 * the x and y offsets and posts the actual showAsDropDown after a delay. Each dismissal reaches
 * foreverGoneCallback through chainNext(), and destroy() posts a teardown that nulls the shared
 * views, popup and callbacks.
 */
package com.evtevia.widgets.floatlayer.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.obrato.utils_library.utils.core.UIUtil;
import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.widgets.R;
import com.evtevia.widgets.floatlayer.anim.AnimEndCallback;
import com.evtevia.widgets.floatlayer.anim.DownInFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.DownOutFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.FloatAnimation;
import com.evtevia.widgets.floatlayer.anim.IFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.UpInFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.UpOutFloatAnimation;
import com.evtevia.widgets.floatlayer.element.GraphUtils;
import com.evtevia.widgets.floatlayer.entity.XYPoint;
import com.evtevia.widgets.floatlayer.manager.FloatLayerDelayManager;
import com.evtevia.widgets.floatlayer.mask.MaskingView;
import com.evtevia.widgets.floatlayer.utils.FloatCacheUtils;
import com.evtevia.widgets.floatlayer.utils.FloatCalUtils;
import com.evtevia.widgets.floatlayer.utils.FloatLayerUtils;
import com.evtevia.widgets.floatlayer.utils.FloatViewUtils;
import com.evtevia.widgets.toast.XHSToast;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

/**
 * 气泡提示浮层
 * Description:气泡提示浮层
 */
public class TipFloatWindow<K> implements DurationFloatWindow<K> {

    private String TAG = "TipFloatWindow";
    /**
     * Sentinel duration meaning "no auto-hide timer"; fixShowing compares both the requested
     * duration and timeMode against it.
     */
    private final int INFINITE = Integer.MAX_VALUE;///永久展示
    /**
     * Holds only INFINITE or 0 (timed). fixShowing flips it when a showing bubble is re-shown with
     * the other kind of duration.
     */
    private int timeMode = INFINITE;
    /**
     * Horizontal pixel shift chosen together with fixAnchor. It feeds the FloatCalUtils offset
     * helpers and the arrow margins of the dynamic layouts. It is negative for right-aligned
     * bubbles.
     */
    private int offset = 0;///气泡偏移

    /**
     * These three are overwritten by the constructor, so their initial values here never take
     * effect.
     */
    private boolean isHighLight = false;
    private float maskHighLightRadius = -1f;
    private ViewOutlineProvider outlineProvider = ViewOutlineProvider.BACKGROUND;

    /**
     * The View that FloatViewUtils.prepareView resolved for bindTarget. It is null until the first
     * prepareShow and is reset to null when the target changes. Inflation, measuring, masking and
     * posting all go through it.
     */
    private View bindCacheView;

    /**
     * The inflated bubble layout that the popup wraps. Event listeners, animations and
     * measurements all look up children in it by id.
     */
    private View containerView;
    private PopupWindow popupWindow;
    private MaskingView maskingView;


    /**
     * Maximum show count, already clamped by Builder.times to the range 0..8.
     */
    private final int times;
    /**
     * Requested placement, 1..9. The layout actually used is recorded in fixAnchor, which for
     * anchors 7 and 8 depends on where the bound view sits on screen.
     */
    private final int anchor;
    private final boolean showAnchor;

    /**
     * Key under which FloatCacheUtils keeps the show count and the manual-close record for this
     * tip.
     */
    private final String tagKey;
    private final CharSequence contentCharSequence;
    private final int contentResId;
    private final int contentTextColor;
    /**
     * A value of -1 means "not set", so the color resource in contentTextColor is resolved
     * instead.
     */
    private final int contentTextColorInt;
    /**
     * Any value above 0 selects custom content that is inflated from this layout instead of the
     * text view.
     */
    private int contentLayoutId;
    private final View contentView;
    private final float radius;
    private final int color;

    private final boolean isSmooth;
    private final boolean isInfinite;///无限制更新
    private final boolean forever;///永久显示
    private final boolean hasShadow;///是否设置View阴影
    private final boolean mOutsideTouchable;
    private final boolean mFocusable;
    private final boolean isDebug;
    private final boolean fromDialog;

    private final int dy;///y轴偏移量
    private final int tipOffset;///气泡偏移量
    private final int anchorOffset;///锚点偏移量
    private final int contentOffset;///内容偏移量
    /**
     * Selects the lastY formula in showAtPoint: 2 and 3 have their own formulas, and any other
     * value uses the default drop-down formula.
     */
    private final int attOffset;///y轴偏移量计算方式

    private final boolean clickDismiss;///点击时，是否消除显示，若onFloatLayerClick不为null，则默认让其消失
    private final boolean touchDismiss;///触摸时，是否消除显示，若onFloatLayerTouch不为null，则默认让其消失
    private final int showDelayLevel;///显示延迟等级
    private final int ySpace;///上下间距 单位是像素 必须大于0才生效

    ///遮罩相关
    private final boolean isDim;///是否遮罩
    //事件相关
    private IFloatAnimation floatAnimationIn;
    /**
     * Not final, because destroy() nulls both animations after destroying them.
     */
    private IFloatAnimation floatAnimationOut;
    private OnFloatLayerClick onFloatLayerClick;///View点击事件回调
    private OnFloatLayerTouch onFloatLayerTouch;///View触摸事件回调
    private ForeverGoneCallback foreverGoneCallback;///View消失后，要做的事
    /**
     * Compared by reference with the incoming target in showInner and with the current view in
     * hideQuickly.
     */
    private K bindTarget;///标记的View

    /**
     * Layout family actually inflated: 1 to 3 use an up arrow, 4 to 6 a down arrow, 7 a left
     * arrow. Anchor 9 maps to 7. Any other value makes the arrow switch and showAtPoint throw.
     */
    private int fixAnchor;
    /**
     * Id of the view that the animations move and that is made visible on show. preparePopupWindow
     * always sets it to ll_tipview.
     */
    private int targetViewId;
    /**
     * Set to -1 when custom content hides the text view; otherwise set to the text view's id,
     * which showAtPoint measures.
     */
    private int tvTipViewId;

    /**
     * Lazily created animation-end callbacks, cached so that repeated hides, touches or clicks
     * reuse one instance each.
     */
    private AnimEndCallback animEndCallbackForHide;
    private AnimEndCallback animEndCallbackForTouch;
    private AnimEndCallback animEndCallbackForClick;
    /**
     * Weak handle to the pending auto-hide Runnable, kept so it can be cancelled through
     * FloatLayerDelayManager. get() may return null, in which case cancellation is skipped.
     */
    private WeakReference<Runnable> runnableWeakReference;

    /**
     * Copies every builder setting. The object keeps no reference to the builder, so later builder
     * calls do not affect a created window.
     */
    private TipFloatWindow(TipFloatWindow.Builder<K> builder) {
        times = builder.times;
        anchor = builder.anchor;
        showAnchor = builder.showAnchor;
        bindTarget = builder.bindTarget;

        floatAnimationIn = builder.floatAnimationIn;
        floatAnimationOut = builder.floatAnimationOut;
        tagKey = builder.tagKey;
        contentCharSequence = builder.contentCharSequence;
        contentResId = builder.contentResId;
        contentLayoutId=builder.contentLayoutId;

        foreverGoneCallback = builder.foreverGoneCallback;
        onFloatLayerClick = builder.onFloatLayerClick;
        onFloatLayerTouch = builder.onFloatLayerTouch;

        isSmooth = builder.isSmooth;
        dy = builder.dy;
        tipOffset = builder.tipOffset;
        anchorOffset = builder.anchorOffset;
        contentOffset = builder.contentOffset;
        attOffset = builder.attOffset;
        isInfinite = builder.isInfinite;
        forever = builder.forever;
        contentView=builder.contentView;
        color=builder.color;
        radius = builder.radius;
        contentTextColor = builder.contentTextColor;
        contentTextColorInt = builder.contentTextColorInt;
        hasShadow = builder.hasShadow;
        mOutsideTouchable = builder.mOutsideTouchable;
        mFocusable = builder.mFocusable;
        isDebug = builder.isDebug;

        clickDismiss = builder.clickDismiss;
        touchDismiss = builder.touchDismiss;
        showDelayLevel = builder.showDelayLevel;
        ySpace = builder.ySpace;

        isDim = builder.isDim;
        fromDialog = builder.fromDialog;
        isHighLight = builder.isHighLight;
        maskHighLightRadius = builder.maskHighLightRadius;
        outlineProvider = builder.viewOutlineProvider;

        // Only raises debug toasts for conflicting event settings; it changes no state.
        checkEvent();
    }

    /**
     * Returns false when no popup was ever built or it is not showing. The mask is removed before
     * the isShowing check, so a stale mask goes away even in that case. With an exit animation,
     * the popup is dismissed only when the animation calls back. Either path then fires the
     * OnDismissListener and so chainNext().
     */
    @Override
    public boolean hide() {
        if (popupWindow == null) {
            return false;
        }
        removeMaskView();
        if (!popupWindow.isShowing()) {
            return false;
        }
        if (floatAnimationOut == null) {
            dismiss();
            return true;
        }
        floatAnimationOut.start(getAnimEndCallbackForHide(), containerView, targetViewId);
        return true;
    }

    private void removeMaskView() {
        // Finds the activity by unwrapping the bound view's context. Without a bound view or an
        // activity there is no decor view to remove the mask from.
        Activity activity = bindCacheView != null ? getActivityFromView(bindCacheView) : null;
        if (isDim && bindCacheView != null && activity != null) {
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            viewGroup.removeView(maskingView);
        }
    }

    /**
     * Records a manual close for tagKey through the same FloatCacheUtils.closeManual call the
     * click and touch handlers use, then hides normally.
     */
    @Override
    public void hideManual() {
        FloatCacheUtils.closeManual(tagKey);
        logd("Close by user");
        hide();
    }

    /**
     * Hides at once without waiting for an animation, but only when currentView is by reference
     * both the resolved view and the bound target. The exit animation is started with no end
     * callback and dismiss follows immediately.
     */
    @Override
    public void hideQuickly(View currentView) {
        if (popupWindow == null) {
            return;
        }
        removeMaskView();
        if (!popupWindow.isShowing()) {
            return;
        }
        if (currentView == bindCacheView && currentView == bindTarget) {
            if (floatAnimationOut != null) {
                floatAnimationOut.start(null, containerView, targetViewId);
            }
            dismiss();
        } else {
            logd("Don't hide it because of different bindViews.");
        }
    }

    @Override
    public void show(K bindTarget) {
        showInner(bindTarget,INFINITE);
    }


    @Override
    public void show(K bindTarget, int duration) {
        if (duration > 0) {
            showInner(bindTarget, duration);
        } else {
            loge("wrong duration:" + duration);
        }
    }

    /**
     * A null target hides instead of showing. A different target, compared by reference, tears
     * down the popup and mask of the old one and rebuilds everything. The same target reuses the
     * existing views through showOriginal.
     */
    private void showInner(K bindTarget, int duration) {
        if (bindTarget == null) {
            hide();
            return;
        }
        if (bindTarget != this.bindTarget) {
            removeMaskView();
            dismiss();
            // Dropping the mask makes showAtPoint create a new MaskingView bound to the new view.
            maskingView = null;
            this.bindTarget = bindTarget;
            // Clearing it makes prepareShow resolve the new bindTarget rather than reuse the old
            // view.
            bindCacheView = null;
            showFirenew(duration);
            return;
        }
        showOriginal(duration);
    }

    @Override
    public void show() {
        showInner(bindTarget,INFINITE);
    }

    @Override
    public void show(int duration) {
        show(bindTarget,duration);
    }


    /**
     * 展示浮层-的初始状态-通用
     */
    private void showOriginal(int duration) {
        if (isShowing()) {
            fixShowing(duration);
            return;
        }
        if (meetShow()) {
            // rebuild is false, so an existing container and popup are reused; they are built only
            // if missing.
            prepareShow(false, duration);
            if (forever) {
                logd("Show Reason: Forever.");
            } else {
                logd("Show Reason: Show times is not enough.");
            }
        } else {
            chainNext(3, "Time enough or be clicked/touched", 1);
        }
    }

    /**
     * Does nothing when both the new request and the current mode are INFINITE. Otherwise the
     * previous hide timer is cancelled, a new one is scheduled only for a limited duration, and
     * timeMode follows. For example, show(3) on an infinite bubble schedules hide and sets
     * timeMode to 0. A later show() cancels that timer, schedules none and sets timeMode back to
     * INFINITE, so the bubble stays.
     */
    private void fixShowing(int duration) {
        if (!(duration == INFINITE && timeMode == INFINITE)) {
            Runnable runnable = null;
            if (runnableWeakReference != null) {
                runnable = runnableWeakReference.get();
            }
            if (runnable != null) {
                FloatLayerDelayManager.cancel(runnable);
            }
            if (runnableWeakReference != null) {
                runnableWeakReference.clear();
                runnableWeakReference = null;
            }
            if (duration != INFINITE) {
                // The stored weak reference points at this exact Runnable instance, which is what
                // FloatLayerDelayManager.cancel needs to match later.
                Runnable newRunnable = this::hide;
                runnableWeakReference = new WeakReference<>(newRunnable);
                FloatLayerDelayManager.delay(newRunnable, duration);
                logd("Reset float layer show duration:" + duration + " seconds");
            }
            if (duration != INFINITE && timeMode == INFINITE) {
                timeMode = 0;
                loge("Show Mode Change: from INFINITE to LIMITED");
            } else if (duration == INFINITE && timeMode == 0) {
                timeMode = INFINITE;
                loge("：Show Mode Change: from LIMITED to INFINITE");
            }
        }
    }

    /**
     * 重新展示浮层-通用
     */
    private void showFirenew(int duration) {
        ///重新展示：重新初始化View
        if (meetShow()) {
            // rebuild is true because the container, arrow and listeners built earlier belong to
            // the previous bound view. A refusal below reports debug code 2 instead of 1.
            prepareShow(true, duration);
            if (forever) {
                logd("Show Reason: Forever.");
            } else {
                logd("Show Reason: Show times is not enough.");
            }
        } else {
            chainNext(3, "Time enough or be clicked/touched", 2);
        }
    }

    private void prepareShow(boolean rebuild, int duration) {
        // Resolves the bound view through FloatViewUtils.prepareView, starting from the cached
        // view when there is one. The callback stores the result, builds the popup when needed and
        // then lays it out and shows it.
        FloatViewUtils.prepareView(bindCacheView == null ? bindTarget : bindCacheView, bindView -> {
            bindCacheView = bindView;
            if (rebuild || containerView == null || popupWindow == null) {
                preparePopupWindow();
            }
            showAtPointInternal(duration);
        });
    }


    private void showAtPointInternal(int duration) {
        // When the activity-like context is a ScopeProvider, a one-shot subject is tied to that
        // scope with AutoDispose. Its onNext runs showAtPoint, and disposal at the end of the
        // scope runs destroy(). Errors are swallowed by the empty handler. Each call adds another
        // such subscription.
        if (bindCacheView.getContext() instanceof ScopeProvider) {
            PublishSubject<PopupWindow> publish = PublishSubject.create();
            ScopeProvider provider = (ScopeProvider) bindCacheView.getContext();
            publish.doOnDispose(this::destroy)
                    .as(AutoDispose.autoDisposable(provider))
                    .subscribe(p -> showAtPoint(duration), e -> {
                    });
            publish.onNext(popupWindow);
        } else {
            showAtPoint(duration);
        }

    }


    /**
     * 根据anchor创建浮层View和PopupWindow
     */
    private void preparePopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(bindCacheView.getContext());
        // Picks the layout and the spacer that ySpace resizes. Top-arrow layouts resize
        // space_bottom, bottom-arrow layouts space_top, and left-middle resizes space_right.
        // Corner layouts shift offset by 24dp toward their arrow side. Anchors 7 and 8 let
        // dynamicInflateLayoutAndSetAnchor choose both fixAnchor and offset.
        switch (anchor) {
            case 1:
                fixAnchor = 1;
                containerView = inflater.inflate(R.layout.widgets_tip_middle_top_layout, null);
                resetYSpace(containerView, R.id.space_bottom);
                break;
            case 2:
                fixAnchor = 2;
                containerView = inflater.inflate(R.layout.widgets_tip_right_top_layout, null);
                offset = -ResourceExtensionKt.getDp(24);
                resetYSpace(containerView, R.id.space_bottom);
                break;
            case 3:
                fixAnchor = 3;
                containerView = inflater.inflate(R.layout.widgets_tip_left_top_layout, null);
                offset = ResourceExtensionKt.getDp(24);
                resetYSpace(containerView, R.id.space_bottom);
                break;
            case 4:
                fixAnchor = 4;
                containerView = inflater.inflate(R.layout.widgets_tip_middle_bottom_layout, null);
                resetYSpace(containerView, R.id.space_top);
                break;
            case 5:
                fixAnchor = 5;
                containerView = inflater.inflate(R.layout.widgets_tip_right_bottom_layout, null);
                offset = -ResourceExtensionKt.getDp(24);
                resetYSpace(containerView, R.id.space_top);
                break;
            case 6:
                fixAnchor = 6;
                containerView = inflater.inflate(R.layout.widgets_tip_left_bottom_layout, null);
                offset = ResourceExtensionKt.getDp(24);
                resetYSpace(containerView, R.id.space_top);
                break;
            case 7:
                containerView = dynamicInflateLayoutAndSetAnchor(inflater, true);
                resetYSpace(containerView, R.id.space_bottom);
                break;
            case 8:
                containerView = dynamicInflateLayoutAndSetAnchor(inflater, false);
                resetYSpace(containerView, R.id.space_top);
                break;
            case 9:
                fixAnchor = 7;
                containerView = inflater.inflate(R.layout.widgets_tip_left_middle_layout, null);
                resetYSpace(containerView, R.id.space_right);
                break;
            default:
                // Any anchor outside 1..9 fails here, at the first show rather than when it is
                // configured.
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }
        Drawable arrowGraph=null;
        // The arrow shape depends on fixAnchor, not anchor, so dynamic anchors get the arrow
        // direction of the layout actually chosen.
        switch (fixAnchor) {
            case 1:
            case 2:
            case 3:
                ///箭头为上方向
                arrowGraph = GraphUtils.createFloatTipUpArrow(bindCacheView.getContext(), color, bindCacheView.getContext().getTheme());
                break;

            case 4:
            case 5:
            case 6:
                ///箭头为下方向
                arrowGraph = GraphUtils.createFloatTipDownArrow(bindCacheView.getContext(), color, bindCacheView.getContext().getTheme());
                break;

            case 7:
                ///箭头为左方向
                arrowGraph = GraphUtils.createFloatTipLeftArrow(bindCacheView.getContext(), color, bindCacheView.getContext().getTheme());
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }
        // A hidden arrow keeps its view and only gets alpha 0, so the bubble keeps the same
        // spacing and position math.
        if (!showAnchor && arrowGraph != null) {
            arrowGraph.setAlpha(0);
        }
        containerView.findViewById(R.id.view_arrow).setBackground(arrowGraph);

        // Listeners go on the whole container, so the arrow area also reacts.
        setFloatLayerEvent();
        targetViewId = R.id.ll_tipview;
        ///填充Content
        if (anchor != 8 && anchor != 7) {
            fillContainerView(containerView);
        }

        if (isDebug) {
            ///containerView设置半透明黄色
            containerView.setBackgroundColor(0x80ffff00);
        }

        if (isDebug) { //只有是调试模式才会设置半透明红色
            if (contentView != null) {
                contentView.setBackgroundColor(0x80ff0000);
            }
        }
        ///创建浮窗
        popupWindow = new PopupWindow(containerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(mFocusable);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(mOutsideTouchable);
        // A non-null background drawable is the long-standing way to let PopupWindow handle
        // outside touches and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal, whether from hide, the timer, an animation callback, an outside touch
        // or destroy, reports through chainNext().
        popupWindow.setOnDismissListener(this::chainNext);
        // Arrow margins are shifted only when an offset was given, and never for the left-pointing
        // layout.
        if (fixAnchor != 7 && (anchorOffset != 0 || contentOffset != 0)) {
            moveAnchor();
        }
    }

    /**
     * 移动锚点
     */
    private void moveAnchor() {
        if (containerView == null) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) containerView.findViewById(R.id.view_arrow).getLayoutParams();
        switch (anchor) {
            case 3:
            case 6:
                params.setMarginStart(ResourceExtensionKt.getDp(24) + anchorOffset - contentOffset);
                break;
            case 1:
            case 4:
                params.setMarginEnd(-anchorOffset + contentOffset);
                break;
            case 2:
            case 5:
                params.setMarginEnd(ResourceExtensionKt.getDp(24) - anchorOffset + contentOffset);
                break;
            case 7:
            case 8:
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }
    }

    /**
     * 设置浮层的Touch事件监听
     */
    private void setFloatLayerEvent() {
        // Only one kind of listener is installed: a click listener when onFloatLayerClick is set,
        // otherwise a touch listener. That is why checkEvent warns when both are given.
        if (onFloatLayerClick != null) {
            containerView.setOnClickListener(v -> {
                // With clickDismiss off, the click is only forwarded, to the callback or else to
                // the bound view, and the bubble stays.
                if (!clickDismiss) {
                    if (onFloatLayerClick != null) {
                        onFloatLayerClick.onClick();
                    } else {
                        bindCacheView.performClick();
                    }
                    return;
                }
                FloatCacheUtils.closeManual(tagKey);
                logd("Close by user click");
                // With actionByAnim and an exit animation, the animation end callback dismisses
                // and then forwards the click. Otherwise the click is forwarded at once.
                if (isSmooth && floatAnimationOut != null) {
                    floatAnimationOut.start(getAnimEndCallbackForClick(), containerView, targetViewId);
                } else {
                    if (onFloatLayerClick != null) {
                        onFloatLayerClick.onClick();
                    } else {
                        bindCacheView.performClick();
                    }
                }
            });
        } else {
            containerView.setOnTouchListener((v, event) -> {
                // The touch listener always returns true, so the container consumes every event.
                // With touchDismiss off, each event is forwarded raw to the callback or to
                // bindCacheView.onTouchEvent.
                if (!touchDismiss) {
                    if (onFloatLayerTouch != null) {
                        onFloatLayerTouch.onTouch();
                    } else {
                        bindCacheView.onTouchEvent(event);
                    }
                    return true;
                }
                // Only ACTION_DOWN closes the bubble; the rest of the gesture is swallowed.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return true;
                }
                FloatCacheUtils.closeManual(tagKey);
                logd("Close by user touch");
                if (isSmooth && floatAnimationOut != null) {
                    floatAnimationOut.start(getAnimEndCallbackForTouch(), containerView, targetViewId);
                } else {
                    if (onFloatLayerTouch != null) {
                        onFloatLayerTouch.onTouch();
                    } else {
                        // In this path the fallback for a missing touch callback is a click on the
                        // bound view, not a raw touch event.
                        bindCacheView.performClick();
                    }
                }
                return true;
            });
        }
    }

    /**
     * Fills the bubble and returns the view carrying its rounded background: content_container for
     * custom content, otherwise the text view. Custom content is used when a view is given or
     * contentLayoutId is positive. Otherwise text is used, with the CharSequence taking priority
     * over the string resource. Shadows come from setting or clearing the outline provider on both
     * candidates.
     */
    private View fillContainerView(View containerView) {
        FrameLayout contentContainer = containerView.findViewById(R.id.content_container);
        TextView tvTipView = containerView.findViewById(R.id.tv_tipview);
        if (hasShadow) {
            contentContainer.setOutlineProvider(outlineProvider);
            tvTipView.setOutlineProvider(outlineProvider);
        } else {
            contentContainer.setOutlineProvider(null);
            tvTipView.setOutlineProvider(null);
        }
        if (contentView != null || contentLayoutId > 0) {
            tvTipViewId = -1;
            tvTipView.setVisibility(View.GONE);
            // A given contentView wins over contentLayoutId. Inflating with a null root leaves the
            // root layout params of that layout unused.
            View customContentView = contentView != null ? contentView : LayoutInflater.from(bindCacheView.getContext()).inflate(contentLayoutId, null);
            int contentWidth = calContentWidth(customContentView);
            // A View that still has a parent cannot be added to another one, and addView would
            // throw. This step also lets the same contentView move from the measuring container to
            // the final one in the dynamic layouts.
            if (customContentView != null && customContentView.getParent() != null && customContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customContentView.getParent()).removeView(contentView);
            }
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.setVisibility(View.VISIBLE);
            contentContainer.removeAllViews();
            contentContainer.setBackground(GraphUtils.createFloatTipBackground(radius, color));
            contentContainer.addView(customContentView, frameLayoutParams);
            // Force dark is disabled on Android 10 and later so the bubble keeps the configured
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentContainer.setForceDarkAllowed(false);
            }
            return contentContainer;
        } else {
            contentContainer.setVisibility(View.GONE);
            tvTipViewId = R.id.tv_tipview;
            if (contentCharSequence != null) {
                tvTipView.setText(contentCharSequence);
            } else {
                tvTipView.setText(contentResId);
            }
            ///设置文字或文字颜色
            tvTipView.setTextColor(
                    contentTextColorInt == -1 ? ResourcesCompat.getColor(bindCacheView.getResources(), contentTextColor, bindCacheView.getContext().getTheme()) : contentTextColorInt);
            tvTipView.setVisibility(View.VISIBLE);
            tvTipView.setBackground(GraphUtils.createFloatTipBackground(radius, color));
            int contentWidth = calContentWidth(tvTipView);
            // WRAP_CONTENT is -2, so the width is set only when calContentWidth returned a real
            // pixel cap.
            if (contentWidth > 0) {
                tvTipView.setWidth(contentWidth);
            }
            return tvTipView;
        }
    }

    /**
     * Caps content at the screen width minus 10dp and otherwise lets it wrap. With 1080px screen
     * and 3px per dp the cap is 1050. A view measuring 1200 gets 1050, and one measuring 500 gets
     * WRAP_CONTENT.
     */
    private int calContentWidth(View contentView) {
        if (FloatCalUtils.measureWidth(contentView) >= UIUtil.getScreenWidth(contentView.getContext()) - ResourceExtensionKt.getDp(10)) {
            return UIUtil.getScreenWidth(contentView.getContext()) - ResourceExtensionKt.getDp(10);
        } else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 动态布局的View
     */
    private View dynamicInflateLayoutAndSetAnchor(LayoutInflater inflater, boolean top) {
        View tipView;
        int[] location = new int[2];
        bindCacheView.getLocationInWindow(location);
        int bindViewWidth = getBindViewWidth();
        ViewGroup containerView = (ViewGroup) inflater.inflate(R.layout.widgets_tip_dynamic_base_layout, null);
        int tipViewWidth = FloatCalUtils.calTipViewWidth(fillContainerView(containerView));
        int screenWidth = UIUtil.getScreenWidth(inflater.getContext());
        // A bubble wider than the screen is treated as screen-wide for these bounds.
        tipViewWidth = Math.min(tipViewWidth, screenWidth);
        int bindViewCenterX = location[0] + bindViewWidth / 2;
        int fixedRightTipViewRightBound = bindViewCenterX + tipViewWidth - ResourceExtensionKt.getDp(5) - ResourceExtensionKt.getDp(24);
        int fixedLeftTipViewLeftBound = bindViewCenterX - (tipViewWidth - ResourceExtensionKt.getDp(5) - ResourceExtensionKt.getDp(24));
        int screenCenterX = screenWidth / 2;
        if (bindViewCenterX <= screenCenterX && bindViewCenterX >= tipViewWidth / 2) {
            ///使用居中显示TipView
            fixAnchor = top ? 1 : 4;
            offset = 0;
            tipView = createViewByAnchor(fixAnchor, inflater);
        } else if (bindViewCenterX <= screenCenterX && fixedRightTipViewRightBound <= screenWidth) {
            ///使用左对齐显示TipView
            fixAnchor = top ? 3 : 6;
            offset = ResourceExtensionKt.getDp(24);
            tipView = createViewByAnchor(fixAnchor, inflater);
        } else if (bindViewCenterX <= screenCenterX) {
            fixAnchor = top ? 3 : 6;
            offset = fixedRightTipViewRightBound - UIUtil.getScreenWidth(inflater.getContext());
            // These early returns skip the spacer step below; the caller's resetYSpace after this
            // method covers them.
            return offsetLeftTipView(inflater, containerView, top);
        } else if ((screenWidth - bindViewCenterX) >= tipViewWidth / 2) {
            ///使用居中显示TipView
            fixAnchor = top ? 1 : 4;
            offset = 0;
            tipView = createViewByAnchor(fixAnchor, inflater);
        } else if (fixedLeftTipViewLeftBound < 0) {
            fixAnchor = top ? 2 : 5;
            offset = -fixedLeftTipViewLeftBound;
            return offsetRightTipView(inflater, containerView, top);
        } else {
            ///使用右对齐显示TipView
            fixAnchor = top ? 2 : 5;
            offset = -ResourceExtensionKt.getDp(24);
            tipView = createViewByAnchor(fixAnchor, inflater);
        }
        if (top) {
            resetYSpace(containerView, R.id.space_bottom);
        } else {
            resetYSpace(containerView, R.id.space_top);
        }
        // The bubble measured above is not reused in these branches. The freshly inflated layout
        // is filled again, which moves a given contentView into it.
        fillContainerView(tipView);
        return tipView;
    }

    /**
     * 左对齐的自适应TipView，增加一个箭头View
     */
    private View offsetLeftTipView(LayoutInflater inflater, ViewGroup containerView, boolean top) {
        View arrow = inflater.inflate(top ? R.layout.widgets_view_up_arrow : R.layout.widgets_view_down_arrow, null);
        LinearLayout viewTipContainer = containerView.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10));
        lp.setMargins(offset + ResourceExtensionKt.getDp(24), 0, ResourceExtensionKt.getDp(5), 0);
        lp.gravity = Gravity.LEFT;
        viewTipContainer.addView(arrow, top ? 0 : viewTipContainer.getChildCount(), lp);
        return containerView;
    }


    /**
     * Mirror of offsetLeftTipView: the arrow hugs the right side with an end margin of
     * offset+24dp.
     */
    private View offsetRightTipView(LayoutInflater inflater, View containerView, boolean top) {
        View arrow = inflater.inflate(top ? R.layout.widgets_view_up_arrow : R.layout.widgets_view_down_arrow, null);
        LinearLayout viewTipContainer = containerView.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10));
        lp.setMargins(ResourceExtensionKt.getDp(5), 0, offset + ResourceExtensionKt.getDp(24), 0);
        lp.gravity = Gravity.RIGHT;
        viewTipContainer.addView(arrow, top ? 0 : viewTipContainer.getChildCount(), lp);
        return containerView;
    }


    /**
     * The parameter hides the anchor field, so the switch uses the fixAnchor value passed in.
     * Anchors 8 and 9 are not accepted here.
     */
    private View createViewByAnchor(int anchor, LayoutInflater inflater) {
        switch (anchor) {
            case 3:
                return inflater.inflate(R.layout.widgets_tip_left_top_layout, null);
            case 1:
                return inflater.inflate(R.layout.widgets_tip_middle_top_layout, null);
            case 2:
                return inflater.inflate(R.layout.widgets_tip_right_top_layout, null);
            case 6:
                return inflater.inflate(R.layout.widgets_tip_left_bottom_layout, null);
            case 4:
                return inflater.inflate(R.layout.widgets_tip_middle_bottom_layout, null);
            case 5:
                return inflater.inflate(R.layout.widgets_tip_right_bottom_layout, null);
            case 7:
                return inflater.inflate(R.layout.widgets_tip_left_middle_layout, null);
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }
    }

    /**
     * Falls back to measuring with unspecified constraints, since measure spec 0 means
     * UNSPECIFIED, when the view has no measured width yet, for example before its first layout.
     */
    private int getBindViewWidth() {
        int bindViewWidth = bindCacheView.getMeasuredWidth();
        if (bindViewWidth <= 0) {
            bindCacheView.measure(0, 0);
            bindCacheView.invalidate();
            bindViewWidth = bindCacheView.getMeasuredWidth();
        }
        return bindViewWidth;
    }


    /**
     * Computes the showAsDropDown offsets, where x is measured from the bound view's left edge and
     * y from its bottom. The horizontal alignment comes from FloatCalUtils, based on the bubble
     * body (content_container or the text view) and offset. The final show is posted after the
     * level delay and re-checks the state first. The bubble is measured from the same body view.
     */
    private void showAtPoint(int duration) {

        ///绑定View的坐标
        XYPoint bindViewCentre = FloatCalUtils.calBindViewCentre(bindCacheView);
        ///偏移的位置
        XYPoint tipOffsetPoint;

        switch (fixAnchor) {
            case 3:
                tipOffsetPoint = FloatCalUtils.calTipOffsetLeftTop(offset);
                break;
            case 1:
                if (contentView != null || contentLayoutId > 0) {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetMiddleTop(containerView.findViewById(R.id.content_container));
                } else {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetMiddleTop(containerView.findViewById(tvTipViewId));
                }
                break;
            case 2:
                if (contentView != null || contentLayoutId > 0) {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetRightTop(containerView.findViewById(R.id.content_container), offset);
                } else {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetRightTop(containerView.findViewById(tvTipViewId), offset);
                }
                break;
            case 6:
                if (contentView != null || contentLayoutId > 0) {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetLeftBottom(containerView.findViewById(R.id.content_container), offset);
                } else {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetLeftBottom(containerView.findViewById(tvTipViewId), offset);
                }
                break;
            case 4:
                if (contentView != null || contentLayoutId > 0) {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetMiddleBottom(containerView.findViewById(R.id.content_container));
                } else {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetMiddleBottom(containerView.findViewById(tvTipViewId));
                }
                break;
            case 5:
                if (contentView != null || contentLayoutId > 0) {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetRightBottom(containerView.findViewById(R.id.content_container), offset);
                } else {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetRightBottom(containerView.findViewById(tvTipViewId), offset);
                }
                break;
            case 7:
                if (contentView != null || contentLayoutId > 0) {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetLeftMiddle(containerView.findViewById(R.id.content_container));
                } else {
                    tipOffsetPoint = FloatCalUtils.calTipOffsetLeftMiddle(containerView.findViewById(tvTipViewId));
                }
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }
        // Half of the 10dp arrow, 5dp, added to the bubble's size along the arrow axis: width for
        // the left-pointing layout, height otherwise.
        int deviationArrow = ResourceExtensionKt.getDp(10) / 2;
        int tipViewWidth;
        int tipViewHeight;
        if (contentView != null || contentLayoutId > 0) {
            tipViewWidth = FloatCalUtils.measureWidth(containerView.findViewById(R.id.content_container));
            tipViewHeight = FloatCalUtils.measureHeight(containerView.findViewById(R.id.content_container));
        } else {
            tipViewWidth = FloatCalUtils.measureWidth(containerView.findViewById(tvTipViewId));
            tipViewHeight = FloatCalUtils.measureHeight(containerView.findViewById(tvTipViewId));
        }
        if (fixAnchor == 7) {
            tipViewWidth = tipViewWidth + deviationArrow;
        } else {
            tipViewHeight = tipViewHeight + deviationArrow;
        }
        ///绑定View的中心点 - 偏移的位置 + 偏移
        int lastX = fixAnchor == 7 ? -tipViewWidth : (bindViewCentre.getX() - tipOffsetPoint.getX() + tipOffset + contentOffset);
        int lastY;
        // Mode 2 lifts the popup by the bound view's height plus half the arrow. With height 150,
        // dy 0 and 5dp = 15px, y is -165. Mode 3 lifts it by its own height plus half the arrow,
        // minus dy.
        if (attOffset == 2) ///朝上弹出
        {
            lastY = (dy - bindCacheView.getMeasuredHeight()) - deviationArrow;
        } else if (attOffset == 3) {
            lastY = (-dy - tipViewHeight) - deviationArrow;
        } ///朝下弹出
        else {
            // Default mode: up-arrow layouts (1, 2, 3) drop straight below the view shifted by dy.
            // The others subtract the view's center y and the computed offset point.
            lastY = (fixAnchor == 2 || fixAnchor == 1 || fixAnchor == 3) ? dy : (dy - bindViewCentre.getY() - tipOffsetPoint.getY());
        }

        // The popup was created with WRAP_CONTENT; setting the measured size keeps PopupWindow's
        // placement consistent with the offsets above.
        popupWindow.setWidth(FloatCalUtils.measureWidth(containerView));
        popupWindow.setHeight(FloatCalUtils.measureHeight(containerView));
        bindCacheView.requestLayout();
        // Everything below runs after the delay, so it re-checks state that destroy() or another
        // show may have changed meanwhile. Missing views report chain type 5 with debug code 3.
        bindCacheView.postDelayed(() -> {
            if (bindCacheView == null || containerView == null) {
                chainNext(5, "BindView/ContainerView is null", 3);
                return;
            }
            if (!FloatViewUtils.contextIsAlive(bindCacheView.getContext())) {
                logd("Don't show it, because the activity's life cycle is end");
                return;
            }
            // Two show calls close together can both reach this point; the second one only adjusts
            // the timer.
            if (isShowing()) {
                fixShowing(duration);
                return;
            }
            // The show count for tagKey is incremented here, before the activity and root checks
            // below, so it also rises when those checks return early.
            int showedTimes = FloatCacheUtils.timePlus(tagKey);
            logd("ShowTimes-" + tagKey + ":" + showedTimes);

            Activity activity = getActivityFromView(bindCacheView);
            if (activity == null) {
                return;
            }

            // Unless source(true) was set, the bound view must live in the activity's own decor
            // tree; a view inside a dialog window has a different root and is skipped.
            if (!fromDialog && activity.getWindow().getDecorView() != bindCacheView.getRootView()) {
                return;
            }

            //打开了dim时，添加遮罩
            if (isDim && bindCacheView != null) {
                ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                if (maskingView == null) {
                    maskingView = new MaskingView(bindCacheView, isHighLight, maskHighLightRadius);
                    maskingView.setOnMaskViewClick(new MaskingView.OnMaskViewClick() {
                        @Override
                        public void clickTargetView() {
                            // Mirrors the container's click handling, then calls hide() in every
                            // branch. That hide() also removes the mask and dismisses when no exit
                            // animation runs.
                            if (!clickDismiss) {
                                if (onFloatLayerClick != null) {
                                    onFloatLayerClick.onClick();
                                } else {
                                    bindCacheView.performClick();
                                }
                                return;
                            }
                            FloatCacheUtils.closeManual(tagKey);
                            logd("Close by user click");
                            if (isSmooth && floatAnimationOut != null) {
                                floatAnimationOut.start(getAnimEndCallbackForClick(), containerView, targetViewId);
                            } else {
                                if (onFloatLayerClick != null) {
                                    onFloatLayerClick.onClick();
                                } else {
                                    bindCacheView.performClick();
                                }
                            }
                            hide();
                        }

                        @Override
                        public void clickMaskingView() {
                            hide();
                        }
                    });
                } else {
                    viewGroup.removeView(maskingView);
                }
                viewGroup.addView(maskingView);
            }

            popupWindow.showAsDropDown(bindCacheView, lastX, lastY);
            // Without an enter animation, the target view is forced visible and opaque directly.
            if (floatAnimationIn != null) {
                floatAnimationIn.start(null, containerView, targetViewId);
            } else {
                View targetView = containerView.findViewById(targetViewId);
                if (targetView != null) {
                    targetView.setVisibility(View.VISIBLE);
                    targetView.setAlpha(1f);
                }
            }
            // Starts, replaces or cancels the auto-hide timer only now that the popup is actually
            // on screen.
            fixShowing(duration);
        }, getShowDelayMillis());
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. It returns null when the chain
     * ends in a non-Activity base context, such as an application context.
     */
    public Activity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A ySpace of 0 or less keeps the spacer from the layout. Otherwise the spacer's height is set
     * to ySpace pixels, whichever spacer id is passed.
     */
    private void resetYSpace(View containerView, int viewId) {
        if (ySpace <= 0) {
            return;
        }
        LinearLayout.LayoutParams layoutParams;
        View space = containerView.findViewById(viewId);
        layoutParams = (LinearLayout.LayoutParams) space.getLayoutParams();
        layoutParams.height = ySpace;
        space.setLayoutParams(layoutParams);
    }

    /**
     * Level 2 gives 250ms, level 3 gives 0ms, and any other level, including the builder default
     * 1, gives 500ms.
     */
    private int getShowDelayMillis() {
        int showDelayMillis;
        switch (showDelayLevel) {
            case 2:
                showDelayMillis = 250;
                break;
            case 3:
                showDelayMillis = 0;
                break;
            default:
                showDelayMillis = 500;
        }
        return showDelayMillis;
    }


    /**
     * 展示次数是否满足条件
     */
    private boolean meetShow() {
        // forever skips the FloatCacheUtils check entirely, so a forever tip is offered for
        // showing every time.
        return forever || FloatCacheUtils.meetShow(tagKey, times, isInfinite);
    }


    /**
     * 是否正在展示
     */
    @Override
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * 链式调用
     */
    private void chainNext() {
        if (isDebug) {
            if (FloatCacheUtils.meetShow(tagKey, times, isInfinite)) {
                logd("ChainType:0in Normal");
            } else {
                logd("ChainType:2in Normal");
            }
        }
        if (foreverGoneCallback == null) {
            return;
        }
        if (FloatCacheUtils.meetShow(tagKey, times, isInfinite)) {
            foreverGoneCallback.chainNext(0);
        } else {
            foreverGoneCallback.chainNext(2);
        }
    }

    /**
     * 链式调用
     *
     * @param showCode (弹窗提示调试：用于说明结果和原因，非业务需求)
     */
    private void chainNext(int type, String showReason, int showCode) {
        if (foreverGoneCallback != null) {
            foreverGoneCallback.chainNext(type);
        }
        if (isDebug) {
            StringBuilder builder = new StringBuilder();
            builder.append("ChainType:")
                    .append(type)
                    .append(", ")
                    .append(showReason)
                    .append(", ")
                    .append("Code:")
                    .append(showCode);
            XHSToast.showDebugToast(builder.toString());
        }
    }

    @Override
    public void destroy() {
        // Nothing happens when no view was ever resolved. Otherwise teardown is posted to the
        // bound view's queue, so it runs after calls already queued there. Inside, the mask is
        // removed and the popup dismissed before their fields are cleared. The dismissal still
        // reaches foreverGoneCallback through chainNext() before that callback is nulled. The
        // pending hide timer is cancelled last.
        if (bindCacheView != null) {
            bindCacheView.post(() -> {
                if (floatAnimationIn != null) {
                    floatAnimationIn.destroy();
                }
                if (floatAnimationOut != null) {
                    floatAnimationOut.destroy();
                }

                removeMaskView();
                dismiss();
                popupWindow = null;
                bindTarget = null;
                bindCacheView = null;
                containerView = null;
                foreverGoneCallback = null;
                floatAnimationIn = null;
                floatAnimationOut = null;
                onFloatLayerTouch = null;
                onFloatLayerClick = null;
                Runnable runnable = null;
                if (runnableWeakReference != null) {
                    runnable = runnableWeakReference.get();
                }
                if (runnable != null) {
                    FloatLayerDelayManager.cancel(runnable);
                }
                if (runnableWeakReference != null) {
                    runnableWeakReference.clear();
                    runnableWeakReference = null;
                }
            });
        }
    }

    private AnimEndCallback getAnimEndCallbackForHide() {
        if (animEndCallbackForHide == null) {
            // Used when an exit animation ends after hide(); it only dismisses.
            animEndCallbackForHide = this::dismiss;
        }
        return animEndCallbackForHide;
    }

    private AnimEndCallback getAnimEndCallbackForTouch() {
        if (animEndCallbackForTouch == null) {
            // Runs when the touch-exit animation ends. It dismisses first, then forwards only if
            // destroy() has not cleared the bound view meanwhile.
            animEndCallbackForTouch = () -> {
                dismiss();///做了安全处理
                if (bindCacheView != null) {
                    if (onFloatLayerTouch != null) {
                        onFloatLayerTouch.onTouch();
                    } else {
                        bindCacheView.performClick();
                    }
                } else {
                    logd("Don't response to TouchEvent, because the bindView is null.");
                }
            };
        }
        return animEndCallbackForTouch;
    }

    private AnimEndCallback getAnimEndCallbackForClick() {
        if (animEndCallbackForClick == null) {
            // Click counterpart of the touch callback: it dismisses, then forwards the click to
            // the callback or the bound view if that view still exists.
            animEndCallbackForClick = () -> {
                dismiss();///做了安全处理
                if (bindCacheView != null) {
                    if (onFloatLayerClick != null) {
                        onFloatLayerClick.onClick();
                    } else {
                        bindCacheView.performClick();
                    }
                } else {
                    logd("Don't response to ClickEvent, because the bindView is null.");
                }
            };
        }
        return animEndCallbackForClick;
    }

    /**
     * Safe to call before any popup exists. On a real popup it triggers the OnDismissListener, and
     * so chainNext().
     */
    private void dismiss() {
        if (popupWindow == null) {
            return;
        }
        popupWindow.dismiss();
    }

    /**
     * 验证上下文是否有效
     */
    private boolean checkValidContextNegatively() {
        if (containerView == null) {
            return true;
        }
        Context context = containerView.getContext();
        if (context == null) {
            return true;
        }
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /*************************************************************************************/

    /**
     * 报错日志
     */
    private void loge(String content) {
        FloatLayerUtils.loge(TAG, content);
    }

    /**
     * 调试日志
     */
    private void logd(String content) {
        FloatLayerUtils.logd(TAG, content);
    }

    /*************************************************************************************/
    /*************************************************************************************/

    private void checkEvent() {
        if (onFloatLayerClick != null && onFloatLayerTouch != null && isDebug) {
            XHSToast.showDebugToast("Note: Only support one FloatLayer event");
        }
        if (isDim) {
            if (onFloatLayerTouch != null && isDebug) {
                XHSToast.showDebugToast("Note: Don't support FloatLayer touch event under dim type");
            }
        }
    }

    /*************************************************************************************/
    /*************************************************************************************/

    /**
     * 建造者模式
     */
    public static class Builder<T> {
        private final T bindTarget;
        private final String tagKey;
        private IFloatAnimation floatAnimationIn;
        private IFloatAnimation floatAnimationOut;
        /**
         * With the default 0, FloatCacheUtils.meetShow decides from this count and isInfinite
         * whether any show is allowed.
         */
        private int times = 0;///展示次数
        /**
         * Valid values are 1..9. 1 to 6 are fixed top and bottom layouts, 7 and 8 pick top and
         * bottom placement dynamically, and 9 is the left-middle layout.
         */
        private int anchor = 1;///指向的位置
        private boolean showAnchor = true;///是否显示锚点
        private int contentTextColor = android.R.color.white;
        /**
         * The sentinel -1 makes the window resolve contentTextColor as a color resource instead.
         */
        private int contentTextColorInt = -1;///优先级比contentTextColor高
        private CharSequence contentCharSequence = null;
        private int contentResId = -1;
        private int contentLayoutId = -1;
        private View contentView;
        private boolean fromDialog = false;
        /**
         * Passed as is to GraphUtils.createFloatTipBackground for the bubble body.
         */
        private float radius = 250;
        private int color = Color.parseColor("#ffFF5468");
        private boolean isSmooth;///是否是平滑的关闭方式：带动画效果
        private boolean clickDismiss = true;///点击后消失
        private boolean touchDismiss = true;///触摸后消失
        private int attOffset = 1; ///弹出方式,1为相对于View朝下弹出,2为相对于View朝上弹出,3是对于屏幕朝上弹出
        private boolean isInfinite = false;///无限制更新
        private boolean forever = false;///永久显示
        private boolean hasShadow = true;///是否设置阴影
        private boolean mOutsideTouchable = false;
        private boolean mFocusable = false;
        private boolean isDebug = false;
        private int ySpace = -1;///上下间距 单位是像素 必须大于0才生效
        private boolean isDim = false;///是否遮罩
        private boolean isHighLight = false;///是否高亮
        private float maskHighLightRadius = -1;
        private OnFloatLayerClick onFloatLayerClick;///View点击事件回调
        private OnFloatLayerTouch onFloatLayerTouch;///View触摸事件回调
        private ForeverGoneCallback foreverGoneCallback;///View消失后，要做的事
        private int dy;///y轴偏移量
        private int tipOffset = 0;///气泡偏移量
        private int anchorOffset = 0;///箭头偏移量
        private int contentOffset = 0;///内容view偏移量
        /**
         * Read by getShowDelayMillis; any value other than 2 or 3 means the 500ms delay.
         */
        private int showDelayLevel = 1;///展示的延迟等级 2: 250毫秒，3: 0毫秒，其他: 500毫秒
        private ViewOutlineProvider viewOutlineProvider = ViewOutlineProvider.BACKGROUND;///设置view的阴影


        public Builder(T bindTarget, String tagKey) {
            this.bindTarget = bindTarget;
            this.tagKey = tagKey;
        }

        /**
         * 设置浮层消失后做的事情
         */
        public Builder<T> foreverGoneCallback(ForeverGoneCallback callback) {
            foreverGoneCallback = callback;
            return this;
        }

        /**
         * Shorthand that closes the bubble on click.
         */
        public Builder<T> floatLayerClick(OnFloatLayerClick onFloatLayerClick) {
            return floatLayerClick(onFloatLayerClick, true);
        }

        /**
         * 点击事件
         *
         * @param dismiss 是否消失 默认消失
         */
        public Builder<T> floatLayerClick(OnFloatLayerClick onFloatLayerClick, boolean dismiss) {
            this.onFloatLayerClick = onFloatLayerClick;
            this.clickDismiss = dismiss;
            return this;
        }

        public Builder<T> floatLayerTouch(OnFloatLayerTouch onFloatLayerTouch) {
            return floatLayerTouch(onFloatLayerTouch, true);
        }

        /**
         * @param dismiss 是否消失  默认消失
         */
        public Builder<T> floatLayerTouch(OnFloatLayerTouch onFloatLayerTouch, boolean dismiss) {
            this.onFloatLayerTouch = onFloatLayerTouch;
            this.touchDismiss = dismiss;
            return this;
        }

        /**
         * 设置最大可展示的次数，最多8次
         */
        public Builder<T> times(int value) {
            if (value < 0) {
                value = 0;
            }
            times = value>8?8:value;
            return this;
        }

        /**
         * 无限制更新浮层
         */
        public Builder<T> infinite() {
            // Passed to FloatCacheUtils.meetShow together with times.
            isInfinite = true;
            return this;
        }

        /**
         * 浮层永久展示
         */
        public Builder<T> forever() {
            // Makes meetShow return true without consulting FloatCacheUtils.
            forever = true;
            return this;
        }

        public Builder<T> anchor(int anchor) {
            // Not validated here; a bad value throws only when the popup is first built.
            this.anchor = anchor;
            return this;
        }

        /**
         * 设置指示箭头是否显示
         */
        public Builder<T> showAnchor(boolean show) {
            showAnchor = show;
            return this;
        }

        public Builder<T> tipOffset(int offset) {
            this.tipOffset = offset;
            return this;
        }

        public Builder<T> anchorOffset(int offset) {
            this.anchorOffset = offset;
            return this;
        }

        public Builder<T> contentOffset(int offset) {
            this.contentOffset = offset;
            return this;
        }


        public Builder<T> viewOutlineProvider(ViewOutlineProvider viewOutlineProvider) {
            this.viewOutlineProvider = viewOutlineProvider;
            return this;
        }

        /**
         * 添加默认的动画，即根据箭头的指向，箭头指向上方那么，显示就是向下，消失就是向上, 箭头指向下方，则显示是朝上，消失是朝下
         */
        public Builder<T> floatAnimation() {
            boolean upward = (this.anchor == 1 || this.anchor == 2 || this.anchor == 3 || this.anchor == 7);
            return upward ? floatAnimationIn(new DownInFloatAnimation()).floatAnimationOut(new UpOutFloatAnimation())
                    : floatAnimationIn(new UpInFloatAnimation()).floatAnimationOut(new DownOutFloatAnimation());
        }

        /**
         * 添加自定义的动画
         */
        public Builder<T> floatAnimation(FloatAnimation animationIn, FloatAnimation animationOut) {
            floatAnimationIn(animationIn).floatAnimationOut(animationOut);
            return this;
        }

        public Builder<T> content(CharSequence contentCharSequence) {
            this.contentCharSequence = contentCharSequence;
            return this;
        }

        /**
         * Used only when no CharSequence is set and no custom view or layout is given.
         */
        public Builder<T> content(int contentResId) {
            this.contentResId = contentResId;
            return this;
        }

        /**
         * A view, or a positive contentLayout id, overrides any text. A view also overrides a
         * layout id.
         */
        public Builder<T> content(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder<T> contentLayout(int layoutId) {
            contentLayoutId = layoutId;
            return this;
        }

        public Builder<T> textColor(int textColor) {
            contentTextColor = textColor;
            return this;
        }

        /**
         * Takes priority over textColor unless the value is -1.
         */
        public Builder<T> textColorInt(int textColorInt) {
            contentTextColorInt = textColorInt;
            return this;
        }


        private Builder<T> floatAnimationIn(IFloatAnimation floatAnimationIn) {
            this.floatAnimationIn = floatAnimationIn;
            return this;
        }

        private Builder<T> floatAnimationOut(IFloatAnimation floatAnimationOut) {
            this.floatAnimationOut = floatAnimationOut;
            return this;
        }

        /**
         * 平滑的关闭浮层
         * 在用户触摸、点击浮层的时候，执行平滑的动画效果关闭浮层
         */
        public Builder<T> actionByAnim() {
            isSmooth = true;
            return this;
        }

        public Builder<T> radius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder<T> color(int color) {
            this.color = color;
            return this;
        }

        /**
         * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
         */
        public Builder<T> color(String color) {
            this.color = Color.parseColor(color);
            return this;
        }

        /**
         * 设置view相对于bindView的offset位置
         *
         * @param value 上+ 下-
         */
        public Builder<T> dy(int value) {
            // Also resets the placement mode to 1, discarding a mode set earlier through the
            // two-argument overload.
            dy = value;
            attOffset = 1;///默认为相对于bindView进行弹出的
            return this;
        }

        /**
         * 设置view相对于bindView的offset位置
         *
         * @param value     上+ 下-
         * @param attOffSet 朝向，1为相对于View朝下弹出,2为相对于View朝上弹出,3是对于屏幕朝上弹出
         */
        public Builder<T> dy(int value, int attOffSet) {
            dy = value;
            attOffset = attOffSet;
            return this;
        }

        /**
         * 设置view的阴影
         */
        public Builder<T> shadow(boolean show) {
            hasShadow = show;
            return this;
        }

        public Builder<T> outsideTouchable(boolean value) {
            mOutsideTouchable = value;
            return this;
        }

        public Builder<T> focusable(boolean value) {
            mFocusable = value;
            return this;
        }

        /**
         * 是否开启调试模式
         */
        public Builder<T> debug(boolean debug) {
            isDebug = debug;
            return this;
        }

        /**
         * true skips the check that the bound view belongs to the activity's decor tree.
         */
        public Builder<T> source(boolean fromDialog) {
            this.fromDialog = fromDialog;
            return this;
        }

        public Builder<T> showDelayLevel(int level) {
            showDelayLevel = level;
            return this;
        }

        public Builder<T> ySpace(int ySpace) {
            this.ySpace = ySpace;
            return this;
        }

        /**
         * 遮罩
         */
        public Builder<T> dim(boolean isHighLight, int radius) {
            // Turns dimming on. The int radius is stored as a float and passed to MaskingView
            // together with the highlight flag.
            isDim = true;
            this.isHighLight = isHighLight;
            this.maskHighLightRadius = radius;
            return this;
        }

        /**
         * Returns the interface type; each call builds a new window from the current settings.
         */
        public DurationFloatWindow<T> create() {
            return new TipFloatWindow<>(this);
        }
    }
}
