/*
 * Looks up the three FrameLayout slots in the root layout that the linker fills with child panels.
 */
package com.obrato.photon.service.view.setting.root

import android.widget.FrameLayout
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class KeyBoardSettingRootPresenter(view: KeyBoardSettingRootView) :
    ViewPresenter<KeyBoardSettingRootView>(view) {
    /**
     * Each call searches the view tree again; the result is not cached.
     */
    fun topContainer(): FrameLayout {
        return view.findViewById(R.id.top_container)
    }

    fun middleContainer(): FrameLayout {
        return view.findViewById(R.id.middle_container)
    }

    fun bottomContainer(): FrameLayout {
        return view.findViewById(R.id.bottom_container)
    }
}
