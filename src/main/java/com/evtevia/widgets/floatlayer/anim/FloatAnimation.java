/*
 * Base animation lifecycle. start() has the subclass build an AnimatorSet through create() and
 * caches the container, ids and end callback, so a repeated start() with matching inputs restarts
 * the existing set. end() cancels the set and clears looping. destroy() also drops listeners and
 * all cached state. The shared AnimLoopCallback reads the isLoop field.
 */
package com.evtevia.widgets.floatlayer.anim;

import android.animation.AnimatorSet;
import android.view.View;

import com.evtevia.widgets.floatlayer.utils.FloatCalUtils;

public abstract class FloatAnimation implements IFloatAnimation {

    private View container;
    private int[] ids;
    private AnimEndCallback animEndCallback;

    private AnimatorSet animatorSet;

    private boolean isLoop = false;

    private int repeatCount = 0;

    private AnimLoopCallback animLoopCallback;

    @Override
    public final void start(AnimEndCallback animEndCallback, View container, int... ids) {
        // Refreshed on every start, so start() after end() turns looping back on for subclasses
        // whose isLoop() is true.
        isLoop = isLoop();
        if (animLoopCallback == null) {
            //是否循环
            animLoopCallback = () -> isLoop;
        }

        //动画不为空 && 同一个动画容器(某个Layer代表的FloatWindow) && 动画id相同(锚点view id) && 动画结束回调方法相同 return
        if (animatorSet != null && this.container == container && FloatCalUtils.compareArray(this.ids, ids) && compare2Callback(this.animEndCallback, animEndCallback)) {
            if (!animatorSet.isStarted() && !animatorSet.isRunning()) {
                animatorSet.start();
            }
            return;
        }

        //赋值
        this.container = container;
        // The varargs array is kept by reference.
        this.ids = ids;
        this.animEndCallback = animEndCallback;

        //创建动画
        animatorSet = create(animEndCallback, container, ids);
        //开始动画
        animatorSet.start();
    }

    private boolean compare2Callback(AnimEndCallback previousCallback, AnimEndCallback animEndCallback) {
        // 循环就不管回调是否相同
        if (isLoop) {
            return true;
        }

        // 不循环的要同一个才行
        if (previousCallback == null && animEndCallback == null) {
            return true;
        }

        return previousCallback == animEndCallback;
    }

    protected final AnimLoopCallback getAnimLoopCallback() {
        if (animLoopCallback == null) {
            animLoopCallback = () -> isLoop;
        }
        return animLoopCallback;
    }

    @Override
    public final void end() {
        // Cleared before cancel, so the default loop callback already reports false when cancel
        // runs.
        isLoop = false;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public final void destroy() {
        //动画结束
        end();

        if (animatorSet != null) {
            animatorSet.removeAllListeners();
        }

        //清空数据
        this.animatorSet = null;
        this.container = null;
        this.ids = null;
        this.animLoopCallback = null;
        this.animEndCallback = null;
    }

    /**
     * 由子类创建具体动画
     */
    protected abstract AnimatorSet create(AnimEndCallback animEndCallback, View container, int... ids);

    protected boolean isLoop() {
        return false;
    }
}
