/*
 * Creates the Dagger component for a KeyBoardSettingRootController. Callers use builder(), set
 * both a Module and a ParentComponent, and then call build(). The component caches the presenter
 * from the module and injects it, together with the parent's service and CommonSubjects, into each
 * controller passed to inject(). Through service() and commonSubjects() it also passes the
 * parent's two objects on to anyone holding this component.
 */
package com.obrato.photon.service.view.setting.root;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerKeyBoardSettingRootBuilder_Component {
  private DaggerKeyBoardSettingRootBuilder_Component() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements KeyBoardSettingRootBuilder.Component {
    private final KeyBoardSettingRootBuilder.ParentComponent parentComponent;

    private final ComponentImpl componentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the module's presenter() runs at most once per component and all
     * injected controllers share the result.
     */
    private Provider<KeyBoardSettingRootPresenter> presenterProvider;

    private ComponentImpl(KeyBoardSettingRootBuilder.Module moduleParam,
        KeyBoardSettingRootBuilder.ParentComponent parentComponentParam) {
      parentComponent = parentComponentParam;

      initialize(moduleParam, parentComponentParam);

    }

    private void initialize(final KeyBoardSettingRootBuilder.Module moduleParam, final KeyBoardSettingRootBuilder.ParentComponent parentComponentParam) {
      this.presenterProvider = DoubleCheck.provider(KeyBoardSettingRootBuilder_Module_PresenterFactory.create(moduleParam));
    }

    @Override
    public void inject(KeyBoardSettingRootController controller) {
        injectKeyBoardSettingRootController(controller);

    }

    @Override
    public MFJPKeyBoardService service() {
      // Asks the parent again on every call, with no caching. A null from the parent throws
      // NullPointerException here, not later at the point of use.
      return Preconditions.checkNotNullFromComponent(parentComponent.service());
    }

    @Override
    public CommonSubjects commonSubjects() {
      return Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects());
    }

    private KeyBoardSettingRootController injectKeyBoardSettingRootController(KeyBoardSettingRootController instance) {
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      // The presenter is set first, then the service, then the subjects. Unlike the presenter, the
      // service and subjects come fresh from the parent on each injection.
      KeyBoardSettingRootController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      KeyBoardSettingRootController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      return instance;
    }

    }

    public static final class Builder {
    private KeyBoardSettingRootBuilder.ParentComponent parentComponent;

    private KeyBoardSettingRootBuilder.Module module;

    private Builder() {
    }

    /**
     * Both setters fail immediately on a null argument, and repeating a call simply overwrites the
     * stored value.
     */
    public Builder module(KeyBoardSettingRootBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(KeyBoardSettingRootBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public KeyBoardSettingRootBuilder.Component build() {
      // Throws IllegalStateException if either input was never set, so ComponentImpl always
      // receives a module and a parent.
      Preconditions.checkBuilderRequirement(module, KeyBoardSettingRootBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, KeyBoardSettingRootBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }
}
