/*
 * Builds the polish middle panel of the keyboard. It inflates the view, creates a controller, and
 * builds a Dagger component whose parent supplies CommonSubjects and the keyboard service and
 * whose module supplies a presenter over the same view. build returns a linker that holds all
 * three together.
 */
package com.obrato.photon.service.view.keboard.middle.polish

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.library_core.v2.ViewBuilder
import com.obrato.library_core.v2.ViewControllerModule
import com.obrato.photon.R
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.subject.CommonSubjects
import dagger.Provides
import javax.inject.Scope

class PolishMiddleBuilder(dependency: ParentComponent) :
    ViewBuilder<PolishMiddleView, PolishMiddleLinker, PolishMiddleBuilder.ParentComponent>(
        dependency
    ) {
    /**
     * Each call inflates a new view and creates a new controller and component, and nothing is
     * cached, so two calls give two independent panels.
     */
    fun build(parentViewGroup: ViewGroup): PolishMiddleLinker {
        val view = createView(parentViewGroup)
        val controller = PolishMiddleController()

        val component = DaggerPolishMiddleBuilder_Component
            .builder()
            .parentComponent(dependency)
            .module(Module(view, controller))
            .build()

        return PolishMiddleLinker(view, controller, component)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): PolishMiddleView {
        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // when to add the view; the cast fails at runtime if the layout's root is not a
        // PolishMiddleView.
        return inflater
            .inflate(R.layout.layout_keyboard_polish_middle, parentViewGroup, false) as PolishMiddleView
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PolishMiddleScope

    @dagger.Component(
        dependencies = [ParentComponent::class],
        modules = [Module::class]
    )
    interface Component : ControllerBaseComponent<PolishMiddleController> {
    }

    @dagger.Module
    class Module(
        view: PolishMiddleView,
        controller: PolishMiddleController
    ) : ViewControllerModule<PolishMiddleView, PolishMiddleController>(
        view,
        controller
    ) {
        @Provides
        fun presenter(): PolishMiddlePresenter {
            return PolishMiddlePresenter(view)
        }
    }

    /**
     * These provision methods are what Dagger draws on when it fills CommonSubjects and
     * MFJPKeyBoardService dependencies inside this component.
     */
    interface ParentComponent {
        fun commonSubjects(): CommonSubjects
        fun service(): MFJPKeyBoardService
    }
}
