/*
 * Holds the top bar's view, controller and Dagger component together as the handle the builder
 * returns.
 */
package com.obrato.photon.service.view.keboard.top

import com.obrato.library_core.v2.ViewLinker

class KeyBoardInputTopLinker(
    view: KeyBoardInputTopView,
    controller: KeyBoardInputTopController,
    component: KeyBoardInputTopBuilder.Component
) : ViewLinker<KeyBoardInputTopView, KeyBoardInputTopController, KeyBoardInputTopLinker, KeyBoardInputTopBuilder.Component>(view, controller, component) {


}
