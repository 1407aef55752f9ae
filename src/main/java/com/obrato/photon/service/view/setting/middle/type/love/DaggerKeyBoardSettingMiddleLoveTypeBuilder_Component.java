/*
 * Builds the dependency graph for KeyBoardSettingMiddleLoveTypeController with Dagger. Builder
 * takes a Module and a ParentComponent, build() verifies both and creates ComponentImpl, and its
 * inject sets the controller's presenter, service and commonSubjects. Unlike the middle component,
 * this one exposes only inject, so the parent's service and commonSubjects reach other code only
 * through injected controllers.
 */
package com.obrato.photon.service.view.setting.middle.type.love;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerKeyBoardSettingMiddleLoveTypeBuilder_Component {
  private DaggerKeyBoardSettingMiddleLoveTypeBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements KeyBoardSettingMiddleLoveTypeBuilder.Component {
    private final KeyBoardSettingMiddleLoveTypeBuilder.ParentComponent parentComponent;

    private final ComponentImpl componentImpl = this;

    private Provider<KeyBoardSettingMiddleLoveTypePresenter> presenterProvider;

    private ComponentImpl(KeyBoardSettingMiddleLoveTypeBuilder.Module moduleParam,
        KeyBoardSettingMiddleLoveTypeBuilder.ParentComponent parentComponentParam) {
      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final KeyBoardSettingMiddleLoveTypeBuilder.Module moduleParam,
        final KeyBoardSettingMiddleLoveTypeBuilder.ParentComponent parentComponentParam) {
      // Wrapped in DoubleCheck so the module's presenter() is invoked once; every later injection
      // from this component reuses that same presenter.
      this.presenterProvider = DoubleCheck.provider(KeyBoardSettingMiddleLoveTypeBuilder_Module_PresenterFactory.create(moduleParam));
    }

    @Override
    public void inject(KeyBoardSettingMiddleLoveTypeController controller) {
      injectKeyBoardSettingMiddleLoveTypeController(controller);
    }

    /**
     * The presenter is set first, then service and commonSubjects are taken fresh from the parent
     * on each call; a null from the parent throws NullPointerException before that field is
     * written, leaving the controller with its presenter already set but the rest unfilled.
     */
    private KeyBoardSettingMiddleLoveTypeController injectKeyBoardSettingMiddleLoveTypeController(KeyBoardSettingMiddleLoveTypeController instance) {
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      KeyBoardSettingMiddleLoveTypeController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      KeyBoardSettingMiddleLoveTypeController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      return instance;
    }
  }

  public static final class Builder {
    private KeyBoardSettingMiddleLoveTypeBuilder.Module module;

    private KeyBoardSettingMiddleLoveTypeBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    public Builder module(KeyBoardSettingMiddleLoveTypeBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(KeyBoardSettingMiddleLoveTypeBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public KeyBoardSettingMiddleLoveTypeBuilder.Component build() {
      // Both setters reject null at once; these checks throw IllegalStateException when a setter
      // was skipped, so build() never creates a component with a missing input.
      Preconditions.checkBuilderRequirement(module, KeyBoardSettingMiddleLoveTypeBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, KeyBoardSettingMiddleLoveTypeBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }
}
