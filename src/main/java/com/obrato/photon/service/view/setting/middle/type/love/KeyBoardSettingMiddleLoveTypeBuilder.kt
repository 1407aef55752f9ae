/*
 * Assembles the love type panel: it inflates the view, creates its controller, builds a Dagger
 * component from the parent's dependencies, and wraps all three in a linker. The parent must
 * expose CommonSubjects and the keyboard service, which the controller receives through injection.
 * The module adds a presenter built on the inflated view, so the controller's presenter reads that
 * same view.
 */
package com.obrato.photon.service.view.setting.middle.type.love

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

class KeyBoardSettingMiddleLoveTypeBuilder(dependency: ParentComponent) :
    ViewBuilder<KeyBoardSettingMiddleLoveTypeView, KeyBoardSettingMiddleLoveTypeLinker,
            KeyBoardSettingMiddleLoveTypeBuilder.ParentComponent>(dependency) {

    fun build(parentViewGroup: ViewGroup): KeyBoardSettingMiddleLoveTypeLinker {
        val view = createView(parentViewGroup)
        val controller = KeyBoardSettingMiddleLoveTypeController()
        // The component takes the parent as a dependency and a module holding this view and
        // controller, so each build call yields a separate graph for one panel.
        val component = DaggerKeyBoardSettingMiddleLoveTypeBuilder_Component
            .builder()
            .parentComponent(dependency)
            .module(Module(view, controller))
            .build()
        return KeyBoardSettingMiddleLoveTypeLinker(view, controller, component)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): KeyBoardSettingMiddleLoveTypeView {
        // attachToRoot is false so the caller chooses where the view goes, and the cast throws if
        // the layout's root is not this view type.
        return inflater.inflate(
            R.layout.layout_keyboard_setting_middle_type_love,
            parentViewGroup,
            false
        ) as KeyBoardSettingMiddleLoveTypeView
    }

    interface ParentComponent {
        fun commonSubjects(): CommonSubjects
        fun service(): MFJPKeyBoardService
    }


    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class KeyBoardSettingMiddleLoveTypeScope


    @dagger.Module
    class Module(
        view: KeyBoardSettingMiddleLoveTypeView,
        controller: KeyBoardSettingMiddleLoveTypeController
    ) : ViewControllerModule<KeyBoardSettingMiddleLoveTypeView, KeyBoardSettingMiddleLoveTypeController>(
        view,
        controller
    ) {
        @Provides
        fun presenter(): KeyBoardSettingMiddleLoveTypePresenter {
            return KeyBoardSettingMiddleLoveTypePresenter(view)
        }

    }

    @dagger.Component(
        dependencies = [ParentComponent::class],
        modules = [Module::class]
    )
    interface Component : ControllerBaseComponent<KeyBoardSettingMiddleLoveTypeController>
}
