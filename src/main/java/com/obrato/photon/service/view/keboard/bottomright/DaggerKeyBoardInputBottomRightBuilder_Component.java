/*
 * Builds the injector for KeyBoardInputBottomRightController: a Builder collects a module and a
 * parent component, and the component fills a controller's presenter and service fields. The
 * presenter is created once per component from the module and reused for every controller that
 * component injects. The service is requested from the parent component on each inject call.
 */
package com.obrato.photon.service.view.keboard.bottomright;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerKeyBoardInputBottomRightBuilder_Component {
  private DaggerKeyBoardInputBottomRightBuilder_Component() {}

  /**
   * Each call returns a fresh Builder with nothing set. Both setters must be called before
   * build(), otherwise it fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private KeyBoardInputBottomRightBuilder.Module module;

    private KeyBoardInputBottomRightBuilder.ParentComponent parentComponent;

    private Builder() {}

    public Builder module(KeyBoardInputBottomRightBuilder.Module module) {
      // A null argument throws NullPointerException at once, so the error is reported at the
      // setter instead of at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(KeyBoardInputBottomRightBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    /**
     * Returns a new {@link KeyBoardInputBottomRightBuilder.Component} built from the arguments specified.
     */
    public KeyBoardInputBottomRightBuilder.Component build() {
      // A setter that was never called makes this throw IllegalStateException naming the missing
      // type. Every successful build() yields a separate component with its own presenter.
      Preconditions.checkBuilderRequirement(module, KeyBoardInputBottomRightBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, KeyBoardInputBottomRightBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }

  private static final class ComponentImpl implements KeyBoardInputBottomRightBuilder.Component {
    private final KeyBoardInputBottomRightBuilder.ParentComponent parentComponent;

    private final ComponentImpl componentImpl = this;

    private Provider<KeyBoardInputBottomRightPresenter> presenterProvider;

    private ComponentImpl(KeyBoardInputBottomRightBuilder.Module module,
        KeyBoardInputBottomRightBuilder.ParentComponent parentComponentParam) {
      this.parentComponent = parentComponentParam;

      initialize(module, parentComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final KeyBoardInputBottomRightBuilder.Module module,
        final KeyBoardInputBottomRightBuilder.ParentComponent parentComponentParam) {
      // DoubleCheck memoizes the factory: module.presenter() runs only on the first get(), and
      // each later inject receives that same presenter instance.
      this.presenterProvider = DoubleCheck.provider(KeyBoardInputBottomRightBuilder_Module_PresenterFactory.create(module));

    }

    @Override
    public void inject(KeyBoardInputBottomRightController controller) {
      injectKeyBoardInputBottomRightController(controller);

    }

    private KeyBoardInputBottomRightController injectKeyBoardInputBottomRightController(
      KeyBoardInputBottomRightController instance) {
      // The presenter is injected before the service. parent.service() is called on every inject,
      // and a null result throws NullPointerException before the field is assigned.
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      KeyBoardInputBottomRightController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      return instance;
    }
  }
}
