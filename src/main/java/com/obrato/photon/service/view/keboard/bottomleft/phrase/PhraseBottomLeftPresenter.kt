/*
 * Gives the phrase recycler view a vertical, non-reversed list layout once at construction;
 * recyclerView looks it up by id on each call.
 */
package com.obrato.photon.service.view.keboard.bottomleft.phrase

import androidx.recyclerview.widget.RecyclerView
import com.solrorix.common.widget.WrapContentLinearLayoutManager
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

/**
 * Presenter for [PhraseBottomLeftView].
 */
class PhraseBottomLeftPresenter(view: PhraseBottomLeftView) : ViewPresenter<PhraseBottomLeftView>(
    view
) {

    init {
        view.findViewById<RecyclerView>(R.id.phrase_rv).layoutManager =
            WrapContentLinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
    }


    fun recyclerView(): RecyclerView = view.findViewById(R.id.phrase_rv)

}
