/*
 * Ties the prologue view, its controller and the builder's component together through the generic
 * ViewLinker base, and adds no behaviour of its own.
 */
package com.obrato.photon.service.view.keboard.bottomleft.prologue

import com.obrato.library_core.v2.ViewLinker

class PrologueBottomLeftLinker(
    view: PrologueBottomLeftView, controller: PrologueBottomLeftController,
    component: PrologueBottomLeftBuilder.Component
) : ViewLinker<PrologueBottomLeftView, PrologueBottomLeftController, PrologueBottomLeftLinker, PrologueBottomLeftBuilder.Component>(view, controller, component) {
}
