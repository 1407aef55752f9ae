/*
 * Assembles the Dagger component that injects a PolishMiddleController with a presenter, the
 * keyboard service and a CommonSubjects object. The Builder needs both the module and the parent
 * component before build(). The presenter comes from one cached provider per component and is
 * shared by every controller it injects. The service and commonSubjects are read fresh from the
 * parent on each inject, in that order.
 */
package com.obrato.photon.service.view.keboard.middle.polish;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("ALL")
public final class DaggerPolishMiddleBuilder_Component {
  private DaggerPolishMiddleBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements PolishMiddleBuilder.Component {
    private final PolishMiddleBuilder.ParentComponent parentComponent;

    private Provider<PolishMiddlePresenter> presenterProvider;

    private final ComponentImpl componentImpl = this;

    private ComponentImpl(PolishMiddleBuilder.Module moduleParam,
        PolishMiddleBuilder.ParentComponent parentComponentParam) {

      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);

    }

    private void initialize(final PolishMiddleBuilder.Module moduleParam,
        final PolishMiddleBuilder.ParentComponent parentComponentParam) {

      // DoubleCheck defers module.presenter() to the first inject and returns that same presenter
      // on every later call.
      this.presenterProvider = DoubleCheck.provider(PolishMiddleBuilder_Module_PresenterFactory.create(moduleParam));
    }

    @Override
    public void inject(PolishMiddleController target) {

      injectPolishMiddleController(target);
    }

    private PolishMiddleController injectPolishMiddleController(PolishMiddleController instance) {


      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());


      // A null service from the parent throws NullPointerException, leaving the presenter set but
      // the service and commonSubjects fields untouched.
      PolishMiddleController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));


      // Read after the service, so a null commonSubjects fails only once both earlier fields have
      // already been assigned.
      PolishMiddleController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));


      return instance;
    }
  }

  public static final class Builder {
    private PolishMiddleBuilder.Module module;

    private PolishMiddleBuilder.ParentComponent parentComponent;

    private Builder() {
    }


    /**
     * Null throws NullPointerException at once; calling again replaces the stored module.
     */
    public Builder module(PolishMiddleBuilder.Module moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }


    public Builder parentComponent(PolishMiddleBuilder.ParentComponent parentComponentParam) {
      this.parentComponent = Preconditions.checkNotNull(parentComponentParam);
      return this;
    }


    public PolishMiddleBuilder.Component build() {

      // A module or parent that was never set makes build throw IllegalStateException before any
      // component is created.
      Preconditions.checkBuilderRequirement(module, PolishMiddleBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, PolishMiddleBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }
}
