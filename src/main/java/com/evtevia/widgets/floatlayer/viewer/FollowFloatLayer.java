package com.evtevia.widgets.floatlayer.viewer;

import android.view.View;

/**
 * Follow-mode float layer; canBind() reports whether binding is allowed and, when true, also marks
 * the layer as bound.
 */
public interface FollowFloatLayer {

    /**
     * 绑定
     *
     * @param container
     */
    void bind(View container);

    /**
     * 判断在当前条件下，是否可以进行绑定
     *
     * @return true: 可以绑定，设置已经绑定状态；false: 不满足条件、特殊原因绑定失败
     * @see #bind(View)
     */
    boolean canBind();


    /**
     * 绑定，并立即显示
     */
    void bind();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 主动取消跟随
     */
    void unbind();

    /**
     * 取消跟随绑定，并关闭浮层
     */
    void unbind(View container);

    /**
     * 跟随状态下，取消跟随，并关闭浮层&移除绑定和跟随行为
     */
    void unbindAnimated();

    /**
     * 关闭
     */
    void closeManual();
}
