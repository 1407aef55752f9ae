/*
 * Shows in-app notification banners one at a time from a queue. showNotification copies the
 * builder that build() stored in a static field into a bean, adds the bean to a concurrent queue,
 * and starts an RxJava interval that ticks every 100 ms on the main thread. Each tick of
 * handleNotificationQueue polls one bean, force-cancels the previous view and shows a new
 * XYNotificationTipsView on the top activity. An empty queue or a background app stops the timer.
 * Activity lifecycle callbacks, registered on the first call, hide the view on pause, reset the
 * queue on start and restart the timer on resume.
 */
package com.evtevia.widgets.tips;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.obrato.utils_library.utils.XYUtilsCenter;
import com.obrato.utils_library.utils.core.AppUtils;
import com.evtevia.widgets.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class XYNotification {

    private static final String TAG = "XYNotification";

    /**
     * Used as the builder's showTime when showTime() is never called; it is copied into each bean
     * and passed to the view's showTime.
     */
    private static final int LENGTH_DEFAULT_DURATION = 3 * 1000;   // 通知默认显示时常
    /**
     * Passed to forceCancel on the previous view each time a queued notification replaces it.
     */
    private static final int LENGTH_CANCEL_DELAY     = 200;        // 通知取消延迟时间

    /**
     * Compared in onActivityStarted with the time elapsed since the last show; an activity start
     * inside this window re-queues the last notification.
     */
    private static final int LENGTH_JUMP_THRESHOLD = 200;        // 在该间隔内打开的界面属于同一个（如跳转第三方
    /**
     * Period of the interval timer. One queued bean is consumed per tick, so queued notifications
     * replace each other 100 ms apart.
     */
    private static final int LENGTH_SPLIT_DURATION = 100;        // 队列中间隔的时间, 某队列通知时同样应该遵守

    /**
     * The view currently shown. It is force-cancelled when the next one is shown and nulled by
     * dismiss().
     */
    private XYNotificationTipsView mPreNotification;
    /**
     * The bean last polled from the queue, kept so that onActivityStarted can queue it again.
     */
    private XYNotificationBean     mPreNotificationBean;

    /**
     * Handle of the interval timer. A null or disposed handle means no timer is running, and
     * showNotification and restartNotification check this before starting one.
     */
    private Disposable mDisposable;

    /**
     * Two shared, named threads on which the interval subscription is set up; observeOn moves
     * every tick to the main thread, so queue handling and view work run there.
     */
    private static final Executor EXECUTORS_NOTIFICATION = Executors.newFixedThreadPool(2, new
            ThreadFactory() {
        private AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "XYNotification-pool-AsyncTask #" + mCount.getAndIncrement());
        }
    });

    // 是否注册了生命周期
    private boolean hasRegisterLifeCycle = false;

    // 消息队列
    private final ConcurrentLinkedQueue<XYNotificationBean> NOTIFICATION_MSG_QUEUE = new ConcurrentLinkedQueue<XYNotificationBean>();
    /**
     * Wall-clock time of the last show. It stays 0 until the first notification is shown.
     */
    private long mNotificationBeginTime = 0;

    private static XYNotification sInstance = null;

    /**
     * Lazily creates the single shared instance, checking twice around the class lock; build()
     * returns this same instance.
     */
    public static XYNotification newInstance() {
        if (sInstance == null) {
            synchronized (XYNotification.class) {
                if (sInstance == null) {
                    sInstance = new XYNotification();
                }
            }
        }
        return sInstance;
    }

    /**
     * build() must run first, because this method reads the static builder that build() stored and
     * not any builder passed in.
     */
    public void showNotification(Application context) {

        // Nothing is queued when no builder has been built or its content is null or empty; the
        // builder's default content is non-empty, so only content() can trip this check.
        if (null == sNotificationBuilder || TextUtils.isEmpty(sNotificationBuilder.mContent)) {
            return;
        }

        // 如果应用不在前台，则不显示
        if (!AppUtils.isAppForeground()) {
            // Stops the timer and drops every bean still queued, not only this request.
            clearResource();
            return;
        }

        // Lifecycle callbacks are registered on the first call with a non-null context, and the
        // flag keeps later calls from registering them again.
        if (!hasRegisterLifeCycle & context != null) {
            context.registerActivityLifecycleCallbacks(mActivityLifeCycle);
            hasRegisterLifeCycle = true;
        }

        // Copies the builder's current field values, so later builder changes don't alter this
        // entry; the arguments must follow the bean constructor's 19 positional parameters in
        // order.
        XYNotificationBean personalNotificationBean = new XYNotificationBean(sNotificationBuilder.mIconResId, sNotificationBuilder
                .mIconUrl, sNotificationBuilder.mTitle, sNotificationBuilder.mContent, sNotificationBuilder.mPositiveContent, sNotificationBuilder.mNegativeContent, sNotificationBuilder.mCanDrag, sNotificationBuilder.mShowTime, sNotificationBuilder.animFolder, sNotificationBuilder.assetName, sNotificationBuilder.mClickListener, sNotificationBuilder.mPositiveClickListener, sNotificationBuilder.mNegativeClickListener, sNotificationBuilder.mDragListener, sNotificationBuilder.mCountdownDismissListener, sNotificationBuilder.mReplyContent, sNotificationBuilder.mReplyClickListener, sNotificationBuilder.mShowOnlineStatus, sNotificationBuilder.mTitleLabel);

        NOTIFICATION_MSG_QUEUE.add(personalNotificationBean);

        // Starts the timer only if none is running; while one is active, the new bean simply waits
        // for a later tick.
        if (this.mDisposable == null || this.mDisposable.isDisposed()) {
            //每个interval()产生延迟时间总是>= initialDelay参数和periodDelay参数的总和，其中initialDelay为Observable等待订阅者订阅的初始时间，而periodDelay就是重复发射的间隔时间。
            this.mDisposable = Observable.interval(0, LENGTH_SPLIT_DURATION,
                    TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.from(EXECUTORS_NOTIFICATION))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(message -> handleNotificationQueue(), error -> {
                        // An error ends the subscription and drops pending beans; the next
                        // showNotification or activity resume then starts a fresh timer.
                        error.printStackTrace();
                        NOTIFICATION_MSG_QUEUE.clear();
                    });
        }
    }


    /**
     * Ties display to activity transitions: pause hides the current view, start resets the queue,
     * and resume restarts the timer.
     */
    private Application.ActivityLifecycleCallbacks mActivityLifeCycle = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Stops the timer and empties the queue (only when a timer exists) before deciding
            // whether to re-queue the last bean.
            clearResource();

            // Example: a notification shown at t and an activity started at t+150 ms gives 150 <
            // 200, so the same bean is queued again and reappears once onActivityResumed restarts
            // the timer; at t+250 ms it is dropped. Before the first show mNotificationBeginTime
            // is 0, so the difference is far above 200 and nothing is added.
            if (System.currentTimeMillis() - mNotificationBeginTime < LENGTH_JUMP_THRESHOLD) {
                // 再把本条通知加入队列继续通知
                NOTIFICATION_MSG_QUEUE.add(mPreNotificationBean);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        // Runs after onActivityStarted, so a bean re-queued there is picked up by the first tick
        // of the restarted timer.
        @Override
        public void onActivityResumed(Activity activity) {
            // 如果队列处于未运行状态，则开启
            restartNotification();
        }

        // Only hides the current view. The queue and timer keep running, so a later tick can still
        // show the next bean.
        @Override
        public void onActivityPaused(Activity activity) {
            // 当前Activity消失
            XYNotification.this.dismiss();
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }
    };

    /**
     * Runs on the main thread on every tick. An empty queue or a background app disposes the timer
     * without cancelling the view on screen; otherwise the previous view is force-cancelled and
     * the next bean is shown. Example with beans A, B and C queued: the tick at 0 ms shows A, 100
     * ms replaces it with B, 200 ms replaces B with C, and 300 ms finds the queue empty and stops
     * the timer without cancelling C.
     */
    private void handleNotificationQueue() {
        if (NOTIFICATION_MSG_QUEUE.isEmpty() || !AppUtils.isAppForeground()) {
            clearResource();
            return;
        }

        if (mPreNotification != null) {
            mPreNotification.forceCancel(LENGTH_CANCEL_DELAY);
        }

        this.mPreNotificationBean = NOTIFICATION_MSG_QUEUE.poll();
        // poll() yields null if the queue has emptied since the isEmpty check above.
        if (null == mPreNotificationBean) {
            return;
        }

        // The view is attached to whatever XYUtilsCenter.getTopActivityOrApp() returns at tick
        // time.
        mPreNotification = new XYNotificationTipsView.NotificationBuilder(XYUtilsCenter.getTopActivityOrApp())
                .content(mPreNotificationBean.getContent()).positiveContent(mPreNotificationBean.getPositiveContent()).negativeContent(mPreNotificationBean
                            .getNegativeContent()).title(mPreNotificationBean.getTitle()).showOnlineStatus(mPreNotificationBean.isShowOnlineStatus())
                        .titleLabel(mPreNotificationBean.getTitleLabel()).iconResId(mPreNotificationBean.getIconId()).iconUrl(mPreNotificationBean.getIconUrl()).showTime
                                (mPreNotificationBean.getShowTime()).canDrag(mPreNotificationBean.isCanDrag()).clickListener(mPreNotificationBean.getClickListener())
                        .positiveClickListener(mPreNotificationBean.getPositiveClickListener()).negativeClickListener(mPreNotificationBean.getNegativeClickListener())
                        .dragListener(mPreNotificationBean.getDragListener()).countDownDismissListener(mPreNotificationBean.getCountdownDismissListener())
                        .replyContent(mPreNotificationBean.getReplyContent()).replyClickListener(mPreNotificationBean.getReplyClickListener()).build();
        // Must follow the assignment above, because startDecorationAnim looks up its animation
        // view inside mPreNotification.
        startDecorationAnim(mPreNotificationBean.getAnimFolder(), mPreNotificationBean.getAssetName());

        // Taken just before show(), as the start of the onActivityStarted re-queue window.
        mNotificationBeginTime = System.currentTimeMillis();
        mPreNotification.show();
    }

    /**
     * Same pipeline as in showNotification. After a resume with an empty queue, the first tick at
     * 0 ms finds nothing and disposes the timer again.
     */
    private void restartNotification() {
        // 如果队列处于未运行状态，则开启
        if (this.mDisposable == null || this.mDisposable.isDisposed()) {
            this.mDisposable = Observable.interval(0, LENGTH_SPLIT_DURATION,
                    TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.from(EXECUTORS_NOTIFICATION))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(message -> handleNotificationQueue(),
                            error -> {
                                error.printStackTrace();
                                NOTIFICATION_MSG_QUEUE.clear();
                            });
        }
    }

    /**
     * 取消timer 并清空通知队列
     */
    private void clearResource() {
        // The queue is cleared only when a timer handle exists; when mDisposable is already null,
        // queued beans are kept.
        if (this.mDisposable != null) {
            this.mDisposable.dispose();
            this.mDisposable = null;
            NOTIFICATION_MSG_QUEUE.clear();
        }
    }

    /**
     * 取消mDisposable timer，不清空通知队列
     */
    private void clearSubscribe() {
        if (this.mDisposable != null) {
            this.mDisposable.dispose();
            this.mDisposable = null;
        }
    }

    //开启动画
    private void startDecorationAnim(String animDirPath, String animName) {


        // An empty folder or asset name means no decoration; both builder defaults are empty
        // strings, so only configAvatarAnim turns the animation on.
        if (animName.isEmpty() || animDirPath.isEmpty()) {
            return;
        }
        // Reads the view through sInstance, so the singleton's mPreNotification must already be
        // assigned.
        LottieAnimationView notificationDecorationImage = sInstance.mPreNotification.findViewById(R.id.notification_icon_Decoration);
        notificationDecorationImage.setImageAssetsFolder(animDirPath);
        notificationDecorationImage.setAnimation(animName);
        // LottieDrawable.INFINITE makes the animation repeat without end.
        notificationDecorationImage.setRepeatCount(LottieDrawable.INFINITE);
        notificationDecorationImage.playAnimation();
        notificationDecorationImage.setVisibility(View.VISIBLE);
    }

    // 消失
    public void dismiss() {
        // Nulling the field keeps the next tick from calling forceCancel on a view already
        // cancelled here.
        if (this.mPreNotification != null) {
            mPreNotification.closePreNotification();
            mPreNotification.cancel();
            mPreNotification = null;
        }
    }

    // 静态内部类

    private final static String DEFAULT_ANIM_PATH = "anim/avatar";

    /**
     * Fluent setters that collect one notification's values. build() publishes this builder as
     * sNotificationBuilder and returns the singleton, and showNotification then copies it into a
     * bean; fields never set keep the defaults below.
     */
    public static class XYNotificationBuilder {
        private int mIconResId = R.drawable.widgets_message_icon;
        private String mTitle = "示例应用客服:";
        /**
         * A non-empty default, so showNotification's content check passes unless content() is
         * given null or an empty string.
         */
        private String mContent = "示例应用客服:";
        private String mPositiveContent = "";
        private String mNegativeContent = "";
        private String mIconUrl = "";
        private boolean mCanDrag = true;
        private int mShowTime = LENGTH_DEFAULT_DURATION;
        /**
         * Empty by default, which makes startDecorationAnim skip the decoration; configAvatarAnim
         * sets both this and assetName.
         */
        private String animFolder = "";
        private String assetName = "";
        private OnNotificationClickListener mClickListener = null;
        private OnNotificationClickListener mPositiveClickListener = null;
        private OnNotificationClickListener mNegativeClickListener = null;
        private OnNotificationDragListener mDragListener = null;
        private OnNotificationCountdownDismissListener mCountdownDismissListener = null;
        private String mReplyContent = "";
        private OnNotificationClickListener mReplyClickListener = null;
        /**
         * mShowOnlineStatus defaults to false and mTitleLabel to null, and both pass to the view
         * unchanged.
         */
        private boolean mShowOnlineStatus;
        private String mTitleLabel;

        public XYNotificationBuilder showOnlineStatus(boolean showOnlineStatus) {
            this.mShowOnlineStatus = showOnlineStatus;
            return this;
        }

        public XYNotificationBuilder titleLabel(String titleLabel) {
            this.mTitleLabel = titleLabel;
            return this;
        }

        public XYNotificationBuilder replyContent(String replyContent) {
            this.mReplyContent = replyContent;
            return this;
        }

        public XYNotificationBuilder replyClickListener(OnNotificationClickListener replyClickListener) {
            this.mReplyClickListener = replyClickListener;
            return this;
        }

        public XYNotificationBuilder iconResId(int iconResId) {
            this.mIconResId = iconResId;
            return this;
        }

        public XYNotificationBuilder iconUrl(String iconUrl) {
            this.mIconUrl = iconUrl;
            return this;
        }

        public XYNotificationBuilder title(String title) {
            this.mTitle = title;
            return this;
        }

        public XYNotificationBuilder content(String content) {
            this.mContent = content;
            return this;
        }

        public XYNotificationBuilder positiveContent(String content) {
            this.mPositiveContent = content;
            return this;
        }

        public XYNotificationBuilder negativeContent(String content) {
            this.mNegativeContent = content;
            return this;
        }

        public XYNotificationBuilder canDrag(boolean canDrag) {
            this.mCanDrag = canDrag;
            return this;
        }

        public XYNotificationBuilder showTime(int time) {
            this.mShowTime = time;
            return this;
        }

        public XYNotificationBuilder clickListener(OnNotificationClickListener listener) {
            this.mClickListener = listener;
            return this;
        }

        public XYNotificationBuilder positiveClickListener(OnNotificationClickListener listener) {
            this.mPositiveClickListener = listener;
            return this;
        }

        public XYNotificationBuilder negativeClickListener(OnNotificationClickListener listener) {
            this.mNegativeClickListener = listener;
            return this;
        }

        public XYNotificationBuilder dragListener(OnNotificationDragListener listener) {
            this.mDragListener = listener;
            return this;
        }

        /**
         * Both values must be non-empty for an animation to play.
         */
        public XYNotificationBuilder configAvatarAnim(String animFolder, String assetName) {
            this.animFolder = animFolder;
            this.assetName = assetName;
            return this;
        }

        // 默认使用的动画路径模板
        public XYNotificationBuilder configAvatarAnim(String assetName) {
            // Fills in DEFAULT_ANIM_PATH as the folder, so only the asset name has to be given.
            return configAvatarAnim(DEFAULT_ANIM_PATH, assetName);
        }

        public XYNotificationBuilder countDownDismissListener(OnNotificationCountdownDismissListener listener) {
            this.mCountdownDismissListener = listener;
            return this;
        }

        /**
         * Each build replaces the stored builder, so the next showNotification queues whichever
         * builder was built last; call build and then showNotification for each notification.
         */
        public XYNotification build() {
            sNotificationBuilder = this;
            return newInstance();
        }
    }

    /**
     * Shared by all callers and read only by showNotification. It stays set after use, so calling
     * showNotification again queues the same values again.
     */
    private static XYNotificationBuilder sNotificationBuilder;
}
