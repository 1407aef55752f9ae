/*
 * Contract for a floating window that is shown, optionally with data of type T, hidden quickly or
 * normally, and destroyed.
 */
package com.evtevia.widgets.floatlayer.viewer;

import android.view.View;

public interface FloatWindow<T> {
    /**
     * 显示
     * */
    void show();
    void show(T data);
    /**
     * 立即隐藏
     * */
    void hideQuickly(View anchor);

    /**
     * 隐藏
     * */
    boolean hide();

    /**
     * 手动隐藏,管理可显示数据
     * */
    void hideManual();

    /**
     * 是否正在展示
     * */
    boolean isShowing();


    /**
     * 销毁
     * */
    void destroy();
}
