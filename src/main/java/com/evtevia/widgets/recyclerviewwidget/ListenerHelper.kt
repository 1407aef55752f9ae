package com.evtevia.widgets.recyclerviewwidget

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Watches a [LoadMoreRecycleView] for the moment to load more: a scroll that shows one of the last
 * items (the last, or triggerOnLastPos items before it), and, with auto loading, a list whose items
 * do not fill it after a layout.
 */
internal class ListenerHelper {
    private var triggerOnLastPos = 0
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun setTriggerOnLastPos(triggerPos: Int) {
        triggerOnLastPos = triggerPos
    }

    fun listenLoadMoreEvent(recyclerView: LoadMoreRecycleView) {
        if (scrollListener != null) return
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && isLastItemVisible(recyclerView)) {
                    recyclerView.dispatchLoadMoreEvent()
                }
            }
        }
        scrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }

    fun listenRecyclerViewPageSizeLessScreen(recyclerView: LoadMoreRecycleView) {
        if (layoutListener != null) return
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val count = recyclerView.adapter?.itemCount ?: 0
            // More than the foot view, and nothing to scroll to: the page is smaller than the list.
            if (count > 1 && !recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
                recyclerView.dispatchLoadMoreEvent()
            }
        }
        layoutListener = listener
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun removeAutoLoadingMoreListener(recyclerView: LoadMoreRecycleView) {
        layoutListener?.let { recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
    }

    /**
     * Height in px of the attached child at [index], 0 when there is none.
     */
    fun measureItemHeight(recyclerView: RecyclerView, index: Int): Int {
        return recyclerView.getChildAt(index)?.height ?: 0
    }

    private fun isLastItemVisible(recyclerView: RecyclerView): Boolean {
        val count = recyclerView.adapter?.itemCount ?: return false
        val last = when (val manager = recyclerView.layoutManager) {
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            else -> return false
        }
        // The foot view is the adapter's last row, so the last item is count - 2.
        return last >= count - 2 - triggerOnLastPos
    }
}
