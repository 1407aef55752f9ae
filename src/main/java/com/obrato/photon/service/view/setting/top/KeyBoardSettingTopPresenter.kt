/*
 * Gives the controller the back arrow, looked up by the backIv id on each call.
 */
package com.obrato.photon.service.view.setting.top

import android.widget.ImageView
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class KeyBoardSettingTopPresenter(view: KeyBoardSettingTopView): ViewPresenter<KeyBoardSettingTopView>(view) {

    fun settingBack() = view.findViewById<ImageView>(R.id.backIv)

}
