/*
 * Shows a colored tip bubble with an arrow next to a bound view, and removes it again on request,
 * after a set time or on touch. Builder collects the settings and create() returns the window.
 * Every bind call goes through bindInner, which picks a host ViewGroup (given and size-checked, or
 * found by walking up the bind view's ancestors) and then goes to bindOriginal or bindFirenew;
 * both are gated by FloatCacheUtils.meetShow. prepareBind inflates and fills the tip for the
 * anchor and wraps it in a ContentViewContainer, and bindAttachedView then positions it by
 * padding, adds it to the host and schedules a timed unbind. The unbind paths, dismiss and destroy
 * share four references (bind view, host, tip, container) and report each outcome as an integer
 * code through chainNext to the ForeverGoneCallback.
 */
package com.evtevia.widgets.floatlayer.viewer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.core.view.ScrollingView;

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
import com.evtevia.widgets.floatlayer.utils.FloatCacheUtils;
import com.evtevia.widgets.floatlayer.utils.FloatCalUtils;
import com.evtevia.widgets.floatlayer.utils.FloatLayerUtils;
import com.evtevia.widgets.floatlayer.utils.FloatViewUtils;
import com.evtevia.widgets.toast.XHSToast;

import java.lang.ref.WeakReference;

/**
 * Implements the BaseFullFollowFloatLayer contract; the constructor is private, so instances come
 * only from Builder.create.
 */
public class TipFollowFloatWindow implements BaseFullFollowFloatLayer {

    private final String TAG = TipFollowFloatWindow.class.getSimpleName();

    /**
     * Sentinel duration meaning "no timed unbind"; fixBinding compares both the requested seconds
     * and timeMode against it.
     */
    private final int INFINITE = Integer.MAX_VALUE;
    /**
     * Host group that receives mContentViewContainer as a child; assigned in prepareViewFloatLayer
     * and dropped by clearBinder and destroy.
     */
    private ViewGroup mBindViewGroup;
    /**
     * Inflated tip layout (arrow plus text or custom content); the in/out animations act on its
     * targetViewId child.
     */
    private View mActualContentView;
    /**
     * Wrapper placed in the host; its padding carries the computed x/y position, and isBinding
     * treats its presence in the host as "showing".
     */
    private ViewGroup mContentViewContainer;

    /**
     * Passed to FloatCacheUtils.meetShow together with tagKey; Builder.times clamps it to 0..8.
     */
    private final int times;
    /**
     * Anchor code as configured; the code treats 1, 2, 3 and 7 as top anchors, 3 and 6 as left, 2
     * and 5 as right, and 7 and 8 as dynamic.
     */
    private final int anchor;
    /**
     * Anchor actually used for layout, arrow and position; always one of 1..6, copied from anchor
     * or chosen by dynamicInflateLayoutAndSetAnchor for 7 and 8.
     */
    private int fixAnchor;
    private View mBindView;
    private IFloatAnimation floatAnimationIn;
    private IFloatAnimation floatAnimationOut;
    private int targetViewId;//动画的目标view id
    /**
     * Set to -1 when custom content (view or layout) is used, because the text view is then
     * hidden.
     */
    private int tvTipViewId;//fillContentContainerView 中确定的文字 view id
    private final String tagKey;
    private final CharSequence contentCharSequence;
    private final int contentResId;
    private int contentLayoutId;
    /**
     * Receives every chainNext code; destroy nulls it only after its final dismiss has reported.
     */
    private ForeverGoneCallback foreverGoneCallback;
    /**
     * When true and an out animation exists, a touch plays the out animation first and clicks the
     * bind view only when it ends.
     */
    private final boolean isSmooth;
    /**
     * Either INFINITE or 0; records whether a timed unbind is currently scheduled, so fixBinding
     * knows when a pending timer must be cancelled.
     */
    private int timeMode = INFINITE;
    /**
     * Horizontal arrow offset in pixels: +24dp for left anchors, 0 for middle, -24dp for right, or
     * a computed value when a dynamic tip must be pushed off the edge.
     */
    private int offset = 0;
    /**
     * Vertical shift in pixels; how it is added depends on attOffset.
     */
    private final int dy;
    /**
     * Vertical attach mode: 2 and 3 have their own formulas in bindAttachedView,
     * judgeMatchedViewGroup and createBackgroundView; every other value uses the default formula.
     */
    private final int attOffset;
    private final boolean isInfinite;
    private final View contentView;
    private final int color;
    private final float radius;
    private final int contentTextColor;
    private final boolean hasShadow;
    private final boolean isDebug;
    /**
     * When positive, it replaces the height of the spacer view inside the tip layout (see
     * resetYSpace).
     */
    private final int ySpace;
    /**
     * Holds the pending delayed unbind so that fixBinding and destroy can cancel it.
     */
    private WeakReference<Runnable> runnableWeakReference;
    private AnimEndCallback animEndCallbackForHide;
    /**
     * The isResetAll flag captured by the cached animEndCallbackForHide, so a request with the
     * other flag rebuilds the callback.
     */
    private boolean animEndHideResetAll;
    private AnimEndCallback animEndCallbackForClick;

    /**
     * Copies Builder settings only; host, tip and container stay null until the first successful
     * bind builds them.
     */
    private TipFollowFloatWindow(Builder builder) {
        this.times = builder.times;
        this.anchor = builder.anchor;
        this.mBindView = builder.bindView;
        this.floatAnimationIn = builder.floatAnimationIn;
        this.floatAnimationOut = builder.floatAnimationOut;
        this.tagKey = builder.tagKey;
        this.contentCharSequence = builder.contentCharSequence;
        this.contentResId = builder.contentResId;
        this.contentLayoutId = builder.contentLayoutId;
        this.foreverGoneCallback = builder.foreverGoneCallback;
        this.isSmooth = builder.isSmooth;
        this.dy = builder.dy;
        this.attOffset = builder.attOffset;
        this.isInfinite = builder.isInfinite;
        this.contentView = builder.contentView;
        this.color = builder.color;
        this.radius = builder.radius;
        this.contentTextColor = builder.contentTextColor;
        this.hasShadow = builder.hasShadow;
        this.isDebug = builder.isDebug;
        this.ySpace = builder.ySpace;
    }

    /**
     * Immediate removal without animation; the manual close is not recorded.
     */
    @Override
    public void unbind() {
        unbind(mBindView);
    }

    /**
     * Plays the out animation when one is set; removal happens when it ends.
     */
    @Override
    public void unbindAnimated() {
        unbindInner(mBindView, false, true, false);
    }

    @Override
    public void unbind(View bindView) {
        unbindInner(bindView, false, false, false);
    }

    /**
     * Same as unbind(View), but also records a manual close under tagKey through closeManual.
     */
    @Override
    public void unbindManual(View bindView) {
        unbindInner(bindView, true, false, false);
    }

    @Override
    public void unbindManual() {
        unbindManual(mBindView);
    }

    /**
     * Animated removal plus a recorded manual close.
     */
    @Override
    public void unbindAnimatedManual() {
        unbindInner(mBindView, true, true, false);
    }

    /**
     * 将View和Window进行解绑
     *
     * @param bindView           解绑的目标
     * @param isManual           是否是手动解绑
     * @param isAnimated         是否浮层消失是否需要动画效果
     * @param isDismissImmediate 是否需要清除绑定关系
     */
    private void unbindInner(View bindView, boolean isManual, boolean isAnimated, boolean isDismissImmediate) {
        // Stops when the bind view's context is not alive; a null bindView passes a null context
        // to contextIsAlive.
        if (!checkContextValid(bindView)) {
            return;
        }
        // Nothing is shown unless all four references exist, so there is nothing to remove.
        if (mBindViewGroup == null || mBindView == null || mActualContentView == null || mContentViewContainer == null) {
            return;
        }
        // Only the currently bound view may be unbound; the comparison is by reference.
        if (bindView != mBindView) {
            loge("can't unbind because of different bindViews");
            return;
        }
        // Animated path: the container stays in place until the hide callback runs dismiss(2,
        // isDismissImmediate), which does the same chain reporting and removal as the else branch.
        if (floatAnimationOut != null && isAnimated) {
            floatAnimationOut.start(getAnimEndCallbackForHide(isDismissImmediate), mActualContentView, targetViewId);
        } else {
            // doCouldBind implies isBinding, so it is tested first: code 2 when the tip shows and
            // meetShow now refuses, code 0 when it merely shows, no code when nothing is shown.
            if (doCouldBind()) {
                chainNext(2);
            } else if (isBinding()) {
                chainNext(0);
            }
            if (mBindViewGroup != null) {
                mBindViewGroup.removeView(mContentViewContainer);
            }
            // Clearing the references makes the next bind with any view go through bindFirenew and
            // rebuild everything.
            if (isDismissImmediate) {
                clearBinder();
            }
        }
        // Runs right away in both paths, even while an out animation is still playing.
        if (isManual) {
            closeManual();
        }
    }

    private boolean checkContextValid(View bindView) {
        return FloatViewUtils.contextIsAlive(bindView != null ? bindView.getContext() : null);
    }

    /**
     * 绑定需要展示的View
     * 首次调用进行绑定，后续再次调用表示展示，同时会重置展示时长（默认展示无限时长）
     */
    @Override
    public void bind() {
        // Passing the current host means bindInner skips the fit check when host and view are
        // unchanged; on the first call the host is null, so an ancestor search runs.
        bindInner(mBindView, mBindViewGroup, INFINITE);
    }

    /**
     * 绑定需要展示的View
     *
     * @param bindView 绑定的目标View
     */
    @Override
    public void bind(View bindView) {
        bindInner(bindView, mBindViewGroup, INFINITE);
    }

    @Override
    public void bind(View bindView, int seconds) {
        // Zero or negative durations are only logged; nothing is bound and no chain code is sent.
        if (seconds > 0) {
            bindInner(bindView, mBindViewGroup, seconds);
        } else {
            logd("wrong duration:" + seconds);
        }
    }

    /**
     * 将View和Window进行绑定，并进行合法性检查
     * 不适合用于解绑场景
     *
     * @param bindView  绑定的目标View
     * @param seconds   展示时长
     * @param toGroupId bind到哪个Group上，其层级需要比bindView高
     */
    private void bindInner(View bindView, ViewGroup toGroupId, int seconds) {
        // A null view tears down the current binding (animated, references cleared) and reports
        // code 5.
        if (bindView == null) {
            unbindInner(mBindView, false, true, true);
            chainNext(5, "BindView为空，无法显示");
            return;
        }
        // The view must be attached to a window and have a live context; otherwise code 5.
        if (!checkViewLife(bindView)) {
            chainNext(5, "不在生命周期内故不能显示");
            return;
        }
        // Host choice: a null group starts an ancestor search; a group or view that differs from
        // the current pair must pass isFillInBindViewGroup; the same pair is reused without
        // checks.
        ViewGroup mToGroupId = toGroupId;
        if (toGroupId == null) {
            mToGroupId = preFindRightNearestBindViewGroup(bindView);
        } else if (toGroupId != mBindViewGroup || bindView != this.mBindView) {
            if (!isFillInBindViewGroup(bindView, toGroupId)) {
                mToGroupId = null;
            }
        }
        if (mToGroupId == null) {
            chainNext(5, "解析不到可用的BindViewGroup去hold该Window，无法显示");
            return;
        }
        // Same view: bindOriginal may reuse the existing tip. New view: the old binding is removed
        // at once with references cleared, then bindFirenew builds from scratch.
        if (bindView == this.mBindView) {
            bindOriginal(mToGroupId, seconds);
        } else {
            unbindInner(mBindView, false, false, true);
            bindFirenew(bindView, mToGroupId, seconds);
        }
    }

    @Override
    public void bind(int seconds) {
        // Delegates to bind(View, int), so non-positive durations are rejected there.
        bind(mBindView, seconds);
    }

    private void bindOriginal(ViewGroup toGroupId, int seconds) {
        // An already visible tip only gets its timer reset and reports 6; meetShow is not
        // consulted, so this does not count as a new show.
        if (isBinding()) {
            fixBinding(seconds);
            chainNext(6);
            return;
        }
        // meetShow decides from tagKey, times and isInfinite whether another show is allowed; code
        // 3 when it refuses.
        if (FloatCacheUtils.meetShow(tagKey, times, isInfinite)) {
            prepareBind(false, toGroupId, seconds);
        } else {
            chainNext(3);
        }
    }

    // 重置展示时长对应的定时解绑
    private void fixBinding(int seconds) {
        // When both the new request and the current mode are infinite, there is no timer to cancel
        // and none to schedule, so the block is skipped.
        if (seconds != INFINITE || timeMode != INFINITE) {
            // Any pending unbind is cancelled first, so at most one timer per window is scheduled.
            Runnable TimerRunnable = runnableWeakReference != null ? runnableWeakReference.get() : null;
            if (TimerRunnable != null) {
                FloatLayerDelayManager.cancel(TimerRunnable);
            }
            if (runnableWeakReference != null) {
                runnableWeakReference.clear();
                runnableWeakReference = null;
            }
            // Schedules unbind() after the given duration; unbind() removes the tip without
            // animation.
            if (seconds != INFINITE) {
                runnableWeakReference = new WeakReference<>(TimerRunnable = this::unbind);
                FloatLayerDelayManager.delay(TimerRunnable, seconds);
                logd("Reset float layer show duration:" + seconds + " seconds");
            }
            // Example: bind(5) then bind() gives seconds INFINITE with timeMode 0, so the timer is
            // cancelled, none is scheduled and timeMode returns to INFINITE.
            if (seconds != INFINITE && timeMode == INFINITE) {
                timeMode = 0;
                loge("Show Mode Change: from INFINITE to LIMITED");
            } else if (seconds == INFINITE && timeMode == 0) {
                timeMode = INFINITE;
                loge("：Show Mode Change: from LIMITED to INFINITE");
            }
        }
    }

    private void bindFirenew(View bindView, ViewGroup toGroupId, int seconds) {
        // mBindView is replaced only when the show is allowed; on refusal it stays null from the
        // earlier clearing unbind and code 3 is sent.
        if (FloatCacheUtils.meetShow(tagKey, times, isInfinite)) {
            this.mBindView = bindView;
            prepareBind(true, toGroupId, seconds);
        } else {
            chainNext(3);
        }
    }

    @Override
    public void bindAtGroup(ViewGroup toGroupId) {
        // An explicit host must pass isFillInBindViewGroup unless it equals the current host for
        // the current view.
        bindInner(mBindView, toGroupId, INFINITE);
    }

    @Override
    public void bindAtGroup(ViewGroup toGroupId, int seconds) {
        bindInner(mBindView, toGroupId, seconds);
    }

    @Override
    public void bindWithGroup(View bindView, ViewGroup toGroupId) {
        bindInner(bindView, toGroupId, INFINITE);
    }

    @Override
    public void bindWithGroup(View bindView, ViewGroup toGroupId, int seconds) {
        bindInner(bindView, toGroupId, seconds);
    }

    private void prepareBind(boolean isFirstBind, ViewGroup toGroupId, int seconds) {
        // The prepared view returned by FloatViewUtils.prepareView replaces mBindView and may be
        // null, which ends the bind with code 5.
        FloatViewUtils.prepareView(this.mBindView, preparedView -> {
            this.mBindView = preparedView;
            if (mBindView == null) {
                chainNext(5, "BindView为空-2，无法显示");
                return;
            }
            // The tip is rebuilt on a first bind, when any piece is missing, or when the host
            // changed; otherwise the existing inflated tip and container are reused.
            if (isFirstBind || mActualContentView == null || mContentViewContainer == null || mBindViewGroup == null || mBindViewGroup != toGroupId) {
                if (!prepareViewFloatLayer(toGroupId)) {
                    chainNext(5, "PrepareViewFloatLayer失败");
                    return;
                }
            }
            bindAttachedView(seconds);
        });
    }

    private boolean prepareViewFloatLayer(ViewGroup toGroupId) {
        int contentWidth = 0;
        LayoutInflater layoutInflater = LayoutInflater.from(mBindView.getContext());
        // Default width is the host context's screen width; it is narrowed below once the content
        // is measured.
        contentWidth = UIUtil.getScreenWidth(toGroupId.getContext());
        // Fixed anchors copy themselves into fixAnchor and set their offset; top anchors resize
        // space_bottom and bottom anchors resize space_top. Anchors 7 and 8 get layout, fixAnchor,
        // offset and width from the dynamic placement.
        switch (anchor) {
            case 3: {
                this.fixAnchor = 3;
                offset = ResourceExtensionKt.getDp(24);
                mActualContentView = layoutInflater.inflate(R.layout.widgets_tip_left_top_layout, null);
                resetYSpace(mActualContentView, R.id.space_bottom);
                break;
            }
            case 6: {
                this.fixAnchor = 6;
                offset = ResourceExtensionKt.getDp(24);
                mActualContentView = layoutInflater.inflate(R.layout.widgets_tip_left_bottom_layout, null);
                resetYSpace(mActualContentView, R.id.space_top);
                break;
            }
            case 1: {
                this.fixAnchor = 1;
                offset = 0;
                mActualContentView = layoutInflater.inflate(R.layout.widgets_tip_middle_top_layout, null);
                resetYSpace(mActualContentView, R.id.space_bottom);
                break;
            }
            case 4: {
                this.fixAnchor = 4;
                offset = 0;
                mActualContentView = layoutInflater.inflate(R.layout.widgets_tip_middle_bottom_layout, null);
                resetYSpace(mActualContentView, R.id.space_top);
                break;
            }
            case 2: {
                this.fixAnchor = 2;
                offset = -ResourceExtensionKt.getDp(24);
                mActualContentView = layoutInflater.inflate(R.layout.widgets_tip_right_top_layout, null);
                resetYSpace(mActualContentView, R.id.space_bottom);
                break;
            }
            case 5: {
                this.fixAnchor = 5;
                offset = -ResourceExtensionKt.getDp(24);
                mActualContentView = layoutInflater.inflate(R.layout.widgets_tip_right_bottom_layout, null);
                resetYSpace(mActualContentView, R.id.space_top);
                break;
            }
            case 7:
            case 8: {
                Pair<View, Integer> pair = dynamicInflateLayoutAndSetAnchor(layoutInflater, anchor == 7, toGroupId);
                this.mActualContentView = pair.first;
                resetYSpace(mActualContentView, anchor == 7 ? R.id.space_bottom : R.id.space_top);
                contentWidth = pair.second;
                break;
            }
            // Any other anchor code throws; Builder.anchor does not validate its argument.
            default: {
                throw new IllegalArgumentException("Error anchor:" + anchor);
            }
        }
        Drawable arrowDrawable;
        // Chosen by fixAnchor, not anchor: fixAnchor 1, 2 and 3 get the up arrow and 4, 5 and 6
        // the down arrow, drawn in the tip color.
        switch (fixAnchor) {
            case 3:
            case 1:
            case 2: {
                arrowDrawable = GraphUtils.createFloatTipUpArrow(mBindView.getContext(), color, mBindView.getContext().getTheme());
                break;
            }
            case 6:
            case 4:
            case 5: {
                arrowDrawable = GraphUtils.createFloatTipDownArrow(mBindView.getContext(), color, mBindView.getContext().getTheme());
                break;
            }
            default: {
                throw new IllegalArgumentException("Error anchor:" + anchor);
            }
        }
        // The layout must contain view_arrow, tv_tipview and content_container; a missing id makes
        // findViewById return null and the call throw a NullPointerException.
        mActualContentView.findViewById(R.id.view_arrow).setBackground(arrowDrawable);
        View tipView = mActualContentView.findViewById(R.id.tv_tipview);
        // Both the text and the custom container route touches to doTouchEvent, which consumes
        // every event.
        tipView.setOnTouchListener((view, event) -> doTouchEvent(event));
        View contentContainerView = mActualContentView.findViewById(R.id.content_container);
        contentContainerView.setOnTouchListener((view, event) -> doTouchEvent(event));
        // Both animations and the visibility toggles in bindAttachedView act on this child.
        targetViewId = R.id.ll_tipview;
        //根据内容填充container
        if (anchor != 8 && anchor != 7) {
            int contentWidthFinal = FloatCalUtils.calTipViewWidth(fillContentContainerView(mActualContentView));
            if (contentWidthFinal < UIUtil.getScreenWidth(toGroupId.getContext())) {
                contentWidth = contentWidthFinal;
            }
        }
        // Detaches this window's previous container from the old host when it is that host's last
        // child; the ContentViewContainer type check limits this to wrappers of this class.
        if (mBindViewGroup != null && mBindViewGroup.getChildCount() > 0 && mBindViewGroup.getChildAt(mBindViewGroup.getChildCount() - 1) != null) {
            for (int childCount = mBindViewGroup.getChildCount(); childCount > 0; childCount--) {
                if (mBindViewGroup.getChildAt(mBindViewGroup.getChildCount() - 1) instanceof ContentViewContainer) {
                    if (mBindViewGroup.getChildAt(mBindViewGroup.getChildCount() - 1) == mContentViewContainer) {
                        mBindViewGroup.removeView(mContentViewContainer);
                    }
                }
            }
        }
        if (mBindViewGroup != null) {
            mBindViewGroup = null;
        }
        if (mBindView == null) {
            chainNext(5, "BindView为空-3，无法显示");
            return false;
        }
        mBindViewGroup = toGroupId;
        if (mBindViewGroup == null) {
            chainNext(5, "未找到有效的BindViewGroup，无法显示");
            return false;
        }
        // The old wrapper is emptied and dropped, so a new one is built around the freshly
        // inflated tip.
        if (mContentViewContainer != null && mContentViewContainer.getChildCount() > 0) {
            mContentViewContainer.removeAllViews();
            mContentViewContainer = null;
        }
        // A null result means createBackgroundView found too little vertical room, reported as
        // code 5.
        mContentViewContainer = createBackgroundView(mActualContentView,
                mBindView, toGroupId, contentWidth);
        if (mContentViewContainer == null) {
            chainNext(5, "未找到有效的BindViewGroup，无法显示");
            return false;
        }
        return true;
    }

    /**
     * 根据提供的高度重置预留坑
     */
    private void resetYSpace(View mActualContentView, int spaceId) {
        // A ySpace of zero or less keeps the layout's own spacer height.
        if (ySpace <= 0) return;
        View viewById = mActualContentView.findViewById(spaceId);
        // The spacer must have LinearLayout.LayoutParams; any other type throws a
        // ClassCastException here.
        LinearLayout.LayoutParams yParams = (LinearLayout.LayoutParams) viewById.getLayoutParams();
        yParams.height = ySpace;
        viewById.setLayoutParams(yParams);
    }

    /**
     * Acts only on ACTION_DOWN and records a manual close first. Without smooth mode the click
     * goes straight to the bind view and the tip stays shown; with smooth mode the out animation
     * runs and its callback dismisses and then clicks.
     */
    private boolean doTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            FloatCacheUtils.closeManual(tagKey);
            if (isSmooth && floatAnimationOut != null) {
                floatAnimationOut.start(getAnimEndCallbackForClick(), mActualContentView, targetViewId);
            } else {
                mBindView.performClick();
            }
        }
        // Returning true for every action keeps touches on the tip from reaching views beneath it.
        return true;
    }

    /**
     * 填充内容容器
     *
     * @param contentViewContainer 外层的容器view
     * @return 真正的内容view
     */
    private View fillContentContainerView(View contentViewContainer) {
        ViewGroup contentContainer = contentViewContainer.findViewById(R.id.content_container);
        TextView tvTip = contentViewContainer.findViewById(R.id.tv_tipview);
        // The BACKGROUND outline provider lets the rounded background cast an elevation shadow;
        // null removes the outline and the shadow with it.
        if (hasShadow) {
            contentContainer.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            tvTip.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        } else {
            contentContainer.setOutlineProvider(null);
            tvTip.setOutlineProvider(null);
        }
        View contentWidthView = null;
        // Custom content wins over text, and a view wins over a layout id; the text view is hidden
        // and tvTipViewId becomes -1.
        if (contentView != null || contentLayoutId > 0) {
            tvTipViewId = -1;
            tvTip.setVisibility(View.GONE);
            if (contentView != null) {
                contentWidthView = contentView;
            } else {
                contentWidthView = LayoutInflater.from(mBindView.getContext()).inflate(contentLayoutId, null);
            }
            // Width is measured before detaching the view from any earlier parent.
            int width = calContentWidth(contentWidthView);
            // A view can have only one parent, so a reused contentView is moved out of the
            // container it got on an earlier fill; this method runs several times per bind.
            if (contentWidthView != null && contentWidthView.getParent() != null && contentWidthView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) contentWidthView.getParent();
                parent.removeView(contentWidthView);
            }
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.setVisibility(View.VISIBLE);
            contentContainer.removeAllViews();
            contentContainer.setBackground(GraphUtils.createFloatTipBackground(radius, color));
            contentContainer.addView(contentWidthView, params);
            return contentContainer;
        }
        // Text path: the custom container is hidden and the CharSequence wins over the resource
        // id.
        contentContainer.setVisibility(View.GONE);
        tvTipViewId = R.id.tv_tipview;
        if (this.contentCharSequence != null) {
            tvTip.setText(contentCharSequence);
        } else {
            tvTip.setText(contentResId);
        }
        // contentTextColor is a color resource id and is resolved against the bind view's theme.
        tvTip.setTextColor(ResourcesCompat.getColor(mBindView.getResources(), contentTextColor, mBindView.getContext().getTheme()));
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setBackground(GraphUtils.createFloatTipBackground(radius, color));
        int contentWidth = calContentWidth(tvTip);
        // calContentWidth returns either a positive capped width or WRAP_CONTENT, which is
        // negative, so only a real cap fixes the text width.
        if (contentWidth > 0) {
            tvTip.setWidth(contentWidth);
        }
        return tvTip;
    }

    /**
     * Caps content at the screen width minus 10dp. Example with 10dp = 30px on a 1080px screen: a
     * measured width of 1100 or 1050 gives 1050, and 600 gives WRAP_CONTENT.
     */
    private int calContentWidth(View contentView) {
        int contentWidth = 0;
        int measureWidth = FloatCalUtils.measureWidth(contentView);
        if (measureWidth >= UIUtil.getScreenWidth(contentView.getContext()) - ResourceExtensionKt.getDp(10)) {
            contentWidth = UIUtil.getScreenWidth(contentView.getContext()) - ResourceExtensionKt.getDp(10);
        } else {
            contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return contentWidth;
    }


    /**
     * 动态的生成 view
     *
     * @param isTop 是否是布局到上方
     * @return 生成的 view 及其最大宽度
     */
    private Pair<View, Integer> dynamicInflateLayoutAndSetAnchor(LayoutInflater layoutInflater, boolean isTop, ViewGroup toGroupId) {
        // Chooses fixAnchor and offset for anchors 7 and 8 from where the bind view's center lies
        // in the host, and returns the tip view and its width.
        View dynamicView;
        int maxWidth;
        int maxOffsetXToParentCenter;
        int minOffsetXToParentCenter;
        // bindView 坐标
        int[] loc = new int[2];
        mBindView.getLocationInWindow(loc);
        int bindViewWidth = getBindViewWidth();

        // A scratch base layout is filled only to measure the tip width; most branches then
        // inflate a fixed-anchor layout instead.
        ViewGroup contentViewContainer = (ViewGroup) layoutInflater.inflate(R.layout.widgets_tip_dynamic_base_layout, null);
        int calWidth = FloatCalUtils.calTipViewWidth(fillContentContainerView(contentViewContainer));
        // Without a host, the screen width stands in for the host width.
        int parentWidth = toGroupId == null ? UIUtil.getScreenWidth(layoutInflater.getContext()) : toGroupId.getMeasuredWidth();
        maxWidth = Math.min(calWidth, parentWidth);
        //bindView 中心点 x 坐标
        int x = loc[0] + bindViewWidth / 2;
        // Farthest right (or, on the next line, left) x the tip reaches when it extends sideways
        // from an edge arrow: tip width less the 5dp arrow margin and the 24dp offset.
        maxOffsetXToParentCenter = x + (maxWidth - ResourceExtensionKt.getDp(5) - ResourceExtensionKt.getDp(24));
        minOffsetXToParentCenter = x - (maxWidth - ResourceExtensionKt.getDp(5) - ResourceExtensionKt.getDp(24));
        int[] parentLoc = new int[2];
        if (toGroupId != null) {
            toGroupId.getLocationInWindow(parentLoc);
        }
        int parentCenterX = parentLoc[0] + parentWidth / 2;
        int maxEndXInParent = parentLoc[0] + parentWidth;
        // Example with 3px per dp, host at 0 width 1080, tip 600: x = 200 is left of center 540,
        // below 300, and 200 + 513 = 713 ≤ 1080, so left anchor with a 72px offset. x = 900: 180 <
        // 300 and 900 - 513 = 387 ≥ 0, so right anchor with -72px.
        if (x <= parentCenterX && x >= parentLoc[0] + maxWidth / 2) {
            fixAnchor = isTop ? 1 : 4;
            offset = 0;
            dynamicView = createViewByAnchor(fixAnchor, layoutInflater);
        } else if (x <= parentCenterX && maxOffsetXToParentCenter <= maxEndXInParent) {
            fixAnchor = isTop ? 3 : 6;
            offset = ResourceExtensionKt.getDp(24);
            dynamicView = createViewByAnchor(fixAnchor, layoutInflater);
        } else {
            // Left half, but the tip would overflow the right edge: the arrow is moved right by
            // the overflow plus 24dp, and the scratch layout is returned with the arrow inserted.
            if (x <= parentCenterX) {
                fixAnchor = isTop ? 3 : 6;
                offset = maxOffsetXToParentCenter - maxEndXInParent + ResourceExtensionKt.getDp(24);
                return Pair.create(offsetLeftTipView(layoutInflater, contentViewContainer, isTop), maxWidth);
            } else if (maxEndXInParent - x >= maxWidth / 2) {
                fixAnchor = isTop ? 1 : 4;
                offset = 0;
                dynamicView = createViewByAnchor(fixAnchor, layoutInflater);
            } else if (minOffsetXToParentCenter < 0) {
                fixAnchor = isTop ? 2 : 5;
                offset = minOffsetXToParentCenter - ResourceExtensionKt.getDp(24);
                return Pair.create(offsetRightTipView(layoutInflater, contentViewContainer, isTop), maxWidth);
            } else {
                fixAnchor = isTop ? 2 : 5;
                offset = -ResourceExtensionKt.getDp(24);
                dynamicView = createViewByAnchor(fixAnchor, layoutInflater);
            }
        }
        // The freshly inflated fixed-anchor layout is filled here; the scratch layout only
        // supplied the width.
        fillContentContainerView(dynamicView);
        return Pair.create(dynamicView, maxWidth);
    }

    /**
     * Adds a 10dp arrow to ll_tipview, left-aligned with offset as its left margin; it goes first
     * for a top tip and last for a bottom tip. The spacer on the arrow's side is removed.
     */
    private View offsetLeftTipView(LayoutInflater layoutInflater, ViewGroup parent, boolean isTop) {
        View arrow = layoutInflater.inflate(isTop ? R.layout.widgets_view_up_arrow : R.layout.widgets_view_down_arrow, null);
        ViewGroup contentContainerView = parent.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10));
        arrowParams.setMargins(offset, 0, ResourceExtensionKt.getDp(5), 0);
        arrowParams.gravity = Gravity.LEFT;
        contentContainerView.addView(arrow, isTop ? 0 : contentContainerView.getChildCount(), arrowParams);
        View space = parent.findViewById(isTop ? R.id.space_top : R.id.space_bottom);
        if (space != null) {
            parent.removeView(space);
        }
        return parent;
    }

    /**
     * Mirror of offsetLeftTipView: right-aligned arrow whose right margin is -offset, so a
     * negative offset moves the arrow left from the right edge.
     */
    private View offsetRightTipView(LayoutInflater layoutInflater, ViewGroup parent, boolean isTop) {
        View arrow = layoutInflater.inflate(isTop ? R.layout.widgets_view_up_arrow : R.layout.widgets_view_down_arrow, null);
        ViewGroup contentContainerView = parent.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(ResourceExtensionKt.getDp(10), ResourceExtensionKt.getDp(10));
        arrowParams.setMargins(ResourceExtensionKt.getDp(5), 0, -offset, 0);
        arrowParams.gravity = Gravity.RIGHT;
        contentContainerView.addView(arrow, isTop ? 0 : contentContainerView.getChildCount(), arrowParams);
        View space = parent.findViewById(isTop ? R.id.space_top : R.id.space_bottom);
        if (space != null) {
            parent.removeView(space);
        }
        return parent;
    }

    /**
     * Same code-to-layout mapping as the fixed anchors in prepareViewFloatLayer; any code outside
     * 1..6 throws.
     */
    private View createViewByAnchor(int anchor, LayoutInflater layoutInflater) {
        switch (anchor) {
            case 3: {
                return layoutInflater.inflate(R.layout.widgets_tip_left_top_layout, null);
            }
            case 6: {
                return layoutInflater.inflate(R.layout.widgets_tip_left_bottom_layout, null);
            }
            case 1: {
                return layoutInflater.inflate(R.layout.widgets_tip_middle_top_layout, null);
            }
            case 4: {
                return layoutInflater.inflate(R.layout.widgets_tip_middle_bottom_layout, null);
            }
            case 2: {
                return layoutInflater.inflate(R.layout.widgets_tip_right_top_layout, null);
            }
            case 5: {
                return layoutInflater.inflate(R.layout.widgets_tip_right_bottom_layout, null);
            }
            default: {
                throw new IllegalArgumentException("Error anchor:" + anchor);
            }
        }
    }

    /**
     * Reads the configured anchor, so a dynamic 7 counts as top whatever fixAnchor it resolves to.
     */
    private boolean isTopAnchor() {
        return anchor == 2
                || anchor == 1
                || anchor == 3
                || anchor == 7;
    }

    private boolean isDynamic() {
        return anchor == 7 ||
                anchor == 8;
    }

    /**
     * Returns how far the tip reaches left and right of the bind view's center. Example with a
     * 600px tip and 24dp = 72px: left anchors (72, 528), right anchors (528, 72), middle (300,
     * 300), dynamic (0, 0).
     */
    private Pair<Integer, Integer> calOffsetToSides(int maxMeasuredContentWidth, boolean isDynamic) {
        int offsetLeftOfSide;
        int offsetRightOfSide;
        if (isDynamic) {//计算得到，所以不需要
            offsetLeftOfSide = 0;
            offsetRightOfSide = 0;
        } else if (isSpecifyLeft()) { // 左侧小一点
            offsetLeftOfSide = ResourceExtensionKt.getDp(24);
            offsetRightOfSide = maxMeasuredContentWidth - ResourceExtensionKt.getDp(24);
        } else if (isSpecifyRight()) {//右侧小一点
            offsetLeftOfSide = maxMeasuredContentWidth - ResourceExtensionKt.getDp(24);
            offsetRightOfSide = ResourceExtensionKt.getDp(24);
        } else {
            offsetLeftOfSide = maxMeasuredContentWidth / 2;
            offsetRightOfSide = maxMeasuredContentWidth / 2;
        }
        return new Pair<>(offsetLeftOfSide, offsetRightOfSide);
    }


    private boolean isSpecifyLeft() {
        return anchor == 3
                || anchor == 6;
    }

    private boolean isSpecifyRight() {
        return anchor == 2
                || anchor == 5;
    }

    /**
     * Returns the group when the tip fits there, otherwise null. The group must be wider than the
     * tip. Fixed anchors must also fit horizontally around the bind center, and the vertical test
     * depends on attOffset and on top versus bottom anchor.
     */
    private ViewGroup judgeMatchedViewGroup(View bindView, ViewGroup currentViewGroup, int maxWidth, int maxMeasuredContentHeight, boolean isDynamic, int bindViewX, int bindViewY, int offsetLeftOfSide, int offsetRightOfSide) {
        if (currentViewGroup.getMeasuredWidth() <= maxWidth) {
            return null;
        }
        int[] groupLoc = new int[2];
        currentViewGroup.getLocationInWindow(groupLoc);
        if (!isDynamic) {
            if (bindViewX + bindView.getMeasuredWidth() / 2 - offsetLeftOfSide < groupLoc[0]
                    || bindViewX + bindView.getMeasuredWidth() / 2 + offsetRightOfSide > groupLoc[0] + currentViewGroup.getMeasuredWidth()) {
                return null;
            }
        }
        if (isTopAnchor()) {
            if (attOffset == 2) {
                if (bindViewY + dy + maxMeasuredContentHeight <= groupLoc[1] + currentViewGroup.getMeasuredHeight()) {
                    return currentViewGroup;
                }
            } else if (attOffset == 3) {
                if (bindViewY + bindView.getMeasuredHeight() - maxMeasuredContentHeight - dy >= groupLoc[1]) {
                    return currentViewGroup;
                }
            } else {
                // Default top-anchor test, which checks room below the bind view. Example: y 400,
                // height 100, tip 200, dy 0 gives 700, which fits a group spanning 0..800.
                if (bindViewY + bindView.getMeasuredHeight() + maxMeasuredContentHeight - dy <= groupLoc[1] + currentViewGroup.getMeasuredHeight()) {
                    return currentViewGroup;
                }
            }
        } else {
            if (attOffset == 2) {
                if (bindViewY + dy + maxMeasuredContentHeight <= groupLoc[1] + currentViewGroup.getMeasuredHeight()) {
                    return currentViewGroup;
                }
            } else if (attOffset == 3) {
                if (bindViewY + bindView.getMeasuredHeight() - maxMeasuredContentHeight - dy >= groupLoc[1]) {
                    return currentViewGroup;
                }
            } else {
                // Default bottom-anchor test, which checks room above the bind view: group top
                // plus tip height minus dy must not pass the bind view's y.
                if (groupLoc[1] + maxMeasuredContentHeight - dy <= bindViewY) {
                    return currentViewGroup;
                }
            }
        }
        return null;
    }

    /**
     * Uses the existing measured width; when that is 0, measure(0, 0) measures with an UNSPECIFIED
     * spec of size 0, so the view reports its natural width.
     */
    private int getBindViewWidth() {
        int bindViewWidth = mBindView.getMeasuredWidth();
        if (bindViewWidth > 0) {
            return bindViewWidth;
        }
        mBindView.measure(0, 0);
        mBindView.invalidate();
        return mBindView.getMeasuredWidth();
    }

    private void bindAttachedView(int seconds) {
        // Defers the work to the bind view's message queue; by then the host or tip may have
        // changed, which the guard below checks again.
        mBindView.post((() -> {
            // A container that already has a parent is treated as already bound. Each failure
            // reports code 5 with its own debug text.
            if (mBindViewGroup == null || mActualContentView == null || mContentViewContainer == null || mContentViewContainer.getParent() != null ||
                    mBindView == null || !FloatViewUtils.contextIsAlive(mBindView.getContext())) {
                if (mBindViewGroup == null || mActualContentView == null) {
                    chainNext(5, "Bind容器或时机内容View为空，无法显示");
                } else if (mContentViewContainer == null || mContentViewContainer.getParent() != null) {
                    chainNext(5, "已经被Bind过，无法显示");
                } else {
                    chainNext(5, "BindView为空或不在生命周期内，无法显示");
                }
                return;
            }
            if (isBinding()) {
                fixBinding(seconds);
                chainNext(6);
                return;
            }
            XYPoint xyPoint;
            // Left anchors need only the bind view and offset. Right and middle anchors also
            // measure the element that carries the content (custom container or text view), and
            // bottom anchors pass the whole tip too.
            switch (fixAnchor) {
                case 3:
                    xyPoint = FloatCalUtils.calTipOffsetTopLeft(mBindViewGroup, mBindView, offset);
                    break;
                case 6:
                    xyPoint = FloatCalUtils.calTipOffsetBottomLeft(mBindViewGroup, mBindView, mActualContentView, offset);
                    break;
                case 2:
                    if (contentView != null || contentLayoutId > 0) {
                        xyPoint = FloatCalUtils.calTipOffsetTopRight(mBindViewGroup, mBindView, mActualContentView.findViewById(R.id.content_container), offset);
                    } else {
                        xyPoint = FloatCalUtils.calTipOffsetTopRight(mBindViewGroup, mBindView, mActualContentView.findViewById(tvTipViewId), offset);
                    }
                    break;
                case 5:
                    if (contentView != null || contentLayoutId > 0) {
                        xyPoint = FloatCalUtils.calTipOffsetBottomRight(mBindViewGroup, mBindView, mActualContentView, mActualContentView.findViewById(R.id.content_container), offset);
                    } else {
                        xyPoint = FloatCalUtils.calTipOffsetBottomRight(mBindViewGroup, mBindView, mActualContentView, mActualContentView.findViewById(tvTipViewId), offset);
                    }
                    break;
                case 1:
                    if (contentView != null || contentLayoutId > 0) {
                        xyPoint = FloatCalUtils.calTipOffsetTopMiddle(mBindViewGroup, mBindView, mActualContentView.findViewById(R.id.content_container));
                    } else {
                        xyPoint = FloatCalUtils.calTipOffsetTopMiddle(mBindViewGroup, mBindView, mActualContentView.findViewById(tvTipViewId));
                    }
                    break;
                case 4:
                    if (contentView != null || contentLayoutId > 0) {
                        xyPoint = FloatCalUtils.calTipOffsetBottomMiddle(mBindViewGroup, mBindView, mActualContentView, mActualContentView.findViewById(R.id.content_container));
                    } else {
                        xyPoint = FloatCalUtils.calTipOffsetBottomMiddle(mBindViewGroup, mBindView, mActualContentView, mActualContentView.findViewById(tvTipViewId));
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Error anchor:" + anchor);
            }
            if (xyPoint == null) {
                chainNext(5, "位置计算无效，无法显示");
                return;
            }
            // The arrow is 10dp tall; half of it nudges the tip vertically, and the content height
            // plus that half gives arrowContainerHeight.
            int arrowHeight = ResourceExtensionKt.getDp(10);
            int arrowYOffset = arrowHeight / 2;
            int arrowContainerHeight;
            if (contentView != null || contentLayoutId > 0) {
                arrowContainerHeight = FloatCalUtils.measureHeight(mActualContentView.findViewById(R.id.content_container)) + arrowYOffset;
            } else {
                arrowContainerHeight = FloatCalUtils.measureHeight(mActualContentView.findViewById(tvTipViewId)) + arrowYOffset;
            }
            int y;
            // Example for attOffset 3 with a top anchor: xy y 500, content 90, half arrow 15, dy
            // 10, so 500 - 105 - 10 - 15 = 370. The default mode is just y + dy.
            switch (attOffset) {
                case 3: {
                    if (isTopAnchor()) {
                        y = xyPoint.getY() - arrowContainerHeight - dy - arrowYOffset;
                    } else {
                        y = xyPoint.getY() + mBindView.getMeasuredHeight() - dy + arrowYOffset;
                    }
                    break;
                }
                case 2: {
                    if (isTopAnchor()) {
                        y = xyPoint.getY() + dy - mBindView.getMeasuredHeight() - arrowYOffset;
                    } else {
                        y = xyPoint.getY() + arrowContainerHeight + dy + arrowYOffset;
                    }
                    break;
                }
                default: {
                    y = xyPoint.getY() + dy;
                    break;
                }
            }
            // Padding rather than layout params places the tip inside the wrap-content container.
            mContentViewContainer.setPadding(xyPoint.getX(), y, 0, 0);
            this.mBindViewGroup.addView(mContentViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The show is counted under tagKey only after the container is added.
            FloatCacheUtils.timePlus(tagKey);
            // The target starts invisible and transparent, and the in animation starts one post
            // later, once the tip has been laid out; its end callback does nothing.
            if (floatAnimationIn != null) {
                mActualContentView.findViewById(targetViewId).setVisibility(View.INVISIBLE);
                mActualContentView.findViewById(targetViewId).setAlpha(0.0F);
                mActualContentView.post(() -> floatAnimationIn.start(() -> {
                }, mActualContentView, targetViewId));
            } else {
                mActualContentView.findViewById(targetViewId).setVisibility(View.VISIBLE);
                mActualContentView.findViewById(targetViewId).setAlpha(1.0F);
            }
            // Starts the timed unbind for a limited duration.
            fixBinding(seconds);
        }));
    }

    @Override
    public boolean doCouldBind() {
        return isBinding() && !FloatCacheUtils.meetShow(tagKey, times, isInfinite);
    }

    @Override
    public boolean isBinding() {
        if (mBindView == null || mBindViewGroup == null || mContentViewContainer == null || mActualContentView == null) {
            return false;
        }
        int childCount = mBindViewGroup.getChildCount();
        if (childCount <= 0) {
            return false;
        }
        int contentViewChildCount = mContentViewContainer.getChildCount();
        if (contentViewChildCount <= 0) {
            return false;
        }
        boolean containView = false;
        for (; childCount > 0; childCount--) {
            containView = mBindViewGroup.getChildAt(childCount - 1) == mContentViewContainer;
            if (containView) {
                break;
            }
        }
        if (!containView) {
            return false;
        }
        return mContentViewContainer.getChildAt(contentViewChildCount - 1) == mActualContentView;
    }

    /**
     * Does not remove the container from the host; callers do that first. mActualContentView is
     * kept but detached from the dropped container.
     */
    private void clearBinder() {
        if (mBindView != null) {
            mBindView = null;
        }
        if (mBindViewGroup != null) {
            mBindViewGroup = null;
        }
        if (mContentViewContainer != null) {
            mContentViewContainer.removeView(mActualContentView);
            mContentViewContainer = null;
        }
    }

    @Override
    public void closeManual() {
        FloatCacheUtils.closeManual(tagKey);
    }

    /**
     * Stops both animations, then dismisses with code 2 or 0 while the callback still exists,
     * clears every reference and cancels any pending timed unbind.
     */
    @Override
    public void destroy() {
        if (floatAnimationIn != null) {
            floatAnimationIn.destroy();
        }
        if (floatAnimationOut != null) {
            floatAnimationOut.destroy();
        }
        dismiss(2, true);
        this.mBindView = null;
        this.mBindViewGroup = null;
        this.mActualContentView = null;
        this.mContentViewContainer = null;
        this.foreverGoneCallback = null;
        this.floatAnimationIn = null;
        this.floatAnimationOut = null;
        Runnable TimerRunnable = runnableWeakReference != null ? runnableWeakReference.get() : null;
        if (TimerRunnable != null) {
            FloatLayerDelayManager.cancel(TimerRunnable);
        }
        if (runnableWeakReference != null) {
            runnableWeakReference.clear();
            runnableWeakReference = null;
        }
    }

    /**
     * Both attachment to a window and a live context are needed.
     */
    private boolean checkViewLife(View bindView) {
        if (bindView == null) {
            return false;
        }
        if (!bindView.isAttachedToWindow()) {
            return false;
        }
        return FloatViewUtils.contextIsAlive(bindView.getContext());
    }

    /**
     * Cached so repeated hides reuse one callback; rebuilt only when isResetAll changes, because
     * the lambda captures that flag.
     */
    private AnimEndCallback getAnimEndCallbackForHide(boolean isResetAll) {
        if (animEndCallbackForHide == null || animEndHideResetAll != isResetAll) {
            animEndHideResetAll = isResetAll;
            animEndCallbackForHide = () -> dismiss(2, isResetAll);
        }
        return animEndCallbackForHide;
    }

    /**
     * Keeps the bind view in a local before dismiss(1, true) clears mBindView, so the click still
     * reaches it after the tip is gone.
     */
    private AnimEndCallback getAnimEndCallbackForClick() {
        if (animEndCallbackForClick == null) {
            animEndCallbackForClick = () -> {
                View clickedView = mBindView;
                dismiss(1, true);
                if (clickedView != null) {
                    clickedView.performClick();
                }
            };
        }
        return animEndCallbackForClick;
    }

    /**
     * 创建浮层
     *
     * @param toBindView      提供的View
     * @param currentLocateId 需要放置到哪个层级view了，这个用来做位置调整判断
     * @return 最终的layout，空间不足时为 null
     */
    private ContentViewContainer createBackgroundView(View contentViewContainer, View toBindView,
                                                     ViewGroup currentLocateId, int contentWidth) {
        // Rejects placements where the host's vertical band around the bind view is shorter than
        // the tip, using the same three attOffset modes as judgeMatchedViewGroup.
        int[] bindViewLocInParent = new int[2];
        toBindView.getLocationInWindow(bindViewLocInParent);
        int parentMinY;
        int parentMaxY;
        // Without a host, the whole screen height is the allowed band.
        if (currentLocateId == null) {
            parentMaxY = UIUtil.getScreenHeight(contentViewContainer.getContext());
            parentMinY = 0;
        } else {
            int[] parentLoc = new int[2];
            currentLocateId.getLocationInWindow(parentLoc);
            parentMinY = parentLoc[1];
            parentMaxY = parentLoc[1] + currentLocateId.getMeasuredHeight();
        }
        if (attOffset == 2) {
            if (isTopAnchor()) {
                if (parentMaxY - (bindViewLocInParent[1] + toBindView.getMeasuredHeight()) + toBindView.getMeasuredHeight() - dy
                        < contentViewContainer.getMeasuredHeight()) {
                    return null;
                }
            } else {
                if (bindViewLocInParent[1] - parentMinY + dy < contentViewContainer.getMeasuredHeight()) {
                    return null;
                }
            }
        } else if (attOffset == 3) {
            if (isTopAnchor()) {
                if (parentMaxY - (bindViewLocInParent[1] + toBindView.getMeasuredHeight()) + dy < contentViewContainer.getMeasuredHeight()) {
                    return null;
                }
            } else {
                if (bindViewLocInParent[1] + toBindView.getMeasuredHeight() - parentMinY - dy < contentViewContainer.getMeasuredHeight()) {
                    return null;
                }
            }
        } else {
            // Default top-anchor test. Example: band ends at 1000, bind view at y 600 with height
            // 100 and dy 0, so 300px remain and the tip must be no taller.
            if (isTopAnchor()) {
                if (parentMaxY - (bindViewLocInParent[1] + toBindView.getMeasuredHeight() - dy)
                        < contentViewContainer.getMeasuredHeight()) {
                    return null;
                }
            } else {
                if (bindViewLocInParent[1] - parentMinY < contentViewContainer.getMeasuredHeight() - dy) {
                    return null;
                }
            }
        }

        ContentViewContainer view = new ContentViewContainer(toBindView.getContext());
        // Debug mode tints the container here and the tip below, so their bounds are visible.
        if (isDebug) {
            view.setBackgroundColor(0x80ffff00);
        }
        // Widths up to the screen width wrap their content; only a larger value is set explicitly.
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
                contentWidth <= UIUtil.getScreenWidth(contentViewContainer.getContext()) ? ViewGroup.LayoutParams.WRAP_CONTENT : contentWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.addView(contentViewContainer, lp);
        if (isDebug) {
            contentViewContainer.setBackgroundColor(0x80ff0000);
        }
        return view;
    }

    /**
     * A distinct type, so prepareViewFloatLayer can tell this window's wrapper apart from other
     * children of the host with instanceof.
     */
    private class ContentViewContainer extends FrameLayout {

        public ContentViewContainer(Context context) {
            super(context);
        }
    }

    /**
     * Builds and fills a scratch tip with the ySpace spacer applied, only so its size can drive
     * the ancestor search.
     */
    private ViewGroup preFindRightNearestBindViewGroup(View bindView) {
        ViewGroup contentViewContainer = (ViewGroup) LayoutInflater.from(bindView.getContext()).inflate(R.layout.widgets_tip_dynamic_base_layout, null);
        if (isTopAnchor()) {
            resetYSpace(contentViewContainer, R.id.space_bottom);
        } else {
            resetYSpace(contentViewContainer, R.id.space_top);
        }
        View filledView = fillContentContainerView(contentViewContainer);
        return findRightNearestBindViewGroup(bindView, filledView);
    }

    /**
     * Walks up from the direct parent and returns the first ancestor the tip fits in. A scrolling
     * ancestor (ScrollingView or ScrollView) or the top of the hierarchy ends the search with
     * null, and the window's DecorView, found by class name, is accepted without a size check.
     */
    private ViewGroup findRightNearestBindViewGroup(View bindView, View contentViewContainer) {
        if (bindView.getParent() == null || !(bindView.getParent() instanceof ViewGroup)) {
            return null;
        }
        int[] loc = new int[2];
        bindView.getLocationInWindow(loc);
        ViewGroup parent = (ViewGroup) bindView.getParent();
        int maxMeasuredContentWidth = FloatCalUtils.measureWidth(contentViewContainer);
        maxMeasuredContentWidth = maxMeasuredContentWidth >= UIUtil.getScreenWidth(contentViewContainer.getContext()) ?
                UIUtil.getScreenWidth(contentViewContainer.getContext()) : maxMeasuredContentWidth;
        int maxMeasureHeight = FloatCalUtils.measureHeight(contentViewContainer);
        boolean dynamic = isDynamic();
        // 方位参考
        Pair<Integer, Integer> offsetPair = calOffsetToSides(maxMeasuredContentWidth, dynamic);
        int offsetLeftOfSide = offsetPair.first;
        int offsetRightOfSide = offsetPair.second;
        while (true) {
            if (parent instanceof ScrollingView) {
                parent = null;
                break;
            } else if (parent instanceof ScrollView) {
                parent = null;
                break;
            }
            if ("com.android.internal.policy.DecorView".equals(parent.getClass().getName())) {
                return parent;
            }
            ViewGroup targetParent = judgeMatchedViewGroup(bindView, parent, maxMeasuredContentWidth, maxMeasureHeight, dynamic, loc[0], loc[1], offsetLeftOfSide, offsetRightOfSide);
            if (targetParent != null) {
                return targetParent;
            }
            if (parent.getParent() == null) {
                parent = null;
                break;
            } else if (!(parent.getParent() instanceof ViewGroup)) {
                parent = null;
                break;
            }
            parent = (ViewGroup) parent.getParent();
        }
        return parent;
    }

    /**
     * Measures a scratch tip the same way as the ancestor search, but tests only the given group.
     */
    private boolean isFillInBindViewGroup(View bindView, ViewGroup toBindGroup) {
        View contentViewContainer = LayoutInflater.from(bindView.getContext()).inflate(R.layout.widgets_tip_dynamic_base_layout, null);
        if (isTopAnchor()) {
            resetYSpace(contentViewContainer, R.id.space_bottom);
        } else {
            resetYSpace(contentViewContainer, R.id.space_top);
        }
        contentViewContainer = fillContentContainerView(contentViewContainer);
        int[] loc = new int[2];
        bindView.getLocationInWindow(loc);
        ViewGroup parent = toBindGroup;
        int maxMeasuredContentWidth = FloatCalUtils.measureWidth(contentViewContainer);
        maxMeasuredContentWidth = maxMeasuredContentWidth >= UIUtil.getScreenWidth(bindView.getContext()) ?
                UIUtil.getScreenWidth(bindView.getContext()) : maxMeasuredContentWidth;
        int maxMeasureHeight = FloatCalUtils.measureHeight(contentViewContainer);
        boolean dynamic = isDynamic();
        // 方位参考
        Pair<Integer, Integer> offsetPair = calOffsetToSides(maxMeasuredContentWidth, dynamic);
        int offsetLeftOfSide = offsetPair.first;
        int offsetRightOfSide = offsetPair.second;
        return judgeMatchedViewGroup(bindView, parent, maxMeasuredContentWidth, maxMeasureHeight, dynamic, loc[0], loc[1], offsetLeftOfSide, offsetRightOfSide) != null;
    }

    /**
     * 移除浮层，并按需清除绑定关系
     */
    private void dismiss(int chainType, boolean isResetAll) {
        if (doCouldBind()) {
            chainNext(chainType);
        } else if (isBinding()) {
            chainNext(0);
        }
        if (mBindViewGroup != null) {
            mBindViewGroup.removeView(mContentViewContainer);
        }
        if (isResetAll) {
            clearBinder();
        }
    }

    private void chainNext(int chainType) {
        chainNext(chainType, "");
    }

    /**
     * Codes used in this class: 0, 1, 2, 3, 5 and 6. Debug mode also logs the code and shows the
     * text as a debug toast, which is empty for the one-argument overload.
     */
    private void chainNext(int chainType, String text) {
        if (foreverGoneCallback != null) {
            foreverGoneCallback.chainNext(chainType);
        }
        if (isDebug) {
            logd("ChainType:" + chainType);
            XHSToast.showDebugToast(text);
        }
    }

    private void loge(String msg) {
        FloatLayerUtils.loge(TAG, msg);
    }

    private void logd(String msg) {
        FloatLayerUtils.logd(TAG, msg);
    }

    /**
     * Collects the settings for TipFollowFloatWindow; only the bind view and tagKey are required,
     * and every other setting has a default.
     */
    public static class Builder {
        // Start Immutable
        private final View bindView;
        private final String tagKey;
        // End Immutable
        private int times = 0;//次数
        private int anchor = 1;//锚点位置
        private IFloatAnimation floatAnimationIn;
        private IFloatAnimation floatAnimationOut;
        private int contentTextColor = android.R.color.white;
        private CharSequence contentCharSequence = null;
        private int contentResId = -1;
        private int contentLayoutId = -1;
        private ForeverGoneCallback foreverGoneCallback;
        private boolean isSmooth;
        private boolean isInfinite;
        private float radius = 250;
        private int color = Color.parseColor("#ffFF5468");
        private int dy;
        private View contentView;
        private int attOffset = 1;
        private boolean hasShadow = true;
        private boolean isDebug = false;
        private int ySpace = -1;

        public Builder(View bindView, String localTagKey) {
            this.bindView = bindView;
            this.tagKey = localTagKey;
        }

        public Builder foreverGoneCallback(ForeverGoneCallback foreverGoneCallback) {
            this.foreverGoneCallback = foreverGoneCallback;
            return this;
        }

        /**
         * Clamps to 0..8, so -3 becomes 0 and 12 becomes 8.
         */
        public Builder times(int times) {
            times = times < 0 ? 0 : times;
            times = times > 8 ? 8 : times;
            this.times = times;
            return this;
        }

        public Builder infinite() {
            this.isInfinite = true;
            return this;
        }

        /**
         * Not validated here; an unknown code throws later, when the tip is built.
         */
        public Builder anchor(int anchor) {
            this.anchor = anchor;
            return this;
        }

        /**
         * Picks the pair from the anchor set so far, so call anchor() first: anchors 7, 1, 2 and 3
         * get down-in/up-out, every other anchor up-in/down-out.
         */
        public Builder floatAnimation() {
            switch (anchor) {
                case 7:
                case 1:
                case 2:
                case 3:
                    floatAnimationIn(new DownInFloatAnimation()).floatAnimationOut(new UpOutFloatAnimation());
                    break;
                default:
                    floatAnimationIn(new UpInFloatAnimation()).floatAnimationOut(new DownOutFloatAnimation());
                    break;
            }
            return this;
        }

        public Builder floatAnimation(FloatAnimation floatAnimationIn, FloatAnimation floatAnimationOut) {
            this.floatAnimationIn(floatAnimationIn).floatAnimationOut(floatAnimationOut);
            return this;
        }

        /**
         * Used only when neither a content view nor a content layout is set, and it wins over the
         * resource id.
         */
        public Builder content(CharSequence contentCharSequence) {
            this.contentCharSequence = contentCharSequence;
            return this;
        }

        public Builder content(int contentResID) {
            this.contentResId = contentResID;
            return this;
        }

        public Builder content(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder contentLayout(int contentLayoutId) {
            this.contentLayoutId = contentLayoutId;
            return this;
        }

        /**
         * Takes a color resource id, resolved later with ResourcesCompat.getColor, not a packed
         * color value.
         */
        public Builder textColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        private Builder floatAnimationIn(IFloatAnimation floatAnimationIn) {
            this.floatAnimationIn = floatAnimationIn;
            return this;
        }

        private Builder floatAnimationOut(IFloatAnimation floatAnimationOut) {
            this.floatAnimationOut = floatAnimationOut;
            return this;
        }

        /**
         * Enables smooth mode: a touch plays the out animation before clicking the bind view.
         */
        public Builder actionByAnim() {
            this.isSmooth = true;
            return this;
        }


        public Builder radius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
         */
        public Builder color(String color) {
            this.color = Color.parseColor(color);
            return this;
        }

        public Builder dy(int dy) {
            this.dy = dy;
            return this;
        }

        /**
         * Also sets the vertical attach mode: 2 and 3 are special cases and any other value uses
         * the default formula.
         */
        public Builder dy(int dy, int attOffset) {
            this.dy = dy;
            this.attOffset = attOffset;
            return this;
        }

        public Builder shadow(boolean hasShadow) {
            this.hasShadow = hasShadow;
            return this;
        }

        public Builder debug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /**
         * 设置由layout告诉的y方向上的空闲值
         */
        public Builder ySpace(int y) {
            this.ySpace = y;
            return this;
        }

        /**
         * Returns a fresh window each call, so windows built from one Builder share only the
         * configured objects, such as the animations and the content view.
         */
        public BaseFullFollowFloatLayer create() {
            return new TipFollowFloatWindow(this);
        }
    }

}
