/*
 * Supplies the root presenter by calling the module's presenter method on every get. The root
 * component wraps it so the method runs only once.
 */
package com.obrato.photon.service.view.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardRootBuilder_Module_PresenterFactory implements Factory<KeyBoardRootPresenter> {
  private final KeyBoardRootBuilder.Module module;

  public KeyBoardRootBuilder_Module_PresenterFactory(KeyBoardRootBuilder.Module module) {
    this.module = module;
  }

  @Override
  public KeyBoardRootPresenter get() {
    return presenter(module);
  }

  public static KeyBoardRootBuilder_Module_PresenterFactory create(KeyBoardRootBuilder.Module module) {
    return new KeyBoardRootBuilder_Module_PresenterFactory(module);
  }

  public static KeyBoardRootPresenter presenter(KeyBoardRootBuilder.Module instance) {
    // If the module returns null, this throws a NullPointerException instead of handing null on.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
