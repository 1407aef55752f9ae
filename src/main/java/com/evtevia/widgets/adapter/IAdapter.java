/*
 * Operations an adapter offers: typed item creation, data access and refresh.
 */
package com.evtevia.widgets.adapter;

import java.util.List;

public interface IAdapter<T> {

    AdapterItemView createItem(int type);

    void setData(List<T> dataList);

    List<T> getData();

    int getItemType(T t);

    void notifyDataSetChanged();

    int getItemTypeCount();
}
