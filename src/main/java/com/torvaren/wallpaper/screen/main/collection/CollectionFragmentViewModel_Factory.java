/*
 * Supplies CollectionFragmentViewModel with no dependencies, so one shared factory instance is
 * enough; each get() still builds a new view model.
 */
package com.torvaren.wallpaper.screen.main.collection;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionFragmentViewModel_Factory implements Factory<CollectionFragmentViewModel> {
  @Override
  public CollectionFragmentViewModel get() {
    return newInstance();
  }

  public static CollectionFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionFragmentViewModel newInstance() {
    return new CollectionFragmentViewModel();
  }

  // Class initialisation is lazy, so INSTANCE is created on the first create() call.
  private static final class InstanceHolder {
    static final CollectionFragmentViewModel_Factory INSTANCE = new CollectionFragmentViewModel_Factory();
  }
}
