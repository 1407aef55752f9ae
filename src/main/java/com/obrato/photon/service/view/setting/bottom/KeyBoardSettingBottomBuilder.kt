/*
 * Assembles the bottom keyboard-settings panel: build inflates the panel view, creates a fresh
 * controller, and builds a Dagger component from the parent dependency plus a Module holding that
 * view and controller, then returns a linker that owns all three. The parent's commonSubjects and
 * service provision methods are what the component can hand to the controller's injected fields,
 * and the Module supplies a presenter built over the same view.
 */
package com.obrato.photon.service.view.setting.bottom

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

class KeyBoardSettingBottomBuilder(dependency: ParentComponent) :
    ViewBuilder<KeyBoardSettingBottomView, KeyBoardSettingBottomLinker, KeyBoardSettingBottomBuilder.ParentComponent>(
        dependency
    ) {

    fun build(
        parentViewGroup: ViewGroup
    ): KeyBoardSettingBottomLinker {
        val view = createView(parentViewGroup)
        val controller = KeyBoardSettingBottomController()
        val component: Component = DaggerKeyBoardSettingBottomBuilder_Component.builder()
            .parentComponent(dependency)
            .module(Module(view, controller))
            .build()

        return KeyBoardSettingBottomLinker(view, controller, component)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): KeyBoardSettingBottomView {
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added yet; the cast needs the layout's root element to be a KeyBoardSettingBottomView.
        return inflater.inflate(
            R.layout.layout_keyboard_setting_bottom,
            parentViewGroup,
            false
        ) as KeyBoardSettingBottomView
    }


    @dagger.Component(
        dependencies = [KeyBoardSettingBottomBuilder.ParentComponent::class],
        modules = [KeyBoardSettingBottomBuilder.Module::class]
    )
    interface Component :
        ControllerBaseComponent<KeyBoardSettingBottomController>

    @dagger.Module
    class Module(view: KeyBoardSettingBottomView, controller: KeyBoardSettingBottomController) :
        ViewControllerModule<KeyBoardSettingBottomView, KeyBoardSettingBottomController>(
            view,
            controller
        ) {
        /**
         * Unscoped, so each injection gets a new presenter, and every one of them wraps the same
         * view.
         */
        @Provides
        fun presenter(): KeyBoardSettingBottomPresenter {
            return KeyBoardSettingBottomPresenter(view)
        }
    }


    interface ParentComponent {
        fun commonSubjects(): CommonSubjects

        fun service(): MFJPKeyBoardService

    }


    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class KeyBoardSettingBottomScope
}
