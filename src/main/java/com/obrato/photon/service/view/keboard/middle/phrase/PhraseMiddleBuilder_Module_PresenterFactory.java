/*
 * Wraps the module's presenter() as a Dagger Factory so that the component can request the
 * phrase-middle presenter through a provider.
 */
package com.obrato.photon.service.view.keboard.middle.phrase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class PhraseMiddleBuilder_Module_PresenterFactory implements Factory<PhraseMiddlePresenter> {
  private final PhraseMiddleBuilder.Module module;

  public PhraseMiddleBuilder_Module_PresenterFactory(PhraseMiddleBuilder.Module module) {
    this.module = module;
  }

  @Override
  public PhraseMiddlePresenter get() {
    return presenter(module);
  }

  public static PhraseMiddleBuilder_Module_PresenterFactory create(PhraseMiddleBuilder.Module module) {
    return new PhraseMiddleBuilder_Module_PresenterFactory(module);
  }

  public static PhraseMiddlePresenter presenter(PhraseMiddleBuilder.Module instance) {
    // Invokes the module on each get() with no caching; a null from presenter() throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
