/*
 * Holds the view, controller and component made by the builder for the ViewLinker base, and its
 * onAttach adds nothing to the base behavior.
 */
package com.obrato.photon.service.view.setting.middle.type.work

import com.obrato.library_core.v2.ViewLinker

class KeyBoardSettingMiddleWorkTypeLinker(
    view: KeyBoardSettingMiddleWorkTypeView,
    controller: KeyBoardSettingMiddleWorkTypeController,
    component: KeyBoardSettingMiddleWorkTypeBuilder.Component
): ViewLinker<KeyBoardSettingMiddleWorkTypeView, KeyBoardSettingMiddleWorkTypeController, KeyBoardSettingMiddleWorkTypeLinker, KeyBoardSettingMiddleWorkTypeBuilder.Component>(
    view,
    controller,
    component) {
    override fun onAttach() {
        super.onAttach()
    }
}
