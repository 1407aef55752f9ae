/*
 * Supplies the AppCompatActivity held by a ComplaintPageBuilder.Module to Dagger. get() delegates
 * to the static activity(), which calls the module's activity() on every request and throws if it
 * returns null, so any caching must come from whoever wraps this factory.
 */
package com.obrato.photon.complaint;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComplaintPageBuilder_Module_ActivityFactory implements Factory<AppCompatActivity> {
  private final ComplaintPageBuilder.Module module;

  public ComplaintPageBuilder_Module_ActivityFactory(ComplaintPageBuilder.Module module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return activity(module);
  }

  public static ComplaintPageBuilder_Module_ActivityFactory create(ComplaintPageBuilder.Module module) {
    return new ComplaintPageBuilder_Module_ActivityFactory(module);
  }

  /**
   * A null from the module's activity() becomes an exception here, so callers of this method never
   * receive null.
   */
  public static AppCompatActivity activity(ComplaintPageBuilder.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }
}
