/*
 * Supplies the AppCompatActivity held by a PhoneNumberLoginBuilder.Module as a Dagger Factory.
 * Both get() and the static activity() read module.activity() again on every call, and any caching
 * is left to the DoubleCheck wrapper the component adds.
 */
package com.obrato.photon.login;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberLoginBuilder_Module_ActivityFactory implements Factory<AppCompatActivity> {
    private final PhoneNumberLoginBuilder.Module module;

    public PhoneNumberLoginBuilder_Module_ActivityFactory(PhoneNumberLoginBuilder.Module module) {
        this.module = module;
    }

    @Override
    public AppCompatActivity get() {
        return activity(module);
    }

    public static PhoneNumberLoginBuilder_Module_ActivityFactory create(PhoneNumberLoginBuilder.Module module) {
        return new PhoneNumberLoginBuilder_Module_ActivityFactory(module);
    }

    public static AppCompatActivity activity(PhoneNumberLoginBuilder.Module instance) {
        // A null from the module fails here with a NullPointerException instead of being injected
        // into the controller.
        return Preconditions.checkNotNullFromProvides(instance.activity());
    }
}
