/*
 * Holds, as a string, the fully qualified class name that keys the KeyModule map entry.
 */
package com.torvaren.wallpaper.screen.language;

public final class LanguageActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvaren.wallpaper.screen.language.LanguageActivityViewModel";

  static LanguageActivityViewModel keepFieldType;
}
