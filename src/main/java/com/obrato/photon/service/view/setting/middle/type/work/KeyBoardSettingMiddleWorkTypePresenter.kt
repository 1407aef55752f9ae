/*
 * Gives the controller the view's two tab layouts, looking each one up by id on every call instead
 * of caching it.
 */
package com.obrato.photon.service.view.setting.middle.type.work

import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R
import com.evtevia.widgets.XYTabLayout

class KeyBoardSettingMiddleWorkTypePresenter(view: KeyBoardSettingMiddleWorkTypeView) :
    ViewPresenter<KeyBoardSettingMiddleWorkTypeView>(view) {
    fun intimacyTabContainer(): XYTabLayout {
        return view.findViewById(R.id.intimacyTabLayout)
    }

    fun sexTabContainer(): XYTabLayout {
        return view.findViewById(R.id.sexTabLayout)
    }

}
