/*
 * Wraps the love-type module's presenter() as a Dagger Factory. get() goes through the static
 * presenter(), which calls the module anew on every call and throws NullPointerException if it
 * returns null; the component wraps this factory in DoubleCheck, so within one component the
 * module is asked only once.
 */
package com.obrato.photon.service.view.setting.middle.type.love;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardSettingMiddleLoveTypeBuilder_Module_PresenterFactory implements Factory<KeyBoardSettingMiddleLoveTypePresenter> {
  private final KeyBoardSettingMiddleLoveTypeBuilder.Module module;

  public KeyBoardSettingMiddleLoveTypeBuilder_Module_PresenterFactory(KeyBoardSettingMiddleLoveTypeBuilder.Module module) {
    this.module = module;
  }

  @Override
  public KeyBoardSettingMiddleLoveTypePresenter get() {
    return presenter(module);
  }

  public static KeyBoardSettingMiddleLoveTypeBuilder_Module_PresenterFactory create(KeyBoardSettingMiddleLoveTypeBuilder.Module module) {
    return new KeyBoardSettingMiddleLoveTypeBuilder_Module_PresenterFactory(module);
  }

  public static KeyBoardSettingMiddleLoveTypePresenter presenter(KeyBoardSettingMiddleLoveTypeBuilder.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
