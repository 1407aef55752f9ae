/*
 * Fills the presenter, service and common-subject fields of a PolishBottomLeftController from
 * three providers. injectMembers takes one value from each provider per call, in a fixed order:
 * the presenter through the base controller injector, then the service, then the common subjects.
 * The static injectService and injectCommonSubjects write the fields directly. The component calls
 * the same two setters, so both ways of injecting fill the same fields.
 */
package com.obrato.photon.service.view.keboard.bottomleft.polish;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PolishBottomLeftController_MembersInjector implements MembersInjector<PolishBottomLeftController> {
  private final Provider<PolishBottomLeftPresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  public PolishBottomLeftController_MembersInjector(
      Provider<PolishBottomLeftPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {

    this.presenterProvider = presenterProvider;

    this.serviceProvider = serviceProvider;

    this.commonSubjectsProvider = commonSubjectsProvider;

  }

  public static MembersInjector<PolishBottomLeftController> create(
      Provider<PolishBottomLeftPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    return
        new PolishBottomLeftController_MembersInjector(
            presenterProvider, serviceProvider, commonSubjectsProvider);
  }

  public static MembersInjector<PolishBottomLeftController> create(
      javax.inject.Provider<PolishBottomLeftPresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    // Wraps each javax.inject provider as a Dagger Provider so the constructor needs only one
    // provider type.
    return
        new PolishBottomLeftController_MembersInjector(
            Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider),
            Providers.asDaggerProvider(commonSubjectsProvider));
  }

  @Override
  public void injectMembers(PolishBottomLeftController instance) {
    // Each get may return a new object or a cached one, depending on the provider passed in. This
    // method adds no null check, so a null value is stored as it is.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(PolishBottomLeftController instance,
      MFJPKeyBoardService service) {
    // The field is assigned directly, so it cannot be private to the controller.
    instance.service = service;
  }

  public static void injectCommonSubjects(PolishBottomLeftController instance,
      CommonSubjects commonSubjects) {
    // Overwrites any value set before. Calling injection twice replaces the earlier common
    // subjects.
    instance.commonSubjects = commonSubjects;
  }
}
