/*
 * Shows chat styles as fixed-width cells in a three-column list and reports taps to the supplied
 * listener. setData replaces the list and rebinds every row. Each bind hides the cell's progress
 * view and wires a debounced click. A click first checks login: without it a toast appears and
 * nothing is reported. With it the listener is called and the progress view is shown until the row
 * is bound again.
 */
package com.obrato.photon.service.view.keboard.bottomleft.polish.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.hide
import com.solrorix.common.ext.setDebouncingClickListener
import com.solrorix.common.ext.setMargins
import com.solrorix.common.ext.setWidth
import com.solrorix.common.ext.show
import com.solrorix.common.ext.showIf
import com.solrorix.common.service.UserManager
import com.solrorix.common.widget.round.SelectRoundImageView
import com.obrato.photon.R
import com.obrato.photon.home.scene.ChatStyle
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.core.UIUtil

class SceneRvAdapter(private val itemClickListener: RvItemClickListener<ChatStyle>) :
    RecyclerView.Adapter<SceneRvAdapter.SceneRvViewHolder>() {

    private var dataList: List<ChatStyle> = ArrayList()


    /**
     * Stores the caller's list reference as is, then rebinds every visible row, which also hides
     * any progress views that earlier clicks left showing.
     */
    fun setData(dataList: List<ChatStyle>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneRvViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_reply_recycler_scene_item, parent, false)
        // three columns: screen width minus 84dp and three 5dp gaps
        val spaceWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics
        ).toInt() * 3
        // Each dp value is truncated to whole pixels before subtracting. On a 1080px screen at
        // density 3: 5dp is 15px, times 3 is 45; 84dp is 252px; (1080 - 252 - 45) / 3 = 261px per
        // cell.
        val width =
            (UIUtil.getScreenRealWidth(parent.context) - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 84f, Resources.getSystem().displayMetrics
            ).toInt() - spaceWidth) / 3
        itemView.setWidth(width)
        return SceneRvViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: SceneRvViewHolder, position: Int) {
        // Holders are recycled, so a progress view shown by an earlier click must be cleared, or
        // it would appear on a different item.
        holder.progress.hide()
        val chatBean = dataList[position]
        val data = chatBean
        // Only a hot value of exactly 1 shows the icon.
        holder.hotIcon.showIf(data.hot == 1)
        holder.tvTitle.text = "${data.emoji}${data.name}"
        holder.root.setDebouncingClickListener {
            if (!UserManager.isLogin()) {
                Toast.makeText(XYUtilsCenter.getApp(), "请去app登录后重试", Toast.LENGTH_SHORT).show()
                return@setDebouncingClickListener
            }
            // The position passed is the one captured when the row was bound, and the progress
            // view appears only after the listener returns.
            itemClickListener.onItemClick(chatBean, position)
            holder.progress.show()
        }

    }

    private fun resetView(holder: SceneRvViewHolder) {
        holder.root.setMargins(0, 0, 0, 0)
    }

    inner class SceneRvViewHolder(private val itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val hotIcon: SelectRoundImageView = itemView.findViewById(R.id.hotIcon)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val root: View = itemView.findViewById(R.id.root)
        val progress: View = itemView.findViewById(R.id.progress)
    }


}
