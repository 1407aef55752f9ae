/*
 * Assembles the object graph for PhraseBottomLeftController with Dagger's runtime helpers. A
 * caller gets a Builder from builder(), sets both the module and the parent component, then calls
 * build(); inject then fills the controller's presenter and service. The presenter comes from the
 * module through a DoubleCheck-wrapped factory and is shared by every controller this component
 * injects. The service is requested from the parent component again on each injection.
 */
package com.obrato.photon.service.view.keboard.bottomleft.phrase;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPhraseBottomLeftBuilder_Component {

    private DaggerPhraseBottomLeftBuilder_Component() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private PhraseBottomLeftBuilder.Module module;

        private PhraseBottomLeftBuilder.ParentComponent parentComponent;

        private Builder() {
        }

        public Builder module(PhraseBottomLeftBuilder.Module module) {
            // Null is rejected here with a NullPointerException instead of waiting for build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder parentComponent(PhraseBottomLeftBuilder.ParentComponent parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        public PhraseBottomLeftBuilder.Component build() {
            // If either setter was skipped, build() throws IllegalStateException naming the absent
            // type.
            Preconditions.checkBuilderRequirement(module, PhraseBottomLeftBuilder.Module.class);
            Preconditions.checkBuilderRequirement(parentComponent, PhraseBottomLeftBuilder.ParentComponent.class);
            return new ComponentImpl(module, parentComponent);
        }
    }

    private static final class ComponentImpl implements PhraseBottomLeftBuilder.Component {
        private final ComponentImpl componentImpl = this;
        /**
         * Kept because the service is looked up from it on every inject rather than cached in a
         * provider.
         */
        private final PhraseBottomLeftBuilder.ParentComponent parentComponent;
        private Provider<PhraseBottomLeftPresenter> presenterProvider;

        private ComponentImpl(PhraseBottomLeftBuilder.Module moduleParam, PhraseBottomLeftBuilder.ParentComponent parentComponentParam) {
            this.parentComponent = parentComponentParam;
            this.initialize(moduleParam, parentComponentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PhraseBottomLeftBuilder.Module moduleParam, final PhraseBottomLeftBuilder.ParentComponent parentComponentParam) {
            // DoubleCheck runs module.presenter() at most once, on first use, and returns that
            // same instance afterwards.
            this.presenterProvider = DoubleCheck.provider(PhraseBottomLeftBuilder_Module_PresenterFactory.create(moduleParam));
        }

        @Override
        public void inject(PhraseBottomLeftController controller) {
            injectPhraseBottomLeftController(controller);
        }

        private PhraseBottomLeftController injectPhraseBottomLeftController(PhraseBottomLeftController instance) {
            Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
            // A null service from the parent component fails here with a NullPointerException
            // rather than being stored in the controller.
            PhraseBottomLeftController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
            return instance;
        }
    }
}
