/*
 * Builds the EditSceneBuilder.Component that fills an EditSceneController's presenter and
 * activity. The Builder must receive both a module and a parent component before build; build
 * hands them to ComponentImpl, whose initialize wraps the module's two factories in DoubleCheck
 * providers. Each inject call then reads those cached providers, so one component gives every
 * controller it injects the same presenter and activity.
 */
package com.obrato.photon.edit_scene.edit;

import androidx.appcompat.app.AppCompatActivity;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class DaggerEditSceneBuilder_Component {
  private DaggerEditSceneBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private EditSceneBuilder.Module module;

    private EditSceneBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    public Builder module(EditSceneBuilder.Module module) {
      // A null argument fails here through checkNotNull rather than later at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(EditSceneBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public EditSceneBuilder.Component build() {
      // build throws IllegalStateException naming the missing class if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(module, EditSceneBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, EditSceneBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }

  private static final class ComponentImpl implements EditSceneBuilder.Component {
    private final ComponentImpl componentImpl = this;

    private Provider<EditScenePresenter> presenterProvider;

    private Provider<AppCompatActivity> appActivityProvider;

    private ComponentImpl(EditSceneBuilder.Module moduleParam,
        EditSceneBuilder.ParentComponent parentComponentParam) {

      initialize(moduleParam, parentComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditSceneBuilder.Module moduleParam,
        final EditSceneBuilder.ParentComponent parentComponentParam) {
      // DoubleCheck calls the module method on the first get and returns that same object
      // afterwards, so presenter() and appActivity() run at most once per component.
      this.presenterProvider = DoubleCheck.provider(EditSceneBuilder_Module_PresenterFactory.create(moduleParam));
      this.appActivityProvider = DoubleCheck.provider(EditSceneBuilder_Module_AppActivityFactory.create(moduleParam));
    }

    @Override
    public void inject(EditSceneController controller) {
      injectEditSceneController(controller);
    }

    private EditSceneController injectEditSceneController(EditSceneController instance) {
      // The presenter goes in through the library_core Controller injector before the activity is
      // set on the controller's own field.
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      EditSceneController_MembersInjector.injectActivity(instance, appActivityProvider.get());
      return instance;
    }
  }
}
