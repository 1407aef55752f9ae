/*
 * Turns the module's presenter() method into a Factory for KeyBoardInputBottomRightPresenter.
 * get() delegates to the module every time without caching, so a single shared presenter comes
 * only from the DoubleCheck wrapping applied in the component.
 */
package com.obrato.photon.service.view.keboard.bottomright;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardInputBottomRightBuilder_Module_PresenterFactory implements Factory<KeyBoardInputBottomRightPresenter> {
  private final KeyBoardInputBottomRightBuilder.Module module;

  public KeyBoardInputBottomRightBuilder_Module_PresenterFactory(
      KeyBoardInputBottomRightBuilder.Module module) {
    this.module = module;
  }

  @Override
  public KeyBoardInputBottomRightPresenter get() {
    return presenter(module);
  }

  public static KeyBoardInputBottomRightBuilder_Module_PresenterFactory create(
      KeyBoardInputBottomRightBuilder.Module module) {
    return new KeyBoardInputBottomRightBuilder_Module_PresenterFactory(module);
  }

  public static KeyBoardInputBottomRightPresenter presenter(
      KeyBoardInputBottomRightBuilder.Module instance) {
    // A null from module.presenter() throws NullPointerException here, so a null presenter never
    // reaches the controller.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
