/*
 * Builds the injector for ReplyBottomLeftController: a Builder collects a module and a parent
 * component, and the resulting component fills a controller's presenter, service and
 * commonSubjects fields. The presenter comes from the module through a memoizing provider, so all
 * controllers injected by one component share one presenter. Service and commonSubjects are read
 * from the parent component on every inject call.
 */
package com.obrato.photon.service.view.keboard.bottomleft.reply;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerReplyBottomLeftBuilder_Component {
  private DaggerReplyBottomLeftBuilder_Component() {}

  /**
   * Each call returns a fresh Builder with nothing set, and build() requires both module and
   * parentComponent to have been supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ReplyBottomLeftBuilder.Module module;

    private ReplyBottomLeftBuilder.ParentComponent parentComponent;

    private Builder() {}

    public Builder module(ReplyBottomLeftBuilder.Module module) {
      // A null argument throws NullPointerException here, so the error points at the setter rather
      // than at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(ReplyBottomLeftBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    /** Returns a new {@link ReplyBottomLeftBuilder.Component} built from the arguments specified. */
    public ReplyBottomLeftBuilder.Component build() {
      // If either setter was never called, this throws IllegalStateException naming the missing
      // type. Each build() returns a new component with its own presenter cache.
      Preconditions.checkBuilderRequirement(module, ReplyBottomLeftBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, ReplyBottomLeftBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }

  private static final class ComponentImpl implements ReplyBottomLeftBuilder.Component {
    private final ReplyBottomLeftBuilder.ParentComponent parentComponent;

    private final ComponentImpl componentImpl = this;

    private Provider<ReplyBottomLeftPresenter> presenterProvider;

    private ComponentImpl(ReplyBottomLeftBuilder.Module module,
        ReplyBottomLeftBuilder.ParentComponent parentComponentParam) {
      this.parentComponent = parentComponentParam;

      initialize(module, parentComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReplyBottomLeftBuilder.Module module,
        final ReplyBottomLeftBuilder.ParentComponent parentComponentParam) {
      // DoubleCheck wraps the factory so that module.presenter() runs at most once per component,
      // on the first inject. Later injects reuse that presenter.
      this.presenterProvider = DoubleCheck.provider(ReplyBottomLeftBuilder_Module_PresenterFactory.create(module));

    }

    @Override
    public void inject(ReplyBottomLeftController controller) {
      injectReplyBottomLeftController(controller);

    }

    private ReplyBottomLeftController injectReplyBottomLeftController(
      ReplyBottomLeftController instance) {
      // The presenter is set first, through the base Controller injector. Service and
      // commonSubjects are then fetched from the parent on each call, and a null from either
      // throws NullPointerException before that field is assigned.
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      ReplyBottomLeftController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      ReplyBottomLeftController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      return instance;
    }
  }
}
