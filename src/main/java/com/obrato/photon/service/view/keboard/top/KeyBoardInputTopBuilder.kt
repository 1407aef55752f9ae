/*
 * Assembles the keyboard's top bar: it inflates the root view, creates a controller, and builds a
 * Dagger component from the parent's dependencies plus a module that holds the view and
 * controller. The result is a linker that carries all three together. The parent must supply the
 * service, the type list and the shared subjects that the controller receives by injection.
 */
package com.obrato.photon.service.view.keboard.top

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.library_core.v2.ViewBuilder
import com.obrato.library_core.v2.ViewControllerModule
import com.obrato.photon.R
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.subject.CommonSubjects
import com.obrato.photon.service.view.keboard.middle.reply.ReplyMiddleBuilder
import com.obrato.photon.service.view.keboard.top.entity.KeyboardInputTopTypeBean
import dagger.Provides
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

class KeyBoardInputTopBuilder(dependency: ParentComponent)
    : ViewBuilder<KeyBoardInputTopView, KeyBoardInputTopLinker, KeyBoardInputTopBuilder.ParentComponent>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KeyBoardInputTopView {
        // attachToRoot is false, so the inflated view is returned without being added to the
        // parent. The cast only succeeds when the layout's root element is a KeyBoardInputTopView.
        return inflater.inflate(R.layout.layout_keyborad_top, parentViewGroup, false) as KeyBoardInputTopView
    }

    fun build(parentViewGroup: ViewGroup): KeyBoardInputTopLinker {
        val view = createView(parentViewGroup)
        val controller = KeyBoardInputTopController()
        // The same controller instance goes both into the module, for injection, and into the
        // linker returned below.
        val component = DaggerKeyBoardInputTopBuilder_Component
            .builder()
            .parentComponent(dependency)
            .module(Module(view, controller))
            .build()

        return KeyBoardInputTopLinker(view, controller, component)
    }

    @dagger.Module
    class Module(view: KeyBoardInputTopView, controller: KeyBoardInputTopController)
        : ViewControllerModule<KeyBoardInputTopView, KeyBoardInputTopController>(view, controller) {

        /**
         * With no scope on this method, each request builds a new presenter over the module's
         * view.
         */
        @Provides
        fun presenter(): KeyBoardInputTopPresenter {
            return KeyBoardInputTopPresenter(view)
        }


    }

    @dagger.Component(
        dependencies = [ParentComponent::class],
        modules = [Module::class]
    )
    /**
     * This component also extends the reply middle builder's parent interface, so it can serve as
     * that builder's dependency.
     */
    interface Component
        : ControllerBaseComponent<KeyBoardInputTopController>
        , ReplyMiddleBuilder.ParentComponent
    {

    }

    interface ParentComponent{
        fun service(): MFJPKeyBoardService
        fun topTypeList(): List<KeyboardInputTopTypeBean>
        fun commonSubjects(): CommonSubjects
    }

    @Scope
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    @Retention(RetentionPolicy.CLASS)
    annotation class KeyBoardInputTopScope
}
