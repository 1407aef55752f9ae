/*
 * Drives Lottie views that toggle between a selected and an unselected state, using an AnimRes
 * pair. setAnimation4View shows the static frame for the current state, a drawable when both image
 * ids are set and otherwise the matching animation file, and installs a click handler. Each click
 * picks the animation for the opposite state, and playAnimation loads it asynchronously; only when
 * loading finishes does the view flip isSelected and play. The pending load is stored in the
 * view's tag so a newer request cancels an older one.
 */
package com.evtevia.widgets.anim;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;

/**
 * Des：LottieAnimationView的动画集合工具类
 **/
public class AhriAnimation {
    private AhriAnimation() {
    }

    /**
     * Single shared instance, created on first call through the holder-class idiom without
     * locking.
     */
    public static AhriAnimation getInstance() {
        return LazyHolder.INSTANCE;
    }

    private static final class LazyHolder {
        private static final AhriAnimation INSTANCE = new AhriAnimation();
    }


    public void setAnimation4View(Context context, LottieAnimationView view, AnimRes animRes) {

        setAnimation4View(context, new Anim().setTargetView(view).setAnimRes(animRes));
    }

    public void setAnimation4View(Context ctx, Anim anim) {
        // Does nothing unless both animation names are non-empty; the image ids are optional.
        if (ctx == null || anim == null || anim.targetView == null || !anim.isAnimResAvailable()) {
            return;
        }
        final LottieAnimationView targetView = anim.targetView;

        if (anim.animRes.hasImageRes()) {
            int imageResId = targetView.isSelected() ? anim.animRes.selectImageRes : anim.animRes.unselectImageRes;
            targetView.setImageResource(imageResId);
        } else {
            String animationName = targetView.isSelected() ? anim.animRes.selectAnimName : anim.animRes.unselectAnimName;
            targetView.setAnimation(animationName);
        }
        // 状态转变监听
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses by the state before the toggle: when isSelected is true, the unselect
                // file plays.
                String animationName = targetView.isSelected() ? anim.animRes.unselectAnimName : anim.animRes.selectAnimName;
                playAnimation(ctx, targetView, animationName);

                // The caller's listener runs as soon as the load starts, before isSelected flips.
                if (anim.clickListener != null) {
                    anim.clickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Sets only the static frame for the current state, without any click handler.
     */
    public void setAnimRes4View(LottieAnimationView targetView, AnimRes animRes) {
        if (animRes == null) return;
        if (animRes.hasImageRes()) {
            int imageResId = targetView.isSelected() ? animRes.selectImageRes : animRes.unselectImageRes;
            targetView.setImageResource(imageResId);
        } else {
            String animationName = targetView.isSelected() ? animRes.selectAnimName : animRes.unselectAnimName;
            targetView.setAnimation(animationName);
        }
    }

    /**
     * 播放动画
     *
     * @param context
     * @param animationView
     */
    public void playAnimation(Context context, LottieAnimationView animationView, AnimRes animRes) {
        if (context == null || animationView == null || animRes == null || !animRes.isAvailable()) {
            return;
        }
        String animationName = animationView.isSelected() ? animRes.unselectAnimName : animRes.selectAnimName;
        playAnimation(context, animationView, animationName);
    }

    public void playAnimation(Context context, LottieAnimationView animationView, String animFileName) {
        if (animationView == null || TextUtils.isEmpty(animFileName)) {
            return;
        }

        // 取消上次的一些动画加载
        Object tag = animationView.getTag();
        // Cancelling the earlier pending load means two fast clicks give one flip, not two, since
        // only the last load completes.
        if (tag != null && tag instanceof Cancellable) {
            ((Cancellable) tag).cancel();
        }

        Cancellable cancellable = LottieComposition.Factory.fromAssetFileName(context, animFileName,
                new OnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(LottieComposition composition) {
                        // 更新状态
                        animationView.setSelected(!animationView.isSelected());
                        animationView.setComposition(composition);
                        animationView.playAnimation();
                    }
                });
        animationView.setTag(cancellable);
    }
}
