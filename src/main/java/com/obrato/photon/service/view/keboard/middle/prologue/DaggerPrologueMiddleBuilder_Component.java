/*
 * Creates the prologue middle component. A builder collects a module and a parent component, and
 * both are required. The component then fills a PrologueMiddleController's fields. The presenter
 * comes from the module through a cached provider, so every controller injected by one component
 * gets the same presenter instance. The common subjects and the service are requested from the
 * parent on every injection.
 */
package com.obrato.photon.service.view.keboard.middle.prologue;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPrologueMiddleBuilder_Component {
  private DaggerPrologueMiddleBuilder_Component() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PrologueMiddleBuilder.Module module;

    private PrologueMiddleBuilder.ParentComponent parentComponent;

    private Builder() {}

    public Builder module(PrologueMiddleBuilder.Module module) {
      // A null argument throws a NullPointerException here, so a bad value fails at the setter
      // rather than later at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(PrologueMiddleBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public PrologueMiddleBuilder.Component build() {
      // If either requirement is unset, build() throws an IllegalStateException naming the missing
      // class. The builder keeps its fields, so calling build() twice makes two components, each
      // with its own presenter cache.
      Preconditions.checkBuilderRequirement(module, PrologueMiddleBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, PrologueMiddleBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }

  private static final class ComponentImpl implements PrologueMiddleBuilder.Component {
    private final PrologueMiddleBuilder.ParentComponent parentComponent;

    private final ComponentImpl componentImpl = this;

    private Provider<PrologueMiddlePresenter> presenterProvider;

    private ComponentImpl(PrologueMiddleBuilder.Module moduleParam,
        PrologueMiddleBuilder.ParentComponent parentComponentParam) {

      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);

    }

    private void initialize(final PrologueMiddleBuilder.Module moduleParam,
        final PrologueMiddleBuilder.ParentComponent parentComponentParam) {
      // DoubleCheck wraps the factory so the module's presenter() runs at most once per component.
      // That call happens on the first get() and under a lock, and later gets return the stored
      // instance.
      this.presenterProvider = DoubleCheck.provider(PrologueMiddleBuilder_Module_PresenterFactory.create(moduleParam));
      
    }

    public void inject(PrologueMiddleController controller) {
      injectPrologueMiddleController(controller);

    }

    private PrologueMiddleController injectPrologueMiddleController(PrologueMiddleController instance) {
      // The presenter is handed to the shared base controller injector first, before the two
      // fields specific to this controller.
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      // The parent's values are fetched again on each inject call. If the parent returns null, a
      // NullPointerException is thrown instead of null being stored.
      PrologueMiddleController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      PrologueMiddleController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      return instance;
    }
  }
}
