/*
 * Bundles the middle area's view, controller and Dagger component so the parent holds them as one
 * unit.
 */
package com.obrato.photon.service.view.keboard.middle.phrase

import com.obrato.library_core.v2.ViewLinker

class PhraseMiddleLinker(
    view: PhraseMiddleView,
    controller: PhraseMiddleController,
    component: PhraseMiddleBuilder.Component
) : ViewLinker<PhraseMiddleView, PhraseMiddleController, PhraseMiddleLinker, PhraseMiddleBuilder.Component>(
    view, controller, component
)
