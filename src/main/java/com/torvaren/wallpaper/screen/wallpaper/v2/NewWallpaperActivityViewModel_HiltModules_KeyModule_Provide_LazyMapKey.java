package com.torvaren.wallpaper.screen.wallpaper.v2;

/**
 * A class that wraps {@link NewWallpaperActivityViewModel} so that when calling {@link
 * LazyClassKeyProvider#getClassKey} with {@link NewWallpaperActivityViewModel} the
 * processor can detect the correct key generator to call.
 */
public final class NewWallpaperActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewWallpaperActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivityViewModel";
}
