/*
 * Sets the presenter, service and commonSubjects fields of a
 * KeyBoardSettingMiddleLoveTypeController from three providers. injectMembers reads each provider
 * once per call and assigns the presenter first. The static injectService and injectCommonSubjects
 * are shared with the component, which passes values taken from its parent instead of providers.
 */
package com.obrato.photon.service.view.setting.middle.type.love;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KeyBoardSettingMiddleLoveTypeController_MembersInjector implements MembersInjector<KeyBoardSettingMiddleLoveTypeController> {
  private final Provider<KeyBoardSettingMiddleLoveTypePresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  public KeyBoardSettingMiddleLoveTypeController_MembersInjector(
      Provider<KeyBoardSettingMiddleLoveTypePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider, Provider<CommonSubjects> commonSubjectsProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
  }

  public static MembersInjector<KeyBoardSettingMiddleLoveTypeController> create(
      Provider<KeyBoardSettingMiddleLoveTypePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider, Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardSettingMiddleLoveTypeController_MembersInjector(presenterProvider, serviceProvider, commonSubjectsProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider, then builds
   * the same injector as the other create.
   */
  public static MembersInjector<KeyBoardSettingMiddleLoveTypeController> create(
      javax.inject.Provider<KeyBoardSettingMiddleLoveTypePresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardSettingMiddleLoveTypeController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(commonSubjectsProvider));
  }

  @Override
  public void injectMembers(KeyBoardSettingMiddleLoveTypeController instance) {
    // No null checks here: a provider returning null leaves that field null, whereas the component
    // path throws instead.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(KeyBoardSettingMiddleLoveTypeController instance,
      MFJPKeyBoardService service) {
    // Direct field write: service and commonSubjects in the controller must stay non-private for
    // this package-level access to compile.
    instance.service = service;
  }

  public static void injectCommonSubjects(KeyBoardSettingMiddleLoveTypeController instance,
      CommonSubjects commonSubjects) {
    instance.commonSubjects = commonSubjects;
  }
}
