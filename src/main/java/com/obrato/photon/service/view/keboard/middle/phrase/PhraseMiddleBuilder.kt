/*
 * Builds the phrase mode's middle area in the same way as the bottom-right builder. build makes
 * the view, a fresh controller, and a Dagger component fed by the parent's keyboard service, then
 * returns them bundled in a linker. Unlike the bottom-right builder, this one constructs the view
 * in code rather than inflating it from a layout.
 */
package com.obrato.photon.service.view.keboard.middle.phrase

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.library_core.v2.ViewBuilder
import com.obrato.library_core.v2.ViewControllerModule
import com.obrato.photon.service.MFJPKeyBoardService
import dagger.Provides
import javax.inject.Scope

class PhraseMiddleBuilder(dependency: PhraseMiddleBuilder.ParentComponent)
    : ViewBuilder<PhraseMiddleView, PhraseMiddleLinker, PhraseMiddleBuilder.ParentComponent>(
    dependency
) {
    /**
     * The parent's service() is what Dagger uses for the controller's injected
     * MFJPKeyBoardService.
     */
    interface ParentComponent {
        fun service(): MFJPKeyBoardService
    }

    /**
     * Each call makes a new view, controller and component, so nothing is shared between builds.
     */
    fun build(parentViewGroup: ViewGroup): PhraseMiddleLinker {
        val view = createView(parentViewGroup)
        val controller = PhraseMiddleController()
        val component = DaggerPhraseMiddleBuilder_Component.builder()
            .parentComponent(dependency)
            .module(Module(view, controller))
            .build()
        return PhraseMiddleLinker(view, controller, component)
    }

    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : ControllerBaseComponent<PhraseMiddleController>

    @dagger.Module
    class Module(
        view: PhraseMiddleView,
        controller: PhraseMiddleController
    ) : ViewControllerModule<PhraseMiddleView, PhraseMiddleController>(
        view,
        controller
    ) {
        /**
         * Each request yields a new presenter, and all of them wrap the single view given to
         * Module.
         */
        @Provides
        fun presenter() = PhraseMiddlePresenter(view)
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PhraseMiddleScope

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PhraseMiddleView {
        // The view is not attached to the parent here, so the caller adds it. It has no layout of
        // its own: layout_keyborad_bottom_right is the bottom-right panel's.
        return PhraseMiddleView(parentViewGroup.context)
    }
}
