/*
 * Fills the presenter and keyboard service of an existing PhraseBottomLeftController from two
 * providers. Either create overload builds the injector, and the javax.inject variant first adapts
 * its providers to Dagger's Provider type. injectMembers asks both providers for a value on every
 * call, so whether controllers share instances depends on the providers passed in.
 */
package com.obrato.photon.service.view.keboard.bottomleft.phrase;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PhraseBottomLeftController_MembersInjector implements MembersInjector<PhraseBottomLeftController> {
    private final Provider<PhraseBottomLeftPresenter> presenterProvider;
    private final Provider<MFJPKeyBoardService> serviceProvider;

    public PhraseBottomLeftController_MembersInjector(Provider<PhraseBottomLeftPresenter> presenterProvider, Provider<MFJPKeyBoardService> serviceProvider) {
        this.presenterProvider = presenterProvider;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<PhraseBottomLeftController> create(Provider<PhraseBottomLeftPresenter> presenterProvider, Provider<MFJPKeyBoardService> serviceProvider) {
        return new PhraseBottomLeftController_MembersInjector(presenterProvider, serviceProvider);
    }

    public static MembersInjector<PhraseBottomLeftController> create(javax.inject.Provider<PhraseBottomLeftPresenter> presenterProvider, javax.inject.Provider<MFJPKeyBoardService> serviceProvider) {
        return new PhraseBottomLeftController_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(serviceProvider));
    }

    @Override
    public void injectMembers(PhraseBottomLeftController instance) {
        Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
        // The presenter is injected before the service. Unlike the component's path, no null check
        // is made on the service here.
        injectService(instance, serviceProvider.get());
    }

    /**
     * The field is assigned directly, so service in PhraseBottomLeftController must stay
     * non-private and visible within this package. The component calls this helper too.
     */
    public static void injectService(PhraseBottomLeftController instance, MFJPKeyBoardService service) {
        instance.service = service;
    }
}
