/*
 * Turns the module's presenter() method into a Factory. get() calls the module every time and
 * caches nothing, so a shared presenter depends on the caller wrapping this factory, as the
 * component does with DoubleCheck.
 */
package com.obrato.photon.service.view.keboard.bottomleft.reply;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplyBottomLeftBuilder_Module_PresenterFactory implements Factory<ReplyBottomLeftPresenter> {
  private final ReplyBottomLeftBuilder.Module module;

  public ReplyBottomLeftBuilder_Module_PresenterFactory(ReplyBottomLeftBuilder.Module module) {
    this.module = module;
  }

  @Override
  public ReplyBottomLeftPresenter get() {
    return presenter(module);
  }

  public static ReplyBottomLeftBuilder_Module_PresenterFactory create(
      ReplyBottomLeftBuilder.Module module) {
    return new ReplyBottomLeftBuilder_Module_PresenterFactory(module);
  }

  public static ReplyBottomLeftPresenter presenter(ReplyBottomLeftBuilder.Module instance) {
    // A null from module.presenter() throws NullPointerException here instead of reaching the
    // controller.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
