/*
 * Binds each picked LocalMedia as a picture tile. Glide loads its path into a center-cropped
 * image, and a debounced tap on the delete icon reports the tile's position to the listener. The
 * listener gets Unit as the item, so it must find the picture by position.
 */
package com.obrato.photon.complaint.rv

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drakeet.multitype.ItemViewBinder
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.setDebouncingClickListener
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.obrato.photon.R
import com.obrato.recycler.KotlinViewHolder

class PicDisplayBinder(private val itemClickListener: RvItemClickListener<Unit>) : ItemViewBinder<LocalMedia, KotlinViewHolder>() {
    override fun onBindViewHolder(holder: KotlinViewHolder, item: LocalMedia, payloads: List<Any>) {
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: LocalMedia) {
        val displayIv = holder.itemView.findViewById<ImageView>(R.id.picDisplayIv)

        // Content-scheme paths are parsed into a Uri so Glide reads them through the content
        // resolver; any other path goes to Glide as a plain string.
        val imageSource: Any = if (PictureMimeType.isContent(item.path)) {
            Uri.parse(item.path)
        } else {
            item.path
        }
        Glide.with(holder.itemView.context)
                .load(imageSource)
                .centerCrop()
                .placeholder(R.color.app_color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(displayIv)

        val deleteIcon = holder.itemView.findViewById<View>(R.id.deleteIcon)
        deleteIcon.setDebouncingClickListener {
            // The position is read when the tap happens, not at bind time, so it stays correct
            // after earlier tiles are removed.
            itemClickListener.onItemClick(Unit, holder.adapterPosition)
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val view = inflater.inflate(R.layout.layout_complaint_item_pic, parent, false)
        return KotlinViewHolder(view)
    }
}
