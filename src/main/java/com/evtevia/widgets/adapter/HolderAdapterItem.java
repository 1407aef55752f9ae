/*
 * Fits AdapterItemView to a ViewHolder-based style. initViews wraps the row view in a cached
 * ViewHolder and calls onCreateItemHandler, and bindData forwards each model to onBindView with
 * that stored holder and a null adapter.
 */
package com.evtevia.widgets.adapter;

import android.view.View;
import android.view.ViewGroup;

@Deprecated
public abstract class HolderAdapterItem<T> implements AdapterItemView<T> {

    protected ViewHolder viewHolder;

    abstract void onCreateItemHandler(ViewHolder viewHolder, ViewGroup root);


    @Override
    public void initViews(View convertView) {
        ViewHolder viewHolder = ViewHolder.newInstant(convertView);
        // root is the row's parent at the moment initViews runs, or null if it has none yet.
        ViewGroup root = convertView.getParent() != null ? (ViewGroup) convertView.getParent() : null;
        this.viewHolder = viewHolder;
        onCreateItemHandler(viewHolder, root);
    }

    /**
     * 当前条目显示的数据视图
     *
     * @param adapter
     * @param viewHolder adapter里的ViewHolder,固定的用于简化findViewById操作
     * @param model
     * @param position
     */
    abstract void onBindView(Object adapter, ViewHolder viewHolder, final T model, final int position);

    @Override
    public void bindData(T t, int position) {
        onBindView(null, viewHolder, t, position);
    }
}
