/*
 * Asset-relative paths of Lottie JSON files, grouped into AnimRes entries and loaded by name
 * through setAnimation or LottieComposition.Factory.fromAssetFileName in AhriAnimation.
 */
package com.evtevia.widgets.anim;

/**
 * Des：动画文件
 **/
public final class AnimFiles {
    /**
     * Most entries come in pairs, a file and its _cancel counterpart, which AnimRes uses as the
     * select and unselect animations.
     */
    public static final String ZAN_CANCEL = "anim/view/zan_cancel.json";
    public static final String ZAN_TAP = "anim/view/zan_tap.json";


    public static final String LIKE_SMALL_CANCEL = "anim/view/like_small_cancel.json";
    public static final String LIKE_SMALL = "anim/view/like_small.json";
    /**
     * Has no cancel counterpart; AnimRes.LIKE_VEDIO uses this one file for both states.
     */
    public static final String LIKE_VEDIO = "anim/view/like_video.json";
    public static final String LIKE_FILLS = "anim/view/like_fills.json";
    public static final String LIKE_FILLS_CANCEL = "anim/view/like_fills_cancel.json";
    public static final String LIKE_BIG = "anim/view/like_big.json";
    public static final String LIKE_BIG_CANEL = "anim/view/like_big_cancel.json";
    public static final String LIKE_BIG_DARK = "anim/view/like_big_dark.json";
    public static final String LIKE_BIG_CANEL_DARK = "anim/view/like_big_cancel_dark.json";

    public static final String STAR_SMALL = "anim/view/star_small.json";
    public static final String STAR_SMALL_CANCEL = "anim/view/star_small_cancel.json";
    public static final String STAR_BIG = "anim/view/star_big.json";
    public static final String STAR_FILLS = "anim/view/star_fills.json";
    /**
     * AnimRes.STAR_VIDEO likewise uses this one file for both states.
     */
    public static final String STAR_VIDEO = "anim/view/star_video.json";
    public static final String STAR_FILLS_CANCEL = "anim/view/star_fills_cancel.json";
    public static final String STAR_BIG_CANCEL = "anim/view/star_big_cancel.json";


    /**
     * Same path as LIKE_SMALL, so both constants load the same asset.
     */
    public static final String EXPLORE_LIKE_SMALL = "anim/view/like_small.json";
    public static final String EXPLORE_LIKE_SMALL_CANCEL = "anim/view/explore_like_smallcancel.json";

    /**
     * No AnimRes entry uses these or the anim/loading files below; such a name can go straight to
     * the String overload of playAnimation.
     */
    public static final String NOTE_DETAIL_DOUBLE_CLICK = "anim/view/double_click_like.json";
    public static final String NOTE_DETAIL_IMAGE_LOADING = "anim/view/notedetail_image_white_loading.json";
    public static final String PULLDOWN_LOADING = "anim/loading/pulldown_loading.json";
    public static final String PULLDOWN_EQUIP = "anim/loading/pulldown_equip.json";
    public static final String ZHUAN_CHANG = "anim/loading/zhuan_chang.json";
    public static final String VIDEO_LOADING = "anim/loading/video_loading.json";

}
