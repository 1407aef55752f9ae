/*
 * Each method builds a new layout manager from the RecyclerView's own context and replaces
 * whatever manager the view had.
 */
package com.evtevia.widgets.recyclerviewwidget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Layout managers for a RecyclerView.
 */
object RVUtils {

    fun setVerticalLinearLayout(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
    }

    fun setGridLayout(recyclerView: RecyclerView, span: Int) {
        // GridLayoutManager defaults to vertical, so span is the number of columns.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, span)
    }

    fun setStaggeredGridLayoutManager(recyclerView: RecyclerView, spanCount: Int) {
        // spanCount vertical columns; this manager takes no context.
        recyclerView.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
    }
}
