/*
 * Assembles the middle keyboard-settings panel the same way as its bottom counterpart: it inflates
 * the view, makes a new controller, builds a Dagger component from the parent dependency and a
 * Module with the view and controller, and returns a linker holding them. Its component also
 * serves as the parent for the love-type and work-type child builders, so those child panels
 * receive their dependencies through it.
 */
package com.obrato.photon.service.view.setting.middle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.library_core.v2.ViewBuilder
import com.obrato.library_core.v2.ViewControllerModule
import com.obrato.photon.R
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.subject.CommonSubjects
import com.obrato.photon.service.view.setting.middle.type.love.KeyBoardSettingMiddleLoveTypeBuilder
import com.obrato.photon.service.view.setting.middle.type.work.KeyBoardSettingMiddleWorkTypeBuilder
import dagger.Provides
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

class KeyBoardSettingMiddleBuilder(dependency: ParentComponent) :
    ViewBuilder<KeyBoardSettingMiddleView, KeyBoardSettingMiddleLinker, KeyBoardSettingMiddleBuilder.ParentComponent>(
        dependency
    ) {

    fun build(
        parentViewGroup: ViewGroup
    ): KeyBoardSettingMiddleLinker {
        val view = createView(parentViewGroup)
        val controller = KeyBoardSettingMiddleController()
        val component: Component = DaggerKeyBoardSettingMiddleBuilder_Component.builder()
            .parentComponent(dependency)
            .module(Module(view, controller))
            .build()

        return KeyBoardSettingMiddleLinker(view, controller, component)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): KeyBoardSettingMiddleView {
        // The layout's root must be a KeyBoardSettingMiddleView or the cast throws; attachToRoot
        // is false, so attaching is left to the caller.
        return inflater.inflate(
            R.layout.layout_keyboard_setting_middle,
            parentViewGroup,
            false
        ) as KeyBoardSettingMiddleView
    }


    @dagger.Component(
        dependencies = [KeyBoardSettingMiddleBuilder.ParentComponent::class],
        modules = [KeyBoardSettingMiddleBuilder.Module::class]
    )
    /**
     * Because it extends both child ParentComponent interfaces, each of their provision methods
     * must be satisfiable from this component's dependency and module, or Dagger generation fails.
     */
    interface Component :
        ControllerBaseComponent<KeyBoardSettingMiddleController>,
        KeyBoardSettingMiddleLoveTypeBuilder.ParentComponent, KeyBoardSettingMiddleWorkTypeBuilder.ParentComponent

    @dagger.Module
    class Module(view: KeyBoardSettingMiddleView, controller: KeyBoardSettingMiddleController) :
        ViewControllerModule<KeyBoardSettingMiddleView, KeyBoardSettingMiddleController>(
            view,
            controller
        ) {
        @Provides
        fun presenter(): KeyBoardSettingMiddlePresenter {
            return KeyBoardSettingMiddlePresenter(view)
        }
    }


    /**
     * Beyond what the modules supply, these two values are all the parent must expose.
     */
    interface ParentComponent {
        fun commonSubjects(): CommonSubjects

        fun service(): MFJPKeyBoardService

    }


    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class KeyBoardSettingMiddleScope
}
