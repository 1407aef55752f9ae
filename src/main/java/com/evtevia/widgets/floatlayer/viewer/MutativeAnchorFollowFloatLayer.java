package com.evtevia.widgets.floatlayer.viewer;

import android.graphics.Rect;
import android.view.View;

/**
 *《 跟随浮层 》 描述： 跟随变化的锚点进行跟随摆放。
 */
public interface MutativeAnchorFollowFloatLayer {

    /**
     * 绑定。绑定浮层定位，绑定后浮层会保持跟随支消失，并立即显示。
     */
    void bind(View anchor, View container);

    /**
     * 绑定。绑定浮层定位，绑定后浮层会保持跟随支消失，并立即显示。
     */
    void bind(View anchor, View container, Rect rect);

    /**
     * 判断在当前条件下，是否可以进行绑定，如果可以会确保绑定并显示
     */
    boolean canBind();

    /**
     * 取消跟随绑定，会自动计算取消范围
     */
    boolean unbind();

    /**
     * 取消跟随绑定，并关闭浮层。
     *
     * @param container 可自行传入销毁范围，否则将使用自动取消范围
     */
    boolean unbind(View container);

    /**
     * 是否正在绑定指定的锚点
     *
     * @param currentAnchor - 锚点View
     */
    boolean isBinding(View currentAnchor);

    /**
     * 跟随状态下，取消跟随并只关闭浮层
     *
     * @see #bind(View, View)
     */
    void unbindAnimed();

    /**
     * 跟随状态下，取消全部跟随行为并只关闭浮层
     *
     * @see #bind(View, View)
     */
    void unbindManual();

    /**
     * 关闭
     */
    void closeManual();

    /**
     * 主动销毁
     */
    void destroy();
}
