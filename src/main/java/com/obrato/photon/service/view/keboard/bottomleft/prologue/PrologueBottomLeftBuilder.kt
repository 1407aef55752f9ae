/*
 * Assembles the prologue bottom-left panel with Dagger. build() creates the view and a controller
 * and builds the component from the parent dependency and a module holding both. It returns a
 * linker that owns the view, the controller and the component. The parent component must supply
 * the keyboard service, which the component then exposes again.
 */
package com.obrato.photon.service.view.keboard.bottomleft.prologue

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

class PrologueBottomLeftBuilder(dependency: ParentComponent) : ViewBuilder<PrologueBottomLeftView, PrologueBottomLeftLinker, PrologueBottomLeftBuilder.ParentComponent>(dependency) {

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PrologueBottomLeftScope

    fun build(parentViewGroup: ViewGroup): PrologueBottomLeftLinker {
        val view = createView(parentViewGroup)
        val interactor = PrologueBottomLeftController()
        // Dagger generates this class name from the nested Component interface inside this
        // builder.
        val component = DaggerPrologueBottomLeftBuilder_Component.builder()
            .parentComponent(dependency)
            .module(Module(view, interactor))
            .build()
        return PrologueBottomLeftLinker(view, interactor, component)
    }

    override fun inflateView(
        inflater: LayoutInflater, parentViewGroup: ViewGroup
    ): PrologueBottomLeftView {
        // The layout's root element must be a PrologueBottomLeftView, or this cast throws
        // ClassCastException.
        return inflater.inflate(
            R.layout.layout_prologue_bottom_left_container,
            parentViewGroup,
            false
        ) as PrologueBottomLeftView
    }

    @dagger.Module
    class Module(view: PrologueBottomLeftView, controller: PrologueBottomLeftController) :
        ViewControllerModule<PrologueBottomLeftView, PrologueBottomLeftController>(view, controller) {

        /**
         * This has no scope annotation, so each request gets a new presenter built around the
         * module's view.
         */
        @Provides
        fun presenter(): PrologueBottomLeftPresenter {
            return PrologueBottomLeftPresenter(view)
        }
    }

    @dagger.Component(modules = [Module::class], dependencies = [ParentComponent::class])
    interface Component : ControllerBaseComponent<PrologueBottomLeftController> {
        /**
         * Satisfied through the ParentComponent dependency, whose provision methods Dagger makes
         * available as bindings.
         */
        fun service(): MFJPKeyBoardService
    }

    interface ParentComponent {
        fun service(): MFJPKeyBoardService
    }
}
