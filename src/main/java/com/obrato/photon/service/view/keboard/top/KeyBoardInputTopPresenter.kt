/*
 * Gives the controller the top bar's type list and settings icon, looking each up by id on every
 * call.
 */
package com.obrato.photon.service.view.keboard.top

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solrorix.common.widget.WrapContentLinearLayoutManager
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class KeyBoardInputTopPresenter(view: KeyBoardInputTopView) : ViewPresenter<KeyBoardInputTopView>(view) {

    fun recyclerView() = view.findViewById<RecyclerView>(R.id.top_rv)
    fun settingView() = view.findViewById<ImageView>(R.id.setting)

    init {
        // Set once at construction, so the list scrolls horizontally in normal, non-reversed
        // order.
        val recyclerMannger = WrapContentLinearLayoutManager(view.context,RecyclerView.HORIZONTAL,false)
        view.findViewById<RecyclerView>(R.id.top_rv).layoutManager = recyclerMannger
    }
}
