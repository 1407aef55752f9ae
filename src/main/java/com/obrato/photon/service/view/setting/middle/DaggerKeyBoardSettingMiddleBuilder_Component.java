/*
 * Builds the dependency graph for KeyBoardSettingMiddleController with Dagger. Builder collects a
 * Module and a ParentComponent, build() checks that both were given and creates ComponentImpl, and
 * inject fills a controller's presenter, service and commonSubjects. The presenter comes from the
 * module once and is reused for every injection by this component, while service and
 * commonSubjects are read from the parent on each call. Both inputs must be set before build(), or
 * it throws.
 */
package com.obrato.photon.service.view.setting.middle;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerKeyBoardSettingMiddleBuilder_Component {
  private DaggerKeyBoardSettingMiddleBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements KeyBoardSettingMiddleBuilder.Component {
    private final KeyBoardSettingMiddleBuilder.ParentComponent parentComponent;

    private final ComponentImpl componentImpl = this;

    private Provider<KeyBoardSettingMiddlePresenter> presenterProvider;

    private ComponentImpl(KeyBoardSettingMiddleBuilder.Module moduleParam,
        KeyBoardSettingMiddleBuilder.ParentComponent parentComponentParam) {
      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final KeyBoardSettingMiddleBuilder.Module moduleParam,
        final KeyBoardSettingMiddleBuilder.ParentComponent parentComponentParam) {
      // DoubleCheck memoizes the factory, so module.presenter() runs at most once per component,
      // and two controllers injected by it receive the same presenter instance.
      this.presenterProvider = DoubleCheck.provider(KeyBoardSettingMiddleBuilder_Module_PresenterFactory.create(moduleParam));
    }

    @Override
    public void inject(KeyBoardSettingMiddleController controller) {
      injectKeyBoardSettingMiddleController(controller);
    }

    @Override
    public MFJPKeyBoardService service() {
      // Re-exposes the parent's service to code that depends on this component; a null from the
      // parent raises NullPointerException here rather than reaching callers.
      return Preconditions.checkNotNullFromComponent(parentComponent.service());
    }

    @Override
    public CommonSubjects commonSubjects() {
      return Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects());
    }

    /**
     * The presenter is set first through the shared base-controller injector, then the two
     * parent-supplied fields; each parent value is fetched and null-checked on every call, not
     * cached.
     */
    private KeyBoardSettingMiddleController injectKeyBoardSettingMiddleController(KeyBoardSettingMiddleController instance) {
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      KeyBoardSettingMiddleController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      KeyBoardSettingMiddleController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      return instance;
    }
  }

  public static final class Builder {
    private KeyBoardSettingMiddleBuilder.Module module;

    private KeyBoardSettingMiddleBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    public Builder module(KeyBoardSettingMiddleBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(KeyBoardSettingMiddleBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public KeyBoardSettingMiddleBuilder.Component build() {
      // Each setter already rejects null, and these checks throw IllegalStateException if a setter
      // was never called, so a missing input fails at build time rather than during injection.
      Preconditions.checkBuilderRequirement(module, KeyBoardSettingMiddleBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, KeyBoardSettingMiddleBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }
}
