/*
 * Sets a KeyBoardInputBottomRightController's presenter and service fields from two providers,
 * presenter first. The static injectService is also called directly by the component with a value
 * taken from its parent. Each injectMembers call fetches fresh values from both providers.
 */
package com.obrato.photon.service.view.keboard.bottomright;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KeyBoardInputBottomRightController_MembersInjector implements MembersInjector<KeyBoardInputBottomRightController> {
  private final Provider<KeyBoardInputBottomRightPresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  public KeyBoardInputBottomRightController_MembersInjector(Provider<KeyBoardInputBottomRightPresenter> presenterProvider, Provider<MFJPKeyBoardService> serviceProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<KeyBoardInputBottomRightController> create(Provider<KeyBoardInputBottomRightPresenter> presenterProvider, Provider<MFJPKeyBoardService> serviceProvider) {
    return new KeyBoardInputBottomRightController_MembersInjector(presenterProvider, serviceProvider);
  }

  /**
   * This overload takes javax.inject providers and adapts each one with
   * Providers.asDaggerProvider, so both constructors store Dagger Provider fields.
   */
  public static MembersInjector<KeyBoardInputBottomRightController> create(javax.inject.Provider<KeyBoardInputBottomRightPresenter> presenterProvider, javax.inject.Provider<MFJPKeyBoardService> serviceProvider) {
    return new KeyBoardInputBottomRightController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider));
  }

  @Override
  public void injectMembers(KeyBoardInputBottomRightController instance) {
    // The presenter field belongs to the base controller, so it is set through the shared
    // Controller injector rather than by a setter in this class.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(KeyBoardInputBottomRightController instance, MFJPKeyBoardService service) {
    // The value is assigned as given, with no null check, and the field must remain accessible
    // from this package.
    instance.service = service;
  }
}
