/*
 * Shows a tip bubble with a breathing circle next to an anchor view, drawn in a full-size
 * FrameLayout container that is added to the bind view's parent. bind inflates or reuses the tip
 * layout, positions it with margins from createBackgroundView, and posts the add to the anchor;
 * each add calls FloatCacheUtils.timePlus and then startAnim. The fields mBindView,
 * mBindViewGroup, contentViewContainer and mAnchorView form one binding, and isBinding is true
 * only while all are set. The unbind paths detach the container, clear that binding and call
 * foreverGoneCallback.chainNext with 1, 2 or 3 when canBind reports no further showing. Instances
 * come only from Builder.create.
 */
package com.evtevia.widgets.floatlayer.viewer;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrato.utils_library.utils.core.UIUtil;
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

/**
 * ViewPager浮动控件
 */

public class ViewPagerFollowFloatLayer implements MutativeAnchorFollowFloatLayer {

    private final Context mContext;
    /**
     * Show limit passed to FloatCacheUtils.meetShow; Builder keeps it within 0..8.
     */
    private final int mTimes;
    /**
     * Key under which FloatCacheUtils counts shows and records manual closes for this layer.
     */
    private final String mTagKey;
    private final int mContentResId;
    private View mAnchorView;
    /**
     * Optional bounds used instead of the anchor's top, left and right when positioning the
     * bubble.
     */
    private Rect mRect;
    private View mBindView;
    /**
     * Parent of mBindView at bind time; the bubble container is added to it as a MATCH_PARENT
     * child.
     */
    private ViewGroup mBindViewGroup;
    private ForeverGoneCallback foreverGoneCallback;
    private ContentViewContainer contentViewContainer;
    private View contentFloatView;

    private IFloatAnimation floatAnimationIn;
    private IFloatAnimation floatAnimationOut;
    private IFloatAnimation breathFloatAnimation;
    private AnimEndCallback animEndCallbackForHide;
    private AnimEndCallback animEndCallbackForClick;


    @Override
    public void bind(View bindView, View anchorView) {
        bind(bindView, anchorView, null);
    }

    @Override
    public void bind(View bindView, View anchorView, Rect rect) {
        // A null bind or anchor view is ignored and leaves every field unchanged.
        if (null == bindView || null == anchorView) {
            return;
        }
        // Set when unbinding the previous view already fired chainNext(2), so the refusal below
        // does not also fire chainNext(3).
        boolean isUnbind = false;
        // Binding a different view releases the old one first; when that clears mBindView the new
        // view and rect are adopted, while rebinding the same view keeps its first rect.
        if (mBindView != null && mBindView != bindView) {
            isUnbind = unbind(mBindView);
        }
        if (mBindView == null) {
            mBindView = bindView;
            mRect = rect;
        }
        if (!checkContextValid()) {
            return;
        }
        if (!mBindView.isAttachedToWindow()) {
            return;
        }

        // Already fully bound: the container is only re-added when it has lost its place in
        // mBindViewGroup, and no new layout is built.
        if (mAnchorView != null && mBindView != null && contentViewContainer != null && contentFloatView != null && mBindViewGroup != null) {
            if (contentViewContainer.getParent() != mBindViewGroup) {

                // The posted runnable re-checks state, since unbind or another bind may run before
                // it does.
                mAnchorView.post(() -> {
                    if (mAnchorView == null) {
                        return;
                    }
                    if (!FloatViewUtils.contextIsAlive(mAnchorView.getContext())) {
                        return;
                    }
                    if (!mBindView.isShown()) {
                        return;
                    }
                    // Stops a second queued runnable from adding the container twice.
                    if (contentViewContainer.getParent() == mBindViewGroup) {
                        return;
                    }
                    // A view can have only one parent, so addView would throw while it is still
                    // attached elsewhere.
                    if (contentViewContainer.getParent() != null) {
                        ((ViewGroup) contentViewContainer.getParent()).removeView(contentViewContainer);
                    }
                    mBindViewGroup.addView(contentViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    FloatCacheUtils.timePlus(mTagKey);
                    startAnim();
                });
            }
            return;
        }
        // Showing is no longer allowed and no callback has fired in this call, so chainNext(3) is
        // reported.
        if (!canBind() && foreverGoneCallback != null && !isUnbind) {
            foreverGoneCallback.chainNext(3);
            return;
        }
        if (!canBind()) {
            return;
        }
        // The first bind inflates the tip and sets its text; later binds reuse it but hide it with
        // zero alpha so the in animation starts from an invisible tip.
        if (contentFloatView == null) {
            contentFloatView = LayoutInflater.from(mContext).inflate(R.layout.widgets_tip_breath_middle_top_layout, null);
            TextView tvTip = contentFloatView.findViewById(R.id.tv_tipview);
            tvTip.setText(mContentResId);
        } else {
            contentFloatView.findViewById(R.id.ll_tipview).setVisibility(View.INVISIBLE);
            contentFloatView.findViewById(R.id.ll_tipview).setAlpha(0f);
        }
        // Drops a container left as the last child of the previous parent group before the group
        // is replaced.
        if (mBindViewGroup != null && mBindViewGroup.getChildCount() > 0) {
            if (mBindViewGroup.getChildAt(mBindViewGroup.getChildCount() - 1) != null) {
                if (mBindViewGroup.getChildAt(mBindViewGroup.getChildCount() - 1) instanceof ContentViewContainer) {
                    mBindViewGroup.removeView(mBindViewGroup.getChildAt(mBindViewGroup.getChildCount() - 1));
                }
            }
        }
        if (mBindViewGroup != null) {
            mBindViewGroup = null;
        }

        // The bubble lives in the bind view's parent, so binding stops when that parent is missing
        // or not a ViewGroup.
        if (mBindView.getParent() == null || !(mBindView.getParent() instanceof ViewGroup)) {
            return;
        }
        mBindViewGroup = (ViewGroup) mBindView.getParent();

        // The reused content view must leave the old container before createBackgroundView adds it
        // to a new one.
        if (contentViewContainer != null && contentViewContainer.getChildCount() > 0) {
            contentViewContainer.removeAllViews();
            contentViewContainer = null;
        }
        //创建悬浮窗容器，并设置布局参数
        contentViewContainer = createBackgroundView(contentFloatView, contentFloatView.findViewById(R.id.tv_tipview), mBindView, anchorView, mRect);
        // Null means the bubble does not fit; mAnchorView stays unset, so isBinding remains false.
        if (contentViewContainer == null) {
            return;
        }
        mAnchorView = anchorView;
        // Tapping the circle or the tip records a manual close, then plays the exit and finally
        // clicks the anchor.
        contentFloatView.findViewById(R.id.view_circle).setOnClickListener(v -> {
            closeManual();
            unbindWithAnimForClickSelf();
        });
        contentFloatView.findViewById(R.id.ll_tipview).setOnClickListener(v -> {
            closeManual();
            unbindWithAnimForClickSelf();
        });

        // The add is posted to the anchor and dropped if the anchor is hidden or its context is
        // gone by then.
        anchorView.post(() -> {
            if (anchorView == null || mBindViewGroup == null) {
                return;
            }
            if (!FloatViewUtils.contextIsAlive(anchorView.getContext())) {
                return;
            }
            if (!anchorView.isShown()) {
                return;
            }
            mBindViewGroup.addView(contentViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            FloatCacheUtils.timePlus(mTagKey);
            startAnim();

        });

    }

    /**
     * Lets FloatViewUtils prepare the outer circle and tip, then in its callback starts the
     * breathing on both circles and the in animation on the tip; null animations are skipped.
     */
    private void startAnim() {
        FloatViewUtils.prepareViews(contentFloatView.findViewById(R.id.view_circle_outer), contentFloatView.findViewById(R.id.ll_tipview), view -> {
            if (breathFloatAnimation != null) {
                breathFloatAnimation.start(null, contentFloatView, R.id.view_circle_inner, R.id.view_circle_outer);
            }
            if (floatAnimationIn != null) {
                floatAnimationIn.start(null, contentFloatView, R.id.ll_tipview);
            }
        });
    }

    @Override
    public boolean unbind(View bindView) {
        if (!checkContextValid()) {
            return false;
        }
        if (mBindView != null && mBindViewGroup != null && contentViewContainer != null && contentFloatView != null) {
            if (mBindView != bindView) {
                return false;
            }

            mBindViewGroup.removeView(contentViewContainer);
            contentViewContainer.removeView(contentFloatView);

            mAnchorView = null;
            mBindView = null;
            mRect = null;
            mBindViewGroup = null;
            contentViewContainer = null;
            if (!canBind() && foreverGoneCallback != null) {
                foreverGoneCallback.chainNext(2);
                return true;
            }

            return false;
        }
        // Partial binding: clears whatever is set, with no callback.
        if (contentFloatView != null && contentViewContainer != null) {
            contentViewContainer.removeView(contentFloatView);
        }
        if (mBindViewGroup != null && contentViewContainer != null) {
            mBindViewGroup.removeView(contentFloatView);
        }
        mBindView = null;
        mRect = null;
        mBindViewGroup = null;
        contentViewContainer = null;

        return false;
    }

    @Override
    public boolean unbind() {
        if (!checkContextValid()) {
            return false;
        }
        if (mBindView != null && mBindViewGroup != null && contentViewContainer != null && contentFloatView != null) {
            mBindViewGroup.removeView(contentViewContainer);
            contentViewContainer.removeView(contentFloatView);

            mAnchorView = null;
            mBindView = null;
            mRect = null;
            mBindViewGroup = null;
            contentViewContainer = null;
            if (!canBind() && foreverGoneCallback != null) {
                foreverGoneCallback.chainNext(2);
                return true;
            }
        }
        return false;
    }

    @Override
    public void unbindManual() {
        closeManual();

        if (!checkContextValid()) {
            return;
        }
        if (mBindView != null && mBindViewGroup != null && contentViewContainer != null && contentFloatView != null) {
            mBindViewGroup.removeView(contentViewContainer);
            contentViewContainer.removeView(contentFloatView);

            mAnchorView = null;
            mBindView = null;
            mRect = null;
            mBindViewGroup = null;
            contentViewContainer = null;
            if (!canBind() && foreverGoneCallback != null) {
                foreverGoneCallback.chainNext(1);
            }
        }
    }

    @Override
    public void unbindAnimed() {
        if (!checkContextValid()) {
            return;
        }
        if (contentFloatView == null || contentViewContainer == null || mBindView == null || mBindViewGroup == null || mAnchorView == null)
            return;
        if (floatAnimationOut == null) {
            mAnchorView = null;
            mBindView = null;
            mRect = null;
            if (mBindViewGroup != null) {
                mBindViewGroup.removeView(contentViewContainer);
                mBindViewGroup = null;
            }
            if (contentViewContainer != null) {
                contentViewContainer.removeView(contentFloatView);
                contentViewContainer = null;
            }
            if (foreverGoneCallback != null && !canBind()) {
                foreverGoneCallback.chainNext(2);
            }
            return;
        }
        floatAnimationOut.start(getAnimEndCallbackForHide(), contentFloatView, R.id.ll_tipview);
    }

    /**
     * Same as unbindAnimed except that the anchor is clicked before the bubble goes, so tapping
     * the bubble acts like tapping the anchor, and the callback receives 1.
     */
    private void unbindWithAnimForClickSelf() {
        if (!checkContextValid()) {
            return;
        }
        if (contentFloatView == null || contentViewContainer == null || mBindView == null || mBindViewGroup == null || mAnchorView == null)
            return;
        if (floatAnimationOut == null) {
            if (mAnchorView != null) {
                mAnchorView.performClick();
                mAnchorView = null;
            }
            if (mBindViewGroup != null) {
                mBindViewGroup.removeView(contentViewContainer);
                mBindViewGroup = null;
            }
            if (contentViewContainer != null) {
                contentViewContainer.removeView(contentFloatView);
                contentViewContainer = null;
            }
            if (foreverGoneCallback != null && !canBind()) {
                foreverGoneCallback.chainNext(1);
            }

            mBindView = null;
            mRect = null;
            return;
        }
        floatAnimationOut.start(getAnimEndCallbackForClick(), contentFloatView, R.id.ll_tipview);
    }

    /**
     * Returns the container with the tip placed by margins, or null when the tip would cross the
     * top, the bind view's bottom or either screen edge.
     */
    private ContentViewContainer createBackgroundView(View container, View tipContainer, View bindView, View anchorView, Rect rect) {
        // A rect replaces only top, left and right; height and width still come from the anchor's
        // measurement.
        int top = null == rect ? anchorView.getTop() : rect.top;

        int left = null == rect ? anchorView.getLeft() : rect.left;

        int right = null == rect ? anchorView.getRight() : rect.right;

        // Vertical centre of the anchor, e.g. top 100 and height 40 give 120; with a tip offset y
        // of 20, yOffset is 100.
        int yAnchor = top + anchorView.getMeasuredHeight() / 2;
        XYPoint pointMiddleTop = FloatCalUtils.calBreathOffsetMiddleTop(tipContainer);


        if (yAnchor < (pointMiddleTop.getY())) {
            return null;
        }
        int yOffset = yAnchor - pointMiddleTop.getY();


        // Rejects a bubble whose bottom, yOffset plus measured content height, would pass the bind
        // view's measured height.
        if ((yOffset + FloatCalUtils.measureHeight(container)) > bindView.getMeasuredHeight()) {
            return null;
        }
        int xAlignLeft;
        int xAlignRight;

        // xAlignLeft is the centre of the anchor's on-screen part measured from the left edge;
        // e.g. screen 1080, left 100, right 300, width 200 gives 200, while left 900, right 1300
        // gives (1080-900)/2+900 = 990.
        if (left < 0 || right > UIUtil.getScreenWidth(container.getContext())) {
            if (right <= UIUtil.getScreenWidth(container.getContext())) {
                xAlignLeft = right / 2;
            } else {
                xAlignLeft = (UIUtil.getScreenWidth(container.getContext()) - left) / 2 + left;
            }

        } else {
            xAlignLeft = left + anchorView.getMeasuredWidth() / 2;
        }
        // xAlignRight is the distance from that centre to the right screen edge; the same examples
        // give 1080-300+100 = 880 and (1080-900)/2 = 90.
        if (left < 0 || right > UIUtil.getScreenWidth(container.getContext())) {
            if (right <= UIUtil.getScreenWidth(container.getContext())) {
                xAlignRight = UIUtil.getScreenWidth(container.getContext()) - right / 2;
            } else {
                xAlignRight = (UIUtil.getScreenWidth(container.getContext()) - left) / 2;
            }
        } else {
            xAlignRight = UIUtil.getScreenWidth(container.getContext()) - right + anchorView.getMeasuredWidth() / 2;
        }
        // Both sides need at least the tip's x offset of room, so it is not cut off.
        if (xAlignLeft < pointMiddleTop.getX() || xAlignRight < pointMiddleTop.getX()) {
            return null;
        }
        // With xAlignLeft 200 and a tip x offset of 30, the content is placed 170 pixels from the
        // left.
        int xOffset = xAlignLeft - pointMiddleTop.getX();

        ContentViewContainer floatContainer = new ContentViewContainer(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(xOffset, yOffset, 0, 0);
        floatContainer.addView(container, lp);
        return floatContainer;
    }

    @Override
    public boolean isBinding(View bindView) {
        if (bindView == null) {
            return false;
        }

        if (bindView != mBindView) {
            return false;
        }

        return mAnchorView != null && mBindViewGroup != null && contentViewContainer != null && contentFloatView != null;

    }


    @Override
    public void closeManual() {
        FloatCacheUtils.closeManual(mTagKey);
    }

    @Override
    public boolean canBind() {
        // Whether another show is allowed is decided by FloatCacheUtils from the tag key and
        // mTimes.
        return FloatCacheUtils.meetShow(mTagKey, mTimes);
    }

    @Override
    public void destroy() {
        unbind(mBindView);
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
            mRect = null;
        }
    }

    private boolean checkContextValid() {
        return FloatViewUtils.contextIsAlive(mContext);
    }

    /**
     * Created once and reused; after the out animation it clicks the anchor, detaches the
     * container and reports chainNext(1) when no more showing is allowed.
     */
    private AnimEndCallback getAnimEndCallbackForClick() {
        if (animEndCallbackForClick == null) {
            animEndCallbackForClick = () -> {

                if (mAnchorView != null) {
                    mAnchorView.performClick();
                    mAnchorView = null;
                }
                if (mBindViewGroup != null) {
                    mBindViewGroup.removeView(contentViewContainer);
                    mBindViewGroup = null;
                }
                if (contentViewContainer != null) {
                    contentViewContainer.removeView(contentFloatView);
                    contentViewContainer = null;
                }
                if (foreverGoneCallback != null && !canBind()) {
                    foreverGoneCallback.chainNext(1);
                }
            };
        }
        return animEndCallbackForClick;
    }

    /**
     * Created once and reused; after the out animation it clears the whole binding and reports
     * chainNext(2) when no more showing is allowed.
     */
    private AnimEndCallback getAnimEndCallbackForHide() {
        if (animEndCallbackForHide == null) {
            animEndCallbackForHide = () -> {
                mAnchorView = null;
                mBindView = null;
                mRect = null;
                if (mBindViewGroup != null) {
                    mBindViewGroup.removeView(contentViewContainer);
                    mBindViewGroup = null;
                }
                if (contentViewContainer != null) {
                    contentViewContainer.removeView(contentFloatView);
                    contentViewContainer = null;
                }
                if (foreverGoneCallback != null && !canBind()) {
                    foreverGoneCallback.chainNext(2);
                }
            };
        }
        return animEndCallbackForHide;
    }

    /**
     * Own type so bind can tell a leftover bubble container apart from the group's other children.
     */
    private class ContentViewContainer extends FrameLayout {

        public ContentViewContainer(Context context) {
            super(context);
        }


    }

    public static class Builder {
        private int times = 0;
        private final Context context;
        private final String tagKey;
        private int contentResId;
        private ForeverGoneCallback foreverGoneCallback;

        private IFloatAnimation floatAnimationIn;
        private IFloatAnimation floatAnimationOut;
        private IFloatAnimation breathFloatAnimation;

        public Builder(Context context, String tagKey) {
            this.context = context;
            this.tagKey = tagKey;
        }

        public Builder foreverGoneCallback(ForeverGoneCallback foreverGoneCallback) {
            this.foreverGoneCallback = foreverGoneCallback;
            return this;
        }

        /**
         * Clamps into 0..8, e.g. -3 becomes 0, 12 becomes 8 and 5 stays 5; without this call the
         * limit is 0.
         */
        public Builder times(int times) {
            if (times < 0) {
                times = 0;
            }
            this.times = times > 8 ? 8 : times;
            return this;
        }

        /**
         * Installs the down-in, up-out and breathing animations; without it all three stay null,
         * the bubble shows without animation and hiding tears down at once.
         */
        public Builder floatAnimation() {
            return floatAnimationIn(new DownInFloatAnimation())
                    .floatAnimationOut(new UpOutFloatAnimation())
                    .floatAnimationBreath(new BreathFloatAnimation());
        }

        public Builder content(int contentResId) {
            this.contentResId = contentResId;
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

        protected Builder floatAnimationBreath(IFloatAnimation breathFloatAnimation) {
            this.breathFloatAnimation = breathFloatAnimation;
            return this;
        }

        public ViewPagerFollowFloatLayer create() {
            return new ViewPagerFollowFloatLayer(this);
        }
    }

    private ViewPagerFollowFloatLayer(Builder builder) {
        this.mContext = builder.context;
        this.mTimes = builder.times;
        this.mTagKey = builder.tagKey;
        this.mContentResId = builder.contentResId;

        this.floatAnimationIn = builder.floatAnimationIn;
        this.floatAnimationOut = builder.floatAnimationOut;
        this.foreverGoneCallback = builder.foreverGoneCallback;

        this.breathFloatAnimation = builder.breathFloatAnimation;
    }
}
