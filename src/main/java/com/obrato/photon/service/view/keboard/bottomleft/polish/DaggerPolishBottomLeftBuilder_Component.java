/*
 * Builds the injector for a PolishBottomLeftController: the nested Builder collects a module and a
 * parent component, build checks that both were set, and ComponentImpl is constructed from them.
 * ComponentImpl turns the module's presenter method into one cached presenter per component, while
 * the service and common subjects are read from the parent component on every inject call. Callers
 * must set both inputs, call build, then pass each controller to inject.
 */
package com.obrato.photon.service.view.keboard.bottomleft.polish;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPolishBottomLeftBuilder_Component {
  private DaggerPolishBottomLeftBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements PolishBottomLeftBuilder.Component {
    private final PolishBottomLeftBuilder.ParentComponent parentComponent;

    /**
     * Holds a reference to this same object; nothing else in this class reads it.
     */
    private final ComponentImpl componentImpl = this;

    private Provider<PolishBottomLeftPresenter> presenterProvider;

    private ComponentImpl(PolishBottomLeftBuilder.Module moduleParam,
        PolishBottomLeftBuilder.ParentComponent parentComponentParam) {

      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);

    }


    @SuppressWarnings("unchecked")
    private void initialize(final PolishBottomLeftBuilder.Module moduleParam,
        final PolishBottomLeftBuilder.ParentComponent parentComponentParam) {
      // DoubleCheck keeps the first presenter the module returns, so every controller injected
      // through this component gets that one presenter. Without the wrapper, each get would call
      // the module's presenter method again.
      this.presenterProvider = DoubleCheck.provider(PolishBottomLeftBuilder_Module_PresenterFactory.create(moduleParam));
    }


    @Override
    public void inject(PolishBottomLeftController polishBottomLeftController) {
      injectPolishBottomLeftController(polishBottomLeftController);
    }

    private PolishBottomLeftController injectPolishBottomLeftController(
        PolishBottomLeftController instance) {
      // The presenter goes in first through the base controller injector, then the two values
      // taken from the parent. checkNotNullFromComponent throws NullPointerException if the parent
      // returns null for either one.
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      PolishBottomLeftController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      PolishBottomLeftController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      return instance;
    }
  }

  public static final class Builder {
    private PolishBottomLeftBuilder.Module module;

    private PolishBottomLeftBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    public Builder module(PolishBottomLeftBuilder.Module module) {
      // A null module fails here, when it is set, not later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(PolishBottomLeftBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public PolishBottomLeftBuilder.Component build() {
      // Throws IllegalStateException naming the missing type if either setter was never called, so
      // ComponentImpl never receives a null input.
      Preconditions.checkBuilderRequirement(module, PolishBottomLeftBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, PolishBottomLeftBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }
}
