/*
 * Ties the top bar's view, controller and Dagger component together for the base ViewLinker, and
 * adds no behaviour of its own.
 */
package com.obrato.photon.service.view.setting.top

import com.obrato.library_core.v2.ViewLinker

class KeyBoardSettingTopLinker(
    view: KeyBoardSettingTopView,
    controller: KeyBoardSettingTopController,
    component: KeyBoardSettingTopBuilder.Component
): ViewLinker<KeyBoardSettingTopView, KeyBoardSettingTopController, KeyBoardSettingTopLinker, KeyBoardSettingTopBuilder.Component>(view, controller, component) {

    override fun onAttach() {
        super.onAttach()
    }
}
