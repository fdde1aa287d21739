/*
 * Supplies the view model's key-set entry: get() and the static provide() both delegate to
 * KeyModule.provide(), which always returns true.
 */
package com.torvaren.wallpaper.screen.main.category;

import dagger.internal.Factory;

public final class CategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoryFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this on first use of InstanceHolder, so create() returns one shared
     * factory without explicit locking.
     */
    static final CategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
