/*
 * Wraps a footer view as a RecyclerView ViewHolder.
 */
package com.evtevia.widgets.recyclerviewwidget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FootViewVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
  fun renderView() {
  }
}
