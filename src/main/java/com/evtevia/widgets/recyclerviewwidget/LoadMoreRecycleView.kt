/*
 * A RecyclerView subclass that wraps whatever adapter it is given in a LoadMoreAdapter, which adds
 * a foot view (loading, end or empty) below the list. ListenerHelper receives this view and
 * watches for the end of the list. When the end is reached, dispatchLoadMoreEvent drops the
 * trigger if mIsLoading is set. Otherwise it can show the loading foot view and then notifies the
 * OnLastItemVisibleListener. Callers clear the loading state with hideFootView, or with
 * showFootView and a non-loading type, once their data arrives.
 */
package com.evtevia.widgets.recyclerviewwidget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 加载更多处理
 *
 * ### 该封装主要有以下 API
 * ####1. 设置滚动布局,{@setVerticalLinearLayout,setGridLayout,setStaggeredGridLayoutManager}
 * ####2. 设置监听器,{@setOnLastItemVisibleListener}
 * ####3. 设置自动监听上拉事件,{@enableAutoLoading}
 * ####4. 设置footView相关状态 {@showFootView,hideFootView}
 * ####5. 底部Vew配置 {@configFootEndViewDesc,configEmptyView}
 * ####6. 设置加载更多在列表到达那一个索引触发 {@configLoadMoreTriggerPosition}
 */
open class LoadMoreRecycleView : RecyclerView {

    private val TAG = "LoadMoreRecycleView"
    /**
     * Set only in setAdapter and null until then, so foot-view and config calls made before an
     * adapter is set have no effect.
     */
    private var mLoadMoreAdapter: LoadMoreAdapter<*>? = null
    private val mListenerHelper: ListenerHelper
    /**
     * Gate checked by dispatchLoadMoreEvent. Its setters update it even when mLoadMoreAdapter is
     * null.
     */
    private var mIsLoading = false
    /**
     * Stored so that a listener set after enableAutoLoading(true) still gets the
     * page-shorter-than-screen check.
     */
    private var mEnableAutoCallLastItem = false
    private var mAutoShowLoadingAnim = false
    private var mLastItemVisibleListener: OnLastItemVisibleListener? = null

    constructor(context: Context) : super(context) {
        mListenerHelper = ListenerHelper()
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mListenerHelper = ListenerHelper()
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mListenerHelper = ListenerHelper()
        initView()
    }

    private fun initView() {
        setVerticalLinearLayout()
    }

    /**
     * 设置 适配器
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        @Suppress("UNCHECKED_CAST")
        mLoadMoreAdapter = if (adapter == null) null else LoadMoreAdapter(context, adapter as Adapter<ViewHolder>, this)
        // The parent receives the wrapper, so getAdapter returns the LoadMoreAdapter, not the
        // caller's adapter.
        super.setAdapter(mLoadMoreAdapter)
    }

    fun setOnLastItemVisibleListener(loadMoreListener: OnLastItemVisibleListener) {
        mLastItemVisibleListener = loadMoreListener
        mListenerHelper.listenLoadMoreEvent(this)
        // This order covers enableAutoLoading(true) being called before the listener exists. That
        // call already registered the check, and it is repeated here.
        if (mEnableAutoCallLastItem) {
            mListenerHelper.listenRecyclerViewPageSizeLessScreen(this)
        }
    }


    /************************************************************************************************************************************************/
    /**
     * ***********  布局类型  *************
     */

    fun setVerticalLinearLayout() {
        RVUtils.setVerticalLinearLayout(this)
    }

    /**
     * 设置 Grid 布局
     * @param span
     */
    fun setGridLayout(span: Int) {
        RVUtils.setGridLayout(this, span)
    }

    /**
     * 设置 瀑布流 布局
     * @param spanCount
     */
    fun setStaggeredGridLayoutManager(spanCount: Int) {
        RVUtils.setStaggeredGridLayoutManager(this, spanCount)
    }


    /************************************************************************************************************************************************/
    /**
     * ***********  处理更多逻辑 *************
     */

    /**
     * --------> 方法废弃
     * 显示 加载更多 动画
     */
    @Deprecated(
        "deprecated",
        ReplaceWith("showFootView"),
        level = DeprecationLevel.WARNING
    )
    fun showLoadMoreView() {
        mIsLoading = true
        mLoadMoreAdapter?.showFootView(FootViewType.LOAD_MORE)
    }

    /**
     * --------> 方法废弃
     * 隐藏 加载更多 动画
     */
    @Deprecated(
        "deprecated",
        ReplaceWith("hideFootView"),
        level = DeprecationLevel.WARNING
    )
    fun hideLoadMoreView() {
        mLoadMoreAdapter?.hideFootView()
        mIsLoading = false
    }

    /**
     * --------> 方法废弃
     * 显示 到底了 动画
     */
    @Deprecated(
        "deprecated",
        ReplaceWith("showFootView"),
        level = DeprecationLevel.WARNING
    )
    fun showEndView() {
        mLoadMoreAdapter?.showFootView(FootViewType.END_VIEW)
    }


    /**
     * --------> 方法废弃
     * 隐藏 到底了 动画
     */
    @Deprecated(
        "deprecated",
        ReplaceWith("hideFootView"),
        level = DeprecationLevel.WARNING
    )
    fun hideEndView() {
        mLoadMoreAdapter?.hideFootView()
    }

    /**
     * --------> 方法废弃
     * 显示 空白View
     */
    @Deprecated(
        "deprecated",
        ReplaceWith("showFootView"),
        level = DeprecationLevel.WARNING
    )
    fun showEmptyView() {
        mLoadMoreAdapter?.showFootView(FootViewType.EMPTY_VIEW)
    }

    /**
     * --------> 方法废弃
     * 隐藏 空白View
     */
    @Deprecated(
        "deprecated",
        ReplaceWith("hideFootView"),
        level = DeprecationLevel.WARNING
    )
    fun hideEmptyView() {
        mLoadMoreAdapter?.hideFootView()
    }

    /**
     * --------> 方法废弃
     * 显示 空白View
     */
    @Deprecated(
        "deprecated",
        ReplaceWith("configEmptyView"),
        level = DeprecationLevel.WARNING
    )
    fun showEmptyView(text: String, drawableRes: Int) {
        configEmptyView(text, drawableRes)
    }


    /**
     * 显示 FootView
     */
    fun showFootView(type: String) {
        mLoadMoreAdapter?.showFootView(type)
        // Only LOAD_MORE sets the flag. Showing END_VIEW or EMPTY_VIEW clears it, so later
        // end-of-list triggers reach the listener again.
        mIsLoading = type == FootViewType.LOAD_MORE
    }

    /**
     * 隐藏 FootView
     */
    fun hideFootView(type: String) {
        // The type argument is ignored: whichever foot view is showing is hidden, and loading is
        // cleared.
        mLoadMoreAdapter?.hideFootView()
        mIsLoading = false
    }


    /**
     * 是否启用开启自动回调
     * @param enable           否启用自动回调
     */
    fun enableAutoLoading(enable: Boolean) {
        mEnableAutoCallLastItem = enable
        if (enable) {
            mListenerHelper.listenRecyclerViewPageSizeLessScreen(this)
        } else {
            mListenerHelper.removeAutoLoadingMoreListener(this)
        }
        // Passes the same switch to the adapter, so its default foot-view behaviour follows auto
        // loading.
        mLoadMoreAdapter?.setDefaultLoadMore(enable)
    }

    /**
     * 配置空白的view
     */
    fun configEmptyView(text: String, drawableRes: Int) {
        mLoadMoreAdapter?.configEmptyView(text, drawableRes)
    }

    /**
     * 到底边了显示文案
     */
    fun configFootEndViewDesc(endDesc: String) {
        mLoadMoreAdapter?.configFootEndViewDesc(endDesc)
    }

    /**
     * 设置加载更多在列表到达那一个索引触发
     * @param triggerPos                        触发加载更多位置
     */
    fun configLoadMoreTriggerPosition(triggerPos: Int) {
        mListenerHelper.setTriggerOnLastPos(triggerPos)
    }

    /**
     * 是否正在进行加载动画
     */
    fun isLoading(): Boolean {
        // Reads the adapter's animation state, not mIsLoading, so the two can disagree; for
        // example, the deprecated show/hide methods for the end and empty views never touch the
        // flag. With no adapter it returns false.
        return mLoadMoreAdapter?.isLoadingAnimShowing ?: false
    }

    /**
     * 触发加载更多时是否自动显示加载更多动画
     */
    fun autoShowLoadingAnim(enable: Boolean) {
        this.mAutoShowLoadingAnim = enable
    }

    /**
     * 当前是否已经到底了
     */
    fun isEnd(): Boolean {
        return mLoadMoreAdapter?.isEnd ?: false
    }

    /**
     * 处理触发加载更多事件
     */
    internal fun dispatchLoadMoreEvent() {
        // Drops repeated triggers while a load is marked in progress. The foot view shown below
        // sets this flag through showFootView(LOAD_MORE).
        if (mIsLoading) return
        // Going through showFootView also sets mIsLoading, so later triggers are dropped until the
        // caller hides the foot view. With this off, the flag stays false unless the caller sets
        // it, and every trigger reaches the listener.
        if (mAutoShowLoadingAnim) {
            showFootView(FootViewType.LOAD_MORE)
        }
        mLastItemVisibleListener?.onLastItemVisible()
    }

    /**
     * 计算列表还有多少下拉高度触底
     */
    internal fun getRemainHeightInScreen(): Int {
        val outRect = Rect()
        // Measured for the last attached child, index childCount - 1.
        val itemHeight: Int = mListenerHelper.measureItemHeight(this, childCount - 1)
        getWindowVisibleDisplayFrame(outRect)
        // Window visible height minus measured height. For example, a frame from top 0 to bottom
        // 1920 with an item height of 1500 leaves 420 pixels still to fill.
        return outRect.bottom - outRect.top - itemHeight
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // 拦截掉 recyclerView 事件 是否在 recyclerView Scrolling 中
        val isScrolling = scrollState == SCROLL_STATE_SETTLING
        val handle: Boolean = super.onInterceptTouchEvent(e)
        // Applies only to a finger landing while a fling is still settling.
        if (e?.actionMasked == MotionEvent.ACTION_DOWN && isScrolling) {
            // 允许父布局拦截事件
            parent.requestDisallowInterceptTouchEvent(false)
            // When the fling has already hit either end, it is stopped and the touch is not
            // intercepted. This lets the down event reach child views instead of being consumed by
            // the fling.
            if (!canScrollVertically(1) || !canScrollVertically(-1)) {
                // 上拉下拉到底了
                stopScroll()
                return false
            }

        }
        return handle
    }


    /**
     * --------->  废弃
     * 空实现
     */
    @Deprecated(message = "deprecated : 默认会显示 end 动画")
    fun showEndAnimation() {

    }

}
