package com.torvaren.wallpaper.screen.main.wallpaper4D;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Wallpaper4DFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Wallpaper4DFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Wallpaper4DFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final Wallpaper4DFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Wallpaper4DFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
