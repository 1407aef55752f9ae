/*
 * Creates the reply middle component. A builder takes a module and a parent component, and both
 * must be set before build(). The component then fills a ReplyMiddleController's fields. The
 * module's presenter is cached per component, so all controllers injected by that component share
 * one instance. The service and common subjects are read from the parent on every injection.
 */
package com.obrato.photon.service.view.keboard.middle.reply;

import com.obrato.library_core.v2.Controller_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerReplyMiddleBuilder_Component {
  private DaggerReplyMiddleBuilder_Component() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ReplyMiddleBuilder.Module module;

    private ReplyMiddleBuilder.ParentComponent parentComponent;

    private Builder() {}

    public Builder module(ReplyMiddleBuilder.Module module) {
      // A null argument throws a NullPointerException at once, rather than leaving the field empty
      // until build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(ReplyMiddleBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    public ReplyMiddleBuilder.Component build() {
      // A missing module or parent makes build() throw an IllegalStateException. Each successful
      // build() returns a new component with its own presenter cache, even from the same builder.
      Preconditions.checkBuilderRequirement(module, ReplyMiddleBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, ReplyMiddleBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }

  private static final class ComponentImpl implements ReplyMiddleBuilder.Component {
    private final ReplyMiddleBuilder.ParentComponent parentComponent;

    private final ComponentImpl componentImpl = this;

    private Provider<ReplyMiddlePresenter> presenterProvider;

    private ComponentImpl(ReplyMiddleBuilder.Module moduleParam,
        ReplyMiddleBuilder.ParentComponent parentComponentParam) {

      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);

    }

    private void initialize(final ReplyMiddleBuilder.Module moduleParam,
        final ReplyMiddleBuilder.ParentComponent parentComponentParam) {
      // The module's presenter() is called lazily, at most once per component, on the first get().
      // DoubleCheck guards that first call with a lock and returns the stored presenter
      // afterwards.
      this.presenterProvider = DoubleCheck.provider(ReplyMiddleBuilder_Module_PresenterFactory.create(moduleParam));
      
    }

    public void inject(ReplyMiddleController controller) {
      injectReplyMiddleController(controller);

    }

    private ReplyMiddleController injectReplyMiddleController(ReplyMiddleController instance) {
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      // The service is set before the common subjects here, the reverse of the prologue component.
      // Both values come from the parent on each inject call, and a null from the parent throws
      // rather than being stored.
      ReplyMiddleController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      ReplyMiddleController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      return instance;
    }
  }
}
