/*
 * Finds, by id, the intimacy and sex tab strips in the love type view on each call, for the
 * controller to fill and select.
 */
package com.obrato.photon.service.view.setting.middle.type.love

import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R
import com.evtevia.widgets.XYTabLayout

class KeyBoardSettingMiddleLoveTypePresenter(view: KeyBoardSettingMiddleLoveTypeView) :
    ViewPresenter<KeyBoardSettingMiddleLoveTypeView>(view) {
    fun intimacyTabContainer(): XYTabLayout{
        return view.findViewById(R.id.intimacyTabLayout)
    }

    fun sexTabContainer(): XYTabLayout {
        return view.findViewById(R.id.sexTabLayout)
    }
}
