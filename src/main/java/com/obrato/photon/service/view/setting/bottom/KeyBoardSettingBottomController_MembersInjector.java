/*
 * Fills a KeyBoardSettingBottomController's presenter, service and commonSubjects fields from
 * three providers, calling get on each for every injectMembers call. The presenter goes through
 * the Controller injector from library_core, and the other two through the static setters below.
 * The bottom component calls only those setters, passing values it reads from its parent
 * component.
 */
package com.obrato.photon.service.view.setting.bottom;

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
public final class KeyBoardSettingBottomController_MembersInjector implements MembersInjector<KeyBoardSettingBottomController> {
  // Providers are stored unchanged. Whether a later get returns a new or a shared object is
  // decided by the provider supplied.
  private final Provider<KeyBoardSettingBottomPresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  public KeyBoardSettingBottomController_MembersInjector(
      Provider<KeyBoardSettingBottomPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
  }

  public static MembersInjector<KeyBoardSettingBottomController> create(
      Provider<KeyBoardSettingBottomPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardSettingBottomController_MembersInjector(presenterProvider, serviceProvider, commonSubjectsProvider);
  }

  public static MembersInjector<KeyBoardSettingBottomController> create(
      javax.inject.Provider<KeyBoardSettingBottomPresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    // Adapts each javax.inject provider to a Dagger provider, so this overload and the one above
    // produce identical injectors.
    return new KeyBoardSettingBottomController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(commonSubjectsProvider));
  }

  @Override
  public void injectMembers(KeyBoardSettingBottomController instance) {
    // The presenter is set before service and commonSubjects, the same order the bottom component
    // uses.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(KeyBoardSettingBottomController instance,
      MFJPKeyBoardService service) {
    // Direct field assignment, so the controller's field cannot be private. No null check is made
    // here; the caller's checks must have run first.
    instance.service = service;
  }

  public static void injectCommonSubjects(KeyBoardSettingBottomController instance,
      CommonSubjects commonSubjects) {
    instance.commonSubjects = commonSubjects;
  }
}
