/*
 * Builds the object graph for the keyboard setting bottom screen. A Builder requires a module and
 * a parent component. The resulting ComponentImpl caches one presenter from the module, while the
 * service and commonSubjects for a KeyBoardSettingBottomController are read from the parent
 * component on each inject call. Only the presenter belongs to this component; the other two are
 * whatever the parent returns at that moment.
 */
package com.obrato.photon.service.view.setting.bottom;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerKeyBoardSettingBottomBuilder_Component {
  private DaggerKeyBoardSettingBottomBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private KeyBoardSettingBottomBuilder.Module module;

    private KeyBoardSettingBottomBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    public Builder module(KeyBoardSettingBottomBuilder.Module module) {
      // Null throws a NullPointerException immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(KeyBoardSettingBottomBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public KeyBoardSettingBottomBuilder.Component build() {
      // Throws an IllegalStateException naming the type if either setter was skipped.
      Preconditions.checkBuilderRequirement(module, KeyBoardSettingBottomBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, KeyBoardSettingBottomBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }

  private static final class ComponentImpl implements KeyBoardSettingBottomBuilder.Component {
    private final ComponentImpl componentImpl = this;

    private final KeyBoardSettingBottomBuilder.ParentComponent parentComponent;

    private Provider<KeyBoardSettingBottomPresenter> presenterProvider;

    private ComponentImpl(KeyBoardSettingBottomBuilder.Module moduleParam,
        KeyBoardSettingBottomBuilder.ParentComponent parentComponentParam) {
      // The parent is kept for the component's whole life because inject reads service and
      // commonSubjects from it on every call, not just during setup.
      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);
    }

    private void initialize(final KeyBoardSettingBottomBuilder.Module moduleParam,
        final KeyBoardSettingBottomBuilder.ParentComponent parentComponentParam) {
      // The module is used only here. DoubleCheck runs the presenter factory at most once, so
      // every controller injected by this component gets the same presenter.
      this.presenterProvider = DoubleCheck.provider(KeyBoardSettingBottomBuilder_Module_PresenterFactory.create(moduleParam));
    }

    @Override
    public void inject(KeyBoardSettingBottomController controller) {
      injectKeyBoardSettingBottomController(controller);
    }

    private KeyBoardSettingBottomController injectKeyBoardSettingBottomController(
        KeyBoardSettingBottomController instance) {
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      // If the parent's service or commonSubjects accessor returns null, a NullPointerException is
      // thrown instead of storing null in the controller.
      KeyBoardSettingBottomController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      KeyBoardSettingBottomController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      return instance;
    }
  }
}
