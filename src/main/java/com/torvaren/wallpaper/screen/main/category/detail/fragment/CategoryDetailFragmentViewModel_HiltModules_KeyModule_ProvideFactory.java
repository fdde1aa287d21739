/*
 * Supplies the key-set entry for CategoryDetailFragmentViewModel: get() and the static provide()
 * both delegate to KeyModule.provide(), which always returns true.
 */
package com.torvaren.wallpaper.screen.main.category.detail.fragment;

import dagger.internal.Factory;

public final class CategoryDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategoryDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoryDetailFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this on first use of InstanceHolder, so every create() call returns this
     * one shared factory without explicit locking.
     */
    static final CategoryDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
