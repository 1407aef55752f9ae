/*
 * Sets the presenter, keyboard-service and common-subjects fields of a
 * KeyBoardSettingTopController from three providers. The two create overloads accept either Dagger
 * or javax.inject providers, and adapt the latter before storing them. injectMembers asks each
 * provider for a fresh value on every call, in the order presenter, service, subjects. The static
 * injectService and injectCommonSubjects write one field directly, and the component also calls
 * them with values taken from its parent instead of from these providers.
 */
package com.obrato.photon.service.view.setting.top;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KeyBoardSettingTopController_MembersInjector implements MembersInjector<KeyBoardSettingTopController> {
  private final Provider<KeyBoardSettingTopPresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  public KeyBoardSettingTopController_MembersInjector(
      Provider<KeyBoardSettingTopPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
  }

  public static MembersInjector<KeyBoardSettingTopController> create(
      Provider<KeyBoardSettingTopPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardSettingTopController_MembersInjector(presenterProvider, serviceProvider, commonSubjectsProvider);
  }

  public static MembersInjector<KeyBoardSettingTopController> create(
      javax.inject.Provider<KeyBoardSettingTopPresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardSettingTopController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(commonSubjectsProvider));
  }

  @Override
  public void injectMembers(KeyBoardSettingTopController instance) {
    // Unlike the component path, this one does no null checks, so a provider that returns null
    // simply leaves that field null.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    KeyBoardSettingTopController_MembersInjector.injectService(instance, serviceProvider.get());
    KeyBoardSettingTopController_MembersInjector.injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(KeyBoardSettingTopController instance,
      MFJPKeyBoardService service) {
    // This is a direct field write, so the field must be reachable from this package. Any earlier
    // value is overwritten.
    instance.service = service;
  }

  public static void injectCommonSubjects(KeyBoardSettingTopController instance,
      CommonSubjects commonSubjects) {
    instance.commonSubjects = commonSubjects;
  }
}
