/*
 * Assembles the object graph for PhoneNumberLoginController with Dagger's runtime helpers. A
 * caller gets a Builder from builder(), sets both the module and the parent component, then calls
 * build(); the component's inject then fills a controller's presenter and activity. Both values
 * come from the module through factories wrapped in DoubleCheck, so one component hands the same
 * presenter and the same activity to every controller it injects.
 */
package com.obrato.photon.login;

import androidx.appcompat.app.AppCompatActivity;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPhoneNumberLoginBuilder_Component {

    private DaggerPhoneNumberLoginBuilder_Component() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private PhoneNumberLoginBuilder.Module module;

        private PhoneNumberLoginBuilder.ParentComponent parentComponent;

        private Builder() {
        }

        public Builder module(PhoneNumberLoginBuilder.Module module) {
            // Null is rejected here with a NullPointerException rather than surfacing later in
            // build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder parentComponent(PhoneNumberLoginBuilder.ParentComponent parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        public PhoneNumberLoginBuilder.Component build() {
            // If either setter was never called, build() throws IllegalStateException naming the
            // missing type, so both the module and the parent component are required.
            Preconditions.checkBuilderRequirement(module, PhoneNumberLoginBuilder.Module.class);
            Preconditions.checkBuilderRequirement(parentComponent, PhoneNumberLoginBuilder.ParentComponent.class);
            return new ComponentImpl(module, parentComponent);
        }
    }

    private static final class ComponentImpl implements PhoneNumberLoginBuilder.Component {
        private final ComponentImpl componentImpl = this;
        private Provider<PhoneNumberLoginPresenter> presenterProvider;
        private Provider<AppCompatActivity> activityProvider;

        private ComponentImpl(PhoneNumberLoginBuilder.Module moduleParam, PhoneNumberLoginBuilder.ParentComponent parentComponentParam) {
            this.initialize(moduleParam, parentComponentParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PhoneNumberLoginBuilder.Module moduleParam, final PhoneNumberLoginBuilder.ParentComponent parentComponentParam) {
            // DoubleCheck caches the first result, so module.presenter() and module.activity()
            // each run at most once per component, and only on the first inject, not during
            // construction.
            this.presenterProvider = DoubleCheck.provider(PhoneNumberLoginBuilder_Module_PresenterFactory.create(moduleParam));
            this.activityProvider = DoubleCheck.provider(PhoneNumberLoginBuilder_Module_ActivityFactory.create(moduleParam));
        }

        @Override
        public void inject(PhoneNumberLoginController controller) {
            injectPhoneNumberLoginController(controller);
        }

        private PhoneNumberLoginController injectPhoneNumberLoginController(PhoneNumberLoginController instance) {
            // The presenter is set through the shared controller injector before the activity
            // field is assigned. Each call reuses the cached instances.
            Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
            PhoneNumberLoginController_MembersInjector.injectActivity(instance, activityProvider.get());
            return instance;
        }
    }
}
