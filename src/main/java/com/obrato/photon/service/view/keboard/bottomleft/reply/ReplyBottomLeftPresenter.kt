/*
 * Sets a three-column grid layout on the reply list once, when the presenter is created, and hands
 * out that list on request. Each recyclerView() call looks the list up again by id, so callers get
 * the view that already has the grid.
 */
package com.obrato.photon.service.view.keboard.bottomleft.reply

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class ReplyBottomLeftPresenter(view: ReplyBottomLeftView) : ViewPresenter<ReplyBottomLeftView>(view) {


    init {
       view.findViewById<RecyclerView>(R.id.reply_bottom_left).layoutManager=GridLayoutManager(view.context,3)
    }
    fun recyclerView()= view.findViewById<RecyclerView>(R.id.reply_bottom_left)

}
