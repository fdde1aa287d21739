package com.torvaren.wallpaper.screen.main.wallpaper4D;

/**
 * A class that wraps {@link Wallpaper4DFragmentViewModel} so that when calling {@link
 * LazyClassKeyProvider#getClassKey} with {@link Wallpaper4DFragmentViewModel} the
 * processor can detect the correct key generator to call.
 */
public final class Wallpaper4DFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static Wallpaper4DFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvaren.wallpaper.screen.main.wallpaper4D.Wallpaper4DFragmentViewModel";
}
