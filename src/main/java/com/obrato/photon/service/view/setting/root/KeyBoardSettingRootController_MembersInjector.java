/*
 * Fills a KeyBoardSettingRootController's presenter, service and CommonSubjects from three
 * providers held for the injector's lifetime. One create() overload takes Dagger providers
 * directly, and the other first converts javax.inject providers. The static setters are also used
 * on their own by the root component, which supplies the parent's values instead.
 */
package com.obrato.photon.service.view.setting.root;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KeyBoardSettingRootController_MembersInjector implements MembersInjector<KeyBoardSettingRootController> {
  private final Provider<KeyBoardSettingRootPresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  public KeyBoardSettingRootController_MembersInjector(
      Provider<KeyBoardSettingRootPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
  }

  public static MembersInjector<KeyBoardSettingRootController> create(
      Provider<KeyBoardSettingRootPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardSettingRootController_MembersInjector(presenterProvider, serviceProvider, commonSubjectsProvider);
  }

  public static MembersInjector<KeyBoardSettingRootController> create(
      javax.inject.Provider<KeyBoardSettingRootPresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardSettingRootController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(commonSubjectsProvider));
  }

  @Override
  public void injectMembers(KeyBoardSettingRootController instance) {
    // The presenter goes in first through Controller_MembersInjector, then the service, then the
    // subjects. Every call reads each provider again.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(KeyBoardSettingRootController instance,
      MFJPKeyBoardService service) {
    // A plain field assignment with no null check, so the service field must stay visible within
    // this package.
    instance.service = service;
  }

  public static void injectCommonSubjects(KeyBoardSettingRootController instance,
      CommonSubjects commonSubjects) {
    // Likewise assigns the field directly, without checking for null.
    instance.commonSubjects = commonSubjects;
  }
}
