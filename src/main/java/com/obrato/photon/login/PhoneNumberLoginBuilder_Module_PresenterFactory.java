/*
 * Supplies the PhoneNumberLoginPresenter held by a PhoneNumberLoginBuilder.Module as a Dagger
 * Factory. Both get() and the static presenter() call module.presenter() on every request, and
 * caching is left to the DoubleCheck wrapper the component adds.
 */
package com.obrato.photon.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberLoginBuilder_Module_PresenterFactory implements Factory<PhoneNumberLoginPresenter> {
    private final PhoneNumberLoginBuilder.Module module;

    public PhoneNumberLoginBuilder_Module_PresenterFactory(PhoneNumberLoginBuilder.Module module) {
        this.module = module;
    }

    @Override
    public PhoneNumberLoginPresenter get() {
        return presenter(module);
    }

    public static PhoneNumberLoginBuilder_Module_PresenterFactory create(PhoneNumberLoginBuilder.Module module) {
        return new PhoneNumberLoginBuilder_Module_PresenterFactory(module);
    }

    public static PhoneNumberLoginPresenter presenter(PhoneNumberLoginBuilder.Module instance) {
        // A null presenter from the module fails here with a NullPointerException rather than
        // reaching the controller.
        return Preconditions.checkNotNullFromProvides(instance.presenter());
    }
}
