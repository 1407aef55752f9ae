/*
 * Adapts the module's presenter() method to Dagger's Factory interface so that the component can
 * obtain a presenter through get(). create() wraps a module, and the static presenter() makes the
 * actual call.
 */
package com.obrato.photon.service.view.setting.middle.type.work;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardSettingMiddleWorkTypeBuilder_Module_PresenterFactory implements Factory<KeyBoardSettingMiddleWorkTypePresenter> {
  private final KeyBoardSettingMiddleWorkTypeBuilder.Module module;

  public KeyBoardSettingMiddleWorkTypeBuilder_Module_PresenterFactory(
      KeyBoardSettingMiddleWorkTypeBuilder.Module module) {
    this.module = module;
  }

  @Override
  public KeyBoardSettingMiddleWorkTypePresenter get() {
    return presenter(module);
  }

  public static KeyBoardSettingMiddleWorkTypeBuilder_Module_PresenterFactory create(
      KeyBoardSettingMiddleWorkTypeBuilder.Module module) {
    return new KeyBoardSettingMiddleWorkTypeBuilder_Module_PresenterFactory(module);
  }

  public static KeyBoardSettingMiddleWorkTypePresenter presenter(
      KeyBoardSettingMiddleWorkTypeBuilder.Module instance) {
    // If the module's presenter() returns null, a NullPointerException is thrown here, so get()
    // never hands back a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
