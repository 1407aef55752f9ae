/*
 * Holds the panel's view, controller and Dagger component together as the unit the builder
 * returns, and adds nothing beyond ViewLinker.
 */
package com.obrato.photon.service.view.keboard.bottomright

import com.obrato.library_core.v2.ViewLinker

class KeyBoardInputBottomRightLinker(
    view: KeyBoardInputBottomRightView,
    controller: KeyBoardInputBottomRightController,
    component: KeyBoardInputBottomRightBuilder.Component
) :
    ViewLinker<KeyBoardInputBottomRightView, KeyBoardInputBottomRightController, KeyBoardInputBottomRightLinker, KeyBoardInputBottomRightBuilder.Component>(
        view, controller, component
    ) {
}
