/*
 * Shows a breathing tip bubble over one item of a RecyclerView laid out by a
 * StaggeredGridLayoutManager, placing it inside the item view that holds a given anchor view. bind
 * picks a visible item with the anchor and builds a full-size overlay whose top margin lines the
 * tip up with the anchor's vertical middle. After a 50 ms delay it attaches the overlay and starts
 * the breath and entry animations. The unbind variants, bindForce and a tap on the overlay remove
 * it, running the exit animation first when one is set and finishing in one of the lazily cached
 * AnimEndCallbacks. The fields mItemView, contentViewContainer and contentFloatView hold the
 * shared binding state, while FloatCacheUtils, keyed by mTagKey, decides whether the tip may still
 * show.
 */
package com.evtevia.widgets.floatlayer.viewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evtevia.widgets.R;
import com.evtevia.widgets.floatlayer.anim.AnimEndCallback;
import com.evtevia.widgets.floatlayer.anim.BreathFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.DownInFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.IFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.UpOutFloatAnimation;
import com.evtevia.widgets.floatlayer.entity.XYPoint;
import com.evtevia.widgets.floatlayer.utils.FloatCacheUtils;
import com.evtevia.widgets.floatlayer.utils.FloatCalUtils;
import com.evtevia.widgets.floatlayer.utils.FloatViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewFollowFloatLayer implements ListFollowFloatLayer {

    /**
     * Entry animation for the ll_tipview bubble, started in startAnim; null unless the Builder's
     * floatAnimation() was called.
     */
    private IFloatAnimation floatAnimationIn;

    /**
     * Exit animation; when null, every removal path detaches the overlay at once instead of
     * waiting for an AnimEndCallback.
     */
    private IFloatAnimation floatAnimationOut;

    /**
     * Receives chainNext(3) when bind is refused, chainNext(2) when a dismissal leaves canShow
     * false, and chainNext(1) on a user or manual hide.
     */
    private ForeverGoneCallback foreverGoneCallback;

    /**
     * Animates the view_circle_inner and view_circle_outer views of the tip while it is shown.
     */
    private IFloatAnimation breathFloatAnimation;

    /**
     * The four callbacks are created on first use and reused, and they read the binding fields
     * when they run rather than when they were created.
     */
    private AnimEndCallback animEndCallbackForClick;
    private AnimEndCallback animEndCallbackForHide;
    private AnimEndCallback animEndCallbackForShow;
    private AnimEndCallback animEndCallbackForWillDismiss;

    /**
     * Inflated once and kept across rebinds; bind only resets its bubble when it already exists.
     */
    private View contentFloatView;
    /**
     * Item view currently hosting the overlay, or null when nothing is bound.
     */
    private ViewGroup mItemView;
    private ContentViewContainer contentViewContainer;

    private final Context mContext;
    private final String mTagKey;
    private final int mContentResId;
    /**
     * Show limit passed to FloatCacheUtils.meetShow; the Builder clamps it to the range 0 to 8.
     */
    private final int mTimes;
    /**
     * View id searched for inside item views to decide where the tip goes.
     */
    private final int anchorResId;
    private RecyclerView recyclerView;

    @Override
    public void bind() {
        // Stops when the list is detached, destroyed or its context is no longer alive.
        if (!checkViewLife()) return;

        // All three fields set means a binding already exists or is waiting in the delayed post,
        // so a second bind is ignored.
        if (mItemView != null && contentViewContainer != null && contentFloatView != null) return;

        if (!canShow()) {
            if (foreverGoneCallback != null) {
                foreverGoneCallback.chainNext(3);
            }
            return;
        }

        // May return null when no fully visible item exists or none contains the anchor, in which
        // case nothing is shown.
        ViewGroup targetParentLayout = findFirstCompleteVisibleViewOrMaxShownVisibleViewAndHasAnchor(anchorResId);
        if (targetParentLayout == null) return;

        View anchorView = targetParentLayout.findViewById(anchorResId);
        if (anchorView == null) return;

        if (contentFloatView == null) {
            contentFloatView = LayoutInflater.from(mContext).inflate(R.layout.widgets_tip_breath_middle_top_layout, null);

            TextView textView = contentFloatView.findViewById(R.id.tv_tipview);
            textView.setText(mContentResId);

        } else {
            // Hides the reused bubble so the entry animation starts from an invisible, transparent
            // state.
            contentFloatView.findViewById(R.id.ll_tipview).setVisibility(View.INVISIBLE);
            contentFloatView.findViewById(R.id.ll_tipview).setAlpha(0);
        }
        // Drops an overlay left as the last child of the previous host, so an item never carries
        // two overlays.
        if (mItemView != null) {
            if (mItemView.getChildCount() > 0 && mItemView.getChildAt(mItemView.getChildCount() - 1) != null) {
                if (mItemView.getChildAt(mItemView.getChildCount() - 1) instanceof ContentViewContainer)
                    mItemView.removeView(mItemView.getChildAt(mItemView.getChildCount() - 1));
            }
        }
        if (mItemView != null) mItemView = null;
        // The old container is discarded only when it still holds children; otherwise it is simply
        // replaced on the next step.
        if (contentViewContainer != null && contentViewContainer.getChildCount() > 0) {
            contentViewContainer.removeAllViews();
            contentViewContainer = null;
        }
        // Returns null when the tip cannot fit above or inside the item; mItemView then stays null
        // and nothing is shown.
        contentViewContainer = createBackgroundView(contentFloatView, contentFloatView.findViewById(R.id.tv_tipview), targetParentLayout, anchorView);
        if (contentViewContainer == null) {
            return;
        } else {
            mItemView = targetParentLayout;
            // A tap anywhere on the overlay dismisses it and then forwards a click to the item.
            contentViewContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unbindWithAnimForClick();
                }
            });
        }

        // The overlay is added after 50 ms, so an unbind in between can still cancel it.
        final int startDelayTime = 50;
        mItemView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Covers an unbind or onDestory that ran during the delay.
                if (mItemView == null) return;
                // Prevents adding the same container twice when bind is called again before the
                // post runs.
                if (contentViewContainer.getParent() != null) return;
                mItemView.addView(contentViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // The show is counted against mTagKey only once the overlay is actually attached.
                FloatCacheUtils.timePlus(mTagKey);
                startAnim();
            }
        }, startDelayTime);
    }

    private void startAnim() {
        // Both animations start from the callback passed to FloatViewUtils.prepareViews, not
        // directly; with no animations configured this starts nothing.
        FloatViewUtils.prepareViews(contentFloatView.findViewById(R.id.view_circle_outer), contentFloatView.findViewById(R.id.ll_tipview), view -> {
            if (breathFloatAnimation != null)
                breathFloatAnimation.start(null, contentFloatView, R.id.view_circle_inner, R.id.view_circle_outer);
            if (floatAnimationIn != null)
                floatAnimationIn.start(null, contentFloatView, R.id.ll_tipview);
        });
    }
//region 检测Item可见性

    private ViewGroup findFirstCompleteVisibleViewOrMaxShownVisibleViewAndHasAnchor(int anchorResId) {
        // The cast requires a StaggeredGridLayoutManager; any other layout manager throws
        // ClassCastException here.
        StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
        int spanCount = layoutManager.getSpanCount();//获取列数
        if (spanCount <= 0) {
            return null;
        }

        // Each query fills one entry per span, and a span with no matching item holds a negative
        // value.
        int[] firstCompleteVisibleItemPositions = new int[layoutManager.getSpanCount()];
        int[] lastCompleteVisibleItemPositions = new int[layoutManager.getSpanCount()];
        int[] firstVisibleItemPositions = new int[layoutManager.getSpanCount()];
        int[] lastVisibleItemPositions = new int[layoutManager.getSpanCount()];

        layoutManager.findFirstCompletelyVisibleItemPositions(firstCompleteVisibleItemPositions);
        layoutManager.findLastCompletelyVisibleItemPositions(lastCompleteVisibleItemPositions);
        layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
        layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);

        List<View> visibleItemViews = new ArrayList<>();
        List<Integer> visibleItemPositions = new ArrayList<>();
        // Fully visible positions are gathered first-per-span then last-per-span, skipping
        // duplicates, so the order fixes which item wins below.
        for (int i = 0; i < firstCompleteVisibleItemPositions.length; i++) {
            if (firstCompleteVisibleItemPositions[i] >= 0) {
                if (!visibleItemPositions.contains(firstCompleteVisibleItemPositions[i])) {
                    visibleItemPositions.add(firstCompleteVisibleItemPositions[i]);
                    visibleItemViews.add(layoutManager.findViewByPosition(firstCompleteVisibleItemPositions[i]));
                }
            }
        }
        int completeCount = visibleItemPositions.size();
        for (int i = 0; i < lastCompleteVisibleItemPositions.length; i++) {
            if (lastCompleteVisibleItemPositions[i] >= 0) {
                if (!visibleItemPositions.contains(lastCompleteVisibleItemPositions[i])) {
                    visibleItemPositions.add(lastCompleteVisibleItemPositions[i]);
                    visibleItemViews.add(layoutManager.findViewByPosition(lastCompleteVisibleItemPositions[i]));
                }
            }
        }
        // Partially visible items are tracked separately; their views are only used to exclude
        // them from the fallback scan.
        List<Integer> partVisibleItemPositions = new ArrayList<>();
        for (int i = 0; i < firstVisibleItemPositions.length; i++) {
            if (firstVisibleItemPositions[i] >= 0) {
                if (!partVisibleItemPositions.contains(firstVisibleItemPositions[i])) {
                    if (!visibleItemPositions.contains(firstVisibleItemPositions[i])) {
                        partVisibleItemPositions.add(firstVisibleItemPositions[i]);
                        visibleItemViews.add(layoutManager.findViewByPosition(firstVisibleItemPositions[i]));
                    }
                }
            }
        }
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (lastVisibleItemPositions[i] > 0) {
                if (!partVisibleItemPositions.contains(lastVisibleItemPositions[i])) {
                    if (!visibleItemPositions.contains(lastVisibleItemPositions[i])) {
                        partVisibleItemPositions.add(lastVisibleItemPositions[i]);
                        visibleItemViews.add(layoutManager.findViewByPosition(lastVisibleItemPositions[i]));
                    }
                }
            }
        }
        int maxVisibleItemPosition = -1;
        // With no fully visible item the method gives up, even if partially visible items contain
        // the anchor.
        if (visibleItemPositions.size() <= 0) {
            return null;
        }
        // Picks the first collected position whose view has the anchor; for example, with 2 spans,
        // first-complete [4,5] and last-complete [8,9], the order is 4,5,8,9, and if 4 lacks the
        // anchor but 5 has it, item 5 is chosen.
        for (int i = 0; i < visibleItemPositions.size(); i++) {
            View view = layoutManager.findViewByPosition(visibleItemPositions.get(i));
            if (view != null && view.findViewById(anchorResId) != null) {
                maxVisibleItemPosition = visibleItemPositions.get(i);
                break;
            }
        }

        // Fallback when no fully visible item has the anchor: scan attached children for one that
        // has it and is not among the views already collected.
        if (maxVisibleItemPosition < 0) {
            int recyclerViewChildCount = recyclerView.getChildCount();
            if (recyclerViewChildCount <= 0) {
                return null;
            }
            for (int i = 0; i < recyclerViewChildCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child != null && child.findViewById(anchorResId) != null && child instanceof ViewGroup) {
                    if (!visibleItemViews.contains(child)) {
                        return (ViewGroup) child;
                    }
                }
            }
            return null;
        }

        View target = layoutManager.findViewByPosition(maxVisibleItemPosition);
        if (target != null && target instanceof ViewGroup) {
            return (ViewGroup) target;
        }

        return null;

    }

    /**
     * Full-size overlay that claims every touch on the item, so the tip's own views never receive
     * events and taps reach the container's click listener.
     */
    private class ContentViewContainer extends FrameLayout {
        public ContentViewContainer(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return true;
        }
    }
//endregion

    private ContentViewContainer createBackgroundView(View contentView, View startTipView, View parentView, View itemView) {

        // Uses the anchor's top in its parent's coordinates plus half its measured height, so the
        // anchor must already be laid out.
        int anchorY = itemView.getTop() + itemView.getMeasuredHeight() / 2;
        XYPoint contentPoint = FloatCalUtils.calBreathOffsetMiddleTop(startTipView);
        // The tip's offset point would sit above the parent's top, so the tip is not placed.
        if (anchorY < contentPoint.getY()) return null;
        int marginTop = anchorY - contentPoint.getY();
        int contentHeight = FloatCalUtils.measureHeight(contentView);
        int parentBottomY = marginTop + contentHeight;
        if (parentBottomY > parentView.getMeasuredHeight()) return null;
        ContentViewContainer backgroundView = new ContentViewContainer(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, marginTop, 0, 0);
        backgroundView.addView(contentView, layoutParams);
        return backgroundView;
    }

//region 收起动画

    @Override
    public void unbind(View parentView) {
        if (!checkViewLife()) return;
        if (mItemView == null) return;
        if (contentViewContainer == null) return;
        if (contentFloatView == null) return;
        if (parentView != mItemView) return;

        mItemView.removeView(contentViewContainer);
        contentViewContainer.removeView(contentFloatView);
        mItemView = null;
        contentViewContainer = null;
        // The count is checked after removal so the callback learns the tip will not return.
        if (!canShow()) {
            if (foreverGoneCallback != null) {
                foreverGoneCallback.chainNext(2);
            }
        }
    }

    /**
     * Same guard as unbind(View), but it plays the exit animation and finishes in the will-dismiss
     * callback.
     */
    @Override
    public void unbindAnimed(View parentView) {
        if (!checkViewLife()) return;
        if (contentFloatView == null) return;
        if (contentViewContainer == null) return;
        if (mItemView == null) return;
        if (parentView != mItemView) return;

        if (floatAnimationOut == null) {
            if (mItemView != null) {
                mItemView.removeView(contentViewContainer);
                mItemView = null;
            }
            if (contentViewContainer != null) {
                contentViewContainer.removeView(contentFloatView);
                contentViewContainer = null;
            }
            if (!canShow()) {
                if (foreverGoneCallback != null) {
                    foreverGoneCallback.chainNext(2);
                }
            }
            return;
        }

        floatAnimationOut.start(getAnimEndCallbackForWillDismiss(), contentFloatView, R.id.ll_tipview);
    }

    @Override
    public void unbind() {
        // Passing the current host makes the host check in unbind(View) always match when
        // something is bound.
        unbind(mItemView);
    }

    @Override
    public void unbindAnimed() {
        if (!checkViewLife()) return;

        // Records the manual close before the binding checks, so it is stored even when no tip is
        // currently attached.
        closeManaual();

        if (contentFloatView == null) return;
        if (contentViewContainer == null) return;
        if (mItemView == null) return;

        if (floatAnimationOut == null) {
            if (mItemView != null) {
                if (foreverGoneCallback != null) {
                    foreverGoneCallback.chainNext(1);
                }
            }
            if (mItemView != null) {
                mItemView.removeView(contentViewContainer);
                mItemView = null;
            }
            if (contentViewContainer != null) {
                contentViewContainer.removeView(contentFloatView);
                contentViewContainer = null;
            }
            return;
        }

        floatAnimationOut.start(getAnimEndCallbackForHide(), contentFloatView, R.id.ll_tipview);

    }

//endregion

    @Override
    public void bindForce() {
        if (!checkViewLife()) return;
        if (contentFloatView == null) {
            bind();
            return;
        }
        if (contentViewContainer == null) {
            bind();
            return;
        }
        if (mItemView == null) {
            bind();
            return;
        }

        if (floatAnimationOut == null) {
            if (mItemView != null) {
                mItemView.removeView(contentViewContainer);
                mItemView = null;
            }
            if (contentViewContainer != null) {
                contentViewContainer.removeView(contentFloatView);
                contentViewContainer = null;
            }
            bind();
            return;
        }

        // After the exit animation, the show callback clears the binding and calls bind again.
        floatAnimationOut.start(getAnimEndCallbackForShow(anchorResId), contentFloatView, R.id.ll_tipview);
    }

    //region 点击收回操作
    private void unbindWithAnimForClick() {
        // Checks attachment directly instead of checkViewLife, so the context liveness check is
        // skipped on this path.
        if (recyclerView == null) return;
        if (!recyclerView.isAttachedToWindow()) return;
        if (contentFloatView == null) return;
        if (contentViewContainer == null) return;
        if (mItemView == null) return;

        closeManaual();

        if (floatAnimationOut == null) {
            if (mItemView != null) {
                if (foreverGoneCallback != null) {
                    foreverGoneCallback.chainNext(1);
                }
            }
            if (mItemView != null) {
                // The item gets its click before the overlay is removed, so the tap passes through
                // to the item's own handler.
                mItemView.performClick();
            }
            if (mItemView != null) {
                mItemView.removeView(contentViewContainer);
                mItemView = null;
            }
            if (contentViewContainer != null) {
                contentViewContainer.removeView(contentFloatView);
                contentViewContainer = null;
            }

            return;
        }
        floatAnimationOut.start(getAnimEndCallbackForClick(), contentFloatView, R.id.ll_tipview);
    }
//endregion

    @Override
    public void closeManaual() {
        FloatCacheUtils.closeManual(mTagKey);
    }

    @Override
    public boolean canShow() {
        // Whether the tip may still appear is decided entirely by FloatCacheUtils for mTagKey and
        // the mTimes limit.
        return FloatCacheUtils.meetShow(mTagKey, mTimes);
    }

    @Override
    public void onDestory() {
        // Removes the overlay only if the host happens to be recyclerView; the steps below detach
        // and clear it in all cases.
        unbind(recyclerView);
        if (floatAnimationIn != null) {
            floatAnimationIn.end();
            floatAnimationIn = null;
        }
        if (floatAnimationOut != null) {
            floatAnimationOut.end();
            floatAnimationOut = null;
        }
        if (breathFloatAnimation != null) {
            breathFloatAnimation.end();
            breathFloatAnimation = null;
        }
        if (foreverGoneCallback != null) {
            foreverGoneCallback = null;
        }
        if (mItemView != null && contentViewContainer != null) {
            mItemView.removeView(contentViewContainer);
            mItemView = null;
        } else if (mItemView != null) {
            mItemView = null;
        }
        if (contentViewContainer != null) {
            contentViewContainer.removeAllViews();
            contentViewContainer = null;
        }

        if (contentFloatView != null) {
            contentFloatView = null;
        }
        if (recyclerView != null) {
            recyclerView = null;
        }
    }

    /**
     * All three conditions must hold: a list is set, attached to a window, and its context is
     * reported alive.
     */
    private boolean checkViewLife() {
        if (recyclerView == null) return false;
        if (!recyclerView.isAttachedToWindow()) {
            return false;
        }
        if (!FloatViewUtils.contextIsAlive(mContext)) {
            return false;
        }
        return true;
    }

    /**
     * Ends a manual hide by sending chainNext(1), then detaching the overlay and clearing the
     * binding.
     */
    private AnimEndCallback getAnimEndCallbackForHide() {
        if (animEndCallbackForHide == null) {
            animEndCallbackForHide = new AnimEndCallback() {
                @Override
                public void onEnd() {
                    if (mItemView != null) {
                        if (foreverGoneCallback != null) {
                            foreverGoneCallback.chainNext(1);
                        }
                    }
                    if (mItemView != null) {
                        mItemView.removeView(contentViewContainer);
                        mItemView = null;
                    }
                    if (contentViewContainer != null) {
                        contentViewContainer.removeView(contentFloatView);
                        contentViewContainer = null;
                    }
                }
            };
        }
        return animEndCallbackForHide;
    }

    /**
     * Ends an animated unbind of a given item by detaching the overlay, then sends chainNext(2)
     * only if canShow now returns false.
     */
    private AnimEndCallback getAnimEndCallbackForWillDismiss() {
        if (animEndCallbackForWillDismiss == null) {
            animEndCallbackForWillDismiss = new AnimEndCallback() {
                @Override
                public void onEnd() {
                    if (mItemView != null) {
                        mItemView.removeView(contentViewContainer);
                        mItemView = null;
                    }
                    if (contentViewContainer != null) {
                        contentViewContainer.removeView(contentFloatView);
                        contentViewContainer = null;
                    }
                    if (!canShow()) {
                        if (foreverGoneCallback != null) {
                            foreverGoneCallback.chainNext(2);
                        }
                    }
                }
            };
        }
        return animEndCallbackForWillDismiss;
    }

    /**
     * Ends the exit animation started by bindForce, clears the binding and calls bind again, which
     * may choose a different item.
     */
    private AnimEndCallback getAnimEndCallbackForShow(int anchorResId) {
        if (animEndCallbackForShow == null) {
            animEndCallbackForShow = new AnimEndCallback() {
                @Override
                public void onEnd() {
                    if (mItemView != null) {
                        mItemView.removeView(contentViewContainer);
                        mItemView = null;
                    }
                    if (contentViewContainer != null) {
                        contentViewContainer.removeView(contentFloatView);
                        contentViewContainer = null;
                    }
                    bind();
                }
            };
        }
        return animEndCallbackForShow;
    }

    /**
     * Ends a tap dismissal by sending chainNext(1), clicking the item before detaching the
     * overlay, and clearing the binding.
     */
    private AnimEndCallback getAnimEndCallbackForClick() {
        if (animEndCallbackForClick == null) {
            animEndCallbackForClick = new AnimEndCallback() {
                @Override
                public void onEnd() {
                    if (mItemView != null) {
                        if (foreverGoneCallback != null) {
                            foreverGoneCallback.chainNext(1);
                        }
                    }
                    if (mItemView != null) {
                        mItemView.performClick();
                        mItemView.removeView(contentViewContainer);
                        mItemView = null;
                    }
                    if (contentViewContainer != null) {
                        contentViewContainer.removeView(contentFloatView);
                        contentViewContainer = null;
                    }
                }
            };
        }
        return animEndCallbackForClick;
    }

    /**
     * Copies the Builder's values; the list, context and tag are fixed for the lifetime of the
     * layer.
     */
    private RecyclerViewFollowFloatLayer(Builder builder) {
        this.mContext = builder.context;
        this.mTimes = builder.times;
        this.mTagKey = builder.tagKey;
        this.mContentResId = builder.contentResId;

        this.floatAnimationIn = builder.floatAnimationIn;
        this.floatAnimationOut = builder.floatAnimationOut;
        this.foreverGoneCallback = builder.foreverGoneCallback;
        this.breathFloatAnimation = builder.breathFloatAnimation;
        this.recyclerView = builder.recyclerView;
        this.anchorResId = builder.anchorResId;
    }

    /**
     * Entry and exit animations can be set from outside only through floatAnimation(), because
     * their individual setters are private.
     */
    public static class Builder {
        private final Context context;
        private final RecyclerView recyclerView;
        private int contentResId;
        private int times = 0;
        private final String tagKey;
        private IFloatAnimation floatAnimationIn;
        private IFloatAnimation floatAnimationOut;
        private ForeverGoneCallback foreverGoneCallback;
        private IFloatAnimation breathFloatAnimation;
        private int anchorResId;

        /**
         * The context is taken from the RecyclerView, so inflation and liveness checks use the
         * list's context.
         */
        public Builder(RecyclerView recyclerView, String tagKey) {
            this.recyclerView = recyclerView;
            this.context = recyclerView.getContext();
            this.tagKey = tagKey;
        }

        public Builder foreverGoneCallback(ForeverGoneCallback foreverGoneCallback) {
            this.foreverGoneCallback = foreverGoneCallback;
            return this;
        }

        /**
         * Clamps the limit, so times(12) stores 8 and times(-3) stores 0; the default is 0.
         */
        public Builder times(int times) {
            if (times < 0) {
                times = 0;
            }
            if (times > 8) {
                times = 8;
            }
            this.times = times;
            return this;
        }

        /**
         * Installs the down-in entry, up-out exit and breath animations together; without this
         * call removals happen immediately and no animation runs.
         */
        public Builder floatAnimation() {
            return floatAnimationIn(new DownInFloatAnimation())
                    .floatAnimationOut(new UpOutFloatAnimation())
                    .floatAnimationBreath(new BreathFloatAnimation());
        }

        public Builder content(int resId) {
            this.contentResId = resId;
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

        protected Builder floatAnimationBreath(final IFloatAnimation breathFloatAnimation) {
            this.breathFloatAnimation = breathFloatAnimation;
            return this;
        }

        public Builder anchorResId(int anchorResId) {
            this.anchorResId = anchorResId;
            return this;
        }

        public RecyclerViewFollowFloatLayer create() {
            return new RecyclerViewFollowFloatLayer(this);
        }
    }

}
