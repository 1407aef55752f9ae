/*
 * Fills the presenter and activity of an existing EditSceneController from two providers given at
 * creation. Each time injectMembers runs, it sets the presenter through the library_core
 * Controller injector first and then assigns the activity field directly.
 */
package com.obrato.photon.edit_scene.edit;

import androidx.appcompat.app.AppCompatActivity;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditSceneController_MembersInjector implements MembersInjector<EditSceneController> {
  private final Provider<EditScenePresenter> presenterProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public EditSceneController_MembersInjector(Provider<EditScenePresenter> presenterProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<EditSceneController> create(
      Provider<EditScenePresenter> presenterProvider, Provider<AppCompatActivity> activityProvider) {
    return new EditSceneController_MembersInjector(presenterProvider, activityProvider);
  }

  // This overload takes javax.inject providers and wraps them as dagger.internal providers, so
  // both overloads build the same injector.
  public static MembersInjector<EditSceneController> create(
      javax.inject.Provider<EditScenePresenter> presenterProvider,
      javax.inject.Provider<AppCompatActivity> activityProvider) {
    return new EditSceneController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(activityProvider));
  }

  @Override
  public void injectMembers(EditSceneController instance) {
    // get is called on every injection, so whether controllers share objects depends on the
    // providers supplied.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  // Writing instance.activity directly requires that field to be visible within this package, so
  // it cannot be private.
  public static void injectActivity(EditSceneController instance, AppCompatActivity activity) {
    instance.activity = activity;
  }
}
