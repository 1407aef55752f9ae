/*
 * Injects a KeyBoardPhraseBottomRightController's presenter and service from two providers. It
 * works either as a whole through injectMembers or through the static injectService, which the
 * component calls directly. The presenter is set through the controller base's injector first, and
 * the service is then written into the controller's own field.
 */
package com.obrato.photon.service.view.keboard.bottomright.phrase;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("ALL")
public final class KeyBoardPhraseBottomRightController_MembersInjector implements MembersInjector<KeyBoardPhraseBottomRightController> {
  private final Provider<KeyBoardPhraseBottomRightPresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  public KeyBoardPhraseBottomRightController_MembersInjector(
      Provider<KeyBoardPhraseBottomRightPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<KeyBoardPhraseBottomRightController> create(
      Provider<KeyBoardPhraseBottomRightPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider) {
    return new KeyBoardPhraseBottomRightController_MembersInjector(presenterProvider, serviceProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each one as a Dagger provider, so both create
   * overloads produce the same kind of injector.
   */
  public static  MembersInjector<KeyBoardPhraseBottomRightController> create(
      javax.inject.Provider<KeyBoardPhraseBottomRightPresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider) {
    return new KeyBoardPhraseBottomRightController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider));
  }

  @Override
  public void injectMembers(KeyBoardPhraseBottomRightController instance) {
    // Each provider is queried once per call; whether injected values are shared across
    // controllers depends on the providers passed in.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * A plain field write with no null check; the component checks the value before it calls this.
   */
  public static void injectService(KeyBoardPhraseBottomRightController instance,
      MFJPKeyBoardService service) {
    instance.service = service;
  }
}
