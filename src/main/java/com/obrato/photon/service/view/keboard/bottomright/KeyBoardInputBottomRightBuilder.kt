/*
 * Assembles the bottom-right keyboard panel. It inflates the view, creates a bare controller, and
 * builds a Dagger component from the parent dependency and a Module holding that view and
 * controller. It then returns all three joined in a linker. The Module supplies a presenter around
 * the view, and ParentComponent supplies the keyboard service that the controller injects.
 */
package com.obrato.photon.service.view.keboard.bottomright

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
import kotlin.annotation.Retention

class KeyBoardInputBottomRightBuilder(dependency: ParentComponent) :
    ViewBuilder<KeyBoardInputBottomRightView, KeyBoardInputBottomRightLinker, KeyBoardInputBottomRightBuilder.ParentComponent>(
        dependency
    ) {
    fun build(parentViewGroup: ViewGroup): KeyBoardInputBottomRightLinker {
        val view = createView(parentViewGroup)
        val controller = KeyBoardInputBottomRightController()
        val component =
            DaggerKeyBoardInputBottomRightBuilder_Component.builder().parentComponent(dependency)
                .module(Module(view, controller)).build()
        return KeyBoardInputBottomRightLinker(view, controller, component)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): KeyBoardInputBottomRightView {
        // The layout's root must be a KeyBoardInputBottomRightView, or this cast throws
        // ClassCastException.
        return inflater.inflate(
            R.layout.layout_keyborad_bottom_right,
            parentViewGroup,
            false
        ) as KeyBoardInputBottomRightView
    }

    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : ControllerBaseComponent<KeyBoardInputBottomRightController>

    @dagger.Module
    class Module(
        view: KeyBoardInputBottomRightView,
        controller: KeyBoardInputBottomRightController
    ) : ViewControllerModule<KeyBoardInputBottomRightView, KeyBoardInputBottomRightController>(
        view,
        controller
    ) {
        @Provides
        fun presenter(): KeyBoardInputBottomRightPresenter {
            return KeyBoardInputBottomRightPresenter(view)
        }
    }

    /**
     * Whatever builds this panel must provide the keyboard service, and the component hands it to
     * the controller's injected field.
     */
    interface ParentComponent {
        fun service() : MFJPKeyBoardService
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class KeyBoardInputBottomRightScope
}
