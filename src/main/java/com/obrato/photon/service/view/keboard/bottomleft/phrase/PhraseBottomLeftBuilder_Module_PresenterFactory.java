/*
 * Supplies the PhraseBottomLeftPresenter held by a PhraseBottomLeftBuilder.Module as a Dagger
 * Factory. Both get() and the static presenter() call module.presenter() on every request, and
 * sharing the instance is left to the DoubleCheck wrapper the component adds.
 */
package com.obrato.photon.service.view.keboard.bottomleft.phrase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhraseBottomLeftBuilder_Module_PresenterFactory implements Factory<PhraseBottomLeftPresenter> {
    private final PhraseBottomLeftBuilder.Module module;

    public PhraseBottomLeftBuilder_Module_PresenterFactory(PhraseBottomLeftBuilder.Module module) {
        this.module = module;
    }

    @Override
    public PhraseBottomLeftPresenter get() {
        return presenter(module);
    }

    public static PhraseBottomLeftBuilder_Module_PresenterFactory create(PhraseBottomLeftBuilder.Module module) {
        return new PhraseBottomLeftBuilder_Module_PresenterFactory(module);
    }

    public static PhraseBottomLeftPresenter presenter(PhraseBottomLeftBuilder.Module instance) {
        // A null result from the module throws NullPointerException here, so the controller never
        // receives a null presenter.
        return Preconditions.checkNotNullFromProvides(instance.presenter());
    }
}
