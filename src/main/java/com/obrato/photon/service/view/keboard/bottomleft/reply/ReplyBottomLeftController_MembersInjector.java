/*
 * Sets the injectable fields of a ReplyBottomLeftController from three providers, in a fixed
 * order: the presenter through the shared Controller injector, then service, then commonSubjects.
 * The static inject methods are also called directly by the component, which passes values from
 * its parent component instead of going through providers. Each injectMembers call asks every
 * provider again, so whether instances are shared depends on the providers passed in.
 */
package com.obrato.photon.service.view.keboard.bottomleft.reply;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReplyBottomLeftController_MembersInjector implements MembersInjector<ReplyBottomLeftController> {
  private final Provider<ReplyBottomLeftPresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  public ReplyBottomLeftController_MembersInjector(Provider<ReplyBottomLeftPresenter> presenterProvider, Provider<MFJPKeyBoardService> serviceProvider, Provider<CommonSubjects> commonSubjectsProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
  }

  public static MembersInjector<ReplyBottomLeftController> create(Provider<ReplyBottomLeftPresenter> presenterProvider, Provider<MFJPKeyBoardService> serviceProvider, Provider<CommonSubjects> commonSubjectsProvider) {
    return new ReplyBottomLeftController_MembersInjector(presenterProvider, serviceProvider, commonSubjectsProvider);
  }

  /**
   * This overload accepts javax.inject providers and adapts each one to a Dagger Provider, so the
   * instance stores only one provider type.
   */
  public static MembersInjector<ReplyBottomLeftController> create(javax.inject.Provider<ReplyBottomLeftPresenter> presenterProvider, javax.inject.Provider<MFJPKeyBoardService> serviceProvider, javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    return new ReplyBottomLeftController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(commonSubjectsProvider));
  }

  @Override
  public void injectMembers(ReplyBottomLeftController instance) {
    // The presenter goes first, through the base Controller injector. The two static setters below
    // assign whatever their provider returns, with no null check.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(ReplyBottomLeftController instance, MFJPKeyBoardService service) {
    // This writes the field directly, which works only while the field stays visible from this
    // package.
    instance.service = service;
  }

  public static void injectCommonSubjects(ReplyBottomLeftController instance, CommonSubjects commonSubjects) {
    instance.commonSubjects = commonSubjects;
  }
}
