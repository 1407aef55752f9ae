/*
 * Ties together the bottom panel's view, controller and Dagger component for the base linker; its
 * onAttach adds nothing beyond the inherited behaviour.
 */
package com.obrato.photon.service.view.setting.bottom

import com.obrato.library_core.v2.ViewLinker

class KeyBoardSettingBottomLinker(
    view: KeyBoardSettingBottomView,
    controller: KeyBoardSettingBottomController,
    component: KeyBoardSettingBottomBuilder.Component
) : ViewLinker<KeyBoardSettingBottomView,
        KeyBoardSettingBottomController,
        KeyBoardSettingBottomLinker,
        KeyBoardSettingBottomBuilder.Component>(
    view, controller, component
) {

    override fun onAttach() {
        super.onAttach()
    }

}
