/*
 * Gives the controller typed lookups of the root layout's two FrameLayout containers, found by id
 * on each call.
 */
package com.obrato.photon.service.view.root

import android.widget.FrameLayout
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class KeyBoardRootPresenter(view: KeyBoardRootView) : ViewPresenter<KeyBoardRootView>(view) {
    fun topContainer(): FrameLayout = view.findViewById(R.id.container)
    fun settingContainer(): FrameLayout = view.findViewById(R.id.setting_container)
}
