/*
 * Adapts the Module's presenter() method to Dagger's Factory interface. get() calls presenter()
 * again on every call and caches nothing itself. If the module returns null, it throws
 * NullPointerException. The component wraps this factory in DoubleCheck to get a single shared
 * instance.
 */
package com.obrato.photon.service.view.setting.top;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardSettingTopBuilder_Module_PresenterFactory implements Factory<KeyBoardSettingTopPresenter> {
  private final KeyBoardSettingTopBuilder.Module module;

  public KeyBoardSettingTopBuilder_Module_PresenterFactory(KeyBoardSettingTopBuilder.Module module) {
    this.module = module;
  }

  @Override
  public KeyBoardSettingTopPresenter get() {
    return presenter(module);
  }

  public static KeyBoardSettingTopBuilder_Module_PresenterFactory create(
      KeyBoardSettingTopBuilder.Module module) {
    return new KeyBoardSettingTopBuilder_Module_PresenterFactory(module);
  }

  public static KeyBoardSettingTopPresenter presenter(KeyBoardSettingTopBuilder.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
