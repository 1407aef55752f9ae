/*
 * Finds, by id, the tab strip and the frame that holds the type panels inside the middle view,
 * searching the view tree on each call instead of caching the result.
 */
package com.obrato.photon.service.view.setting.middle

import android.widget.FrameLayout

import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R
import com.evtevia.widgets.XYTabLayout

class KeyBoardSettingMiddlePresenter(view: KeyBoardSettingMiddleView) : ViewPresenter<KeyBoardSettingMiddleView>(view) {

    fun tabContainer(): XYTabLayout {
        return view.findViewById<XYTabLayout>(R.id.tabLayout)
    }

    fun typeContainer(): FrameLayout {
        return view.findViewById<FrameLayout>(R.id.setting_middle_type_container)
    }
}
