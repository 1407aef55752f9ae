/*
 * Supplies the keyboard service by calling the module's service method on every get, with no
 * caching of its own. The root component caches the result around it.
 */
package com.obrato.photon.service.view.root;

import com.obrato.photon.service.MFJPKeyBoardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardRootBuilder_Module_ServiceFactory implements Factory<MFJPKeyBoardService> {
  private final KeyBoardRootBuilder.Module module;

  public KeyBoardRootBuilder_Module_ServiceFactory(KeyBoardRootBuilder.Module module) {
    this.module = module;
  }

  @Override
  public MFJPKeyBoardService get() {
    return service(module);
  }

  public static KeyBoardRootBuilder_Module_ServiceFactory create(KeyBoardRootBuilder.Module module) {
    return new KeyBoardRootBuilder_Module_ServiceFactory(module);
  }

  public static MFJPKeyBoardService service(KeyBoardRootBuilder.Module instance) {
    // A null service from the module throws a NullPointerException here rather than reaching the
    // controller.
    return Preconditions.checkNotNullFromProvides(instance.service());
  }
}
