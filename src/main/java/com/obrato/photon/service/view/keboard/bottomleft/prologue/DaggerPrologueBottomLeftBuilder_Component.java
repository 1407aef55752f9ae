/*
 * Builds the injector for a PrologueBottomLeftController: the nested Builder collects a module and
 * a parent component, build checks that both were set, and ComponentImpl is constructed from them.
 * ComponentImpl wraps the module's presenter factory so one presenter is shared per component, and
 * reads the keyboard service from the parent each time it is needed. Besides injecting
 * controllers, the component exposes service() so holders of the component can reach the parent's
 * service directly.
 */
package com.obrato.photon.service.view.keboard.bottomleft.prologue;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPrologueBottomLeftBuilder_Component {
  private DaggerPrologueBottomLeftBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements PrologueBottomLeftBuilder.Component {
    private final PrologueBottomLeftBuilder.ParentComponent parentComponent;

    private final ComponentImpl componentImpl = this;

    private Provider<PrologueBottomLeftPresenter> presenterProvider;

    private ComponentImpl(PrologueBottomLeftBuilder.Module moduleParam,
        PrologueBottomLeftBuilder.ParentComponent parentComponentParam) {

      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);

    }


    @SuppressWarnings("unchecked")
    private void initialize(final PrologueBottomLeftBuilder.Module moduleParam,
        final PrologueBottomLeftBuilder.ParentComponent parentComponentParam) {
      // DoubleCheck caches the first presenter, so repeated injections through this component
      // share one presenter instead of calling the module each time.
      this.presenterProvider = DoubleCheck.provider(PrologueBottomLeftBuilder_Module_PresenterFactory.create(moduleParam));
    }


    @Override
    public void inject(PrologueBottomLeftController alphabetleftcontroller) {
      injectPrologueBottomLeftController(alphabetleftcontroller);
    }

    @Override
    public MFJPKeyBoardService service() {
      // Reads from the parent on every call and does not store the result. A null from the parent
      // throws NullPointerException here.
      return Preconditions.checkNotNullFromComponent(parentComponent.service());
    }

    private PrologueBottomLeftController injectPrologueBottomLeftController(
        PrologueBottomLeftController instance) {
      // The presenter is set before the service. Both come from this component: the presenter from
      // the cached provider, the service from the parent with a null check.
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      PrologueBottomLeftController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      return instance;
    }
  }

  public static final class Builder {
    private PrologueBottomLeftBuilder.Module module;

    private PrologueBottomLeftBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    public Builder module(PrologueBottomLeftBuilder.Module module) {
      // A null module is rejected at once with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(PrologueBottomLeftBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public PrologueBottomLeftBuilder.Component build() {
      // Throws IllegalStateException if module or parentComponent was never set. This guarantees
      // initialize and service() have non-null inputs.
      Preconditions.checkBuilderRequirement(module, PrologueBottomLeftBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, PrologueBottomLeftBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }
}
