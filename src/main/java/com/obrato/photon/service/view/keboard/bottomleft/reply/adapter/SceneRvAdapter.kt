/*
 * Shows a list of ChatStyle scenes as tiles, each sized so that three fit across the screen. Tile
 * text is the item's emoji followed by its name, and items marked hot show an icon. A tap is
 * passed to the click listener only when the user is logged in, and then the tile's progress view
 * appears. setData replaces the whole list and redraws every row. Hiding progress on bind means a
 * later setData clears any progress that was showing.
 */
package com.obrato.photon.service.view.keboard.bottomleft.reply.adapter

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

class SceneRvAdapter(
    private val itemClickListener: RvItemClickListener<ChatStyle>
) : RecyclerView.Adapter<SceneRvAdapter.SceneRvViewHolder>() {
    /**
     * Starts empty, so getItemCount is zero until setData is called; the list passed in is kept as
     * given.
     */
    private var dataList: List<ChatStyle> = ArrayList()


    fun setData(dataList: List<ChatStyle>) {

        this.dataList = dataList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneRvViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_reply_recycler_scene_item, parent, false)

        // Width per tile is the screen width minus 84dp of side padding and three 5dp gaps,
        // divided by three. At 1080px and density 3: 1080 − 252 − 45 = 783, and 783 / 3 = 261px
        // per tile.
        val screenRealWidth = UIUtil.getScreenRealWidth(parent.context)
        // Converts with the system display metrics, not the context's, so a density set only on
        // the context does not change this value.
        val dividerWidth =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5F,
                Resources.getSystem().displayMetrics
            ).toInt()
        var horizontalWidth = screenRealWidth -
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    42 * 2F,
                    Resources.getSystem().displayMetrics
                ).toInt() - dividerWidth * 3
        horizontalWidth /= 3
        view.setWidth(horizontalWidth)

        return SceneRvViewHolder(view)
    }

    override fun getItemCount(): Int = dataList.size


    override fun onBindViewHolder(holder: SceneRvViewHolder, position: Int) {
        val item = dataList[position]
        // A recycled holder may still show progress from an earlier click, so each bind hides it
        // before any new click.
        holder.progress.hide()
        holder.hotIcon.showIf(item.hot == 1)
        holder.tvTitle.text = item.emoji + item.name
        holder.root.setDebouncingClickListener {
            // When not logged in, a short toast asks the user to log in through the app, and
            // neither the listener nor the progress view is triggered.
            if (!UserManager.isLogin()) {
                Toast.makeText(XYUtilsCenter.getApp(), "请去app登录后重试", Toast.LENGTH_SHORT).show()
                return@setDebouncingClickListener
            }
            itemClickListener.onItemClick(item, position)
            holder.progress.show()
        }
    }



    inner class SceneRvViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val hotIcon: SelectRoundImageView = itemView.findViewById(R.id.hotIcon)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val root = itemView.findViewById<View>(R.id.root)
        val progress = itemView.findViewById<View>(R.id.progress)

    }

    private fun resetView(holder: SceneRvViewHolder) {
        holder.root.setMargins(0, 0, 0, 0)


    }
}
