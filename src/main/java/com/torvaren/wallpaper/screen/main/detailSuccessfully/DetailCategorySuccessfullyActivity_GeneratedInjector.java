package com.torvaren.wallpaper.screen.main.detailSuccessfully;

public interface DetailCategorySuccessfullyActivity_GeneratedInjector {
  /**
   * Hilt's ActivityC implements this to fill the fields of an existing DetailCategorySuccessfullyActivity.
   */
  void injectDetailCategorySuccessfullyActivity(DetailCategorySuccessfullyActivity detailCategorySuccessfullyActivity);
}
