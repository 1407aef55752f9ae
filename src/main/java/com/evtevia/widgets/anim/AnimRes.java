/*
 * Pairs the animation files and static drawables for the two states of a toggling Lottie view,
 * built with chained setters, and predefines shared instances for several icons. For the static
 * frame, AhriAnimation reads the select fields when the view is selected and the unselect fields
 * otherwise, but a click plays the opposite file. isAvailable gates any use of the animations,
 * while hasImageRes decides between a drawable and an animation for the static frame.
 */
package com.evtevia.widgets.anim;

import android.text.TextUtils;

import com.evtevia.mytheme.R;

public class AnimRes {
    public String selectAnimName;
    public String unselectAnimName;
    public int selectImageRes;
    public int unselectImageRes;


    /**
     * The constants are shared mutable objects; calling a setter on one changes it for every user,
     * so build a new AnimRes for variants.
     */
    public static final AnimRes ZAN = new AnimRes()
            .setSelectAnim(AnimFiles.ZAN_TAP)
            .setSelectImage(R.drawable.xhs_theme_icon_commentliked_red_15)
            .setUnselectAnim(AnimFiles.ZAN_CANCEL)
            .setUnselectImage(R.drawable.xhs_theme_icon_commentlike_grey_15);

    //点赞动画
    public static final AnimRes LIKE_SMALL = new AnimRes()
            .setSelectAnim(AnimFiles.LIKE_SMALL)
            .setSelectImage(R.drawable.xhs_theme_icon_liked_red_15)
            .setUnselectAnim(AnimFiles.LIKE_SMALL_CANCEL)
            .setUnselectImage(R.drawable.xhs_theme_icon_like_grey_15);
    /**
     * Both image ids are 0, so hasImageRes is false and the static frame comes from the animation
     * file, the same file for both states.
     */
    public static final AnimRes LIKE_VEDIO = new AnimRes()
            .setSelectAnim(AnimFiles.LIKE_VEDIO)
            .setSelectImage(0)
            .setUnselectAnim(AnimFiles.LIKE_VEDIO)
            .setUnselectImage(0);
    /**
     * Also image-free: selected views show the LIKE_FILLS file, others LIKE_FILLS_CANCEL.
     */
    public static final AnimRes LIKE_FILLS = new AnimRes()
            .setSelectAnim(AnimFiles.LIKE_FILLS)
            .setSelectImage(0)
            .setUnselectAnim(AnimFiles.LIKE_FILLS_CANCEL)
            .setUnselectImage(0);
    public static final AnimRes LIKE_BIG = new AnimRes()
            .setSelectAnim(AnimFiles.LIKE_BIG)
            .setSelectImage(com.evtevia.widgets.R.drawable.xhs_theme_icon_liked_red_20)
            .setUnselectAnim(AnimFiles.LIKE_BIG_CANEL)
            .setUnselectImage(com.evtevia.widgets.R.drawable.xhs_theme_icon_like_grey_20);
    /**
     * Same layout as LIKE_BIG, but with the dark files and drawables.
     */
    public static final AnimRes LIKE_BIG_DARKMODE = new AnimRes()
            .setSelectAnim(AnimFiles.LIKE_BIG_DARK)
            .setSelectImage(com.evtevia.widgets.R.drawable.xhs_theme_icon_liked_red_20_darkmode)
            .setUnselectAnim(AnimFiles.LIKE_BIG_CANEL_DARK)
            .setUnselectImage(com.evtevia.widgets.R.drawable.xhs_theme_icon_like_grey_20_darkmode);

    public static final AnimRes STAR_SMALL = new AnimRes()
            .setSelectAnim(AnimFiles.STAR_SMALL)
            .setSelectImage(R.drawable.xhs_theme_icon_collected_yellow_15)
            .setUnselectAnim(AnimFiles.STAR_SMALL_CANCEL)
            .setUnselectImage(R.drawable.xhs_theme_icon_collect_grey_15);
    public static final AnimRes STAR_VIDEO = new AnimRes()
            .setSelectAnim(AnimFiles.STAR_VIDEO)
            .setSelectImage(0)
            .setUnselectAnim(AnimFiles.STAR_VIDEO)
            .setUnselectImage(0);
    public static final AnimRes STAR_FILLS = new AnimRes()
            .setSelectAnim(AnimFiles.STAR_FILLS)
            .setSelectImage(0)
            .setUnselectAnim(AnimFiles.STAR_FILLS_CANCEL)
            .setUnselectImage(0);
    public static final AnimRes STAR_BIG = new AnimRes()
            .setSelectAnim(AnimFiles.STAR_BIG)
            .setSelectImage(R.drawable.xhs_theme_icon_collected_yellow_20)
            .setUnselectAnim(AnimFiles.STAR_BIG_CANCEL)
            .setUnselectImage(R.drawable.xhs_theme_icon_collect_grey_20);


    public static final AnimRes EXPLORE_LIKE_SMALL = new AnimRes()
            .setSelectAnim(AnimFiles.EXPLORE_LIKE_SMALL)
            .setSelectImage(R.drawable.xhs_theme_icon_like_red_90)
            .setUnselectAnim(AnimFiles.EXPLORE_LIKE_SMALL_CANCEL)
            .setUnselectImage(R.drawable.xhs_theme_icon_like_grey_90);

    //新的动画资源
    public static final AnimRes LIKE_BIG_NEW = new AnimRes()
            .setSelectAnim(AnimFiles.LIKE_BIG)
            .setSelectImage(com.evtevia.widgets.R.drawable.widgets_xhs_home_feed_liked_f)
            .setUnselectAnim(AnimFiles.LIKE_BIG_CANEL)
            .setUnselectImage(com.evtevia.widgets.R.drawable.widgets_xhs_home_feed_like);
    /**
     * Shares the LIKE_BIG_DARK files with LIKE_BIG_DARKMODE but uses different drawables.
     */
    public static final AnimRes LIKE_BIG_NEW_DARK_MODE = new AnimRes()
            .setSelectAnim(AnimFiles.LIKE_BIG_DARK)
            .setSelectImage(com.evtevia.widgets.R.drawable.widgets_xhs_home_feed_liked_f_night)
            .setUnselectAnim(AnimFiles.LIKE_BIG_CANEL_DARK)
            .setUnselectImage(com.evtevia.widgets.R.drawable.widgets_xhs_home_feed_like_night);

    /**
     * Each setter returns this, so a constant can be built in one expression.
     */
    public AnimRes setSelectAnim(String selectAnimRes) {
        this.selectAnimName = selectAnimRes;
        return this;
    }

    public AnimRes setSelectImage(int selectImageRes) {
        this.selectImageRes = selectImageRes;
        return this;
    }

    public AnimRes setUnselectAnim(String unselectAnimRes) {
        this.unselectAnimName = unselectAnimRes;
        return this;
    }

    public AnimRes setUnselectImage(int unselectImageRes) {
        this.unselectImageRes = unselectImageRes;
        return this;
    }

    /**
     * Example: a select name set with a null unselect name gives false, so AhriAnimation ignores
     * the whole entry.
     */
    public boolean isAvailable() {
        return (!TextUtils.isEmpty(selectAnimName) && !TextUtils.isEmpty(unselectAnimName));
    }

    /**
     * Requires both ids non-zero; one id set and the other 0 counts as no images, so the animation
     * files are used instead.
     */
    public boolean hasImageRes() {
        return selectImageRes != 0 && unselectImageRes != 0;
    }


}
