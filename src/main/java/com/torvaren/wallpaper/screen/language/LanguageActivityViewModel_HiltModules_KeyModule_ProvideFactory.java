/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. Both get and provide delegate to it,
 * so every call yields true. create returns one shared instance that is built lazily.
 */
package com.torvaren.wallpaper.screen.language;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LanguageActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LanguageActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create reads the holder class.
     */
    static final LanguageActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
