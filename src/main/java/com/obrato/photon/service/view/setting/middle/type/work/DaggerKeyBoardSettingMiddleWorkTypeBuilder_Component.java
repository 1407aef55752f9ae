/*
 * Creates the Dagger component that supplies a KeyBoardSettingMiddleWorkTypeController with its
 * dependencies. Callers use builder(), set both a Module and a ParentComponent, and then call
 * build(). The ComponentImpl it returns keeps the parent for later lookups and wraps the module's
 * presenter factory. Each inject() call then sets the presenter on the controller, followed by the
 * service and the CommonSubjects that the parent exposes.
 */
package com.obrato.photon.service.view.setting.middle.type.work;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerKeyBoardSettingMiddleWorkTypeBuilder_Component {
  private DaggerKeyBoardSettingMiddleWorkTypeBuilder_Component() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class ComponentImpl implements KeyBoardSettingMiddleWorkTypeBuilder.Component {
    private final KeyBoardSettingMiddleWorkTypeBuilder.ParentComponent parentComponent;

    private final ComponentImpl componentImpl = this;

    /**
     * Because the factory is wrapped in DoubleCheck, the module's presenter() is called at most
     * once per component, and every controller injected by this component shares that one
     * presenter.
     */
    private Provider<KeyBoardSettingMiddleWorkTypePresenter> presenterProvider;

    private ComponentImpl(KeyBoardSettingMiddleWorkTypeBuilder.Module moduleParam,
        KeyBoardSettingMiddleWorkTypeBuilder.ParentComponent parentComponentParam) {
      parentComponent = parentComponentParam;

      initialize(moduleParam, parentComponentParam);

    }

    private void initialize(final KeyBoardSettingMiddleWorkTypeBuilder.Module moduleParam, final KeyBoardSettingMiddleWorkTypeBuilder.ParentComponent parentComponentParam) {
      this.presenterProvider = DoubleCheck.provider(KeyBoardSettingMiddleWorkTypeBuilder_Module_PresenterFactory.create(moduleParam));
    }

    @Override
    public void inject(KeyBoardSettingMiddleWorkTypeController controller) {
        injectKeyBoardSettingMiddleWorkTypeController(controller);

    }

    private KeyBoardSettingMiddleWorkTypeController injectKeyBoardSettingMiddleWorkTypeController(KeyBoardSettingMiddleWorkTypeController instance) {
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      // Service and subjects are not cached in the component, so each injection asks the parent
      // again. A null from the parent throws NullPointerException rather than leaving the
      // controller's field empty.
      KeyBoardSettingMiddleWorkTypeController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      KeyBoardSettingMiddleWorkTypeController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      return instance;
    }

    }

    public static final class Builder {
    private KeyBoardSettingMiddleWorkTypeBuilder.ParentComponent parentComponent;

    private KeyBoardSettingMiddleWorkTypeBuilder.Module module;

    private Builder() {
    }

    /**
     * Each setter rejects a null argument at once with NullPointerException, and calling a setter
     * again replaces the earlier value.
     */
    public Builder module(KeyBoardSettingMiddleWorkTypeBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(KeyBoardSettingMiddleWorkTypeBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public KeyBoardSettingMiddleWorkTypeBuilder.Component build() {
      // Throws IllegalStateException if module(...) or parentComponent(...) was never called, so a
      // component is never built with a missing input.
      Preconditions.checkBuilderRequirement(module, KeyBoardSettingMiddleWorkTypeBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, KeyBoardSettingMiddleWorkTypeBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }
}
