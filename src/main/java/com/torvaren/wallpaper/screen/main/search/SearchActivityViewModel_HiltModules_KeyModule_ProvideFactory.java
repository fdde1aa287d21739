/*
 * Factory for the search KeyModule marker: get() forwards to KeyModule.provide(), which always
 * returns true. create() returns one shared instance because the factory holds no state.
 */
package com.torvaren.wallpaper.screen.main.search;

import dagger.internal.Factory;

public final class SearchActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds INSTANCE on the first call to create(), and JVM class initialisation
   * makes that step thread-safe.
   */
  private static final class InstanceHolder {
    static final SearchActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
