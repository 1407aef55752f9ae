package com.evtevia.widgets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Des：item条目定义接口
 **/
public interface AdapterItemView<T> {
    /**
     * 获取Item布局的id
     *
     * @return layout id
     */
    int getLayoutResId();

    /**
     * 初始化Item的View
     *
     * @param convertView
     */
    void initViews(@NonNull View convertView);

    /**
     * 绑定数据
     */
    void bindData(T model, int position);

    /**
     * [非必选]直接返回的视图;用于自定义View;不需要返回视图,使用布局ID即可
     *
     * @param context
     * @param parent
     * @return
     */
    default View getLayoutView(Context context, ViewGroup parent) {
        // Returning null makes the adapter inflate getLayoutResId() into the parent. An item that
        // is itself a View skips both.
        return null;
    }
}
