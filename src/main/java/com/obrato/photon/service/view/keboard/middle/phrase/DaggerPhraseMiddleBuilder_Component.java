/*
 * Assembles the Dagger component that injects a PhraseMiddleController with a presenter and the
 * keyboard service. The Builder requires both the module and the parent component before build()
 * succeeds. ComponentImpl wraps the module's presenter factory in one cached provider, so all
 * controllers injected through one component share a presenter. The service is read from the
 * parent on each injection.
 */
package com.obrato.photon.service.view.keboard.middle.phrase;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("ALL")
public final class DaggerPhraseMiddleBuilder_Component {
  private DaggerPhraseMiddleBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements PhraseMiddleBuilder.Component {
    private final PhraseMiddleBuilder.ParentComponent parentComponent;

    private Provider<PhraseMiddlePresenter> presenterProvider;

    private final ComponentImpl componentImpl = this;

    private ComponentImpl(PhraseMiddleBuilder.Module moduleParam,
        PhraseMiddleBuilder.ParentComponent parentComponentParam) {

      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);

    }

    private void initialize(final PhraseMiddleBuilder.Module moduleParam,
        final PhraseMiddleBuilder.ParentComponent parentComponentParam) {

      // DoubleCheck makes the module's presenter() run once, lazily on the first inject, and
      // returns the same object afterward.
      this.presenterProvider = DoubleCheck.provider(PhraseMiddleBuilder_Module_PresenterFactory.create(moduleParam));
    }

    @Override
    public void inject(PhraseMiddleController target) {

      injectPhraseMiddleController(target);
    }

    private PhraseMiddleController injectPhraseMiddleController(PhraseMiddleController instance) {


      // The presenter is set first through the controller base's injector.
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());


      // The parent is asked for the service on every inject; a null result throws
      // NullPointerException after the presenter is already assigned.
      PhraseMiddleController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));


      return instance;
    }
  }

  public static final class Builder {
    private PhraseMiddleBuilder.Module module;

    private PhraseMiddleBuilder.ParentComponent parentComponent;

    private Builder() {
    }


    /**
     * Null is rejected immediately; a repeat call overwrites the stored module.
     */
    public Builder module(PhraseMiddleBuilder.Module moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }


    public Builder parentComponent(PhraseMiddleBuilder.ParentComponent parentComponentParam) {
      this.parentComponent = Preconditions.checkNotNull(parentComponentParam);
      return this;
    }


    public PhraseMiddleBuilder.Component build() {

      // Throws IllegalStateException naming the missing type if either setter was never called.
      Preconditions.checkBuilderRequirement(module, PhraseMiddleBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, PhraseMiddleBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }
}
