/*
 * Exposes the module's presenter() as a Dagger Factory. create() binds a module, and get()
 * delegates to the static presenter() call.
 */
package com.obrato.photon.service.view.setting.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardSettingRootBuilder_Module_PresenterFactory implements Factory<KeyBoardSettingRootPresenter> {
  private final KeyBoardSettingRootBuilder.Module module;

  public KeyBoardSettingRootBuilder_Module_PresenterFactory(
      KeyBoardSettingRootBuilder.Module module) {
    this.module = module;
  }

  @Override
  public KeyBoardSettingRootPresenter get() {
    return presenter(module);
  }

  public static KeyBoardSettingRootBuilder_Module_PresenterFactory create(
      KeyBoardSettingRootBuilder.Module module) {
    return new KeyBoardSettingRootBuilder_Module_PresenterFactory(module);
  }

  public static KeyBoardSettingRootPresenter presenter(KeyBoardSettingRootBuilder.Module instance) {
    // A null from the module throws NullPointerException here, so no null presenter reaches the
    // component.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
