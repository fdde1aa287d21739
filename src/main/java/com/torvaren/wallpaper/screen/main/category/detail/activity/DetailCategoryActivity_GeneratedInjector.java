/*
 * Declares the entry point that injects a DetailCategoryActivity's members in place.
 */
package com.torvaren.wallpaper.screen.main.category.detail.activity;

public interface DetailCategoryActivity_GeneratedInjector {
  void injectDetailCategoryActivity(DetailCategoryActivity detailCategoryActivity);
}
