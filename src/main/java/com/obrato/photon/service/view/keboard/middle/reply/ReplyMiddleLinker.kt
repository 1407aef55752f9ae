/*
 * Binds the reply panel's view, controller and Dagger component through ViewLinker; it declares
 * nothing else.
 */
package com.obrato.photon.service.view.keboard.middle.reply

import com.obrato.library_core.v2.ViewLinker

class ReplyMiddleLinker(modelView: ReplyMiddleView,
                        controller: ReplyMiddleController,
                        component: ReplyMiddleBuilder.Component
): ViewLinker<ReplyMiddleView, ReplyMiddleController,ReplyMiddleLinker, ReplyMiddleBuilder.Component>(modelView, controller, component) {
}
