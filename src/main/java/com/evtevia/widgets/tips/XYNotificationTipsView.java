/*
 * Builds and shows a short-lived in-app notification banner that is added directly to the
 * WindowManager at the top of the screen. Callers fill a NotificationBuilder, and its build()
 * creates the view and copies every option into it through initParams. initParams inflates the
 * layout, applies light or night drawables, sets up up to three action buttons and prepares the
 * window LayoutParams. show() then attaches the view and schedules dismissRunnable after the show
 * time; a tap, an upward drag past the threshold, a button press or the timer each end in
 * cancel(), which removes the window and clears the references. forceCancel() and
 * closePreNotification() offer a delayed close and a collapse-only close.
 */
package com.evtevia.widgets.tips;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.obrato.utils_library.utils.core.UIUtil;
import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinThemeIndex;
import com.evtevia.mytheme.utils.SkinResourcesUtils;
import com.evtevia.mytheme.utils.TypefaceUtils;
import com.evtevia.widgets.ImageInfo;
import com.evtevia.widgets.ImageStyle;
import com.evtevia.widgets.R;
import com.evtevia.widgets.XYImageView;
import com.evtevia.widgets.base.DeviceInfoUtils;

public class XYNotificationTipsView extends FrameLayout {

    private static final String TAG = "XYNotificationTipsView";

    /**
     * Minimum upward travel, 5 passed through getDp, that an ACTION_MOVE must exceed before the
     * banner dismisses itself as dragged away.
     */
    private final static int DRAG_THRESHOLD = ResourceExtensionKt.getDp(5);
    /**
     * Default display time in milliseconds; the builder starts with it and show() passes it to
     * postDelayed.
     */
    private final static int NOTIFICATION_TIME = 2800;
    /**
     * Maximum movement in raw pixels on each axis between down and up for a gesture to count as a
     * tap; unlike DRAG_THRESHOLD it is not passed through getDp.
     */
    private final static int CLICK_THRESHOLD = 5;
    private String mContent;
    private String mTitle;
    private int mIconResId;
    private String mIconUrl;
    /**
     * Raw screen Y of the last ACTION_DOWN; upward drags are measured from it.
     */
    private float mDragStartY;
    private int mShowTime;
    private boolean mCanDrag;
    /**
     * Inflated root; because inflate is called with attachToRoot true, it is this view itself, and
     * it is what show() adds to the window. cancel() sets it to null.
     */
    private View mContentView;
    private float mDownX;
    private float mDownY;
    private boolean mShowOnlineStatus;
    private String mTitleLabel;
    private String mPositiveContent;
    private String mNegativeContent;
    private String mReplyContent;

    private OnNotificationDragListener mDragListener;
    private OnNotificationClickListener mClickListener;
    private OnNotificationClickListener mPositiveClickListener;
    private OnNotificationClickListener mNegativeClickListener;
    private OnNotificationClickListener mReplyClickListener;
    private OnNotificationCountdownDismissListener mCountdownDismissListener;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    /**
     * True once the banner has been cancelled, which stops further drag dismissals in
     * onTouchEvent; show() and closePreNotification() reset it to false.
     */
    private boolean isDragging;
    private Context mContext;
    /**
     * Created in initParams on the building thread, so that thread needs a Looper; it times both
     * dismissRunnable and the forceCancel delay.
     */
    private Handler mHideHandler;
    /**
     * Runs mShowTime ms after show() and notifies the countdown listener with the content view
     * before cancel() sets that view to null.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if(mCountdownDismissListener != null) {
                mCountdownDismissListener.onCountdonwDismissListener(mContentView);
            }
            cancel();
        }
    };

    public XYNotificationTipsView(Context context) {
        this(context, null);
    }

    public XYNotificationTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XYNotificationTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Collects display options and callbacks; the values are copied into the view only when
     * build() runs, so later changes to the builder do not affect a view that is already built.
     */
    public static class NotificationBuilder {
        private final Context mContext;
        private int mIconResId;
        private String mIconUrl;
        private String mTitle;
        private String mContent;
        private boolean mShowOnlineStatus;
        private String mTitleLabel;
        private String mPositiveContent;
        private String mNegativeContent;
        private String mReplyContent;

        private boolean mCanDrag;
        private int mShowTime;
        private OnNotificationClickListener mClickListener = null;
        private OnNotificationDragListener mDragListener = null;
        private OnNotificationClickListener mPositiveClickListener = null;
        private OnNotificationClickListener mNegativeClickListener = null;
        private OnNotificationClickListener mReplyClickListener = null;
        private OnNotificationCountdownDismissListener mCountdownDismissListener = null;

        /**
         * Package-private, so only code in this package can start a builder. Defaults are the
         * message icon, a fixed title and content string, no buttons (empty texts hide them), no
         * title label, a hidden online dot, dragging allowed and NOTIFICATION_TIME display.
         */
        NotificationBuilder(Context mContext) {
            this.mIconResId = R.drawable.widgets_message_icon;
            this.mTitle = "示例应用客服:";
            this.mContent = "示例应用客服:";
            this.mPositiveContent = "";
            this.mNegativeContent = "";
            this.mReplyContent = "";
            this.mCanDrag = true;
            this.mShowOnlineStatus = false;
            this.mTitleLabel = "";
            this.mShowTime = NOTIFICATION_TIME;

            this.mContext = mContext;
        }

        public NotificationBuilder iconResId(int iconResId) {
            this.mIconResId = iconResId;
            return this;
        }

        /**
         * A non-empty URL takes precedence over the resource id when initParams binds the icon.
         */
        public NotificationBuilder iconUrl(String iconUrl) {
            this.mIconUrl = iconUrl;
            return this;
        }

        public NotificationBuilder title(String title) {
            this.mTitle = title;
            return this;
        }

        public NotificationBuilder content(String content) {
            this.mContent = content;
            return this;
        }

        public NotificationBuilder showOnlineStatus(boolean showOnlineStatus) {
            this.mShowOnlineStatus = showOnlineStatus;
            return this;
        }

        public NotificationBuilder titleLabel(String titleLabel) {
            this.mTitleLabel = titleLabel;
            return this;
        }

        /**
         * Empty or null text hides the positive button; any non-empty text makes both the button
         * and the button row visible.
         */
        public NotificationBuilder positiveContent(String content) {
            this.mPositiveContent = content;
            return this;
        }

        public NotificationBuilder negativeContent(String content) {
            this.mNegativeContent = content;
            return this;
        }

        public NotificationBuilder replyContent(String content) {
            this.mReplyContent = content;
            return this;
        }

        public NotificationBuilder canDrag(boolean canDrag) {
            this.mCanDrag = canDrag;
            return this;
        }

        /**
         * Milliseconds after show() before the banner dismisses itself.
         */
        public NotificationBuilder showTime(int showTime) {
            this.mShowTime = showTime;
            return this;
        }

        /**
         * 设置悬浮通知整体点击事件
         */
        public NotificationBuilder clickListener(OnNotificationClickListener listener) {
            this.mClickListener = listener;
            return this;
        }

        /**
         * 设置悬浮通知正向按钮点击事件
         */
        public NotificationBuilder positiveClickListener (OnNotificationClickListener positiveClickListener) {
            this.mPositiveClickListener = positiveClickListener;
            return this;
        }

        /**
         * 设置悬浮通知负向按钮点击事件
         */
        public NotificationBuilder negativeClickListener (OnNotificationClickListener negativeClickListener) {
            this.mNegativeClickListener = negativeClickListener;
            return this;
        }

        /**
         * 设置悬浮通知回复按钮点击事件
         */
        public NotificationBuilder replyClickListener (OnNotificationClickListener replyClickListener) {
            this.mReplyClickListener = replyClickListener;
            return this;
        }

        public NotificationBuilder dragListener(OnNotificationDragListener listener) {
            this.mDragListener = listener;
            return this;
        }

        /**
         * 悬浮通知显示时间结束、自动消失时回调
         */
        public NotificationBuilder countDownDismissListener(OnNotificationCountdownDismissListener listener) {
            this.mCountdownDismissListener = listener;
            return this;
        }

        /**
         * Returns a fully configured view that is not yet on screen; show() must be called to
         * attach it.
         */
        public XYNotificationTipsView build() {
            return initNotification(this);
        }
    }

    private static XYNotificationTipsView initNotification(NotificationBuilder builder) {
        XYNotificationTipsView notification = new XYNotificationTipsView(builder.mContext);
        notification.initParams(builder);
        return notification;
    }

    /**
     * Must run before show(), because it is the only place that sets mWindowManager, mParams and
     * mHideHandler; views created through the public constructors leave them null.
     */
    private void initParams(NotificationBuilder builder) {
        mContext = builder.mContext;
        mIconResId = builder.mIconResId;
        mIconUrl = builder.mIconUrl;
        mTitle = builder.mTitle;
        mContent = builder.mContent;
        mShowOnlineStatus = builder.mShowOnlineStatus;
        mTitleLabel = builder.mTitleLabel;
        mPositiveContent = builder.mPositiveContent;
        mNegativeContent = builder.mNegativeContent;
        mReplyContent = builder.mReplyContent;
        mCanDrag = builder.mCanDrag;
        mShowTime = builder.mShowTime;
        mClickListener = builder.mClickListener;
        mDragListener = builder.mDragListener;
        mPositiveClickListener = builder.mPositiveClickListener;
        mNegativeClickListener = builder.mNegativeClickListener;
        mReplyClickListener = builder.mReplyClickListener;
        mCountdownDismissListener = builder.mCountdownDismissListener;

        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        int notificationLayoutId = R.layout.widgets_notification_layout_v2;
        // With attachToRoot true, inflate returns this view, so mContentView and the banner are
        // the same object.
        mContentView = LayoutInflater.from(mContext).inflate(notificationLayoutId, this, true);

        // isLight() is checked at build time to pick each light or night resource; the same check
        // chooses the shadow colour and the indicator and label backgrounds below.
        Drawable notificationBackground = SkinResourcesUtils.getDrawable(isLight() ? R.drawable.widgets_notification_bg : R.drawable.widgets_notification_bg_night);
        ViewCompat.setBackground(mContentView.findViewById(R.id.notificationView), notificationBackground);

        int shadowColorRes = isLight() ? com.evtevia.mytheme.R.color.xhsTheme_colorBlack_alpha_15 : com.evtevia.mytheme.R.color.xhsTheme_colorBlack_alpha_35;
        NotificationDrawable.Builder drawBuilder = new NotificationDrawable.Builder()
                .setShadowBlur(UIUtil.getDimensionPixelSize(getContext(), com.evtevia.mytheme.R.dimen.xhs_theme_dimension_16))
                .setShadowColor(SkinResourcesUtils.getColor(shadowColorRes))
                .setShadowOffsetY(UIUtil.getDimensionPixelSize(getContext(), com.evtevia.mytheme.R.dimen.xhs_theme_dimension_4))
                .setShapeRadius(UIUtil.getDimensionPixelSize(getContext(), com.evtevia.mytheme.R.dimen.xhs_theme_dimension_12));

        NotificationDrawable shadowBackground = drawBuilder.build();
        View contentView = mContentView.findViewById(R.id.contentView);

        // On devices detected as tablets the card is fixed at 480 dp instead of its layout width;
        // at density 2.0 that is 960 px.
        if (DeviceInfoUtils.INSTANCE.predictPad()) {
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = dipToPixels(480);
            contentView.setLayoutParams(layoutParams);
        }
        // The content card draws through a software layer, and the shadow drawable built above
        // becomes its background.
        contentView.setLayerType(LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(contentView, shadowBackground);

        TextView title = mContentView.findViewById(R.id.xy_notification_title);
        TextView content = mContentView.findViewById(R.id.xy_notification_content);
        XYImageView icon = mContentView.findViewById(R.id.xy_notification_icon);
        View onlineIndicator = mContentView.findViewById(R.id.notification_onlineIndicator);
        TextView titleLabel = mContentView.findViewById(R.id.xy_notification_title_label);
        LinearLayout buttonLayout = mContentView.findViewById(R.id.xy_notification_button_ll);
        TextView positiveButton = mContentView.findViewById(R.id.xy_notification_positive_button);
        TextView negativeButton = mContentView.findViewById(R.id.xy_notification_negative_button);
        TextView replyButton = mContentView.findViewById(R.id.xy_notification_reply_button);
        int greenBackground = isLight() ? R.drawable.widgets_green_bg_corner_9_stroke_gray_6 : R.drawable.widgets_green_bg_corner_9_stroke_gray_6_night;
        int labelBackground = isLight() ? R.drawable.widgets_title_label_background : R.drawable.widgets_title_label_background_night;
        ViewCompat.setBackground(onlineIndicator, SkinResourcesUtils.getDrawable(greenBackground));
        ViewCompat.setBackground(titleLabel, SkinResourcesUtils.getDrawable(labelBackground));

        // support multiple options -> positive、negative、reply
        positiveButton.setText(mPositiveContent);
        negativeButton.setText(mNegativeContent);
        replyButton.setText(mReplyContent);
        // The row starts hidden, and each of the three blocks below shows it again if its button
        // has text; positive text "OK" with empty negative and reply texts shows only the positive
        // button inside a visible row.
        buttonLayout.setVisibility(View.GONE);
        if (mPositiveContent != null && !mPositiveContent.equals("")) {
            // A button with text but no listener is still shown and simply gets no click handler
            // here; with a listener, a press calls it and then dismisses the banner.
            if (mPositiveClickListener != null) {
                positiveButton.setOnClickListener(v -> {
                    mPositiveClickListener.onClickListener(v);
                    cancel();
                });
            }
            positiveButton.setVisibility(VISIBLE);
            buttonLayout.setVisibility(VISIBLE);
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        if (mNegativeContent != null && !mNegativeContent.equals("")) {
            if (mNegativeClickListener != null) {
                negativeButton.setOnClickListener(v -> {
                    mNegativeClickListener.onClickListener(v);
                    cancel();
                });
            }
            negativeButton.setVisibility(VISIBLE);
            buttonLayout.setVisibility(VISIBLE);
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        if (mReplyContent != null && !mReplyContent.equals("")) {
            if (mReplyClickListener != null) {
                replyButton.setOnClickListener(v -> {
                    mReplyClickListener.onClickListener(v);
                    cancel();
                });
            }
            replyButton.setVisibility(VISIBLE);
            buttonLayout.setVisibility(VISIBLE);
        } else {
            replyButton.setVisibility(View.GONE);
        }

        title.setText(mTitle);
        content.setText(mContent);
        // INVISIBLE rather than GONE keeps the dot's space, so the layout spacing stays the same
        // whether or not it shows.
        onlineIndicator.setVisibility(mShowOnlineStatus ? View.VISIBLE : View.INVISIBLE);
        titleLabel.setText(mTitleLabel);
        // The label collapses with GONE when its text is null or empty.
        titleLabel.setVisibility(mTitleLabel != null && !mTitleLabel.isEmpty() ? View.VISIBLE : View.GONE);

        TypefaceUtils.replaceTextViewFont(title);
        TypefaceUtils.replaceTextViewFont(content);

        // TextUtils.isEmpty treats null and "" alike, so either case falls back to the resource
        // icon.
        if (TextUtils.isEmpty(mIconUrl)) {
            icon.setImageResource(mIconResId);
        } else {
            // Loads the URL as a circular image of getDp(40) on each side and also passes the
            // default message icon.
            icon.setImageInfo(new ImageInfo(mIconUrl, ResourceExtensionKt.getDp(40), ResourceExtensionKt.getDp(40), ImageStyle.CIRCLE, 0, R.drawable.widgets_message_icon, null, 0, 0));
        }

        // Full width, height of the content, translucent so the rounded shadow shows, and
        // FLAG_NOT_FOCUSABLE so the banner does not take key focus from the window behind it.
        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.windowAnimations = R.style.Widgets_tips_animation_new;
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        // Pins the window to the top edge with no offset.
        setGravity(Gravity.TOP, 0, 0);
        mHideHandler = new Handler();

        // Registers only when a SkinManager instance exists.
        if (SkinManager.getInstance() != null) {
            // follow skin changes such as dark mode
            SkinManager.getInstance().register(this);
        }
    }

    /**
     * Resolves relative gravity against the layout direction, so START becomes LEFT in
     * left-to-right and RIGHT in right-to-left, then sets a full weight on any axis that is set to
     * fill; with Gravity.TOP neither weight is touched.
     */
    protected void setGravity(int gravity, int x, int y) {
        int absGravity = Gravity.getAbsoluteGravity(gravity, mContentView.getContext().getResources().getConfiguration().getLayoutDirection());

        mParams.gravity = absGravity;
        if ((absGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
            mParams.horizontalWeight = 1.0f;
        }
        if ((absGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
            mParams.verticalWeight = 1.0f;
        }
        mParams.x = x;
        mParams.y = y;
    }

    /**
     * Falls back to light when no SkinManager exists; any skin other than night counts as light.
     */
    private boolean isLight() {
        SkinManager skinManager = SkinManager.getInstance();
        if (skinManager == null) {
            return true;
        }
        return skinManager.getCurrentSkin() != SkinThemeIndex.SKIN_THEME_NIGHT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because this method always returns true, the view keeps receiving MOVE and UP events for
        // every gesture whose DOWN it gets.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragStartY = event.getRawY();
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getRawY();
                if (mCanDrag) {
                    // Only upward movement counts, since screen Y grows downward: a finger going
                    // from rawY 300 to 280 gives 20, which dismisses if DRAG_THRESHOLD is below
                    // 20. The isDragging check stops a second dismissal once cancel() has set it.
                    if ((mDragStartY - currentY) > DRAG_THRESHOLD && !isDragging) {
                        if (mDragListener != null) {
                            mDragListener.onDragListener(mContentView);
                        }
                        cancel();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // After a drag dismissal isDragging is still true here, so the window is collapsed
                // and the flag is reset.
                if (isDragging) {
                    closePreNotification();
                }
                float changeX = Math.abs(event.getRawX() - mDownX);
                float changeY = Math.abs(event.getRawY() - mDownY);
                // A tap stays under 5 px on both axes from the down point: down at (100,200) and
                // up at (103,204) clicks, while up at (100,206) does not. ACTION_CANCEL goes
                // through the same check.
                if (mClickListener != null && changeX < CLICK_THRESHOLD && changeY < CLICK_THRESHOLD) {
                    mClickListener.onClickListener(mContentView);
                    cancel();
                }
                break;
        }

        super.onTouchEvent(event);
        return true;
    }

    /**
     * Requires build(); it is protected, so callers are subclasses or code in this package.
     */
    protected void show() {
        try {
            isDragging = false;
            // Detaching first lets show() be called again without addView failing on a view that
            // is already attached; each call also posts another dismissRunnable.
            if (mContentView.getParent() != null) {
                mWindowManager.removeView(mContentView);
            }
            mWindowManager.addView(mContentView, mParams);
            mHideHandler.postDelayed(dismissRunnable, mShowTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the window synchronously and drops the window manager, params, view, handler and
     * context, so the instance cannot be shown again after this returns.
     */
    protected void cancel() {
        try {
            // Set before removal so that drag checks in onTouchEvent do not dismiss again.
            isDragging = true;
            // Removes a pending timer so the countdown listener does not fire after a manual
            // dismissal.
            mHideHandler.removeCallbacks(dismissRunnable);
            if (mContentView != null) {
                mWindowManager.removeViewImmediate(mContentView);
                mParams = null;
                mWindowManager = null;
                mContentView = null;
                mHideHandler = null;
                mContext = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits costTime ms on the banner's handler, then collapses and removes the window; it does
     * nothing if a cancel has already set the handler to null. Unlike cancel() it leaves mContext
     * set.
     */
    protected void forceCancel(int costTime) {
        if (mHideHandler != null) {
            mHideHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        closePreNotification();
                        isDragging = true;
                        if (mContentView != null) {
                            mHideHandler.removeCallbacks(dismissRunnable);
                            mWindowManager.removeView(mContentView);
                            mParams = null;
                            mWindowManager = null;
                            mContentView = null;
                            mHideHandler = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, costTime);
        }
    }

    /**
     * Keeps the window attached but updates its layout to zero width and height, so it no longer
     * covers any area; it does nothing once the view or params have been cleared.
     */
    protected void closePreNotification() {
        try {
            isDragging = false;
            if (mContentView != null && mParams != null) {
                mParams.width = 0;
                mParams.height = 0;
                mParams.windowAnimations = -1;
                mWindowManager.updateViewLayout(mContentView, mParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates the result; 480 dp at density
     * 2.75 gives 1320 px.
     */
    private int dipToPixels(int dip) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

}
