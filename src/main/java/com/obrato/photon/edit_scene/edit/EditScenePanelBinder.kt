/*
 * Binds one ChatStyle as a tile in the scene panel grid, sized to the given width. The tile shows
 * a hot badge when hot is 1, then the emoji followed by the name. Its icon shows whether the style
 * is in panelDataList, and a tap flips that icon and reports the style, the position and the new
 * state to the listener.
 */
package com.obrato.photon.edit_scene.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.setWidth
import com.solrorix.common.ext.showIf
import com.obrato.photon.R
import com.obrato.photon.home.scene.ChatStyle
import com.obrato.recycler.KotlinViewHolder
import com.obrato.resources.R as DR

class EditScenePanelBinder(
        private val panelDataList: MutableList<ChatStyle>,
        private val itemWith: Int,
        private val itemClickListener: RvItemClickListener<ChatStyle>
) : ItemViewBinder<ChatStyle, KotlinViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val view = inflater.inflate(R.layout.layout_scene_panel_item, parent, false)
        return KotlinViewHolder(view)
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: ChatStyle) {

        // Seeded from membership in panelDataList at bind time. After that only this holder's
        // click listener changes it, and the list itself is left untouched here.
        var hasSelect: Boolean = this.panelDataList.contains(item)

        val rootView = holder.itemView
        rootView.setWidth(itemWith)

        val hotIcon = rootView.findViewById<View>(R.id.hotIcon)
        hotIcon.showIf(item.hot == 1)

        val text = rootView.findViewById<TextView>(R.id.tv_scene_name)
        text.text = "${item.emoji}${item.name}"

        val operationIcon = rootView.findViewById<ImageView>(R.id.operationIcon)

        if (hasSelect) {
            operationIcon.setImageResource(DR.drawable.select_fill)
        } else {
            operationIcon.setImageResource(DR.drawable.scene_panel_add)
        }


        rootView.setOnClickListener {
            // The icon is swapped before the flag flips, so a selected tile shows the add icon
            // next and an unselected tile shows the filled one.
            if (hasSelect) {
                operationIcon.setImageResource(DR.drawable.scene_panel_add)
            } else {
                operationIcon.setImageResource(DR.drawable.select_fill)
            }

            hasSelect = hasSelect.not()
            itemClickListener.onItemClick(item, holder.position, hasSelect)

        }
    }

}
