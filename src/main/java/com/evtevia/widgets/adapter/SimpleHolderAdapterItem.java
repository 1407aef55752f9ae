/*
 * Adds click handling to the holder-based item. When the view is created it installs one proxy as
 * both click and long-click listener on the row. Each bind records the current model, position and
 * adapter so the proxy can report them. A tap first calls the overridable onClick and then the
 * adapter's item listener if one is set; a long press goes only to the long-click listener.
 */
package com.evtevia.widgets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleHolderAdapterItem<T> extends HolderAdapterItem<T> implements ClickableAdapterItem {
    protected T mData;
    protected int mPosition;
    protected Context mContext;
    protected Object mAdapter;
    protected OnRvItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnLongClickListener;

    public abstract void onBindDataView(ViewHolder viewHolder, final T data, final int position);

    @Override
    public void onCreateItemHandler(ViewHolder viewHolder, ViewGroup root) {
        // The context is taken from the row view only when none was set beforehand.
        if (mContext == null) {
            mContext = viewHolder.getContext();
        }
        OnClickListenerProxy onClickListenerProxy = new OnClickListenerProxy(this);
        viewHolder.getConvertView().setOnClickListener(onClickListenerProxy);
        viewHolder.getConvertView().setOnLongClickListener(onClickListenerProxy);
    }

    @Override
    public final void onBindView(Object adapter, ViewHolder viewHolder, T data, int position) {
        this.mData = data;
        this.mPosition = position;
        this.mAdapter = adapter;
        onBindDataView(viewHolder, data, position);
    }

    public void onClick(View view) {
    }

    @Override
    public void setOnItemClickListener(OnRvItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnLongClickListener = listener;
    }

    class OnClickListenerProxy implements View.OnClickListener, View.OnLongClickListener {
        SimpleHolderAdapterItem mItem;

        public OnClickListenerProxy(SimpleHolderAdapterItem item) {
            mItem = item;
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press so no click follows; with no listener, false
            // lets normal handling continue.
            if (mOnLongClickListener != null && viewHolder != null) {
                mOnLongClickListener.onItemLongClicked(viewHolder.getConvertView(), mData, mPosition);
                return true;
            }
            return false;
        }

        @Override
        public void onClick(View v) {
            // onClick runs even when no item listener is set.
            mItem.onClick(v);
            if (mOnItemClickListener != null && viewHolder != null) {
                mOnItemClickListener.onItemClick(viewHolder.getConvertView(), mData, mPosition);
            }
        }
    }


}
