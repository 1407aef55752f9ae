/*
 * Turns the module's presenter method into a Dagger Factory. Each get calls the module again, with
 * no caching here, and rejects a null result.
 */
package com.obrato.photon.service.view.keboard.bottomleft.prologue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrologueBottomLeftBuilder_Module_PresenterFactory implements Factory<PrologueBottomLeftPresenter> {
  private final PrologueBottomLeftBuilder.Module module;

  public PrologueBottomLeftBuilder_Module_PresenterFactory(PrologueBottomLeftBuilder.Module module) {
    this.module = module;
  }

  @Override
  public PrologueBottomLeftPresenter get() {
    return presenter(module);
  }

  public static PrologueBottomLeftBuilder_Module_PresenterFactory create(PrologueBottomLeftBuilder.Module module) {
    return new PrologueBottomLeftBuilder_Module_PresenterFactory(module);
  }

  public static PrologueBottomLeftPresenter presenter(PrologueBottomLeftBuilder.Module instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // presenter never reaches the controller.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
