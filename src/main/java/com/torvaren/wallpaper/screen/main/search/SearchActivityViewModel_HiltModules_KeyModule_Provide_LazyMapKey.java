package com.torvaren.wallpaper.screen.main.search;

/**
 * A class that wraps {@link SearchActivityViewModel} so that when calling {@link
 * LazyClassKeyProvider#getClassKey} with {@link SearchActivityViewModel} the
 * processor can detect the correct key generator to call.
 */
public final class SearchActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds a reference to SearchActivityViewModel next to the key name below. It is never assigned
   * here.
   */
  static SearchActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.torvaren.wallpaper.screen.main.search.SearchActivityViewModel";
}
