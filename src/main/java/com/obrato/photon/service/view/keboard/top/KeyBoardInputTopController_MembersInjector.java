/*
 * Fills the four injected fields of KeyBoardInputTopController from providers. injectMembers takes
 * one value from each provider and writes them in order: presenter, service, top-type list, common
 * subjects. The static inject methods each write one field directly, and the top component calls
 * them itself. Those fields must therefore stay reachable from this package. The create overloads
 * accept either Dagger or javax.inject providers.
 */
package com.obrato.photon.service.view.keboard.top;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;
import com.obrato.photon.service.view.keboard.top.entity.KeyboardInputTopTypeBean;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class KeyBoardInputTopController_MembersInjector implements MembersInjector<KeyBoardInputTopController> {
  /**
   * Each provider is asked once per injectMembers call, so sharing across controllers depends on
   * the provider given.
   */
  private final Provider<KeyBoardInputTopPresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<List<KeyboardInputTopTypeBean>> topTypeListProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  public KeyBoardInputTopController_MembersInjector(
      Provider<KeyBoardInputTopPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<List<KeyboardInputTopTypeBean>> topTypeListProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.topTypeListProvider = topTypeListProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
  }

  public static MembersInjector<KeyBoardInputTopController> create(
      Provider<KeyBoardInputTopPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<List<KeyboardInputTopTypeBean>> topTypeListProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardInputTopController_MembersInjector(presenterProvider, serviceProvider, topTypeListProvider, commonSubjectsProvider);
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider so the stored fields
   * have the same types as with the other overload.
   */
  public static MembersInjector<KeyBoardInputTopController> create(
      javax.inject.Provider<KeyBoardInputTopPresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<List<KeyboardInputTopTypeBean>> topTypeListProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    return new KeyBoardInputTopController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(topTypeListProvider), Providers.asDaggerProvider(commonSubjectsProvider));
  }

  /**
   * Values are written as the providers return them, without null checks here. A provider that
   * throws leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(KeyBoardInputTopController instance) {
    // The presenter field is set through library_core's Controller_MembersInjector, not a method
    // of this class.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectTopTypeList(instance, topTypeListProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(KeyBoardInputTopController instance, MFJPKeyBoardService service) {
    instance.service = service;
  }

  /**
   * Stores the given list reference directly, so the controller sees any later change made to that
   * list by other holders.
   */
  public static void injectTopTypeList(KeyBoardInputTopController instance,
      List<KeyboardInputTopTypeBean> topTypeList) {
    instance.topTypeList = topTypeList;
  }

  public static void injectCommonSubjects(KeyBoardInputTopController instance, CommonSubjects commonSubjects) {
    instance.commonSubjects = commonSubjects;
  }
}
