/*
 * Builds the complaint page by inflating its view, creating a controller and wiring them through a
 * Dagger component. The component takes the empty ParentComponent and a Module that exposes the
 * hosting activity and a presenter. build returns a linker that holds the view, the controller and
 * the component together.
 */
package com.obrato.photon.complaint

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.obrato.library_core.v2.ControllerBaseComponent
import com.obrato.library_core.v2.ViewBuilder
import com.obrato.library_core.v2.ViewControllerModule
import com.obrato.photon.R
import dagger.Provides
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class ComplaintPageBuilder(dependency:ParentComponent): ViewBuilder<ComplaintPageView,ComplaintPageLinker,ComplaintPageBuilder.ParentComponent>(dependency) {

    interface ParentComponent {}

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ComplaintPageScope

    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component: ControllerBaseComponent<ComplaintPageController> {
    }

    fun build(parentViewGroup: ViewGroup,activity: AppCompatActivity):ComplaintPageLinker{
        // The view is created first because the Module needs it to construct the presenter.
        val view=createView(parentViewGroup)
        val controller=ComplaintPageController()
        // DaggerComplaintPageBuilder_Component is the class Dagger generates for the nested
        // Component interface, and its builder takes both the dependency and the module.
        val component=DaggerComplaintPageBuilder_Component.builder()
            .parentComponent(dependency)
            .module(Module(view,controller,activity))
            .build()
        return ComplaintPageLinker(view,controller,component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ComplaintPageView {
        // The view is inflated with attachToRoot false, so the caller decides when it is attached.
        // The cast fails at runtime if the layout root is not a ComplaintPageView.
        return inflater.inflate(R.layout.layout_complaint_page, parentViewGroup, false) as ComplaintPageView
    }

    /**
     * The provider methods are not scoped, so each injection of ComplaintPagePresenter gets a new
     * instance built from the same view.
     */
    @dagger.Module
    class Module(view: ComplaintPageView,controller:ComplaintPageController
    ,val activity: AppCompatActivity): ViewControllerModule<ComplaintPageView,ComplaintPageController>(view,controller){
        @Provides
        fun activity(): AppCompatActivity{
            return activity
        }

        @Provides
        fun presenter(): ComplaintPagePresenter{
            return ComplaintPagePresenter(view)
        }
    }
}
