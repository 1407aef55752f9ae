/*
 * Fills a KeyBoardRootController's presenter, service and commonSubjects fields from three
 * providers. Each provider is asked for a value on every injectMembers call. The presenter goes
 * through the Controller injector from library_core, and the other two through the static setters
 * below. The root component calls those setters directly instead of creating this class.
 */
package com.obrato.photon.service.view.root;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyBoardRootController_MembersInjector implements MembersInjector<KeyBoardRootController> {
  // Providers are stored as given. Whether get returns a fresh or a shared object depends on the
  // provider passed in.
  private final Provider<KeyBoardRootPresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  public KeyBoardRootController_MembersInjector(Provider<KeyBoardRootPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
  }

  public static MembersInjector<KeyBoardRootController> create(
      Provider<KeyBoardRootPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardRootController_MembersInjector(presenterProvider, serviceProvider, commonSubjectsProvider);
  }

  // This overload accepts javax.inject providers and adapts each one to a Dagger provider, so both
  // create forms reach the same constructor.
  public static MembersInjector<KeyBoardRootController> create(
      javax.inject.Provider<KeyBoardRootPresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardRootController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(commonSubjectsProvider));
  }

  @Override
  public void injectMembers(KeyBoardRootController instance) {
    // Same order as the root component: presenter first, then service, then commonSubjects.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(KeyBoardRootController instance, MFJPKeyBoardService service) {
    // The field is assigned directly, so it must be visible from this package. No null check
    // happens here.
    instance.service = service;
  }

  public static void injectCommonSubjects(KeyBoardRootController instance,
      CommonSubjects commonSubjects) {
    instance.commonSubjects = commonSubjects;
  }
}
