package com.torvaren.wallpaper.screen.main.category;

/**
 * Declares the entry point that injects a CategoryFragment's members in place.
 */
public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
