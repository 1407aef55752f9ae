/*
 * Assembles the Polish bottom-left keyboard panel by inflating its view, creating a controller,
 * and wiring both into a Dagger component. The component draws the keyboard service and common
 * subjects from a parent component. build returns a linker that holds the view, controller and
 * component together.
 */
package com.obrato.photon.service.view.keboard.bottomleft.polish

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
import kotlin.annotation.AnnotationRetention

class PolishBottomLeftBuilder(dependency: ParentComponent) : ViewBuilder<PolishBottomLeftView,
        PolishBottomLeftLinker, PolishBottomLeftBuilder.ParentComponent>(dependency) {
    fun build(parentViewGroup: ViewGroup): PolishBottomLeftLinker {
        val view = createView(parentViewGroup)
        val controller = PolishBottomLeftController()
        // The module is handed the same view and controller instances that go into the linker.
        val component = DaggerPolishBottomLeftBuilder_Component.builder()
            .parentComponent(dependency)
            .module(Module(view, controller))
            .build()
        return PolishBottomLeftLinker(view, controller, component)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): PolishBottomLeftView {
        // attachToRoot is false, so the caller must add the view itself, and the cast fails if the
        // layout root is not a PolishBottomLeftView.
        return inflater.inflate(R.layout.layout_keyborad_bottom_polish_left,
            parentViewGroup, false) as PolishBottomLeftView
    }

    /**
     * Callers must implement this, because the component declares it as a dependency.
     */
    interface ParentComponent {
        fun service(): MFJPKeyBoardService
        fun commonSubjects(): CommonSubjects
    }

    @dagger.Component(dependencies = arrayOf(ParentComponent::class), modules = arrayOf(Module::class))
    interface Component : ControllerBaseComponent<PolishBottomLeftController>

    @dagger.Module
    class Module(
        view: PolishBottomLeftView,
        controller: PolishBottomLeftController
    ) : ViewControllerModule<PolishBottomLeftView, PolishBottomLeftController>(view, controller) {

        @Provides
        fun presenter(): PolishBottomLeftPresenter {
            // The method carries no scope annotation, so each injection gets a new presenter.
            return PolishBottomLeftPresenter(view)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PolishBottomLeftScope
}
