/*
 * Builds and holds the dependencies of a KeyBoardInputRootController. The Builder collects a
 * module and a parent component, and build() turns them into a ComponentImpl. That ComponentImpl
 * wraps the module's presenter and top-type list factories in DoubleCheck providers, so each value
 * is created once per component. inject() fills a controller's presenter, service, common subjects
 * and top-type list. The component also hands out the service, subjects and list to any code
 * holding it through the KeyBoardInputRootBuilder.Component interface.
 */
package com.obrato.photon.service.view.keboard.root;

import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.photon.service.MFJPKeyBoardService;
import com.obrato.photon.service.subject.CommonSubjects;
import com.obrato.photon.service.view.keboard.top.entity.KeyboardInputTopTypeBean;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

public final class DaggerKeyBoardInputRootBuilder_Component {
  private DaggerKeyBoardInputRootBuilder_Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private KeyBoardInputRootBuilder.Module module;

    private KeyBoardInputRootBuilder.ParentComponent parentComponent;

    private Builder() {
    }

    /**
     * A null module throws here through checkNotNull, so the error points at this call and not at
     * build().
     */
    public Builder module(KeyBoardInputRootBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder parentComponent(KeyBoardInputRootBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    /**
     * Both setters must have been called first, or checkBuilderRequirement throws an
     * IllegalStateException naming the missing class. Each call makes a new ComponentImpl with its
     * own providers, so two builds give two presenters and two lists.
     */
    public KeyBoardInputRootBuilder.Component build() {
      Preconditions.checkBuilderRequirement(module, KeyBoardInputRootBuilder.Module.class);
      Preconditions.checkBuilderRequirement(parentComponent, KeyBoardInputRootBuilder.ParentComponent.class);
      return new ComponentImpl(module, parentComponent);
    }
  }

  private static final class ComponentImpl implements KeyBoardInputRootBuilder.Component {
    private final ComponentImpl componentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the module's presenter() runs at most once, on the first get().
     * Every controller injected by this component therefore shares one presenter.
     */
    private Provider<KeyBoardInputRootPresenter> presenterProvider;

    private Provider<List<KeyboardInputTopTypeBean>> topTypeListProvider;

    /**
     * Kept so that service and common subjects are asked from the parent on every request instead
     * of being stored here.
     */
    private final KeyBoardInputRootBuilder.ParentComponent parentComponent;

    private ComponentImpl(KeyBoardInputRootBuilder.Module moduleParam,
        KeyBoardInputRootBuilder.ParentComponent parentComponentParam) {

      this.parentComponent = parentComponentParam;
      initialize(moduleParam, parentComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final KeyBoardInputRootBuilder.Module moduleParam,
        final KeyBoardInputRootBuilder.ParentComponent parentComponentParam) {
      // Neither factory runs yet; each provider calls the module only on its first get(), and
      // DoubleCheck locks that first call so concurrent callers get one instance.
      this.presenterProvider = DoubleCheck.provider(KeyBoardInputRootBuilder_Module_PresenterFactory.create(moduleParam));
      this.topTypeListProvider = DoubleCheck.provider(KeyBoardInputRootBuilder_Module_TopTypeListFactory.create(moduleParam));
    }

    @Override
    public void inject(KeyBoardInputRootController controller) {
      injectKeyBoardInputRootController(controller);
    }

    @Override
    public MFJPKeyBoardService service() {
      // checkNotNullFromComponent throws a NullPointerException if the parent returns null, so
      // callers never receive null.
      return Preconditions.checkNotNullFromComponent(parentComponent.service());
    }

    @Override
    public List<KeyboardInputTopTypeBean> topTypeList() {
      // After the first call this returns the same list object each time, so changes made to it
      // are seen by every controller that received it.
      return topTypeListProvider.get();
    }

    @Override
    public CommonSubjects commonSubjects() {
      return Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects());
    }

    private KeyBoardInputRootController injectKeyBoardInputRootController(
        KeyBoardInputRootController instance) {
      // The presenter field is set through library_core's Controller_MembersInjector, while the
      // other three fields use this controller's own injector statics.
      Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
      // Service and subjects are fetched from the parent on each inject, so a null from the parent
      // stops injection here, after the presenter is already set.
      KeyBoardInputRootController_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(parentComponent.service()));
      KeyBoardInputRootController_MembersInjector.injectCommonSubjects(instance, Preconditions.checkNotNullFromComponent(parentComponent.commonSubjects()));
      KeyBoardInputRootController_MembersInjector.injectTopTypeList(instance, topTypeListProvider.get());
      return instance;
    }
  }
}
