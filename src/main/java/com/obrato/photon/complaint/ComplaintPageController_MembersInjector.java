/*
 * Fills the injected fields of a ComplaintPageController from two providers. The presenter goes
 * through the shared Controller_MembersInjector.injectPresenter, and the activity is written
 * straight into the controller's activity field. Both providers are read on each injectMembers
 * call, so whether controllers share objects depends on the providers passed to create().
 */
package com.obrato.photon.complaint;

import androidx.appcompat.app.AppCompatActivity;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ComplaintPageController_MembersInjector implements MembersInjector<ComplaintPageController> {
  private final Provider<ComplaintPagePresenter> presenterProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public ComplaintPageController_MembersInjector(
      Provider<ComplaintPagePresenter> presenterProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<ComplaintPageController> create(
      Provider<ComplaintPagePresenter> presenterProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new ComplaintPageController_MembersInjector(presenterProvider, activityProvider);
  }

  /**
   * This overload takes javax.inject providers and adapts each to a Dagger Provider, so both
   * create paths build the same kind of injector.
   */
  public static MembersInjector<ComplaintPageController> create(
      javax.inject.Provider<ComplaintPagePresenter> presenterProvider,
      javax.inject.Provider<AppCompatActivity> activityProvider) {
    return new ComplaintPageController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(activityProvider));
  }

  @Override
  public void injectMembers(ComplaintPageController instance) {
    // The presenter is set before the activity, the same order the component's own injection
    // method uses.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  public static void injectActivity(ComplaintPageController instance, AppCompatActivity activity) {
    instance.activity = activity;
  }
}
