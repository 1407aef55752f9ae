/*
 * Gives a Linker tree one shared ViewModelProvider: initViewModelProvider stores it and pushes it
 * down to ICapaLinker children, and attachChild hands it to children attached later. Either order
 * of setting the provider and attaching children leaves the subtree sharing it.
 */
package com.obrato.library_core.ext

import androidx.lifecycle.ViewModelProvider
import com.obrato.library_core.v2.Controller
import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.library_core.v2.Linker

/**
 * Description：扩展ViewModelProvider的Linker
 */
open class CapaLinker<C : Controller<*, C, L>, L : Linker<C, L, D>, D : ControllerBaseComponent<C>>(controller: C, component: D) : Linker<C, L, D>(controller, component), ICapaLinker {

    internal var viewModelProvider: ViewModelProvider? = null

    override fun attachChild(childLinker: Linker<*, *, *>, tag: String) {
        // Runs before super.attachChild so the child already holds the provider when it is
        // attached.
        if (childLinker is ICapaLinker && viewModelProvider != null) {
            childLinker.initViewModelProvider(viewModelProvider!!)
        }
        super.attachChild(childLinker, tag)
    }

    override fun initViewModelProvider(viewModelProvider: ViewModelProvider) {
        this.viewModelProvider = viewModelProvider
        children.filterIsInstance(ICapaLinker::class.java).forEach { it.initViewModelProvider(viewModelProvider) }
    }
}
