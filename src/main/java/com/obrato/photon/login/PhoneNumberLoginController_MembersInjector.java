/*
 * Fills the presenter and activity of an existing PhoneNumberLoginController from two providers.
 * Either create overload builds the injector, and the javax.inject variant first adapts its
 * providers to Dagger's own Provider type. injectMembers asks each provider for a value on every
 * call, so whether controllers share instances depends on the providers passed in.
 */
package com.obrato.photon.login;

import androidx.appcompat.app.AppCompatActivity;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PhoneNumberLoginController_MembersInjector implements MembersInjector<PhoneNumberLoginController> {
    private final Provider<PhoneNumberLoginPresenter> presenterProvider;
    private final Provider<AppCompatActivity> activityProvider;

    public PhoneNumberLoginController_MembersInjector(Provider<PhoneNumberLoginPresenter> presenterProvider, Provider<AppCompatActivity> activityProvider) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<PhoneNumberLoginController> create(Provider<PhoneNumberLoginPresenter> presenterProvider, Provider<AppCompatActivity> activityProvider) {
        return new PhoneNumberLoginController_MembersInjector(presenterProvider, activityProvider);
    }

    public static MembersInjector<PhoneNumberLoginController> create(javax.inject.Provider<PhoneNumberLoginPresenter> presenterProvider, javax.inject.Provider<AppCompatActivity> activityProvider) {
        return new PhoneNumberLoginController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(activityProvider));
    }

    @Override
    public void injectMembers(PhoneNumberLoginController instance) {
        Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
        // The presenter goes in first through the shared controller injector, then the activity
        // through the static helper below, which the component also calls directly.
        injectActivity(instance, activityProvider.get());
    }

    /**
     * The field is written directly, so activity in PhoneNumberLoginController must stay
     * non-private and visible within this package.
     */
    public static void injectActivity(PhoneNumberLoginController instance, AppCompatActivity activity) {
        instance.activity = activity;
    }
}
