/*
 * Binds PolishBottomLeftView, PolishBottomLeftController and the builder's Component together by
 * passing all three to ViewLinker.
 */
package com.obrato.photon.service.view.keboard.bottomleft.polish

import com.obrato.library_core.v2.ViewLinker

class PolishBottomLeftLinker(
    view: PolishBottomLeftView,
    controller: PolishBottomLeftController,
    component: PolishBottomLeftBuilder.Component
) : ViewLinker<PolishBottomLeftView, PolishBottomLeftController, PolishBottomLeftLinker, PolishBottomLeftBuilder.Component>(
    view,
    controller,
    component
)
