/*
 * Fills the presenter and service fields of a PrologueBottomLeftController from two providers.
 * injectMembers sets the presenter first through the base controller injector, then the service.
 * injectService is static so the component can set the field without building this injector.
 */
package com.obrato.photon.service.view.keboard.bottomleft.prologue;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrologueBottomLeftController_MembersInjector implements MembersInjector<PrologueBottomLeftController> {
  private final Provider<PrologueBottomLeftPresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  public PrologueBottomLeftController_MembersInjector(
      Provider<PrologueBottomLeftPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider) {

    this.presenterProvider = presenterProvider;

    this.serviceProvider = serviceProvider;

  }

  public static MembersInjector<PrologueBottomLeftController> create(
      Provider<PrologueBottomLeftPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider) {
    return
        new PrologueBottomLeftController_MembersInjector(
            presenterProvider, serviceProvider);
  }

  public static MembersInjector<PrologueBottomLeftController> create(
      javax.inject.Provider<PrologueBottomLeftPresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider) {
    // Converts each javax.inject provider into a Dagger Provider before storing it, so both
    // factory methods build the same object.
    return
        new PrologueBottomLeftController_MembersInjector(
            Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider));
  }

  @Override
  public void injectMembers(PrologueBottomLeftController instance) {
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // Takes a fresh value from the provider on each call. No null check is done, so a null service
    // is assigned as it is.
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(PrologueBottomLeftController instance,
      MFJPKeyBoardService service) {
    // A direct field write, which needs the field to be visible in this package. It replaces any
    // earlier value.
    instance.service = service;
  }
}
