/*
 * Fills the presenter, service and common subjects of a ReplyMiddleController from three
 * providers, as a reusable injector. The presenter goes to the base controller injector. The
 * service and subjects are assigned directly to the controller's fields by static setters, and the
 * component uses those same setters when it injects.
 */
package com.obrato.photon.service.view.keboard.middle.reply;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReplyMiddleController_MembersInjector implements MembersInjector<ReplyMiddleController> {
  private final Provider<ReplyMiddlePresenter> presenterProvider;

  private final Provider<MFJPKeyBoardService> serviceProvider;

  private final Provider<CommonSubjects> commonSubjectsProvider;

  public ReplyMiddleController_MembersInjector(Provider<ReplyMiddlePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.commonSubjectsProvider = commonSubjectsProvider;
  }

  /**
   * Builds an injector from Dagger providers. The providers are stored as given, and none is
   * called until injectMembers runs.
   */
  public static MembersInjector<ReplyMiddleController> create(
      Provider<ReplyMiddlePresenter> presenterProvider,
      Provider<MFJPKeyBoardService> serviceProvider,
      Provider<CommonSubjects> commonSubjectsProvider) {
    return new ReplyMiddleController_MembersInjector(presenterProvider, serviceProvider, commonSubjectsProvider);
  }

  /**
   * Overload for javax.inject providers. Each provider is adapted into a Dagger provider, and the
   * same injector is returned.
   */
  public static MembersInjector<ReplyMiddleController> create(
      javax.inject.Provider<ReplyMiddlePresenter> presenterProvider,
      javax.inject.Provider<MFJPKeyBoardService> serviceProvider,
      javax.inject.Provider<CommonSubjects> commonSubjectsProvider) {
    return new ReplyMiddleController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(commonSubjectsProvider));
  }

  @Override
  public void injectMembers(ReplyMiddleController instance) {
    // Each call asks every provider for a value, so sharing depends on the providers given. Values
    // are assigned as returned, with no null check.
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectService(instance, serviceProvider.get());
    injectCommonSubjects(instance, commonSubjectsProvider.get());
  }

  public static void injectService(ReplyMiddleController instance, MFJPKeyBoardService service) {
    // A direct field assignment, so a second injection replaces the earlier service and subjects.
    instance.service = service;
  }

  public static void injectCommonSubjects(ReplyMiddleController instance,
      CommonSubjects commonSubjects) {
    instance.commonSubjects = commonSubjects;
  }
}
