/*
 * Supplies the setting bottom presenter by calling the module's presenter method on every get. The
 * bottom component wraps this factory so the method runs only once per component.
 */
package com.obrato.photon.service.view.setting.bottom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardSettingBottomBuilder_Module_PresenterFactory implements Factory<KeyBoardSettingBottomPresenter> {
  private final KeyBoardSettingBottomBuilder.Module module;

  public KeyBoardSettingBottomBuilder_Module_PresenterFactory(
      KeyBoardSettingBottomBuilder.Module module) {
    this.module = module;
  }

  @Override
  public KeyBoardSettingBottomPresenter get() {
    return presenter(module);
  }

  public static KeyBoardSettingBottomBuilder_Module_PresenterFactory create(
      KeyBoardSettingBottomBuilder.Module module) {
    return new KeyBoardSettingBottomBuilder_Module_PresenterFactory(module);
  }

  public static KeyBoardSettingBottomPresenter presenter(
      KeyBoardSettingBottomBuilder.Module instance) {
    // A null return from the module's presenter method throws a NullPointerException here rather
    // than being injected into a controller.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
