package com.evtevia.widgets.floatlayer.viewer;

import android.view.View;
import android.view.ViewGroup;

/**
 *《 跟随浮层 》《接口》 描述： 基本浮层功能
 */
public interface BaseFullFollowFloatLayer {

    /**
     * 绑定。绑定浮层定位，绑定后浮层会保持跟随支持消失。绑定状态下会有预显示的处理，调用此方法后会消失。
     */
    void bind();

    /**
     * 绑定。绑定浮层定位，绑定后浮层会保持跟随支持消失，并立即显示。
     * 绑定状态下会有预显示的处理，调用此方法后会消失。支持一次性显示。
     *
     * @param container 包含范围，浮层会出现在所锚范围中
     */
    void bindAtGroup(ViewGroup container);

    /**
     * 绑定。绑定浮层定位，绑定后浮层会保持跟随支持消失，并立即显示。
     * 绑定状态下会有预显示的处理，调用此方法后会消失。支持一次性显示。
     *
     * @param container 包含范围，浮层会出现在所锚范围中
     * @param gravity - 横竖排列规则
     */
    void bindAtGroup(ViewGroup container, int gravity);


    /**
     * 绑定。绑定浮层定位，会保持跟随支消失，并立即显示。
     * 绑定状态下会有预显示的处理，调用此方法后会消失。支持一次性显示。
     *
     * @param anchor
     */
    void bindWithGroup(View anchor, ViewGroup container);

    /**
     * 绑定。绑定浮层定位，会保持跟随支消失，并立即显示。
     * 绑定状态下会有预显示的处理，调用此方法后会消失。支持一次性显示。
     *
     * @param anchor
     * @param gravity
     */
    void bindWithGroup(View anchor, ViewGroup container, int gravity);

    /**
     * 绑定
     *
     * @param layout
     */
    void bind(int layout);

    /**
     * 绑定浮层定位，绑定后浮层会保持跟随支Hub, 并立即显示。
     * 绑定状态下会有预显示的处理，调用此方法后会消失。支持一次性显示。
     *
     * @param anchor
     */
    void bind(View anchor);

    /**
     * 绑定浮层定位，绑定后浮层会保持跟随支持。并立即显示。
     * 绑定状态下会有预显示的处理，调用此方法后会消失。支持一次性显示。
     *
     * @param anchor - 主锚点
     * @param gravity - 横竖排列规则
     */
    void bind(View anchor, int gravity);

    /**
     * 判断在当前条件下，是否可以进行绑定
     *
     * @return true: 可以绑定，设置已经绑定状态；false: 不满足条件、特殊原因绑定失败
     * @see #bind(View)
     * @see #bind(View, int)
     * @see #bindWithGroup(View, ViewGroup, int)
     */
    boolean doCouldBind();

    /**
     * 取消绑定
     */
    void unbind(View anchor);

    /**
     * 暂时取消跟随绑定。当前浮层会被隐藏但是不会移除
     */
    void unbind();

    /**
     * 取消绑定支持的跟随，并立即移除浮层。如果使用的是隐藏动画，则在动画结束后执行移除，
     * 如果浮层已取消跟随再次调用则会强制释放所有资源
     *
     * @param anchor 指定绑定生命范围，如果与当前跟随范围不一致将不会移除
     */
    void unbindManual(View anchor);

    /**
     * 只有绑定状态下才可以使用。非跟随模式使用
     */
    void unbindManual();

    /**
     * 带动画取消绑定
     */
    void unbindAnimated();

    /**
     * 带动画手动取消绑定
     */
    void unbindAnimatedManual();

    /**
     * 是否已经完成绑定，当前处于跟随状态
     */
    boolean isBinding();

    /**
     * 关闭
     */
    void closeManual();

    /**
     * 销毁
     */
    void destroy();
}
