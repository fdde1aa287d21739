package com.torvaren.wallpaper.screen.main.home;

/**
 * A class that wraps {@link HomeFragmentViewModel} so that when calling {@link
 * LazyClassKeyProvider#getClassKey} with {@link HomeFragmentViewModel} the
 * processor can detect the correct key generator to call.
 */
public final class HomeFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds a reference to HomeFragmentViewModel next to the key name below. It is never assigned
   * here.
   */
  static HomeFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvaren.wallpaper.screen.main.home.HomeFragmentViewModel";
}
