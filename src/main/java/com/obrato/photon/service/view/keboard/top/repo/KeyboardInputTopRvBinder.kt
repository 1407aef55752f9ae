/*
 * Binds each category bean to one row of the keyboard's top bar. The row shows the bean's name and
 * takes its background from isSelect. A debounced click passes the bean and its adapter position
 * to the listener given at construction. Rows are inflated from layout_keyborad_top_item.
 */
package com.obrato.photon.service.view.keboard.top.repo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.setDebouncingClickListener
import com.obrato.photon.R
import com.obrato.photon.service.view.keboard.top.entity.KeyboardInputTopTypeBean
import com.obrato.recycler.KotlinViewHolder
import com.obrato.utils_library.utils.core.ColorUtils
import com.obrato.photon.databinding.LayoutKeyboradTopItemBinding

/**
 *  键盘顶部分类适配器
 */
class KeyboardInputTopRvBinder(private val itemClickListener: RvItemClickListener<KeyboardInputTopTypeBean>) :
    ItemViewBinder<KeyboardInputTopTypeBean, KotlinViewHolder>() {

    override fun onBindViewHolder(holder: KotlinViewHolder, item: KeyboardInputTopTypeBean) {
        holder.itemView.run {
            // The binding is rebuilt on every bind rather than kept in the holder; it only looks
            // up views in the already inflated row.
            val tv_title = LayoutKeyboradTopItemBinding.bind(this).tvTitle
            tv_title.text = item.name
            // Both branches set the background, so a recycled row never keeps the other state's
            // background.
            if (item.isSelect){
                tv_title.delegate.setBackgroundStyle {
                    colorNormal = ColorUtils.parse("#9cd8f9", R.color.white)
                }
                tv_title.setTextColor(ColorUtils.parse("#FF000000", R.color.white))
            }else{
                tv_title.delegate.setBackgroundStyle {
                    colorNormal = ColorUtils.parse("#d4effb", R.color.white)
                    tv_title.setTextColor(ColorUtils.parse("#66a7c3", R.color.white))
                }
            }
            // The click listener is set again on each bind so it holds the current item.
            // adapterPosition is read at click time and can be -1 while the row is being removed.
            setDebouncingClickListener {
                itemClickListener.onItemClick(item, holder.adapterPosition, null)
            }
        }
    }

    /**
     * The parent is passed so the row's layout params apply, but attachToRoot is false because
     * RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        return KotlinViewHolder(inflater.inflate(R.layout.layout_keyborad_top_item, parent, false))
    }
}
