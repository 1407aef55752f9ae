/*
 * Builds the root of the keyboard settings panel. It inflates the root layout, creates a
 * controller, and wires a Dagger component from the parent dependencies plus a module holding that
 * view and controller. It returns a linker that binds all three. The component also implements the
 * top, middle and bottom builders' parent components, so the linker can hand it straight to those
 * child builders.
 */
package com.obrato.photon.service.view.setting.root

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.library_core.v2.ViewBuilder
import com.obrato.library_core.v2.ViewControllerModule
import com.obrato.photon.R
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.subject.CommonSubjects
import com.obrato.photon.service.view.setting.bottom.KeyBoardSettingBottomBuilder
import com.obrato.photon.service.view.setting.middle.KeyBoardSettingMiddleBuilder
import com.obrato.photon.service.view.setting.top.KeyBoardSettingTopBuilder
import dagger.Provides
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class KeyBoardSettingRootBuilder(dependency: ParentComponent) :
    ViewBuilder<KeyBoardSettingRootView, KeyBoardSettingRootLinker, KeyBoardSettingRootBuilder.ParentComponent>(dependency) {
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KeyBoardSettingRootView {
        // attachToRoot is false, so the view comes back detached from parentViewGroup. The
        // layout's root element must be a KeyBoardSettingRootView, or the cast throws
        // ClassCastException.
        return inflater.inflate(R.layout.layout_keyboard_setting_root, parentViewGroup, false) as KeyBoardSettingRootView
    }

    /**
     * Each call creates a new controller and a new component; nothing is reused between builds.
     */
    fun build(parentViewGroup: ViewGroup): KeyBoardSettingRootLinker {
        val view = createView(parentViewGroup)
        val controller = KeyBoardSettingRootController()
        val component =
            DaggerKeyBoardSettingRootBuilder_Component.builder()
                .parentComponent(dependency)
                .module(Module(view, controller))
                .build()
        return KeyBoardSettingRootLinker(
            view,
            controller,
            component
        )
    }

    /**
     * Dependencies the enclosing component must supply; the controller's injected service and
     * commonSubjects resolve from these.
     */
    interface ParentComponent {

        fun service(): MFJPKeyBoardService

        fun commonSubjects(): CommonSubjects
    }

    @dagger.Module
    class Module(view: KeyBoardSettingRootView, controller: KeyBoardSettingRootController) :
        ViewControllerModule<KeyBoardSettingRootView, KeyBoardSettingRootController>(view, controller) {
        @Provides
        fun presenter(): KeyBoardSettingRootPresenter {
            return KeyBoardSettingRootPresenter(view)
        }
    }

    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : ControllerBaseComponent<KeyBoardSettingRootController>,
        KeyBoardSettingTopBuilder.ParentComponent,
        KeyBoardSettingMiddleBuilder.ParentComponent,
        KeyBoardSettingBottomBuilder.ParentComponent

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class KeyBoardSettingRootScope
}
