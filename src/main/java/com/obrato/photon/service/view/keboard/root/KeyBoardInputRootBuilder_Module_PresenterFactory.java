/*
 * Adapts the module's presenter() method to Dagger's Factory interface. get() calls the module
 * every time, with no caching, and a null result becomes a NullPointerException through
 * checkNotNullFromProvides; the root component adds caching with DoubleCheck.
 */
package com.obrato.photon.service.view.keboard.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardInputRootBuilder_Module_PresenterFactory implements Factory<KeyBoardInputRootPresenter> {
  private final KeyBoardInputRootBuilder.Module module;

  public KeyBoardInputRootBuilder_Module_PresenterFactory(KeyBoardInputRootBuilder.Module module) {
    this.module = module;
  }

  @Override
  public KeyBoardInputRootPresenter get() {
    return presenter(module);
  }

  public static KeyBoardInputRootBuilder_Module_PresenterFactory create(
      KeyBoardInputRootBuilder.Module module) {
    return new KeyBoardInputRootBuilder_Module_PresenterFactory(module);
  }

  public static KeyBoardInputRootPresenter presenter(KeyBoardInputRootBuilder.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
