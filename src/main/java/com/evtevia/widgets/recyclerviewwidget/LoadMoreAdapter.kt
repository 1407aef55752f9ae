/*
 * Wraps another RecyclerView adapter and adds one footer row after its items. Positions below the
 * wrapped adapter's item count go to the wrapped adapter. The position equal to that count gets
 * the footer type and a FootViewVH holding a FootView. The footer view is kept in a field when its
 * holder is created, and the show, hide and config methods and the two state flags act on it.
 * Lifecycle callbacks and data observers are passed on to the wrapped adapter, except for footer
 * holders.
 */
package com.evtevia.widgets.recyclerviewwidget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class LoadMoreAdapter<T : RecyclerView.Adapter<RecyclerView.ViewHolder>>(
    context: Context,
    val adapter: T,
    val recycleView: LoadMoreRecycleView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "LoadMoreAdapter"

    /**
     * The wrapped adapter; every count and delegated call reads from it.
     */
    private var mWrapperAdapter: T = adapter

    /**
     * 最后一个 item 的类型值
     */
    private val ITEM_FOOT: Int = 9527

    /**
     * Set in onCreateViewHolder; while null, the footer methods below do nothing and both flags
     * read false.
     */
    private var footView: FootView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_FOOT) {
            // The footer starts in the NO_VIEW state until showFootView or hideFootView changes
            // it.
            val foot = FootView(parent.context, FootViewType.NO_VIEW)
            footView = foot
            FootViewVH(foot)
        } else {
            mWrapperAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Example: with 5 wrapped items, positions 0 to 4 go to the wrapped adapter and position 5
        // is the footer.
        if (position < mWrapperAdapter.itemCount) {
            mWrapperAdapter.onBindViewHolder(holder, position)
        }
        if (position == mWrapperAdapter.itemCount && holder is FootViewVH) {
            // On a staggered grid the footer gets full-span layout params, so it stretches across
            // every column instead of filling one cell.
            if (recycleView.layoutManager is StaggeredGridLayoutManager) {
                val newlp = (recycleView.layoutManager as StaggeredGridLayoutManager)
                    .generateDefaultLayoutParams() as StaggeredGridLayoutManager.LayoutParams
                newlp.isFullSpan = true
                holder.itemView.layoutParams = newlp
            }
            holder.renderView()
        }
    }

    /**
     * Payload variant with the same split as the plain bind; payloads go only to the wrapped
     * adapter.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        if (position < mWrapperAdapter.itemCount) {
            mWrapperAdapter.onBindViewHolder(holder, position, payloads)
        }
        if (position == mWrapperAdapter.itemCount && holder is FootViewVH) {
            if (recycleView.layoutManager is StaggeredGridLayoutManager) {
                val newlp = (recycleView.layoutManager as StaggeredGridLayoutManager)
                    .generateDefaultLayoutParams() as StaggeredGridLayoutManager.LayoutParams
                newlp.isFullSpan = true
                holder.itemView.layoutParams = newlp
            }
            holder.renderView()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer type is chosen only at the position just past the wrapped items.
        return if (position == mWrapperAdapter.itemCount) ITEM_FOOT else mWrapperAdapter.getItemViewType(
            position
        )
    }

    override fun getItemCount(): Int {
        // The extra row is the footer, so even an empty wrapped adapter yields one row.
        return mWrapperAdapter.itemCount + 1
    }

    fun hideFootView() {
        footView?.changeFootViewForHide()

    }

    fun showFootView(type: String) {
        footView?.changeFootViewForShow(type)
    }

    /**
     * True only when the footer exists and is in its END_VIEW state.
     */
    val isEnd: Boolean
        get() = footView?.getFootViewType() == FootViewType.END_VIEW

    fun configEmptyView(text: String, drawableRes: Int) {
        footView?.configEmptyView(FootEmptyViewConfig(text, drawableRes))
    }

    fun configFootEndViewDesc(endDesc: String) {
        footView?.configFootEndViewDesc(endDesc)
    }

    fun setDefaultLoadMore(enable: Boolean) {
        footView?.setDefaultLoadMore(enable)
    }

    val isLoadingAnimShowing: Boolean
        get() = footView?.getFootViewType() == FootViewType.LOAD_MORE

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mWrapperAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Footer holders get the default handling; all other holders defer to the wrapped adapter.
        return if (holder is FootViewVH) super.onFailedToRecycleView(holder) else mWrapperAdapter.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Footer holders are handled here only and are not forwarded to the wrapped adapter.
        if (holder !is FootViewVH) mWrapperAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder !is FootViewVH) mWrapperAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder !is FootViewVH) mWrapperAdapter.onViewRecycled(holder)
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // The observer is registered on both adapters, so change notices from the wrapped adapter
        // reach the RecyclerView directly. Their positions still match because the footer sits
        // after all wrapped items. A failure in the inner registration is printed and swallowed,
        // which keeps the outer registration in place.
        super.registerAdapterDataObserver(observer)
        try {
            mWrapperAdapter.registerAdapterDataObserver(observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        // Removes the observer from both adapters, mirroring registerAdapterDataObserver.
        mWrapperAdapter.unregisterAdapterDataObserver(observer)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The wrapped adapter is told about attach and detach, so it sees the same RecyclerView as
        // this wrapper.
        mWrapperAdapter.onAttachedToRecyclerView(recyclerView)
    }
}
