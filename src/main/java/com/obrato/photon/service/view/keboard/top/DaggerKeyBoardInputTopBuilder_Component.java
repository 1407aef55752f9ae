/*
 * Builds and holds the dependencies of a KeyBoardInputTopController. The Builder collects a module
 * and a parent component, and build() turns them into a ComponentImpl. That ComponentImpl caches
 * only the module's presenter, through DoubleCheck. At each inject the service, top-type list and
 * common subjects are read from the parent component. Unlike its module, the parent must supply
 * the top-type list.
 */
package com.obrato.photon.service.view.keboard.top;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerKeyBoardInputTopBuilder_Component {
  private DaggerKeyBoardInputTopBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private KeyBoardInputTopBuilder.Module module;

    private KeyBoardInputTopBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    /**
     * A null module throws here through checkNotNull, before build() is reached.
     */
    public Builder module(KeyBoardInputTopBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(KeyBoardInputTopBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    /**
     * Both setters must have been called, or checkBuilderRequirement throws an
     * IllegalStateException. Every call creates a separate ComponentImpl with its own cached
     * presenter.
     */
    public KeyBoardInputTopBuilder.Component build() {
      Preconditions.checkBuilderRequirement(module, KeyBoardInputTopBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, KeyBoardInputTopBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }

  private static final class ComponentImpl implements KeyBoardInputTopBuilder.Component {
    private final ComponentImpl componentImpl = this;

    /**
     * One presenter per component, created lazily on first use and then shared by every controller
     * this component injects.
     */
    private Provider<KeyBoardInputTopPresenter> presenterProvider;

    private final KeyBoardInputTopBuilder.ParentComponent parentComponent;

    private ComponentImpl(KeyBoardInputTopBuilder.Module moduleParam,
        KeyBoardInputTopBuilder.ParentComponent parentComponentParam) {

      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final KeyBoardInputTopBuilder.Module moduleParam,
        final KeyBoardInputTopBuilder.ParentComponent parentComponentParam) {
      // Only the presenter comes from the module; the factory is not called until the provider's
      // first get().
      this.presenterProvider = DoubleCheck.provider(KeyBoardInputTopBuilder_Module_PresenterFactory.create(moduleParam));
    }

    @Override
    public void inject(KeyBoardInputTopController controller) {
      injectKeyBoardInputTopController(controller);
    }

    @Override
    public MFJPKeyBoardService service() {
      // Each call goes to the parent; a null result throws a NullPointerException instead of being
      // returned.
      return Preconditions.checkNotNullFromComponent(parentComponent.service());
    }

    @Override
    public CommonSubjects commonSubjects() {
      return Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects());
    }

    private KeyBoardInputTopController injectKeyBoardInputTopController(
        KeyBoardInputTopController instance) {
      // Fields are set in order: presenter, service, list, subjects. A null from the parent throws
      // partway through, leaving the fields before it already set.
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      KeyBoardInputTopController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      // The list is whatever instance the parent hands out, checked only for null, so it may be
      // shared with other holders.
      KeyBoardInputTopController_MembersInjector.injectTopTypeList(instance, Preconditions.checkNotNullFromComponent(parentComponent.topTypeList()));
      KeyBoardInputTopController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      return instance;
    }
  }
}
