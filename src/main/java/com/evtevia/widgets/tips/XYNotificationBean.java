/*
 * Carries one notification's texts, icon, animation, timing and callbacks from the builder to the
 * display step. showNotification fills it through the constructor and queues it, and
 * handleNotificationQueue reads it back with getters to configure the tips view. The same instance
 * can be shown twice when onActivityStarted re-queues it, and setters called on a still-queued
 * bean change what it shows once polled.
 */
package com.evtevia.widgets.tips;

public class XYNotificationBean {

    /**
     * Drawable resource id; the builder's default is the widget's message icon.
     */
    private int    iconId;             //头像图片id
    private String iconUrl;
    /**
     * animFolder and assetName must both be non-empty for startDecorationAnim to play; if either
     * is empty, the decoration is skipped.
     */
    private String animFolder;         // 动画入口资源路径
    private String assetName;          // 动画入口文件名

    private String               title;
    private String               content;
    private String               positiveContent;
    private String               negativeContent;
    /**
     * replyContent and replyClickListener are read by handleNotificationQueue but have no setters,
     * so they are fixed at construction.
     */
    private String               replyContent;
    private OnNotificationClickListener replyClickListener;
    private boolean              canDrag;
    /**
     * Builder default is 3000 (LENGTH_DEFAULT_DURATION); the value is passed straight to the
     * view's showTime.
     */
    private int                  showTime;

    /**
     * Any listener may be null, which is the builder default; handleNotificationQueue forwards
     * each one as-is to the view.
     */
    private OnNotificationClickListener     clickListener;
    private OnNotificationClickListener     positiveClickListener;
    private OnNotificationClickListener     negativeClickListener;
    private OnNotificationDragListener      dragListener;
    private OnNotificationCountdownDismissListener countdownDismissListener;
    /**
     * showOnlineStatus and titleLabel are set only by the constructor or their setters, and
     * toString leaves them out.
     */
    private boolean                     showOnlineStatus;
    private String                      titleLabel;

    /**
     * Nineteen positional parameters, in the order showNotification passes the builder fields.
     * Several neighbours share a type (String or a listener), so swapping two of them still
     * compiles and shows the wrong value.
     */
    public XYNotificationBean(int iconId, String iconUrl, String title, String content, String
            positiveContent, String negativeContent, boolean canDrag, int showTime, String animFolder, String
            assetName, OnNotificationClickListener clickListener, OnNotificationClickListener
            positiveClickListener, OnNotificationClickListener negativeClickListener,
                              OnNotificationDragListener dragListener, OnNotificationCountdownDismissListener
                                      countdownDismissListener,String replyContent,OnNotificationClickListener replyClickListener, boolean showOnlineStatus, String titleLabel) {
        // The assignments run in a different order from the parameters, but each of the 19 fields
        // is set exactly once.
        this.iconId = iconId;
        this.title = title;
        this.content = content;
        this.positiveContent = positiveContent;
        this.negativeContent = negativeContent;
        this.showOnlineStatus = showOnlineStatus;
        this.titleLabel = titleLabel;
        this.canDrag = canDrag;
        this.showTime = showTime;
        this.animFolder = animFolder;
        this.assetName = assetName;

        this.clickListener = clickListener;
        this.positiveClickListener = positiveClickListener;
        this.negativeClickListener = negativeClickListener;
        this.dragListener = dragListener;
        this.iconUrl = iconUrl;
        this.countdownDismissListener = countdownDismissListener;
        this.replyContent = replyContent;
        this.replyClickListener = replyClickListener;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * Setters change the bean in place; because the queue and mPreNotificationBean hold this same
     * instance, a change is visible when the bean is next polled.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }

    public boolean isShowOnlineStatus() {
        return showOnlineStatus;
    }

    public void setShowOnlineStatus(boolean showOnlineStatus) {
        this.showOnlineStatus = showOnlineStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPositiveContent() {
        return positiveContent;
    }

    public void setPositiveContent(String positiveContent) {
        this.positiveContent = positiveContent;
    }

    public String getNegativeContent() {
        return negativeContent;
    }

    public void setNegativeContent(String negativeContent) {
        this.negativeContent = negativeContent;
    }

    public String getReplyContent(){
        return replyContent;
    }

    public OnNotificationClickListener getReplyClickListener(){
        return replyClickListener;
    }

    public boolean isCanDrag() {
        return canDrag;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public OnNotificationClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnNotificationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OnNotificationClickListener getPositiveClickListener() {
        return positiveClickListener;
    }

    public void setPositiveClickListener(OnNotificationClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
    }

    public OnNotificationClickListener getNegativeClickListener() {
        return negativeClickListener;
    }

    public void setNegativeClickListener(OnNotificationClickListener negativeClickListener) {
        this.negativeClickListener = negativeClickListener;
    }

    public OnNotificationDragListener getDragListener() {
        return dragListener;
    }

    public void setDragListener(OnNotificationDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAnimFolder() {
        return animFolder;
    }

    /**
     * Sets animFolder, the field that getAnimFolder returns.
     */
    public void setAnimFoler(String animFolder) {
        this.animFolder = animFolder;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public OnNotificationCountdownDismissListener getCountdownDismissListener() {
        return countdownDismissListener;
    }

    public void setCountdownDismissListener(OnNotificationCountdownDismissListener
                                                 countdownDismissListener) {
        this.countdownDismissListener = countdownDismissListener;
    }

    @Override
    public String toString() {
        // Covers the icon, texts, drag, timing, animation and listener fields, but not the button
        // texts, reply fields, online status or title label.
        return "XYNotificationBean{" +
                "iconId=" + iconId +
                ", iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", canDrag=" + canDrag +
                ", showTime=" + showTime +
                ", animFolder='" + animFolder + '\'' +
                ", assetName='" + assetName + '\'' +
                ", clickListener=" + clickListener +
                ", positiveClickListener=" + positiveClickListener +
                ", negativeClickListener=" + negativeClickListener +
                ", dragListener=" + dragListener +
                ", countdownDismissListener=" + countdownDismissListener +
                '}';
    }
}
