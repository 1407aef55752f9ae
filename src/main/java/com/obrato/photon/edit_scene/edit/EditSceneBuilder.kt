/*
 * Assembles the edit-scene screen by inflating an EditSceneView and creating an
 * EditSceneController. It then builds a Dagger component whose module supplies that view, the
 * controller, the host activity and a presenter over the view. The view, controller and component
 * are wrapped together in the EditSceneLinker that build returns.
 */
package com.obrato.photon.edit_scene.edit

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

class EditSceneBuilder(dependency: ParentComponent) : ViewBuilder<EditSceneView, EditSceneLinker, EditSceneBuilder.ParentComponent>(dependency) {
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): EditSceneView {
        // The cast needs the layout's root element to be an EditSceneView; any other root fails
        // here with a ClassCastException.
        return inflater.inflate(R.layout.layout_edit_scene, parentViewGroup, false) as EditSceneView
    }

    fun build(parentViewGroup: ViewGroup, activity: AppCompatActivity): EditSceneLinker {
        val view = createView(parentViewGroup)
        val controller = EditSceneController()
        // Dagger generates this class from the nested Component and names it after the outer and
        // inner class.
        val component = DaggerEditSceneBuilder_Component
                .builder()
                .parentComponent(dependency)
                .module(Module(view, controller, activity))
                .build()
        return EditSceneLinker(view, controller, component)
    }

    interface ParentComponent {

    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class EditSceneScope

    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component : ControllerBaseComponent<EditSceneController> {

    }

    @dagger.Module
    class Module(argView: EditSceneView, argController: EditSceneController, private val activity: AppCompatActivity) : ViewControllerModule<EditSceneView, EditSceneController>(argView, argController) {
        @Provides
        fun presenter(): EditScenePresenter {
            return EditScenePresenter(view)
        }

        @Provides
        fun appActivity(): AppCompatActivity {
            return activity
        }
    }
}
