/*
 * Holds CategoryDetailFragmentViewModel's fully qualified name as a string, matching the key-set
 * provider's class key.
 */
package com.torvaren.wallpaper.screen.main.category.detail.fragment;

public final class CategoryDetailFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.torvaren.wallpaper.screen.main.category.detail.fragment.CategoryDetailFragmentViewModel";

  static CategoryDetailFragmentViewModel keepFieldType;
}
