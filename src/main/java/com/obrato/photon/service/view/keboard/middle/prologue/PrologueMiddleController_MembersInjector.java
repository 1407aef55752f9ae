/*
 * Fills the presenter, common subjects and service of a PrologueMiddleController from three
 * providers, as a reusable injector. The presenter goes through the base controller injector. The
 * other two values are written straight into the controller's fields by static setters, and the
 * component calls those same setters during its own injection.
 */
package com.obrato.photon.service.view.keboard.middle.prologue;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrologueMiddleController_MembersInjector implements MembersInjector<PrologueMiddleController> {
  private final Provider<PrologueMiddlePresenter> presenterProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  public PrologueMiddleController_MembersInjector(Provider<PrologueMiddlePresenter> presenterProvider,
      Provider<CommonSubjects> commonSubjectsProvider, Provider<MFJPKeyBoardService> serviceProvider) {
    this.presenterProvider = presenterProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Builds an injector from Dagger's own provider type. The three providers are kept as given and
   * not called until injectMembers.
   */
  public static MembersInjector<PrologueMiddleController> create(
      Provider<PrologueMiddlePresenter> presenterProvider,
      Provider<CommonSubjects> commonSubjectsProvider, Provider<MFJPKeyBoardService> serviceProvider) {
    return new PrologueMiddleController_MembersInjector(presenterProvider, commonSubjectsProvider, serviceProvider);
  }

  /**
   * Overload for javax.inject providers. Each provider is adapted into a Dagger provider, and then
   * the same injector is built.
   */
  public static MembersInjector<PrologueMiddleController> create(
      javax.inject.Provider<PrologueMiddlePresenter> presenterProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider) {
    return new PrologueMiddleController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(commonSubjectsProvider), Providers.asDaggerProvider(serviceProvider));
  }

  @Override
  public void injectMembers(PrologueMiddleController instance) {
    // Each call pulls a fresh value from every provider, so whether controllers share instances
    // depends on the providers passed in. Values are stored as returned, with no null check.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
    injectService(instance, serviceProvider.get());
  }

  public static void injectCommonSubjects(PrologueMiddleController instance,
      CommonSubjects commonSubjects) {
    // A plain field write that replaces any earlier value, so injecting the same controller twice
    // overwrites its subjects and its service.
    instance.commonSubjects = commonSubjects;
  }

  public static void injectService(PrologueMiddleController instance,
      MFJPKeyBoardService service) {
    instance.service = service;
  }
}
