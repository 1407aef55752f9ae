/*
 * Supplies the CommonSubjects binding by calling the module's commonSubjects method each time get
 * runs. Nothing is cached here; the root component adds caching by wrapping this factory.
 */
package com.obrato.photon.service.view.root;

import com.obrato.photon.service.subject.CommonSubjects;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyBoardRootBuilder_Module_CommonSubjectsFactory implements Factory<CommonSubjects> {
  private final KeyBoardRootBuilder.Module module;

  public KeyBoardRootBuilder_Module_CommonSubjectsFactory(KeyBoardRootBuilder.Module module) {
    this.module = module;
  }

  @Override
  public CommonSubjects get() {
    return commonSubjects(module);
  }

  public static KeyBoardRootBuilder_Module_CommonSubjectsFactory create(KeyBoardRootBuilder.Module module) {
    return new KeyBoardRootBuilder_Module_CommonSubjectsFactory(module);
  }

  public static CommonSubjects commonSubjects(KeyBoardRootBuilder.Module instance) {
    // A null from the module method throws a NullPointerException rather than passing null on to
    // the controller.
    return Preconditions.checkNotNullFromProvides(instance.commonSubjects());
  }
}
