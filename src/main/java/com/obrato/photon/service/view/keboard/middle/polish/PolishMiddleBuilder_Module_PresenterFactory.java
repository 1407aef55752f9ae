/*
 * Exposes the module's presenter() as a Dagger Factory so that the component can obtain the
 * polish-middle presenter through a provider.
 */
package com.obrato.photon.service.view.keboard.middle.polish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class PolishMiddleBuilder_Module_PresenterFactory implements Factory<PolishMiddlePresenter> {
  private final PolishMiddleBuilder.Module module;

  public PolishMiddleBuilder_Module_PresenterFactory(PolishMiddleBuilder.Module module) {
    this.module = module;
  }

  @Override
  public PolishMiddlePresenter get() {
    return presenter(module);
  }

  public static PolishMiddleBuilder_Module_PresenterFactory create(PolishMiddleBuilder.Module module) {
    return new PolishMiddleBuilder_Module_PresenterFactory(module);
  }

  public static PolishMiddlePresenter presenter(PolishMiddleBuilder.Module instance) {
    // No caching here: each get() calls the module again, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
