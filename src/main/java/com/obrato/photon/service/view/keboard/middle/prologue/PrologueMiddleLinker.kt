/*
 * Ties the prologue panel's view, controller and Dagger component together through ViewLinker,
 * adding no members of its own.
 */
package com.obrato.photon.service.view.keboard.middle.prologue

import com.obrato.library_core.v2.ViewLinker

class PrologueMiddleLinker(modelView: PrologueMiddleView,
                           controller: PrologueMiddleController,
                           component: PrologueMiddleBuilder.Component
): ViewLinker<PrologueMiddleView, PrologueMiddleController,PrologueMiddleLinker, PrologueMiddleBuilder.Component>(modelView, controller, component) {
}
