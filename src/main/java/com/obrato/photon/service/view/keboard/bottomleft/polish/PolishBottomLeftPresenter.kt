/*
 * Wraps the polish panel view and, on construction, gives its reply RecyclerView a three-column
 * grid layout. recyclerView() looks up that same list by id each time, so callers get the already
 * configured instance.
 */
package com.obrato.photon.service.view.keboard.bottomleft.polish

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class PolishBottomLeftPresenter(view: PolishBottomLeftView) : ViewPresenter<PolishBottomLeftView>(view) {

    init {
        view.findViewById<RecyclerView>(R.id.reply_bottom_left).layoutManager = GridLayoutManager(view.context, 3)
    }

    fun recyclerView(): RecyclerView {
        return view.findViewById(R.id.reply_bottom_left)
    }
}
