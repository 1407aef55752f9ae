/*
 * Adapts the module's presenter() method to a Dagger Factory so that a component can obtain this
 * presenter through a provider.
 */
package com.obrato.photon.service.view.keboard.bottomright.phrase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class KeyBoardPhraseBottomRightBuilder_Module_PresenterFactory implements Factory<KeyBoardPhraseBottomRightPresenter> {
  private final KeyBoardPhraseBottomRightBuilder.Module module;

  public KeyBoardPhraseBottomRightBuilder_Module_PresenterFactory(KeyBoardPhraseBottomRightBuilder.Module module) {
    this.module = module;
  }

  @Override
  public KeyBoardPhraseBottomRightPresenter get() {
    return presenter(module);
  }

  public static KeyBoardPhraseBottomRightBuilder_Module_PresenterFactory create(
      KeyBoardPhraseBottomRightBuilder.Module module) {
    return new KeyBoardPhraseBottomRightBuilder_Module_PresenterFactory(module);
  }

  public static KeyBoardPhraseBottomRightPresenter presenter(
      KeyBoardPhraseBottomRightBuilder.Module instance) {
    // Calls the module on every invocation with no caching and throws NullPointerException if
    // presenter() returns null; any caching comes from wrapping this factory, as the component
    // does.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
