/*
 * Builds the injection graph for KeyBoardSettingTopController. The Builder collects a Module and a
 * ParentComponent, and build() checks that both were set before it creates ComponentImpl. inject()
 * then fills the controller's presenter, service and common-subjects fields. The presenter comes
 * from the Module through a caching provider, so every controller injected by one component gets
 * the same presenter. The service and the common subjects are asked of the parent component again
 * on each inject call.
 */
package com.obrato.photon.service.view.setting.top;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerKeyBoardSettingTopBuilder_Component {
  private DaggerKeyBoardSettingTopBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements KeyBoardSettingTopBuilder.Component {
    private final ComponentImpl componentImpl = this;

    private Provider<KeyBoardSettingTopPresenter> presenterProvider;

    private final KeyBoardSettingTopBuilder.ParentComponent parentComponent;

    private ComponentImpl(KeyBoardSettingTopBuilder.Module moduleParam, KeyBoardSettingTopBuilder.ParentComponent parentComponentParam) {
      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);
    }

    private void initialize(final KeyBoardSettingTopBuilder.Module moduleParam,
        final KeyBoardSettingTopBuilder.ParentComponent parentComponentParam) {
      // DoubleCheck caches the first presenter the module returns. This means the module's
      // presenter() runs at most once per component, on the first inject call and not at
      // construction.
      this.presenterProvider = DoubleCheck.provider(KeyBoardSettingTopBuilder_Module_PresenterFactory.create(moduleParam));
    }

    @Override
    public void inject(KeyBoardSettingTopController controller) {
      injectKeyBoardSettingTopController(controller);
    }

    /**
     * The presenter is set first. If the parent returns a null service or null subjects,
     * checkNotNullFromComponent throws NullPointerException and leaves the controller partly
     * injected, with its presenter already set.
     */
    private KeyBoardSettingTopController injectKeyBoardSettingTopController(KeyBoardSettingTopController instance) {
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      KeyBoardSettingTopController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      KeyBoardSettingTopController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      return instance;
    }
  }

  public static final class Builder {
    private KeyBoardSettingTopBuilder.ParentComponent parentComponent;

    private KeyBoardSettingTopBuilder.Module module;

    private Builder() {
    }

    public Builder parentComponent(
        KeyBoardSettingTopBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public Builder module(KeyBoardSettingTopBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public KeyBoardSettingTopBuilder.Component build() {
      // This throws IllegalStateException if module(...) or parentComponent(...) was never called.
      // Because the setters reject null, any value that reaches this point is non-null.
      Preconditions.checkBuilderRequirement(module, KeyBoardSettingTopBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, KeyBoardSettingTopBuilder.ParentComponent.class);
      return new DaggerKeyBoardSettingTopBuilder_Component.ComponentImpl(module, parentComponent);
    }
  }
}
