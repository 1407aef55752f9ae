/*
 * A Linker that also carries a public view, with all linking behavior inherited.
 */
package com.obrato.library_core.v2

import android.view.View

abstract class ViewLinker<V : View, C : Controller<*, C, L>, L: Linker<C, L, D>, D : ControllerBaseComponent<C>>(
    val view: V,
    controller: C,
    component: D
) : Linker<C, L, D>(controller, component)
