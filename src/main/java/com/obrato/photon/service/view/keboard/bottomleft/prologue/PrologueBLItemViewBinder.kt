/*
 * Item binder for the opening-story chips in the bottom-left panel. Each chip's width is worked
 * out when its holder is created, from the space the service's bottom-right container leaves on
 * screen. Binding hides the progress view and sets the name. A debounced click shows a toast if
 * the user is not logged in. Otherwise it reports the item with its current adapter position and
 * then shows the progress view.
 */
package com.obrato.photon.service.view.keboard.bottomleft.prologue

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.drakeet.multitype.ItemViewBinder
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.hide
import com.solrorix.common.ext.setDebouncingClickListener
import com.solrorix.common.ext.setWidth
import com.solrorix.common.ext.show
import com.solrorix.common.service.UserManager
import com.obrato.photon.R
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.model.PrologueItem
import com.obrato.recycler.KotlinViewHolder
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.core.UIUtil
import com.evtevia.ui.roudview.RoundTextView

//底部左对话开场故事
class PrologueBLItemViewBinder(    private val clickListener: RvItemClickListener<PrologueItem>,
                                   private val service: MFJPKeyBoardService
) :
     ItemViewBinder<PrologueItem, KotlinViewHolder>() {


     override fun onBindViewHolder(holder: KotlinViewHolder, item: PrologueItem) {


         val textView: RoundTextView = holder.itemView.findViewById(R.id.itemTextView)
         val view: View = holder.itemView.findViewById(R.id.progress)
         view.hide()
         textView.text = item.name
         textView.setDebouncingClickListener {
             if (!UserManager.isLogin()) {
                 Toast.makeText(service, "请去app登录后重试", Toast.LENGTH_SHORT).show()
                 return@setDebouncingClickListener
             }
             val progress: View = holder.itemView.findViewById(R.id.progress)
             // adapterPosition is read at click time rather than bind time, so it reflects the
             // holder's current place in the adapter.
             clickListener.onItemClick(item, holder.adapterPosition, null)
             progress.show()
         }

    }



    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): KotlinViewHolder {
        val view = inflater.inflate(R.layout.layout_prologue_bl_item, parent, false)
        val calculateItemSize = calculateItemSize()
        // A result of -1, zero or a negative width is skipped, and the layout's own width stays in
        // effect.
        if (calculateItemSize > 0) {
            view.setWidth(calculateItemSize)
        }
        return KotlinViewHolder(view)
    }

    /**
     * Splits the width left of the bottom-right container into three cells, after a 10dp margin
     * and three 5dp gaps. With a 1080px window, a 400px container and density 3, the margin is 30
     * and the gaps are 45: (1080 - 400 - 30 - 45) / 3 = 201px.
     */
    private fun calculateItemSize(): Int {
        service.view?.let { view ->
            view.findViewById<FrameLayout>(R.id.bottom_right_container)?.let { containerView ->
                val containerWidth = containerView.measuredWidth
                val windowWidth = UIUtil.getScreenRealWidth(XYUtilsCenter.getApp())
                //every item may has a at-least space
                val spaceWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics
                ).toInt() * 3
                val keeps = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                ).toInt()
                return (windowWidth - containerWidth - keeps - spaceWidth) / 3
            }
        }
        // Reached when the service has no view or the container id is not found in it.
        return -1
    }
}
