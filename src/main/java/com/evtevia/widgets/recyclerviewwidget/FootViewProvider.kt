/*
 * Owns one FootView per footer type, cached in a map, and switches between them for an adapter.
 * showView records the type and shows that type's footer; hideView clears the footer of the
 * current type; getFootView wraps the current one in a new FootViewVH. The constructor shows
 * LOAD_MORE or hides, depending on defaultLoadMore.
 */
package com.evtevia.widgets.recyclerviewwidget

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

@Suppress("MemberVisibilityCanBePrivate")
class FootViewProvider<T : RecyclerView.Adapter<RecyclerView.ViewHolder>>(
  val context: Context,
  val adapter: T,
  private var defaultLoadMore: Boolean = false
) {
  private var mCurrentViewType = FootViewType.LOAD_MORE//默认加载更多
  private var mEmptyViewConfig: FootEmptyViewConfig? = null

  private val mFootViewCacheMap = hashMapOf<String, FootView>()

  init {
    if(defaultLoadMore){
      showView(FootViewType.LOAD_MORE)
    }else{
      hideView()
    }
  }

  fun hideView(){
    getFootView(mCurrentViewType).changeFootViewForHide()
  }

  fun showView(type: String) {
    mCurrentViewType = type
    getFootView(type).changeFootViewForShow(type)
  }

  fun getFootView():RecyclerView.ViewHolder{
    return FootViewVH(getFootView(mCurrentViewType))
  }

  private fun getFootView(type: String):FootView{
    // Every caller passes mCurrentViewType, so key and type agree and each type gets its own
    // FootView, created with the current empty config.
    var foorView = mFootViewCacheMap[mCurrentViewType]
    if(foorView == null){
      foorView = FootView(context,type)
      foorView.configEmptyView(mEmptyViewConfig)
      mFootViewCacheMap[mCurrentViewType] = foorView
    }
    return foorView
  }

  fun currentIsEndView() = (mCurrentViewType == FootViewType.END_VIEW)

  fun configEmptyView(text:String,@DrawableRes drawableRes: Int){
    mEmptyViewConfig = FootEmptyViewConfig(text, drawableRes)
    mFootViewCacheMap.values.forEach { it.configEmptyView(mEmptyViewConfig) }
  }

  fun setDefaultLoadMore(enable: Boolean){
    this.defaultLoadMore = enable
    if(enable){
      showView(FootViewType.LOAD_MORE)
    }else{
      hideView()
    }
  }

}
