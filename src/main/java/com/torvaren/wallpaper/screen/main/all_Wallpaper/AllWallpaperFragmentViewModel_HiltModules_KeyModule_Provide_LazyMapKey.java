/*
 * Holds, as a string, the fully qualified class name that keys the KeyModule map entry for this
 * view model.
 */
package com.torvaren.wallpaper.screen.main.all_Wallpaper;

public final class AllWallpaperFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvaren.wallpaper.screen.main.all_Wallpaper.AllWallpaperFragmentViewModel";

  static AllWallpaperFragmentViewModel keepFieldType;
}
