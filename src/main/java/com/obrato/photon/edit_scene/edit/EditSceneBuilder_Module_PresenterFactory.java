/*
 * Exposes the module's presenter() through Factory so the component can wrap it in DoubleCheck.
 * Each get calls presenter() on the module again, since this class keeps no result.
 */
package com.obrato.photon.edit_scene.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditSceneBuilder_Module_PresenterFactory implements Factory<EditScenePresenter> {
  private final EditSceneBuilder.Module module;

  public EditSceneBuilder_Module_PresenterFactory(EditSceneBuilder.Module module) {
    this.module = module;
  }

  @Override
  public EditScenePresenter get() {
    return presenter(module);
  }

  public static EditSceneBuilder_Module_PresenterFactory create(EditSceneBuilder.Module module) {
    return new EditSceneBuilder_Module_PresenterFactory(module);
  }

  public static EditScenePresenter presenter(EditSceneBuilder.Module instance) {
    // A null presenter from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
