/*
 * Gives the root linker the four FrameLayout slots of the root view, looking each up by id on
 * every call. If the inflated layout lacks an id, `findViewById` returns null.
 */
package com.obrato.photon.service.view.keboard.root

import android.widget.FrameLayout

import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class KeyBoardInputRootPresenter(view: KeyBoardInputRootView) : ViewPresenter<KeyBoardInputRootView>(view) {

    fun topContainer() = view.findViewById<FrameLayout>(R.id.top_container)

    fun middleContainer() = view.findViewById<FrameLayout>(R.id.middle_container)

    fun bottomLeftContainer() = view.findViewById<FrameLayout>(R.id.bottom_left_container)

    fun bottomRightContainer() = view.findViewById<FrameLayout>(R.id.bottom_right_container)
}
