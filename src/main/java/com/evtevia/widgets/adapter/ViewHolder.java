/*
 * Caches a row's child views by id so findViewById runs once per found id. The cache is stored on
 * the row under a tag, so newInstant returns the same holder for the same view every time. The
 * typed getters and setters are thin casts over get.
 */
package com.evtevia.widgets.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.evtevia.widgets.R;

public class ViewHolder {
    private View view;
    // 避免重复findViewById, 使用SparseArray
    private SparseArray<View> viewHolder;
    public int position;

    public static ViewHolder newInstant(View view) {
        // A holder already stored under this tag key is reused; otherwise a new one is created and
        // stored there.
        ViewHolder holder = (ViewHolder) view.getTag(R.id.widgets_commonAdapter_item_tag_id);
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(R.id.widgets_commonAdapter_item_tag_id, holder);
        }
        return holder;
    }

    private ViewHolder(View view) {
        this.view = view;
        viewHolder = new SparseArray<>();
    }

    /**
     * 通过view和id获得控件
     *
     * @param id
     * @param <T>
     * @return
     */
    public <T extends View> T get(int id) {
        View v = viewHolder.get(id);
        if (v == null) {
            v = view.findViewById(id); //调用了findViewById
            // A missing id stores null, and since null reads as uncached, a later get repeats the
            // lookup.
            viewHolder.put(id, v);
        }
        return (T) v;
    }

    /**
     * 获得当前的View的对象
     *
     * @return
     */
    public View getConvertView() {
        return view;
    }

    public TextView getTextView(int viewId) {
        return get(viewId);
    }

    public TextSwitcher getTextSwitcher(int viewId) {
        return get(viewId);
    }


    public Button getButton(int viewId) {
        return get(viewId);
    }

    public ImageView getImageView(int viewId) {
        return get(viewId);
    }


    public void setTextView(int viewId, String content) {
        getTextView(viewId).setText(content);
    }

    public void setTextView(int viewId, int strId) {
        getTextView(viewId).setText(strId);
    }

    /**
     * 获取上下文内容
     *
     * @return
     */
    public Context getContext() {
        return getConvertView().getContext();
    }

    /**
     * Also tags the child with this holder, so the listener can read the holder back from the
     * clicked view.
     */
    public <T> void setOnClickListener(int id, View.OnClickListener listener) {
        get(id).setOnClickListener(listener);
        get(id).setTag(this);
    }
}
