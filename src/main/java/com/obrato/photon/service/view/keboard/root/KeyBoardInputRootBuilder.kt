/*
 * Builds the root of the keyboard input panel. It inflates the view, creates the controller and
 * builds a Dagger component from the host's ParentComponent plus Module. The module injects the
 * presenter and the top mode list into the controller. build returns a linker that holds all
 * three.
 */
package com.obrato.photon.service.view.keboard.root

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.library_core.v2.ViewBuilder
import com.obrato.library_core.v2.ViewControllerModule
import com.obrato.photon.R
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.subject.CommonSubjects
import com.obrato.photon.service.view.keboard.bottomleft.phrase.PhraseBottomLeftBuilder
import com.obrato.photon.service.view.keboard.bottomleft.polish.PolishBottomLeftBuilder
import com.obrato.photon.service.view.keboard.bottomleft.prologue.PrologueBottomLeftBuilder
import com.obrato.photon.service.view.keboard.bottomleft.reply.ReplyBottomLeftBuilder
import com.obrato.photon.service.view.keboard.bottomright.KeyBoardInputBottomRightBuilder
import com.obrato.photon.service.view.keboard.bottomright.phrase.KeyBoardPhraseBottomRightBuilder
import com.obrato.photon.service.view.keboard.middle.phrase.PhraseMiddleBuilder
import com.obrato.photon.service.view.keboard.middle.polish.PolishMiddleBuilder
import com.obrato.photon.service.view.keboard.middle.prologue.PrologueMiddleBuilder
import com.obrato.photon.service.view.keboard.middle.reply.ReplyMiddleBuilder
import com.obrato.photon.service.view.keboard.top.KeyBoardInputTopBuilder
import com.obrato.photon.service.view.keboard.top.entity.KeyboardInputTopTypeBean
import com.obrato.photon.service.view.keboard.top.repo.KeyBoardInputTopRepo

import dagger.Provides

import javax.inject.Scope

class KeyBoardInputRootBuilder(dependency: ParentComponent) :
    ViewBuilder<KeyBoardInputRootView, KeyBoardInputRootLinker, KeyBoardInputRootBuilder.ParentComponent>(
        dependency
    ) {
    interface ParentComponent {
        fun service(): MFJPKeyBoardService
        fun commonSubjects(): CommonSubjects
    }

    /**
     * The controller is created here rather than by Dagger and passed into Module, so the
     * component can inject it. A fresh component is built on every call, so each build gets its
     * own provided objects.
     */
    fun build(parentViewGroup: ViewGroup): KeyBoardInputRootLinker {
        val view = createView(parentViewGroup)

        val controller = KeyBoardInputRootController()

        val component = DaggerKeyBoardInputRootBuilder_Component.builder()
            .parentComponent(dependency)
            .module(Module(view, controller))
            .build()

        return KeyBoardInputRootLinker(view, controller, component)
    }

    /**
     * attachToRoot is false, so parentViewGroup only supplies layout parameters. The cast fails at
     * runtime if the layout's root element is not a KeyBoardInputRootView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): KeyBoardInputRootView {
        return inflater.inflate(R.layout.layout_keyboard_input_root, parentViewGroup, false) as KeyBoardInputRootView
    }

    @dagger.Module
    class Module(view: KeyBoardInputRootView, controller: KeyBoardInputRootController) :
        ViewControllerModule<KeyBoardInputRootView, KeyBoardInputRootController>(view, controller) {

        /**
         * The repo is created on the first topTypeList request and then reused by this module
         * instance.
         */
        private val topTypeRepo by lazy {
            KeyBoardInputTopRepo()
        }

        /**
         * This provider is unscoped, so each injection point gets a new presenter around the same
         * view.
         */
        @Provides
        fun presenter(): KeyBoardInputRootPresenter {
            return KeyBoardInputRootPresenter(this.view)
        }

        /**
         * This provider is also unscoped, so every request asks the repo for the list again. The
         * controller reads it to find the mode already selected.
         */
        @Provides
        fun topTypeList(): List<KeyboardInputTopTypeBean> {
            return topTypeRepo.getTopTypeList()
        }
    }

    @dagger.Component(
        dependencies = [ParentComponent::class],
        modules = [Module::class]
    )
    /**
     * Because it extends each child builder's ParentComponent, this component can be passed as the
     * dependency of those builders. Every method they declare must then be satisfiable from
     * ParentComponent and Module.
     */
    interface Component : ControllerBaseComponent<KeyBoardInputRootController>, KeyBoardInputTopBuilder.ParentComponent,
        KeyBoardInputBottomRightBuilder.ParentComponent, ReplyBottomLeftBuilder.ParentComponent,
        ReplyMiddleBuilder.ParentComponent, PolishMiddleBuilder.ParentComponent,
        PhraseMiddleBuilder.ParentComponent, PhraseBottomLeftBuilder.ParentComponent,
        PolishBottomLeftBuilder.ParentComponent, PrologueMiddleBuilder.ParentComponent,
        PrologueBottomLeftBuilder.ParentComponent, KeyBoardPhraseBottomRightBuilder.ParentComponent

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class KeyBoardInputRootScope
}
