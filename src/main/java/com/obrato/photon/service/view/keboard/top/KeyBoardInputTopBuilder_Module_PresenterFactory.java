/*
 * Adapts the module's presenter() method to Dagger's Factory interface. get() calls the module on
 * every invocation with no caching, and a null result is turned into a NullPointerException; the
 * top component adds caching by wrapping this factory in DoubleCheck.
 */
package com.obrato.photon.service.view.keboard.top;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardInputTopBuilder_Module_PresenterFactory implements Factory<KeyBoardInputTopPresenter> {
  private final KeyBoardInputTopBuilder.Module module;

  public KeyBoardInputTopBuilder_Module_PresenterFactory(KeyBoardInputTopBuilder.Module module) {
    this.module = module;
  }

  @Override
  public KeyBoardInputTopPresenter get() {
    return presenter(module);
  }

  public static KeyBoardInputTopBuilder_Module_PresenterFactory create(
      KeyBoardInputTopBuilder.Module module) {
    return new KeyBoardInputTopBuilder_Module_PresenterFactory(module);
  }

  public static KeyBoardInputTopPresenter presenter(KeyBoardInputTopBuilder.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
