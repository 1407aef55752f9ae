/*
 * Turns the module's presenter method into a Dagger Factory: each get calls the module again and
 * returns whatever it gives. Any caching is done by the wrapper the component puts around this
 * factory.
 */
package com.obrato.photon.service.view.keboard.bottomleft.polish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PolishBottomLeftBuilder_Module_PresenterFactory implements Factory<PolishBottomLeftPresenter> {
  private final PolishBottomLeftBuilder.Module module;

  public PolishBottomLeftBuilder_Module_PresenterFactory(PolishBottomLeftBuilder.Module module) {
    this.module = module;
  }

  @Override
  public PolishBottomLeftPresenter get() {
    return presenter(module);
  }

  public static PolishBottomLeftBuilder_Module_PresenterFactory create(PolishBottomLeftBuilder.Module module) {
    return new PolishBottomLeftBuilder_Module_PresenterFactory(module);
  }

  public static PolishBottomLeftPresenter presenter(PolishBottomLeftBuilder.Module instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
