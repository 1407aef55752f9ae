/*
 * Binds ChatStyle items to the edit-scene item layout and sets the title from the emoji and name.
 * Taps on the cover view go to the supplied click listener.
 */
package com.obrato.photon.edit_scene.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.showIf
import com.obrato.photon.R
import com.obrato.photon.home.scene.ChatStyle
import com.obrato.recycler.KotlinViewHolder

class SceneEditRvBinder(private val itemClickListener: RvItemClickListener<ChatStyle>) :
    ItemViewBinder<ChatStyle, KotlinViewHolder>() {

    override fun onBindViewHolder(holder: KotlinViewHolder, item: ChatStyle) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.tv_title).text = item.emoji + item.name
            // Passes whether hot equals 1 to showIf on the hotIcon view.
            findViewById<View>(R.id.hotIcon).showIf(item.hot == 1)
            findViewById<View>(R.id.cover).setOnClickListener {
                // holder.position is read when the click happens, not at bind time, so it reflects
                // moves made after binding.
                itemClickListener.onItemClick(item, holder.position)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): KotlinViewHolder {
        // With attachToRoot set to false, the RecyclerView adds the view itself, and parent only
        // supplies layout params.
        val inflate = inflater.inflate(R.layout.layout_edit_scene_item, parent, false)
        return KotlinViewHolder(inflate)
    }
}
