/*
 * Holds the view model's fully qualified name as the string key for the key-set entry.
 */
package com.torvaren.wallpaper.screen.main.category;

public final class CategoryFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvaren.wallpaper.screen.main.category.CategoryFragmentViewModel";

  static CategoryFragmentViewModel keepFieldType;
}
