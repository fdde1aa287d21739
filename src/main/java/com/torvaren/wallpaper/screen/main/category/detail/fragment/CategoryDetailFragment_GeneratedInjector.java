/*
 * Declares the entry point that injects a CategoryDetailFragment's members in place.
 */
package com.torvaren.wallpaper.screen.main.category.detail.fragment;

public interface CategoryDetailFragment_GeneratedInjector {
  void injectCategoryDetailFragment(CategoryDetailFragment categoryDetailFragment);
}
