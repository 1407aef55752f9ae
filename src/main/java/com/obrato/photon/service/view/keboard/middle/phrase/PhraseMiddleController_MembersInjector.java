/*
 * Fills a PhraseMiddleController's presenter and service from two providers, either through
 * injectMembers or through the static injectService the component uses. The presenter is assigned
 * through the controller base's injector before the service field is written.
 */
package com.obrato.photon.service.view.keboard.middle.phrase;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("ALL")
public final class PhraseMiddleController_MembersInjector implements MembersInjector<PhraseMiddleController> {
  private final Provider<PhraseMiddlePresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  public PhraseMiddleController_MembersInjector(Provider<PhraseMiddlePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PhraseMiddleController> create(
      Provider<PhraseMiddlePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider) {
    return new PhraseMiddleController_MembersInjector(presenterProvider, serviceProvider);
  }

  /**
   * Overload for javax.inject providers; each one is wrapped as a Dagger provider before
   * construction.
   */
  public static  MembersInjector<PhraseMiddleController> create(
      javax.inject.Provider<PhraseMiddlePresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider) {
    return new PhraseMiddleController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider));
  }

  @Override
  public void injectMembers(PhraseMiddleController instance) {
    // Both providers are read once per call, presenter first, then service.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * Writes the field directly without a null check; callers that need one must check the value
   * themselves.
   */
  public static void injectService(PhraseMiddleController instance, MFJPKeyBoardService service) {
    instance.service = service;
  }
}
