/*
 * Assembles the keyboard's root screen: build inflates the root view, creates a controller, and
 * wires a Dagger component from the parent dependency plus a Module holding the view, controller
 * and keyboard service, then returns a linker joining all three. The Module provides the
 * presenter, the service and one CommonSubjects. The component also serves as the parent
 * dependency for the input and setting sub-screen builders.
 */
package com.obrato.photon.service.view.root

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

class KeyBoardRootBuilder(dependency: ParentComponent) : ViewBuilder<KeyBoardRootView, KeyBoardRootLinker, KeyBoardRootBuilder.ParentComponent>(dependency) {

    fun build(parentViewGroup: ViewGroup, service: MFJPKeyBoardService): KeyBoardRootLinker {
        val view = createView(parentViewGroup)
        val controller = KeyBoardRootController()
        val component = DaggerKeyBoardRootBuilder_Component.builder().parentComponent(dependency).module(Module(view, controller, service)).build()
        return KeyBoardRootLinker(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KeyBoardRootView {
        // attachToRoot is false, so the parent supplies only layout params here; the layout's root
        // element must be a KeyBoardRootView or the cast throws.
        return inflater.inflate(R.layout.layout_keyboard_root, parentViewGroup, false) as KeyBoardRootView
    }

    @dagger.Module
    class Module(view: KeyBoardRootView, controller: KeyBoardRootController, private val service: MFJPKeyBoardService) :
            ViewControllerModule<KeyBoardRootView, KeyBoardRootController>(view, controller) {

        @Provides
        fun presenter() = KeyBoardRootPresenter(view)


        @Provides
        fun service() = service

        @Provides
        fun commonSubjects() = commonSubjects

        /**
         * Lazy and held by the Module instance, so every injection of CommonSubjects from one
         * component gets the same object, letting emitters and subscribers share its subjects.
         */
        private val commonSubjects: CommonSubjects by lazy {
            CommonSubjects()
        }

    }

    interface ParentComponent

    @dagger.Component(modules = [Module::class], dependencies = [ParentComponent::class])
    interface Component : ControllerBaseComponent<KeyBoardRootController>,
            com.obrato.photon.service.view.keboard.root.KeyBoardInputRootBuilder.ParentComponent,
            com.obrato.photon.service.view.setting.root.KeyBoardSettingRootBuilder.ParentComponent


    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class KeyBoardRootScope
}
