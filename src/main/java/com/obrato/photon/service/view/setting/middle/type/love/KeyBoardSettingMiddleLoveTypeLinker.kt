package com.obrato.photon.service.view.setting.middle.type.love

import com.obrato.library_core.v2.ViewLinker

/**
 * Linker for the love type panel that adds nothing to the base ViewLinker, and the middle linker
 * attaches and detaches it as a child.
 */
class KeyBoardSettingMiddleLoveTypeLinker(
    view: KeyBoardSettingMiddleLoveTypeView,
    controller: KeyBoardSettingMiddleLoveTypeController,
    component: KeyBoardSettingMiddleLoveTypeBuilder.Component
) : ViewLinker<KeyBoardSettingMiddleLoveTypeView, KeyBoardSettingMiddleLoveTypeController,
        KeyBoardSettingMiddleLoveTypeLinker,
        KeyBoardSettingMiddleLoveTypeBuilder.Component>(view, controller, component) {
    override fun onAttach() {
        super.onAttach()

    }
}
