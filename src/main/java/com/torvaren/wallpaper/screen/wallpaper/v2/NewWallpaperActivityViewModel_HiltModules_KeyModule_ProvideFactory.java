/*
 * Supplies the constant true that KeyModule registers for the view model's class key; it holds no
 * state, so one shared instance serves every caller.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewWallpaperActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewWallpaperActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewWallpaperActivityViewModel_HiltModules.KeyModule.provide();
  }

  // The holder defers creating INSTANCE until create is first called, and class initialization
  // creates it only once.
  private static final class InstanceHolder {
    static final NewWallpaperActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewWallpaperActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
