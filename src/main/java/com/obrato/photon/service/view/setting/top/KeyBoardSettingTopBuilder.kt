/*
 * Builds the top bar of the keyboard settings screen: it inflates the view, creates the
 * controller, builds the Dagger component from the parent's dependencies plus a module holding
 * that view and controller, and wraps all three in a linker. The module provides the presenter
 * from the view, and the parent supplies CommonSubjects and the keyboard service.
 */
package com.obrato.photon.service.view.setting.top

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

class KeyBoardSettingTopBuilder(dependency: ParentComponent): ViewBuilder<KeyBoardSettingTopView, KeyBoardSettingTopLinker, KeyBoardSettingTopBuilder.ParentComponent>(dependency) {

    /**
     * The view and controller are created before the component because the module needs both. Each
     * call builds a new component, so nothing is shared between two top bars.
     */
    fun build(parentViewGroup: ViewGroup): KeyBoardSettingTopLinker {
        val v = createView(parentViewGroup)
        val cc = KeyBoardSettingTopController()
        val c = DaggerKeyBoardSettingTopBuilder_Component.builder().
            parentComponent(dependency).
            module(KeyBoardSettingTopBuilder.Module(v, cc)).
            build()
        return KeyBoardSettingTopLinker(v, cc, c)
    }

    /**
     * attachToRoot is false, so the parent is used only for layout params. The cast throws unless
     * the layout's root is a KeyBoardSettingTopView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KeyBoardSettingTopView {
        return inflater.inflate(R.layout.layout_keyboard_setting_top, parentViewGroup, false) as KeyBoardSettingTopView
    }

    /**
     * Whatever owns this builder must implement these, since Dagger exposes their results as the
     * bindings for the controller's injected commonSubjects and service fields.
     */
    interface ParentComponent {
        fun commonSubjects(): CommonSubjects
        fun service(): MFJPKeyBoardService
    }

    // 组件内部的注解
    @Scope
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    annotation class KeyBoardSettingTopScope

    @dagger.Component(
        dependencies = [KeyBoardSettingTopBuilder.ParentComponent::class],
        modules = [KeyBoardSettingTopBuilder.Module::class],
    )
    interface Component: ControllerBaseComponent<KeyBoardSettingTopController> {

    }

    @dagger.Module
    class Module(
        view: KeyBoardSettingTopView,
        controller: KeyBoardSettingTopController,
    ): ViewControllerModule<KeyBoardSettingTopView, KeyBoardSettingTopController>(view, controller) {
        @Provides
        fun presenter() = KeyBoardSettingTopPresenter(view)
    }

}
