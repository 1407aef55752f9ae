/*
 * Gives the controller the tab RecyclerView with id tabRvLayout, looked up again on every call.
 */
package com.obrato.photon.service.view.keboard.middle.prologue

import androidx.recyclerview.widget.RecyclerView
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class PrologueMiddlePresenter( modelView: PrologueMiddleView
): ViewPresenter<PrologueMiddleView>(modelView )    {
    fun prologueTabLayout(): RecyclerView {
        return view.findViewById<RecyclerView>(R.id.tabRvLayout)
    }
}
