/*
 * Binds the add-picture tile of a multi-type list. It inflates the tile layout and shows the
 * item's number as a count against a fixed 4, such as "(2/4)" for number 2. Taps go to the
 * listener with Unit and the holder's current adapter position.
 */
package com.obrato.photon.complaint.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import com.solrorix.common.ext.RvItemClickListener
import com.obrato.photon.R
import com.obrato.recycler.KotlinViewHolder

class PicAddBinder(private val clickListener: RvItemClickListener<Unit>) : ItemViewBinder<PicAddViewModel, KotlinViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val view = inflater.inflate(R.layout.layout_complaint_add_pic, parent, false)
        return KotlinViewHolder(view)
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: PicAddViewModel) {
        holder.itemView.setOnClickListener { clickListener.onItemClick(Unit, holder.adapterPosition) }

        val numberTv = holder.itemView.findViewById<TextView>(R.id.picNumberTv)
        numberTv.text = "(${item.number}/4)"

    }

}
