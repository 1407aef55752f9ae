/*
 * Assembles the phone-number login screen. It inflates the layout as a PhoneNumberLoginView and
 * creates a controller. It then builds the Dagger component from the parent dependency and a
 * module holding the view, the controller and the activity. Finally it wraps the view, controller
 * and component in a PhoneNumberLoginLinker. Through the module, the presenter and the activity
 * can be injected.
 */
package com.obrato.photon.login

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

class PhoneNumberLoginBuilder(dependency: ParentComponent) :
	ViewBuilder<PhoneNumberLoginView, PhoneNumberLoginLinker, PhoneNumberLoginBuilder.ParentComponent>(
		dependency,
	) {
	
	fun build(
		parentViewGroup: ViewGroup,
		activity: AppCompatActivity,
	): PhoneNumberLoginLinker {
		val view = createView(parentViewGroup)
		val controller = PhoneNumberLoginController()
		// The same view and controller instances go into both the module and the linker, so
		// injected objects work on what the linker holds.
		val component = DaggerPhoneNumberLoginBuilder_Component.builder()
			.parentComponent(dependency)
			.module(Module(view, controller,activity))
			.build()
		return PhoneNumberLoginLinker(view, controller, component)
	}
	
	override fun inflateView(
		inflater: LayoutInflater,
		parentViewGroup: ViewGroup,
	): PhoneNumberLoginView {
		// The cast throws ClassCastException unless the layout's root is a PhoneNumberLoginView.
		// Passing false keeps the parent only for layout params.
		return inflater.inflate(R.layout.layout_login_view, parentViewGroup, false)
				as PhoneNumberLoginView
	}
	
	@dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
	interface Component : ControllerBaseComponent<PhoneNumberLoginController>
	
	@dagger.Module
	class Module(
		view: PhoneNumberLoginView, controller: PhoneNumberLoginController,
		private val appCompatActivity: AppCompatActivity,
	) : ViewControllerModule<PhoneNumberLoginView, PhoneNumberLoginController>(view, controller) {
		
		/**
		 * The provider has no scope, so each injection gets a new presenter around the same view.
		 */
		@Provides
		fun presenter(): PhoneNumberLoginPresenter = PhoneNumberLoginPresenter(view)
		
		@Provides
		fun activity(): AppCompatActivity = appCompatActivity
		
	}
	
	@Scope
	@Retention(AnnotationRetention.BINARY)
	annotation class PhoneNumberLoginScope
	
	/**
	 * ParentComponent is an empty marker, so the parent contributes no bindings here.
	 */
	interface ParentComponent
}
