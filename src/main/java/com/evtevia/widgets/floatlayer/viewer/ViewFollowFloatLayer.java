/*
 * Shows a tip bubble, inflated from a fixed layout, inside the parent of a bound view, placed so
 * the bubble's breathing spot lines up with the view's vertical centre. Instances come only from
 * Builder, which supplies the view, a cache key, the text resource, a display limit and optional
 * animations. bind() checks the view's life and the FloatCacheUtils show limit, builds a
 * ContentViewContainer and adds it to the parent on a posted task, then runs the entrance and
 * breathing animations. The unbind paths, unbindAnimated's exit animation and destroy() remove the
 * container and null the shared view fields, and report to foreverGoneCallback with codes 1, 2 or
 * 3.
 */
package com.evtevia.widgets.floatlayer.viewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrato.utils_library.utils.core.UIUtil;
import com.evtevia.widgets.R;
import com.evtevia.widgets.floatlayer.anim.AnimEndCallback;
import com.evtevia.widgets.floatlayer.anim.DownInFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.IFloatAnimation;
import com.evtevia.widgets.floatlayer.anim.SlideAnimation;
import com.evtevia.widgets.floatlayer.anim.UpOutFloatAnimation;
import com.evtevia.widgets.floatlayer.entity.XYPoint;
import com.evtevia.widgets.floatlayer.utils.FloatCacheUtils;
import com.evtevia.widgets.floatlayer.utils.FloatCalUtils;
import com.evtevia.widgets.floatlayer.utils.FloatViewUtils;

/**
 * 跟随某个布局边上动态提示气泡
 */
public class ViewFollowFloatLayer implements FollowFloatLayer {

    /**
     * 引导显示次数
     */
    private final int times;

    /**
     * 缓存key
     */
    private final String tagKey;

    /**
     * String resource id that bind() writes into tv_tipview with setText(int) when it first
     * inflates the bubble.
     */
    private final int contentResId;

    // 内部类，用于承载提示布局
    private class ContentViewContainer extends FrameLayout {
        /**
         * bind() recognises a leftover bubble among the parent's children by this type, so no
         * other view is ever removed by mistake.
         */
        public ContentViewContainer(Context context) {
            super(context);
        }
    }

    /**
     * Set by the Builder so bind() works without an argument, replaced by bind(View), and nulled
     * by every teardown path; checkViewLife() depends on it.
     */
    private View mBindView;
    private final Context mContext;
    private View contentFloatView;
    /**
     * Parent of mBindView that receives the container; it is non-null only between a successful
     * bind() and the next teardown.
     */
    private ViewGroup mBindViewGroup;
    // 存放提示布局的父布局
    private ContentViewContainer contentViewContainer;

    /**
     * 以下为动画|回调相关
     */
    private IFloatAnimation breathFloatAnimation;
    /**
     * Entrance and exit animations; unbindAnimated() tears down at once when floatAnimationOut is
     * null.
     */
    private IFloatAnimation floatAnimationIn;
    private IFloatAnimation floatAnimationOut;
    /**
     * Receives chainNext(3) when a bind is refused, chainNext(2) when unbind leaves no shows left,
     * and chainNext(1) when the bubble is dismissed.
     */
    private ForeverGoneCallback foreverGoneCallback;

    // 缓存自动上滑动画的结束回调
    private AnimEndCallback animEndCallbackForSlide;

    @Override
    public void bind() {
        // Requires the bound view to be attached to a window with a live context, so bind() cannot
        // run while mBindView is null.
        if (!checkViewLife()) {
            return;
        }
        // All four references set means the bubble is already showing, so a repeated call adds no
        // second container.
        if (mBindView != null && contentViewContainer != null
                && (contentFloatView != null && mBindViewGroup != null)) {
            return;
        }
        // Uses the shared show limit for this key; a refused bind reports 3 and shows nothing.
        if (!canBind()) {
            if (foreverGoneCallback != null) {
                foreverGoneCallback.chainNext(3);
            }
            return;
        }
        // The first bind inflates with a null parent. A reused view has its tip made invisible and
        // transparent so the entrance animation starts from hidden.
        if (contentFloatView == null) {
            contentFloatView = LayoutInflater.from(mContext).inflate(R.layout.widgets_tip_breath_slide_middle_top_layout, null);
            TextView tvTip = contentFloatView.findViewById(R.id.tv_tipview);
            tvTip.setText(contentResId);
        } else {
            contentFloatView.findViewById(R.id.ll_tipview).setVisibility(View.INVISIBLE);
            contentFloatView.findViewById(R.id.ll_tipview).setAlpha(0f);
        }

        // 移除被复用时,遗留的上次的动画view
        if (mBindViewGroup != null && mBindViewGroup.getChildCount() > 0) {
            // Only the last child is checked, and it is removed only when it is a
            // ContentViewContainer from an earlier show.
            if (mBindViewGroup.getChildAt(mBindViewGroup.getChildCount() - 1) != null) {
                if (mBindViewGroup.getChildAt(mBindViewGroup.getChildCount() - 1) instanceof ContentViewContainer) {
                    mBindViewGroup.removeView(mBindViewGroup.getChildAt(mBindViewGroup.getChildCount() - 1));
                }
            }
        }
        if (mBindViewGroup != null) {
            mBindViewGroup = null;
        }
        // bindView 的父布局必须是 ViewGroup
        if (mBindView != null && mBindView.getParent() != null && mBindView.getParent() instanceof ViewGroup) {
            // The bubble is placed in the bound view's own parent, so nothing is shown when that
            // parent is not a ViewGroup.
            mBindViewGroup = (ViewGroup) mBindView.getParent();

            if (contentViewContainer != null && contentViewContainer.getChildCount() > 0) {
                contentViewContainer.removeAllViews();
                contentViewContainer = null;
            }
            // Returns null when the bubble would not fit. Then bind() stops here with
            // mBindViewGroup set but nothing added.
            contentViewContainer = createBackgroundView(contentFloatView, contentFloatView.findViewById(R.id.tv_tipview), mBindView);
            if (contentViewContainer == null) {
                return;
            }

            // The add is deferred with post. The checks repeat because an unbind or rebind may run
            // before it, and the parent check stops a second add of the same container.
            mBindView.post(() -> {
                if (mBindViewGroup == null) {
                    return;
                }
                if (contentViewContainer == null) {
                    return;
                }
                if (contentViewContainer.getParent() != null) {
                    return;
                }
                mBindViewGroup.addView(contentViewContainer, new ViewGroup.LayoutParams(-1, -1));
                //时间+1
                FloatCacheUtils.timePlus(tagKey);

                startAnim();
            });
        }
    }

    @Override
    public void bind(View view) {
        if (view == null) {
            return;
        }
        // 首次绑定前需检查是否还能显示
        if (mBindView == null && !canBind()) {
            if (foreverGoneCallback != null) {
                foreverGoneCallback.chainNext(3);
            }
            return;
        }
        // The first view passed becomes the bound view. Passing the same view again only re-runs
        // bind(), and any other view swaps the binding below.
        if (mBindView == null) {
            mBindView = view;
        }
        if (view == mBindView) {
            bind();
            return;
        }
        // 先解绑旧View，然后换绑View，调用bind重新绘制
        unbind(mBindView);
        // unbind() returns early when the old view is detached, so the container is removed from
        // the old parent here directly.
        if (mBindViewGroup != null && contentViewContainer != null) {
            mBindViewGroup.removeView(contentViewContainer);
        }
        mBindViewGroup = null;
        mBindView = view;
        bind();
    }

    /**
     * prepareViews runs first; its callback starts the entrance on ll_tipview and the breathing on
     * view_slide, each with a null end callback.
     */
    private void startAnim() {
        // 先入场动画
        FloatViewUtils.prepareViews(contentFloatView.findViewById(R.id.ll_tipview), contentFloatView.findViewById(R.id.view_circle_outer), view -> {
            if (floatAnimationIn != null) {
                floatAnimationIn.start(null, contentFloatView, R.id.ll_tipview);
            }
            if (breathFloatAnimation != null) {
                breathFloatAnimation.start(null, contentFloatView, R.id.view_slide);
            }
        });
    }


    // -------------------------  解绑相关  ----------------------------------------------------------------

    @Override
    public void unbind(View view) {
        // Like bind(), this does nothing for a detached view or a dead context; destroy() clears
        // the fields itself for that case.
        if (!checkViewLife()) {
            return;
        }
        if (mBindView == null || mBindViewGroup == null || contentViewContainer == null || contentFloatView == null) {
            return;
        }
        // 只解绑当前被绑定的View
        if (mBindView != view) {
            // A view other than the current one is ignored, so bind(View) can unbind the old view
            // without touching a new one.
            return;
        }
        mBindViewGroup.removeView(contentViewContainer);
        contentViewContainer.removeView(contentFloatView);
        mBindView = null;
        mBindViewGroup = null;
        contentViewContainer = null;
        // The cache is checked after removal, so callback code 2 means the key can no longer be
        // shown.
        if (!canBind()) {
            if (foreverGoneCallback != null) {
                foreverGoneCallback.chainNext(2);
            }
        }
    }

    @Override
    public void unbind() {
        unbind(mBindView);
    }

    /**
     * Removes the bubble and reports chainNext(1). With no exit animation this happens at once;
     * otherwise the same teardown runs when the exit animation ends.
     */
    @Override
    public void unbindAnimated() {
        if (!checkViewLife()) {
            return;
        }
        if (contentFloatView == null || contentViewContainer == null
                || mBindView == null || mBindViewGroup == null) {
            return;
        }
        if (floatAnimationOut == null) {
            if (mBindView != null) {
                if (foreverGoneCallback != null) {
                    foreverGoneCallback.chainNext(1);
                }
            }
            if (mBindView != null) {
                mBindView = null;
            }
            if (mBindViewGroup != null) {
                mBindViewGroup.removeView(contentViewContainer);
                mBindViewGroup = null;
            }
            if (contentViewContainer != null) {
                contentViewContainer.removeView(contentFloatView);
                contentViewContainer = null;
            }
            return;
        }
        // The end callback is cached and reused, so every exit run shares one teardown closure.
        floatAnimationOut.start(getAnimEndCallbackForSlide(), contentFloatView, R.id.ll_tipview);
    }

    /**
     * 创建承载提示布局的容器，位置不合适时返回 null
     */
    private ContentViewContainer createBackgroundView(View contentView, View viewBreath, View bindView) {
        // Example: top 100 and measured height 400 give centre 300. A breath offset y of 60 gives
        // a margin of 240, and content height 120 gives 360, which fits within 400.
        int bindViewCenterY = bindView.getTop() + bindView.getMeasuredHeight() / 2;
        XYPoint xyPoint = FloatCalUtils.calBreathOffsetMiddleTop(viewBreath);
        if (bindViewCenterY < xyPoint.getY()) {
            return null;
        }
        // 提示布局需要的顶部偏移
        int offsetY = bindViewCenterY - xyPoint.getY();
        // 如果偏移后的 Y + contentView height > bindView height 则返回 null
        int contentViewHeight = FloatCalUtils.measureHeight(contentView);
        if (contentViewHeight + offsetY > bindView.getMeasuredHeight()) {
            return null;
        }
        // 如果呼吸区的横向偏移超过半个屏幕宽度，就没必要展示了
        int widthScreen = UIUtil.getScreenWidth(contentView.getContext());
        // With screen width 1080, a breath offset x of 540 or more gives 540 - x ≤ 0, so the
        // bubble is rejected.
        if (widthScreen / 2 - xyPoint.getX() <= 0) {
            return null;
        }

        ContentViewContainer tempContainer = new ContentViewContainer(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // 顶部外边距为 offsetY
        layoutParams.setMargins(0, offsetY, 0, 0);
        tempContainer.addView(contentView, layoutParams);
        return tempContainer;
    }

    //---------------------  关于是否可弹的管理  -----------------------------------------------------

    @Override
    public void closeManual() {
        // Records a manual close for this key in FloatCacheUtils, the same store that canBind()
        // reads.
        FloatCacheUtils.closeManual(tagKey);
    }

    @Override
    public boolean canBind() {
        // Decided only by the cache for tagKey against times; bind(), bind(View) and unbind() all
        // call it.
        return FloatCacheUtils.meetShow(tagKey, times);
    }

    // -------------------------  生命周期相关  ----------------------------------------------------------------


    @Override
    public void destroy() {

        // 解绑
        unbind(mBindView);

        // Each animation is ended and then dropped, so a destroyed layer cannot start them again.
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
        // This repeats the cleanup for the case where unbind above returned early, and leaves
        // every field null.
        if (mBindViewGroup != null && contentViewContainer != null) {
            mBindViewGroup.removeView(contentViewContainer);
            mBindViewGroup = null;
        } else if (mBindViewGroup != null) {
            mBindViewGroup = null;
        }
        if (contentViewContainer != null) {
            contentViewContainer.removeAllViews();
            contentViewContainer = null;
        }
        if (contentFloatView != null) {
            contentFloatView = null;
        }
        if (mBindView != null) {
            mBindView = null;
        }
    }

    // -------------------------  其他  ----------------------------------------------------------------

    // 检查绑定的View是否仍然可用
    private boolean checkViewLife() {
        // Fails when the bound view is null, detached from its window, or its context is no longer
        // alive by FloatViewUtils.
        if (mBindView == null) {
            return false;
        }
        if (!mBindView.isAttachedToWindow()) {
            return false;
        }
        if (!FloatViewUtils.contextIsAlive(mBindView.getContext())) {
            return false;
        }
        return true;
    }

    //-------------------------------构建器内部类-----------------------------------------------------------------

    public static class Builder {
        /**
         * The limit defaults to 0 unless times() is called; that value goes to
         * FloatCacheUtils.meetShow.
         */
        private int times = 0;
        private final String tagKey;

        private final View bindView;
        private final Context context;
        private IFloatAnimation breathFloatAnimation;
        private int contentResId;

        /**
         * bindView must be non-null, because its context is read here and reused by the layer for
         * inflation.
         */
        public Builder(View bindView, String tagKey) {
            this.bindView = bindView;
            context = bindView.getContext();
            this.tagKey = tagKey;

        }

        public Builder foreverGoneCallback(ForeverGoneCallback callback) {
            this.foreverGoneCallback = callback;
            return this;
        }

        /**
         * Clamps the limit to 0..8, so 12 becomes 8 and -1 becomes 0.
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


        private ForeverGoneCallback foreverGoneCallback;

        /**
         * Installs the standard down-in entrance, up-out exit and slide breathing animations.
         * Without this call all three stay null and the layer shows and hides without animation.
         */
        public Builder floatAnimation() {
            return this.floatAnimationIn(new DownInFloatAnimation())
                    .floatAnimationOut(new UpOutFloatAnimation())
                    .floatAnimationBreath(new SlideAnimation());
        }

        /**
         * The id is later passed to TextView.setText(int), so it must be a string resource.
         */
        public Builder content(int viewRes) {
            this.contentResId = viewRes;
            return this;
        }

        private Builder floatAnimationIn(IFloatAnimation animation) {
            this.floatAnimationIn = animation;
            return this;
        }

        private IFloatAnimation floatAnimationIn;

        private Builder floatAnimationOut(IFloatAnimation animation) {
            this.floatAnimationOut = animation;
            return this;
        }

        private IFloatAnimation floatAnimationOut;

        protected Builder floatAnimationBreath(IFloatAnimation animation) {
            this.breathFloatAnimation = animation;
            return this;
        }

        /**
         * The result is not yet shown; call bind() or bind(View) to display it.
         */
        public ViewFollowFloatLayer create() {
            return new ViewFollowFloatLayer(this);
        }

    }

    /**
     * 上滑动画结束回调
     */
    private AnimEndCallback getAnimEndCallbackForSlide() {
        // Built lazily once and kept, so repeated exits reuse the same closure.
        if (animEndCallbackForSlide == null) {
            animEndCallbackForSlide = () -> {
                if (mBindView != null) {
                    if (foreverGoneCallback != null) {
                        foreverGoneCallback.chainNext(1);
                    }
                }
                if (mBindView != null) {
                    mBindView = null;
                }
                if (mBindViewGroup != null) {
                    mBindViewGroup.removeView(contentViewContainer);
                    mBindViewGroup = null;
                }
                if (contentViewContainer != null) {
                    contentViewContainer.removeView(contentFloatView);
                    contentViewContainer = null;
                }
            };
        }
        return animEndCallbackForSlide;
    }


    /**
     * Copies the Builder's settings. Setting mBindView here lets bind() work without a view
     * argument.
     */
    private ViewFollowFloatLayer(Builder builder) {
        mContext = builder.context;
        times = builder.times;
        tagKey = builder.tagKey;
        contentResId = builder.contentResId;
        floatAnimationIn = builder.floatAnimationIn;
        floatAnimationOut = builder.floatAnimationOut;
        foreverGoneCallback = builder.foreverGoneCallback;
        breathFloatAnimation = builder.breathFloatAnimation;
        mBindView = builder.bindView;
    }
}
