/*
 * Wires the phrase list panel together. build creates the view and a bare controller, then hands
 * both to a Dagger component, and wraps all three in a linker. The component gets the keyboard
 * service from the parent component. The Module turns the view and controller into bindings and
 * adds a presenter made from the view. The parent supplies the service that the controller's
 * injected field needs.
 */
package com.obrato.photon.service.view.keboard.bottomleft.phrase

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.library_core.v2.ViewBuilder
import com.obrato.library_core.v2.ViewControllerModule
import com.obrato.photon.R
import com.obrato.photon.service.MFJPKeyBoardService
import dagger.Provides
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * Builder for creating [PhraseBottomLeftLinker]s.
 */
class PhraseBottomLeftBuilder(
    dependency: ParentComponent
) : ViewBuilder<PhraseBottomLeftView, PhraseBottomLeftLinker, PhraseBottomLeftBuilder.ParentComponent>(
    dependency
) {

    /**
     * Builds a new [PhraseBottomLeftLinker].
     *
     * @param parentViewGroup The parent ViewGroup of the phrase list view.
     * @return A new [PhraseBottomLeftLinker].
     */
    fun build(parentViewGroup: ViewGroup): PhraseBottomLeftLinker {
        // The view returned here is the same instance given to both the module and the linker, so
        // the presenter and controller work on one view.
        val keyboardScope = createView(parentViewGroup)
        val interactor = PhraseBottomLeftController()

        // Dagger-generated builder for the nested Component; build throws if the parent component
        // or the module was not set.
        val component = DaggerPhraseBottomLeftBuilder_Component.builder()
            .parentComponent(dependency)
            .module(Module(keyboardScope, interactor))
            .build()
        return PhraseBottomLeftLinker(
            keyboardScope,
            interactor,
            component
        )
    }

    /**
     * attachToRoot is false, so the view takes the parent's layout params but is not added to it
     * here; the cast fails if the layout's root is not a PhraseBottomLeftView.
     */
    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): PhraseBottomLeftView =
        inflater.inflate(R.layout.layout_keyborad_bottom_phrase_left, parentViewGroup, false) as PhraseBottomLeftView

    /**
     * Dependencies of the parent component/scope.
     */
    interface ParentComponent {

        fun service(): MFJPKeyBoardService
    }

    /**
     * Construction of this scope.
     */
    @dagger.Module
    class Module(view: PhraseBottomLeftView, controller: PhraseBottomLeftController) :
        ViewControllerModule<PhraseBottomLeftView, PhraseBottomLeftController>(
            view,
            controller
        ) {

        @Provides
        fun presenter(): PhraseBottomLeftPresenter {
            return PhraseBottomLeftPresenter(view)
        }
    }

    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : ControllerBaseComponent<PhraseBottomLeftController>

    /**
     * BINARY retention keeps this scope annotation in class files without making it visible to
     * runtime reflection.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class PhraseBottomLeftScope
}
