/*
 * Supplies the prologue middle presenter by asking the module for it on every get(). The factory
 * does no caching itself; the component adds caching by wrapping it in DoubleCheck.
 */
package com.obrato.photon.service.view.keboard.middle.prologue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrologueMiddleBuilder_Module_PresenterFactory implements Factory<PrologueMiddlePresenter> {
  private final PrologueMiddleBuilder.Module module;

  public PrologueMiddleBuilder_Module_PresenterFactory(PrologueMiddleBuilder.Module module) {
    this.module = module;
  }

  @Override
  public PrologueMiddlePresenter get() {
    return presenter(module);
  }

  public static PrologueMiddleBuilder_Module_PresenterFactory create(PrologueMiddleBuilder.Module module) {
    return new PrologueMiddleBuilder_Module_PresenterFactory(module);
  }

  public static PrologueMiddlePresenter presenter(PrologueMiddleBuilder.Module instance) {
    // If the module's presenter() returns null, a NullPointerException is thrown here, so null
    // never reaches a controller.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
