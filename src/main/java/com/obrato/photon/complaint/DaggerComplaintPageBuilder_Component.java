/*
 * Builds the Dagger component for the complaint page. A Builder collects a
 * ComplaintPageBuilder.Module and a ParentComponent, both required and non-null, and build()
 * creates ComponentImpl from them. ComponentImpl wraps the module's presenter and activity
 * factories in DoubleCheck, so one component instance asks the module at most once for each.
 * inject() then writes those cached objects into a ComplaintPageController.
 */
package com.obrato.photon.complaint;

import androidx.appcompat.app.AppCompatActivity;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerComplaintPageBuilder_Component {
  private DaggerComplaintPageBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements ComplaintPageBuilder.Component {
    private final ComponentImpl componentImpl = this;

    private Provider<AppCompatActivity> activityProvider;

    private Provider<ComplaintPagePresenter> presenterProvider;

    private ComponentImpl(ComplaintPageBuilder.Module moduleParam,
        ComplaintPageBuilder.ParentComponent parentComponentParam) {

      initialize(moduleParam, parentComponentParam);

    }

    private void initialize(final ComplaintPageBuilder.Module moduleParam,
        final ComplaintPageBuilder.ParentComponent parentComponentParam) {
      // DoubleCheck memoizes each factory, so repeated inject calls on one component give every
      // controller the same presenter and activity.
      this.presenterProvider = DoubleCheck.provider(ComplaintPageBuilder_Module_PresenterFactory.create(moduleParam));
      this.activityProvider = DoubleCheck.provider(ComplaintPageBuilder_Module_ActivityFactory.create(moduleParam));
    }

    @Override
    public void inject(ComplaintPageController controller) {
      injectComplaintPageController(controller);
    }

    private ComplaintPageController injectComplaintPageController(
        ComplaintPageController instance) {
      // The field order matches ComplaintPageController_MembersInjector.injectMembers, but the
      // values come from this component's cached providers.
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      ComplaintPageController_MembersInjector.injectActivity(instance, activityProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ComplaintPageBuilder.Module module;

    private ComplaintPageBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    public Builder module(ComplaintPageBuilder.Module module) {
      // A null module is rejected when it is set, not later at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(ComplaintPageBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public ComplaintPageBuilder.Component build() {
      // build() throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(module, ComplaintPageBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, ComplaintPageBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }
}
