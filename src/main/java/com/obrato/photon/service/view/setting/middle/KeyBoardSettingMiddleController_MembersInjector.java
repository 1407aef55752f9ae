/*
 * Fills the injectable fields of a KeyBoardSettingMiddleController from three providers, for
 * callers that hold providers rather than a component. injectMembers pulls one value from each
 * provider and writes presenter, service and commonSubjects in that order. The static inject
 * methods are also called directly by the component, which supplies its own values instead of
 * going through providers.
 */
package com.obrato.photon.service.view.setting.middle;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KeyBoardSettingMiddleController_MembersInjector implements MembersInjector<KeyBoardSettingMiddleController> {
  private final Provider<KeyBoardSettingMiddlePresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  public KeyBoardSettingMiddleController_MembersInjector(
      Provider<KeyBoardSettingMiddlePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider, Provider<CommonSubjects> commonSubjectsProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
  }

  public static MembersInjector<KeyBoardSettingMiddleController> create(
      Provider<KeyBoardSettingMiddlePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider, Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardSettingMiddleController_MembersInjector(presenterProvider, serviceProvider, commonSubjectsProvider);
  }

  /**
   * Overload for javax.inject providers; each is wrapped with Providers.asDaggerProvider so both
   * create paths build the same kind of injector.
   */
  public static MembersInjector<KeyBoardSettingMiddleController> create(
      javax.inject.Provider<KeyBoardSettingMiddlePresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardSettingMiddleController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(commonSubjectsProvider));
  }

  @Override
  public void injectMembers(KeyBoardSettingMiddleController instance) {
    // Each get() runs once per injection, so whether controllers share values depends on the
    // providers passed in; nothing here checks for null, unlike the component path.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(KeyBoardSettingMiddleController instance,
      MFJPKeyBoardService service) {
    // Writes the field directly, so service and commonSubjects must stay visible to this package;
    // making them private would stop this from compiling.
    instance.service = service;
  }

  public static void injectCommonSubjects(KeyBoardSettingMiddleController instance,
      CommonSubjects commonSubjects) {
    instance.commonSubjects = commonSubjects;
  }
}
