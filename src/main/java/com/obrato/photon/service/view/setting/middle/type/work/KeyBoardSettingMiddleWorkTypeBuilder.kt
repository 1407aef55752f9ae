/*
 * Builds the work-type setting panel by inflating its layout as the view, creating a fresh
 * controller and wiring a Dagger component from the parent's dependencies plus a module holding
 * that view and controller. The view, controller and component are then bundled into a linker,
 * which the caller receives from build. The parent component supplies the shared subjects and the
 * keyboard service that the controller declares as injected fields.
 */
package com.obrato.photon.service.view.setting.middle.type.work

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

class KeyBoardSettingMiddleWorkTypeBuilder(dependency: ParentComponent):
    ViewBuilder<KeyBoardSettingMiddleWorkTypeView, KeyBoardSettingMiddleWorkTypeLinker, KeyBoardSettingMiddleWorkTypeBuilder.ParentComponent>(dependency) {

    /**
     * Whatever hosts this builder must expose these two objects, and the component's dependency on
     * this interface makes them available for injection.
     */
    interface ParentComponent {
        fun commonSubjects(): CommonSubjects

        fun service(): MFJPKeyBoardService
    }

    @dagger.Component(modules = [Module::class], dependencies = [ParentComponent::class])
    interface Component : ControllerBaseComponent<KeyBoardSettingMiddleWorkTypeController> {

    }

    @dagger.Module
    class Module(
        view: KeyBoardSettingMiddleWorkTypeView,
        controller: KeyBoardSettingMiddleWorkTypeController
    ) : ViewControllerModule<KeyBoardSettingMiddleWorkTypeView, KeyBoardSettingMiddleWorkTypeController>(
        view,
        controller
    ) {

        /**
         * Has no scope annotation, so each request yields a new presenter wrapping the module's
         * view.
         */
        @Provides
        fun presenter(): KeyBoardSettingMiddleWorkTypePresenter {
            return KeyBoardSettingMiddleWorkTypePresenter(this.view)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class KeyBoardSettingMiddleWorkTypeScope

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): KeyBoardSettingMiddleWorkTypeView {
        // Passing false leaves attaching to the caller, and the layout's root must be a
        // KeyBoardSettingMiddleWorkTypeView or the cast throws ClassCastException.
        return inflater.inflate(
            R.layout.layout_keyboard_setting_middle_type_work,
            parentViewGroup,
            false
        ) as KeyBoardSettingMiddleWorkTypeView
    }

    fun build(parentViewGroup: ViewGroup): KeyBoardSettingMiddleWorkTypeLinker {
        // The view is created first because the module needs it when the component is built.
        val view = this.createView(parentViewGroup)
        val controller = KeyBoardSettingMiddleWorkTypeController()
        val component =
            DaggerKeyBoardSettingMiddleWorkTypeBuilder_Component
            .builder()
            .parentComponent(this.dependency)
            .module(Module(
                view,
                controller
            ))
            .build()
        return KeyBoardSettingMiddleWorkTypeLinker(view, controller, component)
    }
}
