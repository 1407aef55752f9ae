/*
 * Drives a RecyclerView from a list of models and leaves each row's view to AdapterItemView
 * objects built by the subclass's createItem. getItemViewType maps each position's model through
 * getItemType. onCreateViewHolder asks createItem for an item of that type, hands it the stored
 * click listeners if it is clickable, and wraps it in a holder whose view comes from the item.
 * onBindViewHolder passes the model at each position to that item's bindData. Every mutator edits
 * mDataList and then calls notifyDataSetChanged.
 */
package com.evtevia.widgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CommonRvAdapter<T> extends RecyclerView.Adapter implements IAdapter<T> {
    protected List<T> mDataList;
    private OnRvItemClickListener mOnItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommonRvAdapter(List<T> dataList) {
        // A null list becomes an empty ArrayList, so getItemCount can call size() directly.
        this.mDataList = dataList == null ? new ArrayList<>() : dataList;
    }


    //获取项类型数量
    public int getItemTypeCount() {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterItemView item = createItem(viewType);
        // Listeners are copied when a row is created, so one set later only reaches rows created
        // afterwards.
        if (item instanceof ClickableAdapterItem) {
            ((ClickableAdapterItem) item).setOnItemClickListener(mOnItemClickListener);
            ((ClickableAdapterItem) item).setOnItemLongClickListener(onItemLongClickListener);
        }
        return new CommonViewHolder(parent.getContext(), parent, item);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CommonViewHolder instances.
        CommonViewHolder h = (CommonViewHolder) holder;
        h.item.bindData(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public void setData(List<T> dataList) {
        // Keeps the given list itself, so later addItem or clear calls change the caller's list.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public List<T> getData() {
        return mDataList;

    }

    //获取条目类型
    public int getItemViewType(int position) {
        T item = getItem(position);
        return getItemType(item);
    }

    public T getItem(int index) {
        return mDataList.get(index);
    }

    public void addItem(int index, T t) {
        mDataList.add(index, t);
        notifyDataSetChanged();
    }

    public void addItem(T t) {
        mDataList.add(t);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> datas) {
        if (datas != null) {
            mDataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void remove(T t) {
        mDataList.remove(t);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, keeps the current list object and replaces its contents; a null argument
     * just clears it.
     */
    public void resetData(java.util.Collection<T> datas) {
        datas = datas == null ? new ArrayList<>() : datas;
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRvItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }


    private static class CommonViewHolder<T> extends RecyclerView.ViewHolder {
        protected AdapterItemView<T> item;

        public CommonViewHolder(Context context, ViewGroup parent, AdapterItemView<T> item) {
            super(getLayoutView(context, parent, item));
            this.item = item;
            item.initViews(itemView);
        }

        private static View getLayoutView(Context context, ViewGroup parent, AdapterItemView item) {
            View res;
            // An item that is itself a View becomes the row. Otherwise getLayoutView is tried, and
            // when it returns null the layout id is inflated without attaching to parent, as
            // RecyclerView requires.
            if (item instanceof View) {
                res = (View) item;
            } else {
                res = item.getLayoutView(context, parent);
                if (res == null) {
                    res = LayoutInflater.from(context).inflate(item.getLayoutResId(), parent, false);
                }
            }
            return res;
        }

    }

}
