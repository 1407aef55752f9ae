/*
 * Shows ChatStyle entries as cells that are each a third of the screen wide once the spacing is
 * taken off, and reports taps through the listener given to the constructor. setData swaps the
 * whole list and redraws every row. onCreateViewHolder inflates the item binding. onBindViewHolder
 * sets the cell width first and then lets the holder fill the icon and title. Clicks pass back the
 * bound item and its position as read when the tap happens.
 */
package com.obrato.photon.home.scene.rv

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.setWidth
import com.solrorix.common.ext.showIf
import com.obrato.photon.databinding.LayoutRecycleSceneItemBinding
import com.obrato.photon.home.scene.ChatStyle
import com.obrato.utils_library.utils.core.ScreenUtils

class SceneRvAdapter(
	private val itemClickListener: RvItemClickListener<ChatStyle>,
) : RecyclerView.Adapter<SceneRvAdapter.SceneRvViewHolder>() {
	private var dataList: List<ChatStyle> = mutableListOf()
	
	fun setData(dataList: List<ChatStyle>) {
		// The list is kept as the same reference the caller passed, and notifyDataSetChanged
		// rebinds all rows because no finer change is reported.
		this.dataList = dataList
		notifyDataSetChanged()
	}
	
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): SceneRvViewHolder {
		val binding = LayoutRecycleSceneItemBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false,
		)
		return SceneRvViewHolder(binding)
	}
	
	override fun getItemCount() = dataList.size
	
	override fun onBindViewHolder(holder: SceneRvViewHolder, position: Int) {
		val screenWidth = ScreenUtils.getScreenWidth()
		// The 8dp gap is taken off four times in total, through two terms of two each. For
		// example, at density 2.75 each gap is 22px, so a 1080px screen gives (1080 - 88) / 3,
		// about 330px per cell.
		val itemSpace = 8f
		// Three items per row, minus the dp spacing converted to pixels
		val itemWidth =
			(screenWidth -
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSpace, Resources.getSystem().displayMetrics).toInt() * 2 -
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSpace, Resources.getSystem().displayMetrics).toInt() * 2) / 3
		val data = dataList[position]
		holder.itemView.setWidth(itemWidth)
		holder.bindData(data)
	}
	
	inner class SceneRvViewHolder(private val itemBinding: LayoutRecycleSceneItemBinding) :
		RecyclerView.ViewHolder(itemBinding.root) {
		fun bindData(data: ChatStyle) {
			// The hot icon's visibility follows whether hot equals 1.
			itemBinding.hotIcon.showIf(data.hot == 1)
			itemBinding.tvTitle.text = data.emoji + data.name
			itemBinding.root.setOnClickListener {
				// adapterPosition is read at click time rather than bind time, so it reflects any
				// later moves of the row.
				itemClickListener.onItemClick(data, adapterPosition)
			}
		}
	}
}
