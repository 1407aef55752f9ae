/*
 * Binds PrologueBinderBean rows in a MultiType list as round text views with a selected or an
 * unselected look. A full bind sets the name, applies the look from item.isSelected and wires a
 * debounced click that passes the item and its adapter position to the listener. A partial bind
 * with payloads reapplies only the look. This lets the adapter toggle selection by sending
 * PAYLOAD_SELECT or PAYLOAD_UNSELECT without rebinding the text or the click.
 */
package com.obrato.photon.service.view.keboard.middle.prologue

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.drakeet.multitype.ItemViewBinder
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.setDebouncingClickListener
import com.solrorix.common.utils.XLog
import com.obrato.photon.R
import com.obrato.photon.service.model.PrologueBinderBean
import com.obrato.recycler.KotlinViewHolder
import com.obrato.utils_library.utils.XYUtilsCenter
import com.evtevia.ui.roudview.RoundTextView

class PrologueItemBinder(
        private val clickListener: RvItemClickListener<PrologueBinderBean>
) : ItemViewBinder<PrologueBinderBean, KotlinViewHolder>() {
    override fun onBindViewHolder(holder: KotlinViewHolder, item: PrologueBinderBean, payloads: List<Any>) {
        super.onBindViewHolder(holder, item, payloads)
        // An empty list means no partial update was requested, so nothing runs past the superclass
        // call. Payloads are applied in order, so for [PAYLOAD_SELECT, PAYLOAD_UNSELECT] the row
        // ends up unselected.
        if (payloads.isEmpty()) {
            return
        }
        payloads.forEach {
            notifyItemSelectedStatus(holder, it)
        }
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: PrologueBinderBean) {

        holder.itemView.findViewById<RoundTextView>(R.id.root).text = item.name
        if (item.isSelected) {
            notifyItemSelectedStatus(holder, PAYLOAD_SELECT)
        } else {
            notifyItemSelectedStatus(holder, PAYLOAD_UNSELECT)
        }

        // adapterPosition is read at click time, not bind time, so it follows later moves. It can
        // be RecyclerView.NO_POSITION (-1) if the holder has been removed. The third argument
        // passed to the listener is always null here.
        holder.itemView.setDebouncingClickListener {
            clickListener.onItemClick(item, holder.adapterPosition, null)
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val viewRoot = inflater.inflate(R.layout.layout_prologue_item_title, parent, false)
        return KotlinViewHolder(viewRoot)
    }

    /**
     * Any payload not equal to PAYLOAD_SELECT falls into the unselected branch, including null,
     * PAYLOAD_UNSELECT and unrelated objects.
     */
    private fun notifyItemSelectedStatus(holder: KotlinViewHolder, payloads: Any?) {
        XLog.d(TAG, "notifyItemSelectedStatus: $payloads")
        if (payloads == PAYLOAD_SELECT) {
            val root = holder.itemView.findViewById<RoundTextView>(R.id.root)
            root.delegate.setBackgroundStyle {
                colorNormal = ContextCompat.getColor(XYUtilsCenter.getApp(), R.color.tab_text_color_fae48c)
                colorPressed = ContextCompat.getColor(XYUtilsCenter.getApp(), R.color.tab_text_color_fae48c)
            }
            root.delegate.setStrokeStyle {
                // The 1dp stroke is converted with the system display metrics, so at density 3.0
                // it is 3 px. The unselected branch converts 0dp to 0 px, which removes the
                // border.
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, Resources.getSystem().displayMetrics)
                strokeColor = ContextCompat.getColor(XYUtilsCenter.getApp(), R.color.black)
            }
            root.setTextColor(ContextCompat.getColor(XYUtilsCenter.getApp(), R.color.black))
        } else {
            val root = holder.itemView.findViewById<RoundTextView>(R.id.root)
            root.delegate.setBackgroundStyle {
                colorPressed = ContextCompat.getColor(XYUtilsCenter.getApp(), R.color.white)
                colorNormal = ContextCompat.getColor(XYUtilsCenter.getApp(), R.color.white)
            }
            root.delegate.setStrokeStyle {
                strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0F, Resources.getSystem().displayMetrics)
                strokeColor = ContextCompat.getColor(XYUtilsCenter.getApp(), R.color.transparent)
            }
            root.setTextColor(ContextCompat.getColor(XYUtilsCenter.getApp(), R.color.tab_text_color_9f9d9f))

        }

    }

    companion object {
        private const val TAG = "PrologueItemBinder"
        const val PAYLOAD_SELECT = "payload_select"
        const val PAYLOAD_UNSELECT = "payload_unselect"
    }
}
