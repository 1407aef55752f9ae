/*
 * Supplies the reply middle presenter by calling the module's presenter() each time get() is
 * called. Any single-instance behaviour comes from the component's DoubleCheck wrapper.
 */
package com.obrato.photon.service.view.keboard.middle.reply;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplyMiddleBuilder_Module_PresenterFactory implements Factory<ReplyMiddlePresenter> {
  private final ReplyMiddleBuilder.Module module;

  public ReplyMiddleBuilder_Module_PresenterFactory(ReplyMiddleBuilder.Module module) {
    this.module = module;
  }

  @Override
  public ReplyMiddlePresenter get() {
    return presenter(module);
  }

  public static ReplyMiddleBuilder_Module_PresenterFactory create(ReplyMiddleBuilder.Module module) {
    return new ReplyMiddleBuilder_Module_PresenterFactory(module);
  }

  public static ReplyMiddlePresenter presenter(ReplyMiddleBuilder.Module instance) {
    // If the module's presenter() returns null, a NullPointerException is thrown here instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
