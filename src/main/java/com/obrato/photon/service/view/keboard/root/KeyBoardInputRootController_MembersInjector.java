/*
 * Fills the four injected fields of KeyBoardInputRootController from providers. injectMembers
 * takes one value from each provider and writes them in order: presenter, service, common
 * subjects, top-type list. The static inject methods each write one field directly, and the root
 * component calls them itself. Those fields must therefore stay reachable from this package. The
 * two create overloads accept either Dagger or javax.inject providers.
 */
package com.obrato.photon.service.view.keboard.root;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;
import com.obrato.photon.service.view.keboard.top.entity.KeyboardInputTopTypeBean;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class KeyBoardInputRootController_MembersInjector implements MembersInjector<KeyBoardInputRootController> {
  /**
   * Each provider is asked once per injectMembers call; whether controllers share the value
   * depends on the provider passed in, for example a DoubleCheck one.
   */
  private final Provider<KeyBoardInputRootPresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  private final Provider<List<KeyboardInputTopTypeBean>> topTypeListProvider;

  public KeyBoardInputRootController_MembersInjector(
      Provider<KeyBoardInputRootPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider,
      Provider<List<KeyboardInputTopTypeBean>> topTypeListProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
    this.topTypeListProvider = topTypeListProvider;
  }

  public static MembersInjector<KeyBoardInputRootController> create(
      Provider<KeyBoardInputRootPresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider,
      Provider<List<KeyboardInputTopTypeBean>> topTypeListProvider) {
    return new KeyBoardInputRootController_MembersInjector(presenterProvider, serviceProvider, commonSubjectsProvider, topTypeListProvider);
  }

  /**
   * The javax.inject providers are each wrapped with Providers.asDaggerProvider, so the instance
   * stores only Dagger Provider types, the same as the other overload.
   */
  public static MembersInjector<KeyBoardInputRootController> create(
      javax.inject.Provider<KeyBoardInputRootPresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider,
      javax.inject.Provider<List<KeyboardInputTopTypeBean>> topTypeListProvider) {
    return new KeyBoardInputRootController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(commonSubjectsProvider), Providers.asDaggerProvider(topTypeListProvider));
  }

  /**
   * Values are written exactly as the providers return them, with no null check in this method. If
   * a provider throws, the fields written before it stay set.
   */
  @Override
  public void injectMembers(KeyBoardInputRootController instance) {
    // The presenter field is set through library_core's Controller_MembersInjector, not a method
    // of this class.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
    injectTopTypeList(instance, topTypeListProvider.get());
  }

  /**
   * Assigns the field directly, with no check; a later call overwrites an earlier value.
   */
  public static void injectService(KeyBoardInputRootController instance, MFJPKeyBoardService service) {
    instance.service = service;
  }

  public static void injectCommonSubjects(KeyBoardInputRootController instance, CommonSubjects commonSubjects) {
    instance.commonSubjects = commonSubjects;
  }

  public static void injectTopTypeList(KeyBoardInputRootController instance,
      List<KeyboardInputTopTypeBean> topTypeList) {
    instance.topTypeList = topTypeList;
  }
}
