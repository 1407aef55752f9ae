/*
 * Groups one polish middle view, its controller and the Dagger component that injects it, as
 * returned by PolishMiddleBuilder.build.
 */
package com.obrato.photon.service.view.keboard.middle.polish

import com.obrato.library_core.v2.ViewLinker

class PolishMiddleLinker(
    view: PolishMiddleView,
    controller: PolishMiddleController,
    component: PolishMiddleBuilder.Component
) :
    ViewLinker<PolishMiddleView, PolishMiddleController, PolishMiddleLinker, PolishMiddleBuilder.Component>(
        view,
        controller,
        component
    )
