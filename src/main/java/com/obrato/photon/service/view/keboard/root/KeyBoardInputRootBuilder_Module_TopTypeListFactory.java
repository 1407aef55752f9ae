/*
 * Adapts the module's topTypeList() method to Dagger's Factory interface, so a component can wrap
 * it in a provider. get() delegates to the static topTypeList(), which calls the module on each
 * invocation.
 */
package com.obrato.photon.service.view.keboard.root;

import com.obrato.photon.service.view.keboard.top.entity.KeyboardInputTopTypeBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class KeyBoardInputRootBuilder_Module_TopTypeListFactory implements Factory<List<KeyboardInputTopTypeBean>> {
  private final KeyBoardInputRootBuilder.Module module;

  public KeyBoardInputRootBuilder_Module_TopTypeListFactory(KeyBoardInputRootBuilder.Module module) {
    this.module = module;
  }

  @Override
  public List<KeyboardInputTopTypeBean> get() {
    return topTypeList(module);
  }

  public static KeyBoardInputRootBuilder_Module_TopTypeListFactory create(
      KeyBoardInputRootBuilder.Module module) {
    return new KeyBoardInputRootBuilder_Module_TopTypeListFactory(module);
  }

  /**
   * A null list is rejected with a NullPointerException, while an empty list passes through
   * unchanged. Whether calls share one list depends on the module, since nothing is cached here.
   */
  public static List<KeyboardInputTopTypeBean> topTypeList(
      KeyBoardInputRootBuilder.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.topTypeList());
  }
}
