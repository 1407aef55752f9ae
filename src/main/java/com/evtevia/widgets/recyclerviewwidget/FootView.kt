/*
 * Serves as a RecyclerView footer that shows one child by type: a looping Lottie loading
 * animation, an end text, or a FootEmptyView. Each child is built lazily and at most once by its
 * init method, which builds but never adds; changeFootViewForShow clears the footer, builds the
 * child and adds it, while changeFootViewForHide and setDefaultLoadMore(false) clear it. The end
 * text is added one pass later through post, and the empty view resizes this footer using its
 * LoadMoreRecycleView parent.
 */
package com.evtevia.widgets.recyclerviewwidget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.daimajia.androidanimations.library.YoYo
import com.obrato.utils_library.utils.core.ResourceUtils
import com.evtevia.widgets.R
import com.evtevia.widgets.WidgetsLog

@SuppressLint("ViewConstructor")
class FootView(context: Context, private var mFootType: String) :
  FrameLayout(context) {

  private val TAG = "FootView"
  private var mLoadMoreView: LottieAnimationView? = null
  private var mEndView: TextView? = null
  private var mEmptyView: FootEmptyView? = null
  /**
   * Default config used until configEmptyView supplies one; a null config leaves it in place.
   */
  private var mEmptyViewConfig: FootEmptyViewConfig =
    FootEmptyViewConfig("空空的,刷新一下试试吧", R.drawable.widgets_xyvg_placeholer_no_comment)
  private var mShakeAnim: YoYo.YoYoString? = null

  /**
   * Read when the end view is built and again each time it is added, so configFootEndViewDesc
   * takes effect on the next END_VIEW show.
   */
  private var endDesc = "- THE END -"

  private val ANIM_FILE_PATH = "anim/gray_loading.json"

  init {
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER
    )
    initView()
  }

  private fun initView() {
    // Builds the child for the initial type without adding it; NO_VIEW and unknown types build
    // nothing.
    if (mFootType == FootViewType.LOAD_MORE) {
      initLoadMoreView()
    } else if (mFootType == FootViewType.END_VIEW) {
      initEndView()
    } else if (mFootType == FootViewType.EMPTY_VIEW) {
      initEmptyView()
    }
  }

  private fun initLoadMoreView() {
    if (mLoadMoreView != null) return
    mLoadMoreView = LottieAnimationView(context)
    // 24dp tall, converted with system display metrics and truncated; at density 2.0 that is 48px,
    // with 16px margins.
    val params = LayoutParams(
      LayoutParams.WRAP_CONTENT, TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        24F, Resources.getSystem().displayMetrics
      ).toInt()
    )
    params.gravity = Gravity.CENTER
    params.topMargin = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      8F, Resources.getSystem().displayMetrics
    ).toInt()
    params.bottomMargin = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      8F, Resources.getSystem().displayMetrics
    ).toInt()
    mLoadMoreView!!.layoutParams = params
    mLoadMoreView!!.setAnimation(ANIM_FILE_PATH)
    mLoadMoreView!!.loop(true)
    // Plays only while attached, so the looping animation stops when the footer scrolls off or is
    // removed.
    mLoadMoreView!!.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        mLoadMoreView?.playAnimation()
      }

      override fun onViewDetachedFromWindow(v: View) {
        mLoadMoreView?.pauseAnimation()
      }
    })
  }

  private fun initEndView() {
    if (mEndView != null) return
    mEndView = TextView(context)

    val params = LayoutParams(
      LayoutParams.WRAP_CONTENT, TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        24F, Resources.getSystem().displayMetrics
      ).toInt()
    )
    params.gravity = Gravity.CENTER
    params.topMargin = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      8F, Resources.getSystem().displayMetrics
    ).toInt()
    params.bottomMargin = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      8F, Resources.getSystem().displayMetrics
    ).toInt()

    mEndView!!.layoutParams = params

    mEndView!!.setTextColor(
      ResourceUtils.getColor(
        mEndView!!.context,
        com.evtevia.mytheme.R.color.xhsTheme_colorGrayLevel3
      )
    )
    mEndView!!.text = endDesc
  }

  private fun initEmptyView() {
    if (mEmptyView != null) return
    // Uses mEmptyViewConfig as it is at build. A later configEmptyView drops the built view, so
    // the next show builds it again.
    mEmptyView = FootEmptyView(context, mEmptyViewConfig)
    val params = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      LayoutParams.WRAP_CONTENT
    )
    mEmptyView!!.minimumWidth = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      60F, Resources.getSystem().displayMetrics
    ).toInt()
    mEmptyView!!.minimumHeight = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      110F, Resources.getSystem().displayMetrics
    ).toInt()
    params.gravity = Gravity.CENTER
    mEmptyView!!.layoutParams = params
  }

  fun changeFootViewForShow(type: String) {
    mFootType = type
    // Detaches whichever child was shown; built children stay cached in their fields for reuse.
    removeAllViews()
    if(mFootType == FootViewType.LOAD_MORE) {
      initLoadMoreView()
      addView(mLoadMoreView)
    }else if(mFootType == FootViewType.END_VIEW){
      initEndView()
      // Deferred to a later message-loop pass; the guard skips the add when the view already has a
      // parent, since adding it twice would throw, or when another type was requested in between.
      post {
        if(mEndView?.parent != null || mFootType != FootViewType.END_VIEW) return@post
        mEndView?.text = endDesc
        addView(mEndView)
      }
    }else if(mFootType == FootViewType.EMPTY_VIEW){
      initEmptyView()
      // Resizes this footer to the list's remaining height after the view is added, clearing it
      // again when the space is too small.
      addView(mEmptyView)
      adjustEmptyViewLayoutParams()
    }
  }

  fun changeFootViewForHide() {
    mFootType = FootViewType.NO_VIEW
    removeAllViews()
  }

  private fun adjustEmptyViewLayoutParams() {
    // Parent is null until this footer is attached, so a show before attachment keeps the
    // wrap-content size.
    if(parent !is LoadMoreRecycleView){
      WidgetsLog.d(TAG,"父View不是LoadMoreRecycleView, 不支持显示EmptyView")
      return
    }
    val parentView = parent as LoadMoreRecycleView
    val i = parentView.getRemainHeightInScreen()
    // 115dp threshold, e.g. 345px at density 3.0: a remaining height of 300 clears the footer, one
    // of 900 makes it 900px tall.
    val unit = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      115F, Resources.getSystem().displayMetrics
    ).toInt()
    if(i < unit){
      WidgetsLog.d(TAG,"剩余空间不足以显示EmptyView")
      // Clears the children but leaves mFootType as EMPTY_VIEW.
      removeAllViews()
      return
    }
    // Edits this footer's own params in place, not the empty view's, giving it full width and the
    // remaining height.
    val lp = layoutParams
    lp.width = LayoutParams.MATCH_PARENT
    lp.height = i
  }

  internal fun configEmptyView(emptyViewConfig: FootEmptyViewConfig?) {
    if (emptyViewConfig == null) return
    mEmptyViewConfig = emptyViewConfig
    mEmptyView = null
  }

  fun configFootEndViewDesc(endDesc_: String) {
    this.endDesc = endDesc_
  }

  fun getFootViewType():String = mFootType

   /**
    * Enabling only builds the loading view; it is not shown until changeFootViewForShow adds it.
    */
   fun setDefaultLoadMore(enable: Boolean){
    if(enable){
      mFootType = FootViewType.LOAD_MORE
      initLoadMoreView()
    }else{
      mFootType = FootViewType.NO_VIEW
      removeAllViews()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    mShakeAnim?.stop(false)
  }
}
