/*
 * Does the same provider sharing as CapaLinker, for a ViewLinker that holds a View.
 * initViewModelProvider stores the provider and passes it to ICapaLinker children already
 * attached, and attachChild hands it to any ICapaLinker child attached afterwards. The
 * GetViewModel extensions then read it from this linker.
 */
package com.obrato.library_core.ext

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obrato.library_core.v2.Controller
import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.library_core.v2.Linker
import com.obrato.library_core.v2.ViewLinker

/**
 * Description：扩展ViewModelProvider的ViewLinker
 */
open class CapaViewLinker<V : View, C : Controller<*, C, L>, L : Linker<C, L, D>, D : ControllerBaseComponent<C>>(view: V, controller: C, component: D) : ViewLinker<V, C, L, D>(view, controller, component), ICapaLinker {

    /**
     * Null until initViewModelProvider runs, in which case GetViewModel falls back to the View's
     * Context.
     */
    internal var viewModelProvider: ViewModelProvider? = null

    override fun attachChild(childLinker: Linker<*, *, *>, tag: String) {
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
