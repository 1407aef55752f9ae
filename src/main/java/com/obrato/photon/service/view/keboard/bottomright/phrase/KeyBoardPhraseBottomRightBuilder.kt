/*
 * Builds the phrase-mode bottom-right key panel. build makes the view, a fresh controller, and a
 * Dagger component whose parent supplies the keyboard service. The view and controller both go
 * into Module, so the component can provide them, and the presenter wraps that same view. The
 * returned linker keeps view, controller and component together as one handle.
 */
package com.obrato.photon.service.view.keboard.bottomright.phrase

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.library_core.v2.ViewBuilder
import com.obrato.library_core.v2.ViewControllerModule
import com.obrato.photon.R
import com.obrato.photon.service.MFJPKeyBoardService
import dagger.Provides
import javax.inject.Scope

class KeyBoardPhraseBottomRightBuilder(dependency: KeyBoardPhraseBottomRightBuilder.ParentComponent)
    : ViewBuilder<KeyBoardPhraseBottomRightView, KeyBoardPhraseBottomRightLinker, KeyBoardPhraseBottomRightBuilder.ParentComponent>(
    dependency
) {
    /**
     * Whatever builds this panel must implement this interface. Dagger uses service() to fill the
     * controller's injected MFJPKeyBoardService field.
     */
    interface ParentComponent {
        fun service(): MFJPKeyBoardService
    }

    fun build(parentViewGroup: ViewGroup): KeyBoardPhraseBottomRightLinker {
        val view = createView(parentViewGroup)
        val controller = KeyBoardPhraseBottomRightController()
        val component = DaggerKeyBoardPhraseBottomRightBuilder_Component.builder()
            .parentComponent(dependency)
            .module(Module(view, controller))
            .build()
        return KeyBoardPhraseBottomRightLinker(view, controller, component)
    }

    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : ControllerBaseComponent<KeyBoardPhraseBottomRightController>

    @dagger.Module
    class Module(
        view: KeyBoardPhraseBottomRightView,
        controller: KeyBoardPhraseBottomRightController
    ) : ViewControllerModule<KeyBoardPhraseBottomRightView, KeyBoardPhraseBottomRightController>(
        view,
        controller
    ) {
        /**
         * This method is unscoped, so each request gets a new presenter, but every one of them
         * wraps the single view passed to Module.
         */
        @Provides
        fun presenter() = KeyBoardPhraseBottomRightPresenter(view)
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class KeyBoardPhraseBottomRightScope

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KeyBoardPhraseBottomRightView {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which only supplies layout params. The cast holds only while that root is a
        // KeyBoardPhraseBottomRightView.
        return inflater.inflate(R.layout.layout_keyborad_bottom_phrase_right, parentViewGroup, false) as KeyBoardPhraseBottomRightView
    }
}
