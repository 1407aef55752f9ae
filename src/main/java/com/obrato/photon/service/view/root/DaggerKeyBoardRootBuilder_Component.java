/*
 * Builds the object graph for the keyboard root screen. A Builder takes a module and a parent
 * component, and both are required. It then yields a ComponentImpl that wraps each of the module's
 * three factories in a caching provider. inject fills a KeyBoardRootController's presenter,
 * service and commonSubjects fields. The service() and commonSubjects() accessors return the same
 * cached objects, so the controller and any caller of these accessors share one instance of each
 * per component.
 */
package com.obrato.photon.service.view.root;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerKeyBoardRootBuilder_Component {
  private DaggerKeyBoardRootBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private KeyBoardRootBuilder.Module module;

    private KeyBoardRootBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    public Builder module(KeyBoardRootBuilder.Module module) {
      // Null is rejected at once with a NullPointerException, before build ever runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(KeyBoardRootBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public KeyBoardRootBuilder.Component build() {
      // Both setters must have been called; if either was skipped, build throws an
      // IllegalStateException naming the missing type instead of creating a half-wired component.
      Preconditions.checkBuilderRequirement(module, KeyBoardRootBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, KeyBoardRootBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }

  private static final class ComponentImpl implements KeyBoardRootBuilder.Component {
    private final ComponentImpl componentImpl = this;

    private Provider<KeyBoardRootPresenter> presenterProvider;

    private Provider<MFJPKeyBoardService> serviceProvider;

    private Provider<CommonSubjects> commonSubjectsProvider;

    private ComponentImpl(KeyBoardRootBuilder.Module moduleParam,
        KeyBoardRootBuilder.ParentComponent parentComponentParam) {
      initialize(moduleParam, parentComponentParam);
    }

    private void initialize(final KeyBoardRootBuilder.Module moduleParam,
        final KeyBoardRootBuilder.ParentComponent parentComponentParam) {
      // DoubleCheck calls the wrapped factory at most once and caches the result, so every later
      // get on this component returns the same object. The three providers must exist before any
      // inject or accessor call, which is why they are set up in the constructor.
      this.presenterProvider = DoubleCheck.provider(KeyBoardRootBuilder_Module_PresenterFactory.create(moduleParam));
      this.serviceProvider = DoubleCheck.provider(KeyBoardRootBuilder_Module_ServiceFactory.create(moduleParam));
      this.commonSubjectsProvider = DoubleCheck.provider(KeyBoardRootBuilder_Module_CommonSubjectsFactory.create(moduleParam));
    }

    @Override
    public void inject(KeyBoardRootController controller) {
      injectKeyBoardRootController(controller);
    }

    @Override
    public MFJPKeyBoardService service() {
      // Repeated calls return the object cached by the provider, not a new service.
      return serviceProvider.get();
    }

    @Override
    public CommonSubjects commonSubjects() {
      return commonSubjectsProvider.get();
    }

    private KeyBoardRootController injectKeyBoardRootController(KeyBoardRootController instance) {
      // The presenter is set through the shared Controller injector, then service and
      // commonSubjects through this package's static setters. All three values come from this
      // component's cached providers.
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      KeyBoardRootController_MembersInjector.injectService(instance, serviceProvider.get());
      KeyBoardRootController_MembersInjector.injectCommonSubjects(instance, commonSubjectsProvider.get());
      return instance;
    }
  }
}
