/*
 * Adapts the module's presenter() method into a Dagger Factory: get() delegates to the static
 * presenter(), which asks the module again on every call and throws NullPointerException if it
 * returns null. Any reuse of the result depends on the provider that wraps this factory.
 */
package com.obrato.photon.service.view.setting.middle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardSettingMiddleBuilder_Module_PresenterFactory implements Factory<KeyBoardSettingMiddlePresenter> {
  private final KeyBoardSettingMiddleBuilder.Module module;

  public KeyBoardSettingMiddleBuilder_Module_PresenterFactory(KeyBoardSettingMiddleBuilder.Module module) {
    this.module = module;
  }

  @Override
  public KeyBoardSettingMiddlePresenter get() {
    return presenter(module);
  }

  public static KeyBoardSettingMiddleBuilder_Module_PresenterFactory create(KeyBoardSettingMiddleBuilder.Module module) {
    return new KeyBoardSettingMiddleBuilder_Module_PresenterFactory(module);
  }

  public static KeyBoardSettingMiddlePresenter presenter(KeyBoardSettingMiddleBuilder.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
