/*
 * Gives the controller its two switches; each call runs findViewById on the panel view again
 * rather than caching the result.
 */
package com.obrato.photon.service.view.setting.bottom

import androidx.appcompat.widget.SwitchCompat
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class KeyBoardSettingBottomPresenter(view: KeyBoardSettingBottomView) :
    ViewPresenter<KeyBoardSettingBottomView>(view) {


    fun emojSwitch() = view.findViewById<SwitchCompat>(R.id.emojSwitch)
    fun replySwitch() = view.findViewById<SwitchCompat>(R.id.replySwitch)

}
