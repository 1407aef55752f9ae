/*
 * Binds each phrase to a list row showing its text and sends taps on the row to the OnItemClick
 * callback, but only for a logged-in user. Otherwise it shows a short toast and the tap goes no
 * further.
 */
package com.obrato.photon.service.view.keboard.bottomleft.phrase

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.drakeet.multitype.ItemViewBinder
import com.solrorix.common.db.phrase.PhraseEntity
import com.solrorix.common.ext.setDebouncingClickListener
import com.solrorix.common.service.UserManager
import com.obrato.photon.R
import com.obrato.recycler.KotlinViewHolder
import com.obrato.utils_library.utils.XYUtilsCenter

class PhraseItemBinder(private val itemClick: OnItemClick) :
    ItemViewBinder<PhraseEntity, KotlinViewHolder>() {

    companion object {
        const val TAG = "PhraseItemBinder"
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: PhraseEntity) {
        holder.itemView.findViewById<TextView>(R.id.phrase_tv).text = item.phrase
        // The listener is reset on every bind, so a recycled row reports the phrase it currently
        // shows rather than an earlier one.
        holder.itemView.setDebouncingClickListener {
            if (!UserManager.isLogin()) {
                Toast.makeText(XYUtilsCenter.getApp(), "请去app登录后重试", Toast.LENGTH_SHORT).show()
                return@setDebouncingClickListener
            }
            itemClick.onItemClick(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): KotlinViewHolder {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        val contentView =
            inflater.inflate(R.layout.layout_keyborad_phrase_rv_item, parent, false)
        return KotlinViewHolder(contentView)
    }

}
