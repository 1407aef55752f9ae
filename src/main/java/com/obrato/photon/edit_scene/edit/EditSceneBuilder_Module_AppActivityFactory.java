/*
 * Adapts EditSceneBuilder.Module's appActivity() to the Factory interface so the component can
 * obtain the activity through a Provider. Both get and the static appActivity call the module
 * every time, with no caching here.
 */
package com.obrato.photon.edit_scene.edit;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditSceneBuilder_Module_AppActivityFactory implements Factory<AppCompatActivity> {
  private final EditSceneBuilder.Module module;

  public EditSceneBuilder_Module_AppActivityFactory(EditSceneBuilder.Module module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return appActivity(module);
  }

  public static EditSceneBuilder_Module_AppActivityFactory create(EditSceneBuilder.Module module) {
    return new EditSceneBuilder_Module_AppActivityFactory(module);
  }

  public static AppCompatActivity appActivity(EditSceneBuilder.Module instance) {
    // A null from the module's appActivity() throws NullPointerException here instead of reaching
    // the controller.
    return Preconditions.checkNotNullFromProvides(instance.appActivity());
  }
}
