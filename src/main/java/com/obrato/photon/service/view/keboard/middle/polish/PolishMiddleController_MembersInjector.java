/*
 * Injects a PolishMiddleController's presenter, service and commonSubjects from three providers.
 * The work runs either in one injectMembers call or through the static per-field methods that the
 * component calls directly. The presenter is set through the controller base's injector, then the
 * two controller fields are written in order.
 */
package com.obrato.photon.service.view.keboard.middle.polish;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("ALL")
public final class PolishMiddleController_MembersInjector implements MembersInjector<PolishMiddleController> {
  private final Provider<PolishMiddlePresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  /**
   * Supplies the object written to the controller's commonSubjects field on each injectMembers
   * call.
   */
  private final Provider<CommonSubjects> commonSubjectsProvider;

  public PolishMiddleController_MembersInjector(Provider<PolishMiddlePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
  }

  public static MembersInjector<PolishMiddleController> create(
      Provider<PolishMiddlePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    return new PolishMiddleController_MembersInjector(presenterProvider, serviceProvider, commonSubjectsProvider);
  }

  public static  MembersInjector<PolishMiddleController> create(
      javax.inject.Provider<PolishMiddlePresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    // Wraps each javax.inject provider as a Dagger provider, so this overload builds the same
    // injector as the Dagger-provider one.
    return new PolishMiddleController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(commonSubjectsProvider));
  }

  @Override
  public void injectMembers(PolishMiddleController instance) {
    // Each of the three providers is queried once per call; if one of them throws, the fields
    // assigned before it stay set.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(PolishMiddleController instance, MFJPKeyBoardService service) {
    instance.service = service;
  }

  /**
   * A direct field write with no null check; the component checks the value before it calls this.
   */
  public static void injectCommonSubjects(PolishMiddleController instance,
      CommonSubjects commonSubjects) {
    instance.commonSubjects = commonSubjects;
  }
}
