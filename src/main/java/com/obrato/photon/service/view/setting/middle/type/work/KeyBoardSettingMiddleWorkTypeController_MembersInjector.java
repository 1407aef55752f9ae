/*
 * Sets the presenter, the service and the CommonSubjects on a
 * KeyBoardSettingMiddleWorkTypeController, using three providers given at construction. The two
 * create() overloads differ only in provider type: javax.inject providers are first converted to
 * Dagger providers. The static injectService and injectCommonSubjects methods are also called
 * directly by the component, which passes values taken from its parent instead of using this
 * injector's providers.
 */
package com.obrato.photon.service.view.setting.middle.type.work;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KeyBoardSettingMiddleWorkTypeController_MembersInjector implements MembersInjector<KeyBoardSettingMiddleWorkTypeController> {
  private final Provider<KeyBoardSettingMiddleWorkTypePresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  public KeyBoardSettingMiddleWorkTypeController_MembersInjector(
      Provider<KeyBoardSettingMiddleWorkTypePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
  }

  public static MembersInjector<KeyBoardSettingMiddleWorkTypeController> create(
      Provider<KeyBoardSettingMiddleWorkTypePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardSettingMiddleWorkTypeController_MembersInjector(presenterProvider, serviceProvider, commonSubjectsProvider);
  }

  public static MembersInjector<KeyBoardSettingMiddleWorkTypeController> create(
      javax.inject.Provider<KeyBoardSettingMiddleWorkTypePresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardSettingMiddleWorkTypeController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(commonSubjectsProvider));
  }

  @Override
  public void injectMembers(KeyBoardSettingMiddleWorkTypeController instance) {
    // Fields are set in a fixed order, starting with the presenter through
    // Controller_MembersInjector. Each call asks every provider again, so whether controllers
    // share instances depends on the providers supplied.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(KeyBoardSettingMiddleWorkTypeController instance,
      MFJPKeyBoardService service) {
    // The field is assigned directly, so it cannot be private and must stay visible within this
    // package. No null check is made here.
    instance.service = service;
  }

  public static void injectCommonSubjects(KeyBoardSettingMiddleWorkTypeController instance,
      CommonSubjects commonSubjects) {
    // As with injectService, the field is assigned directly and must stay visible within this
    // package.
    instance.commonSubjects = commonSubjects;
  }
}
