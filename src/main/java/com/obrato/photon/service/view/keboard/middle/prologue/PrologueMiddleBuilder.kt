/*
 * Builds the prologue middle panel. It inflates layout_keyboard_prologue_middle as a
 * PrologueMiddleView, creates a PrologueMiddleController, and builds a Dagger component whose
 * parent supplies CommonSubjects and the keyboard service and whose module supplies a presenter
 * over the view. build returns a linker that holds the view, the controller and the component
 * together.
 */
package com.obrato.photon.service.view.keboard.middle.prologue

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

class PrologueMiddleBuilder(dependency: ParentComponent) :
    ViewBuilder<PrologueMiddleView, PrologueMiddleLinker, PrologueMiddleBuilder.ParentComponent>(
        dependency
    ) {
    /**
     * Each call produces a new view, controller and component, so one builder can create several
     * independent panels.
     */
    fun build(parentViewGroup: ViewGroup): PrologueMiddleLinker {
        val view = createView(parentViewGroup)
        val controller = PrologueMiddleController()

        val component = DaggerPrologueMiddleBuilder_Component
            .builder()
            .parentComponent(dependency)
            .module(Module(view, controller))
            .build()

        return PrologueMiddleLinker(view, controller, component)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): PrologueMiddleView {
        // The view is inflated without attaching, so the caller adds it; the cast fails if the
        // layout's root is not a PrologueMiddleView.
        return inflater
            .inflate(R.layout.layout_keyboard_prologue_middle, parentViewGroup, false) as PrologueMiddleView
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PrologueMiddleScope

    @dagger.Component(
        dependencies = [ParentComponent::class],
        modules = [Module::class]
    )
    interface Component : ControllerBaseComponent<PrologueMiddleController> {
    }

    @dagger.Module
    class Module(
        view: PrologueMiddleView,
        controller: PrologueMiddleController
    ) : ViewControllerModule<PrologueMiddleView, PrologueMiddleController>(
        view,
        controller
    ) {
        @Provides
        fun presenter(): PrologueMiddlePresenter {
            return PrologueMiddlePresenter(view)
        }
    }

    /**
     * The parent must implement these provision methods, and Dagger uses them to satisfy this
     * component's dependencies.
     */
    interface ParentComponent {
        fun commonSubjects(): CommonSubjects
        fun service(): MFJPKeyBoardService
    }
}
