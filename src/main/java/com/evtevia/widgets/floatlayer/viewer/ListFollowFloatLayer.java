/*
 * Contract for a float layer bound to a list view: check whether it can show, bind normally or by
 * force, unbind with or without animation, then close.
 */
package com.evtevia.widgets.floatlayer.viewer;

import android.view.View;

/**
 * 《 跟随浮层 》《列表接口》。与View的绑定。
 */
public interface ListFollowFloatLayer {

    void onDestory();

    /**
     * 判断是否可以显示
     */
    boolean canShow();

    /**
     * 强制绑定显示
     */
    void bindForce();

    /**
     * 绑定
     *
     */
    void bind();

    void unbind();

    /**
     * 取消绑定,清除当前的跟随目标
     */
    void unbind(View container);

    /**
     * 取消显示,在显示后的消失事件立即退出执行
     */
    void unbindAnimed();

    /**
     * 取消显示,在显示后的消失事件立即退出执行
     */
    void unbindAnimed(View container);

    void closeManaual();
}
