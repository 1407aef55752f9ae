/*
 * Supplies the ComplaintPagePresenter held by a ComplaintPageBuilder.Module to Dagger. get()
 * delegates to the static presenter(), which asks the module again on each call and throws instead
 * of returning null, so reuse of one presenter depends on any wrapper such as DoubleCheck.
 */
package com.obrato.photon.complaint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComplaintPageBuilder_Module_PresenterFactory implements Factory<ComplaintPagePresenter> {
  private final ComplaintPageBuilder.Module module;

  public ComplaintPageBuilder_Module_PresenterFactory(ComplaintPageBuilder.Module module) {
    this.module = module;
  }

  @Override
  public ComplaintPagePresenter get() {
    return presenter(module);
  }

  public static ComplaintPageBuilder_Module_PresenterFactory create(
      ComplaintPageBuilder.Module module) {
    return new ComplaintPageBuilder_Module_PresenterFactory(module);
  }

  public static ComplaintPagePresenter presenter(ComplaintPageBuilder.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
