/*
 * Assembles the reply middle panel. It inflates the layout, creates the controller and builds a
 * Dagger component from the parent's dependencies plus a Module that supplies the view, the
 * controller and a presenter. It then wraps all three in a linker. The parent component must
 * expose CommonSubjects and MFJPKeyBoardService, which the controller receives through @Inject.
 */
package com.obrato.photon.service.view.keboard.middle.reply

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obrato.library_core.v2.ViewBuilder
import com.obrato.library_core.v2.ViewControllerModule
import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.photon.R
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.subject.CommonSubjects
import dagger.Provides
import javax.inject.Scope

class ReplyMiddleBuilder(dependency: ParentComponent) : ViewBuilder<ReplyMiddleView,
        ReplyMiddleLinker,
        ReplyMiddleBuilder.ParentComponent>(dependency) {
    /**
     * The view and controller are created first because the Module needs both before the component
     * can be built.
     */
    fun build(parentViewGroup: ViewGroup): ReplyMiddleLinker {
        val view: ReplyMiddleView = createView(parentViewGroup)
        val controller = ReplyMiddleController()
        val component: Component = DaggerReplyMiddleBuilder_Component.builder()
            .parentComponent(dependency)
            .module(Module(view, controller))
            .build()
        return ReplyMiddleLinker(view, controller, component)
    }


    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ReplyMiddleView {
        // Inflates without attaching to the parent. The cast only succeeds if the layout's root
        // element is a ReplyMiddleView.
        return inflater.inflate(R.layout.layout_keyboard_reply_middle, parentViewGroup, false) as ReplyMiddleView
    }

    @dagger.Component(
        dependencies = [ParentComponent::class],
        modules = [Module::class]
    )
    interface Component : ControllerBaseComponent<ReplyMiddleController> {

    }


    @dagger.Module
    class Module(mView: ReplyMiddleView, mController: ReplyMiddleController) : ViewControllerModule<ReplyMiddleView, ReplyMiddleController>(mView, mController) {
        @Provides
        fun presenter(): ReplyMiddlePresenter {
            return ReplyMiddlePresenter(view)
        }

    }

    /**
     * Dependencies the enclosing component must provide for this panel.
     */
    interface ParentComponent {
        fun commonSubjects(): CommonSubjects

        fun service():MFJPKeyBoardService
    }


    /**
     * Scope annotation kept in the class files (binary retention) for Dagger.
     */
    @Retention(AnnotationRetention.BINARY)
    @Scope
    annotation class ReplyMiddleScope

}
