/*
 * Assembles the Dagger component that supplies a KeyBoardPhraseBottomRightController with its
 * presenter and keyboard service. Callers get a Builder from builder(), give it both the module
 * and the parent component, then call build(). ComponentImpl keeps the parent and one cached
 * presenter provider made from the module. Every controller injected through the same component
 * therefore gets the same presenter instance, while the service is asked from the parent on each
 * inject call.
 */
package com.obrato.photon.service.view.keboard.bottomright.phrase;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("ALL")
public final class DaggerKeyBoardPhraseBottomRightBuilder_Component {
    private DaggerKeyBoardPhraseBottomRightBuilder_Component() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the parent component, which is queried on each injection, and the presenter provider,
     * which is built once in the constructor through initialize.
     */
    private static final class ComponentImpl implements KeyBoardPhraseBottomRightBuilder.Component {
        private final KeyBoardPhraseBottomRightBuilder.ParentComponent parentComponent;

        private Provider<KeyBoardPhraseBottomRightPresenter> presenterProvider;

        private final ComponentImpl componentImpl = this;

        private ComponentImpl(KeyBoardPhraseBottomRightBuilder.Module moduleParam,
                KeyBoardPhraseBottomRightBuilder.ParentComponent parentComponentParam) {

            this.parentComponent = parentComponentParam;
            initialize(moduleParam, parentComponentParam);

        }

        private void initialize(final KeyBoardPhraseBottomRightBuilder.Module moduleParam,
                final KeyBoardPhraseBottomRightBuilder.ParentComponent parentComponentParam) {

            // DoubleCheck caches the first presenter the module returns, so module.presenter()
            // runs at most once per component, and only on the first inject rather than here.
            this.presenterProvider =
                    DoubleCheck.provider(
                            KeyBoardPhraseBottomRightBuilder_Module_PresenterFactory
                                    .create(moduleParam));
        }

        @Override
        public void inject(KeyBoardPhraseBottomRightController target) {

            injectKeyBoardPhraseBottomRightController(target);
        }

        private KeyBoardPhraseBottomRightController injectKeyBoardPhraseBottomRightController(
                KeyBoardPhraseBottomRightController instance) {


            // The presenter is set through the controller base's injector; because it comes from
            // the cached provider, repeated inject calls reuse one instance.
            Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());


            // The service is fetched from the parent on every injection and is not cached; a null
            // from service() throws NullPointerException here, after the presenter has already
            // been set on the instance.
            KeyBoardPhraseBottomRightController_MembersInjector.injectService(
                    instance,
                    Preconditions.checkNotNullFromComponent(parentComponent.service()));


            return instance;
        }
    }

    public static final class Builder {
        private KeyBoardPhraseBottomRightBuilder.Module module;

        private KeyBoardPhraseBottomRightBuilder.ParentComponent parentComponent;

        private Builder() {
        }


        /**
         * Rejects null at once with NullPointerException; calling it a second time replaces the
         * earlier module.
         */
        public Builder module(KeyBoardPhraseBottomRightBuilder.Module moduleParam) {
            this.module = Preconditions.checkNotNull(moduleParam);
            return this;
        }


        public Builder parentComponent(KeyBoardPhraseBottomRightBuilder.ParentComponent parentComponentParam) {
            this.parentComponent = Preconditions.checkNotNull(parentComponentParam);
            return this;
        }


        public KeyBoardPhraseBottomRightBuilder.Component build() {

            // Both values must have been set before this point; a missing one makes build throw
            // IllegalStateException naming the absent type, so no component is created.
            Preconditions.checkBuilderRequirement(module, KeyBoardPhraseBottomRightBuilder.Module.class);
            Preconditions.checkBuilderRequirement(parentComponent,
                    KeyBoardPhraseBottomRightBuilder.ParentComponent.class);
            return new ComponentImpl(module, parentComponent);
        }
    }
}
