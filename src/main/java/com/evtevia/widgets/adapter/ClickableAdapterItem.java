/*
 * Lets an item receive the adapter's click and long-click listeners.
 */
package com.evtevia.widgets.adapter;

public interface ClickableAdapterItem {
    void setOnItemClickListener(OnRvItemClickListener listener);

    void setOnItemLongClickListener(OnItemLongClickListener listener);
}
