/*
 * Builds the reply bottom-left keyboard panel and ties it to its controller through Dagger. build
 * inflates the view, creates a controller, and hands both to Module, so the generated component
 * can provide them and a presenter over the view. The parent dependency supplies the keyboard
 * service and common subjects. The returned linker holds the view, controller and component
 * together.
 */
package com.obrato.photon.service.view.keboard.bottomleft.reply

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

class ReplyBottomLeftBuilder(dependency: ParentComponent) :
    ViewBuilder<ReplyBottomLeftView, ReplyBottomLeftLinker, ReplyBottomLeftBuilder.ParentComponent>(
        dependency
    ) {

    /**
     * The parent must expose these methods; Dagger treats them as provisions available inside
     * Component.
     */
    interface ParentComponent {
        fun service(): MFJPKeyBoardService
        fun commonSubjects(): CommonSubjects
    }

    /**
     * Each call creates a new view, controller and component, so nothing is shared between calls.
     */
    fun build(parentViewGroup: ViewGroup): ReplyBottomLeftLinker {
        val view = createView(parentViewGroup)
        val interactor = ReplyBottomLeftController()
        val component = DaggerReplyBottomLeftBuilder_Component.builder()
            .parentComponent(dependency)
            .module(Module(view, interactor))
            .build()
        return ReplyBottomLeftLinker(view, interactor, component)
    }

    /**
     * attachToRoot is false, so the layout's root view is returned and must be a
     * ReplyBottomLeftView, or the cast throws.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ReplyBottomLeftView {
        return inflater.inflate(
            R.layout.layout_keyborad_bottom_reply_left,
            parentViewGroup,
            false
        ) as ReplyBottomLeftView
    }

    @dagger.Component(
        dependencies = [ParentComponent::class],
        modules = [Module::class]
    )
    interface Component : ControllerBaseComponent<ReplyBottomLeftController>

    @dagger.Module
    class Module(view: ReplyBottomLeftView, controller: ReplyBottomLeftController) :
        ViewControllerModule<ReplyBottomLeftView, ReplyBottomLeftController>(view, controller) {

        /**
         * Unscoped, so each injection gets a new presenter over the same view.
         */
        @Provides
        fun presenter() = ReplyBottomLeftPresenter(view)

    }

    @Scope
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    annotation class ReplyBottomLeftScope
}
